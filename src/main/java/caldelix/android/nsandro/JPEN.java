/*
 * Estimates an energy range per kg of body weight from an age band, then scales it by an activity
 * factor and a stress factor. It shows both the base range and the scaled range in kcal. pilihfa
 * and pilihfs copy the factor for the checked radio button from default shared preferences into an
 * editable text field. analisis parses whatever those fields hold, so a factor typed by the user
 * is used as it stands. Unparsable input clears both results and shows a toast. Attaching requires
 * the host activity to implement Analisis.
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

public class JPEN extends Fragment {
    RadioGroup optFA, optFS;
    EditText txtUsia, txtBB, txtFA, txtFS;
    TextView lblEnergi, lblHslEnergi, lblBMR, lblHslBMR;
    Analisis mCallback;
    /**
     * Lower and upper ends of the range; analisis overwrites them in place, first with the base
     * values and then with the factored ones.
     */
    double bawah, atas;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.jpen, container, false);

        txtUsia = (EditText) v.findViewById(R.id.txtUsiaEnergiJPEN);
        txtBB = (EditText) v.findViewById(R.id.txtBBEnergiJPEN);
        txtFA = (EditText) v.findViewById(R.id.txtFAEnergiJPEN);
        txtFS = (EditText) v.findViewById(R.id.txtFSEnergiJPEN);
        lblEnergi = (TextView) v.findViewById(R.id.lblEnergiJPEN);
        lblHslEnergi = (TextView) v.findViewById(R.id.lblHslEnergiJPEN);
        lblBMR = (TextView) v.findViewById(R.id.lblBMREnergiJPEN);
        lblHslBMR = (TextView) v.findViewById(R.id.lblHslBMREnergiJPEN);
        optFA = (RadioGroup) v.findViewById(R.id.optFAEnergiJPEN);
        optFS = (RadioGroup) v.findViewById(R.id.optFSEnergiJPEN);

        return v;
    }

    //Metode untuk menentukan faktor aktivitas
    public void pilihfa() {
        // Preference values are stored as strings and copied as text, and the second argument is
        // the default used when the key is absent; with no button checked, the field keeps its
        // current text.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this.getActivity());
        int pilihfa = optFA.getCheckedRadioButtonId();
        if (pilihfa == R.id.optFA0EnergiJPEN) {
            txtFA.setText(pref.getString("pref_fa0", "1"));
        } else if (pilihfa == R.id.optFA1EnergiJPEN) {
            txtFA.setText(pref.getString("pref_fa1", "1.1"));
        } else if (pilihfa == R.id.optFA2EnergiJPEN) {
            txtFA.setText(pref.getString("pref_fa2", "1.2"));
        } else if (pilihfa == R.id.optFA3EnergiJPEN) {
            txtFA.setText(pref.getString("pref_fa3", "1.3"));
        } else if (pilihfa == R.id.optFA4EnergiJPEN) {
            txtFA.setText(pref.getString("pref_fa4", "1.4"));
        } else if (pilihfa == R.id.optFA5EnergiJPEN) {
            txtFA.setText(pref.getString("pref_fa5", "1.5"));
        }
    }

    //Metode untuk menentukan faktor stres
    public void pilihfs() {
        // Same pattern as pilihfa, using the pref_fs0 to pref_fs5 keys with the same defaults from
        // 1 to 1.5.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this.getActivity());
        int pilihfs = optFS.getCheckedRadioButtonId();
        if (pilihfs == R.id.optFS0EnergiJPEN) {
            txtFS.setText(pref.getString("pref_fs0", "1"));
        } else if (pilihfs == R.id.optFS1EnergiJPEN) {
            txtFS.setText(pref.getString("pref_fs1", "1.1"));
        } else if (pilihfs == R.id.optFS2EnergiJPEN) {
            txtFS.setText(pref.getString("pref_fs2", "1.2"));
        } else if (pilihfs == R.id.optFS3EnergiJPEN) {
            txtFS.setText(pref.getString("pref_fs3", "1.3"));
        } else if (pilihfs == R.id.optFS4EnergiJPEN) {
            txtFS.setText(pref.getString("pref_fs4", "1.4"));
        } else if (pilihfs == R.id.optFS5EnergiJPEN) {
            txtFS.setText(pref.getString("pref_fs5", "1.5"));
        }
    }

    //Metode untuk analisis JPEN
    public void analisis() {
        try {
            // Any of the four fields being empty or non-numeric throws NumberFormatException
            // before either label changes.
            double bb = Double.parseDouble(txtBB.getText().toString());
            double fa = Double.parseDouble(txtFA.getText().toString());
            double fs = Double.parseDouble(txtFS.getText().toString());
            int usia = Integer.parseInt(txtUsia.getText().toString());
            TabelLainnya tab0 = new TabelLainnya();
            // The bands cover every int, so both ends are always assigned: 1 or less uses 90-120
            // per kg, 2-7 uses 75-90, 8-12 uses 60-75, 13-18 uses 30-60 and over 18 uses 25-30;
            // negative ages fall in the first band.
            if (usia <= 1) {
                bawah = 90 * bb;
                atas = 120 * bb;
            } else if (usia > 1 && usia <= 7) {
                bawah = 75 * bb;
                atas = 90 * bb;
            } else if (usia > 7 && usia <= 12) {
                bawah = 60 * bb;
                atas = 75 * bb;
            } else if (usia > 12 && usia <= 18) {
                bawah = 30 * bb;
                atas = 60 * bb;
            } else if (usia > 18) {
                bawah = 25 * bb;
                atas = 30 * bb;
            }
            // The base range is shown before the factors are applied because the next two lines
            // replace the same fields.
            lblBMR.setText(tab0.getPembulatan(bawah) + " - " + tab0.getPembulatan(atas) + " kcal");
            // Example: age 30, weight 60 and factors 1.2 and 1.3 give a base of 1500-1800 and a
            // result of 2340-2808.
            bawah = bawah * fa * fs;
            atas = atas * fa * fs;
            lblEnergi.setText(tab0.getPembulatan(bawah) + " - " + tab0.getPembulatan(atas) + " kcal");
            lblHslEnergi.setVisibility(View.VISIBLE);
            lblHslBMR.setVisibility(View.VISIBLE);
        } catch (NumberFormatException e) {
            lblEnergi.setText("");
            lblBMR.setText("");
            lblHslEnergi.setVisibility(View.INVISIBLE);
            lblHslBMR.setVisibility(View.INVISIBLE);
            Toast.makeText(this.getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
        }
    }

    //Metode untuk menerapkan interface
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity main = getActivity();
        try {
            // Throws at attach time if the host does not implement Analisis.
            mCallback = (Analisis) main;
        } catch (ClassCastException es) {
            throw new ClassCastException(main.toString() + " must implement Analisis");
        }
    }

    //Interface untuk menjembatani fragment dengan activity
    public interface Analisis {
        void analisisEnergiJPEN(View v);

        void PilihFAJPEN(View v);

        void PilihFSJPEN(View v);
    }
}
