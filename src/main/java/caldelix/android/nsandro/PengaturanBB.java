/*
 * Computes an adjusted daily energy figure from a current energy intake and a body-weight amount.
 * It adds or subtracts 250 kcal per unit, depending on which of two radio buttons is checked.
 * onCreateView binds the views, and onStart calls ubahjudul, which sets the weight label text and
 * caches the checked button in pilihan. Later, analisis reads that cached pilihan, parses both
 * fields, and writes either the result or an error toast. The host activity must implement
 * Analisis, or attaching throws.
 */
package caldelix.android.nsandro;

import android.content.Context;
import android.os.Bundle;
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

public class PengaturanBB extends Fragment {
    EditText txtEnergi, txtBB;
    RadioGroup optPengaturan;
    TextView lblBB, lblEnergi, lblHslEnergi;

    Analisis mCallback;

    /**
     * Holds the checked button id of optPengaturan as last read by ubahjudul; analisis uses this
     * value instead of reading the group again, so ubahjudul must run after each selection change
     * for analisis to see it.
     */
    int pilihan;
    double hasilEnergi;

    public interface Analisis {
        void analisisPengaturanBB(View v);
        void ubahJudulAturBB(View v);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.pengaturanbb, container, false);

        txtEnergi = view.findViewById(R.id.txtEnergiPengaturanBB);
        txtBB = view.findViewById(R.id.txtPengaturanBB);
        lblBB = view.findViewById(R.id.lblPengaturanBB);
        lblEnergi = view.findViewById(R.id.lblEnergiPengaturanBB);
        lblHslEnergi = view.findViewById(R.id.lblHslEnergiPengaturanBB);
        optPengaturan = view.findViewById(R.id.optEnergiPengaturanBB);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        ubahjudul();
    }

    /**
     * Leaves lblBB unchanged when neither button is checked, for example when
     * getCheckedRadioButtonId returns -1 because nothing is selected.
     */
    public void ubahjudul() {
        pilihan = optPengaturan.getCheckedRadioButtonId();

        if ( pilihan == R.id.optEnergiPengaturanBB1) {
            lblBB.setText(getResources().getText(R.string.txt_perkiraanbb_naik));
        } else if (pilihan == R.id.optEnergiPengaturanBB2) {
            lblBB.setText(getResources().getText(R.string.txt_perkiraanbb_turun));
        }
    }

    public void analisis() {
        double inputEnergi, inputBB;

        try {
            inputEnergi = Double.parseDouble(txtEnergi.getText().toString());
            inputBB     = Double.parseDouble(txtBB.getText().toString());
            TabelLainnya tabel=new TabelLainnya();

            // Example: energy 2000 and weight 2 give 2000 + 2 x 250 = 2500 for the first button
            // and 1500 for the second.
            if ( pilihan == R.id.optEnergiPengaturanBB1) {
                hasilEnergi = inputEnergi + inputBB * 250;
            } else if (pilihan == R.id.optEnergiPengaturanBB2) {
                hasilEnergi = inputEnergi - inputBB * 250;
            } else {
                lblEnergi.setText("");
                lblHslEnergi.setVisibility(View.INVISIBLE);
                Toast.makeText(getActivity(), R.string.msg_goal, Toast.LENGTH_LONG).show();
                return;
            }

            lblEnergi.setText(tabel.getPembulatan(hasilEnergi) +" kcal");
            lblHslEnergi.setVisibility(View.VISIBLE);
        } catch (NumberFormatException e) {
            lblEnergi.setText("");
            lblHslEnergi.setVisibility(View.INVISIBLE);
            Toast.makeText(getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
        }
    }

    //ini memastikan parent aktivitas mengimplementasikan interface
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Make sure that container activity implement the callback interface
        FragmentActivity activity = getActivity();
        try {
            mCallback = (Analisis) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement Analisis");
        }
    }
}
