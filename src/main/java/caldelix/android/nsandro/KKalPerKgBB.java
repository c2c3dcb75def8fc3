/*
 * Multiplies a body weight by a calories-per-kg value and shows the rounded product in kcal.
 * pilihperbb fills the calories field from default shared preferences according to the checked
 * radio button, with defaults from 45 down to 15 in steps of 5. analisis parses both fields, so a
 * typed value is used as it stands. Bad input clears the result and shows a toast, and the host
 * activity must implement Analisis.
 */
package caldelix.android.nsandro;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

public class KKalPerKgBB extends Fragment {
    RadioGroup optPB;
    EditText txtBB, txtKalori;
    TextView lblEnergi, lblHslEnergi;
    Analisis mCallback;
    double e;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.kkalperkgbb, container, false);

        txtBB = (EditText) v.findViewById(R.id.txtBBPerBB);
        txtKalori = (EditText) v.findViewById(R.id.txtKaloriPerBB);
        lblEnergi = (TextView) v.findViewById(R.id.lblEnergiPerBB);
        lblHslEnergi = (TextView) v.findViewById(R.id.lblHslEnergiPerBB);
        optPB = (RadioGroup) v.findViewById(R.id.optPerBB);

        return v;
    }

    //Metode untuk menentukan kalori per interval BB ideal
    public void pilihperbb() {
        // The seven buttons map to the keys pref_pb1 to pref_pb7; with none checked, the field is
        // left as it is.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this.getActivity());
        int pilihperbb = optPB.getCheckedRadioButtonId();
        if (pilihperbb == R.id.optPerBB1) {
            txtKalori.setText(pref.getString("pref_pb1", "45"));
        } else if (pilihperbb == R.id.optPerBB2) {
            txtKalori.setText(pref.getString("pref_pb2", "40"));
        } else if (pilihperbb == R.id.optPerBB3) {
            txtKalori.setText(pref.getString("pref_pb3", "35"));
        } else if (pilihperbb == R.id.optPerBB4) {
            txtKalori.setText(pref.getString("pref_pb4", "30"));
        } else if (pilihperbb == R.id.optPerBB5) {
            txtKalori.setText(pref.getString("pref_pb5", "25"));
        } else if (pilihperbb == R.id.optPerBB6) {
            txtKalori.setText(pref.getString("pref_pb6", "20"));
        } else if (pilihperbb == R.id.optPerBB7) {
            txtKalori.setText(pref.getString("pref_pb7", "15"));
        }
    }

    //Metode untuk analisis kebutuhan kalori per kg BB ideal
    public void analisis() {
        try {
            // Example: weight 60 with 30 per kg gives 1800; an empty field throws and goes to the
            // catch block.
            double bb = Double.parseDouble(txtBB.getText().toString());
            double kalori = Double.parseDouble(txtKalori.getText().toString());
            TabelLainnya tab0 = new TabelLainnya();
            e = bb * kalori;
            lblEnergi.setText(tab0.getPembulatan(e) + " kcal");
            lblHslEnergi.setVisibility(View.VISIBLE);
        } catch (NumberFormatException e) {
            lblEnergi.setText("");
            lblHslEnergi.setVisibility(View.INVISIBLE);
            Toast.makeText(this.getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
        }
    }

    //Metode untuk menerapkan interface
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity main = getActivity();
        try {
            // Fails at attach time if the host activity does not implement Analisis.
            mCallback = (Analisis) main;
        } catch (ClassCastException es) {
            throw new ClassCastException(main.toString() + " must implement Analisis");
        }
    }

    //Interface untuk menjembatani fragment dengan activity
    public interface Analisis {
        void analisisKalori(View v);

        void PilihPerBB(View v);
    }
}
