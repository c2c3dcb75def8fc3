/*
 * Fragment that computes a base value bmr from weight, height, age and a two-choice radio group,
 * then multiplies it by two factors to give the energy e. The factor fields are typed directly or
 * filled by pilihfa and pilihfs from default shared preferences according to the checked option,
 * and analisis uses whatever they hold at that moment. Results are shown in kcal. Bad input, or
 * nothing checked in optJK, clears them and shows a toast.
 */
package caldelix.android.nsandro;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

public class MifflinStJeor extends Fragment {
    EditText txtUsia, txtTB, txtBB, txtFA, txtFS;
    RadioGroup optJK, optFA, optFS;
    TextView lblEnergi, lblHslEnergi, lblBMR, lblHslBMR;
    /**
     * Last computed results, kept between calls.
     */
    double e, bmr;

    MifflinStJeor.Analisis mCallback;

    public interface Analisis {
        void PilihFAMJ(View v);
        void PilihFSMJ(View v);
        void analisisMJ(View v);
    }

    public MifflinStJeor() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        FragmentActivity activity = getActivity();

        try {
            // Attaching fails with a ClassCastException naming the activity unless it implements
            // Analisis.
            mCallback = (MifflinStJeor.Analisis) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement Analisis");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.mifflinstjeor, container, false);

        txtUsia = v.findViewById(R.id.txtUsiaEnergiMJ);
        txtTB = v.findViewById(R.id.txtTBEnergiMJ);
        txtBB = v.findViewById(R.id.txtBBEnergiMJ);
        txtFA = v.findViewById(R.id.txtFAEnergiMJ);
        txtFS = v.findViewById(R.id.txtFSEnergiMJ);

        lblEnergi = v.findViewById(R.id.lblEnergiMJ);
        lblHslEnergi = v.findViewById(R.id.lblHslEnergiMJ);
        lblBMR = v.findViewById(R.id.lblBMREnergiMJ);
        lblHslBMR = v.findViewById(R.id.lblHslBMREnergiMJ);

        optJK = v.findViewById(R.id.optJKEnergiMJ);
        optFA = v.findViewById(R.id.optFAEnergiMJ);
        optFS = v.findViewById(R.id.optFSEnergiMJ);

        return v;
    }

    /**
     * Copies the factor for the checked optFA button into txtFA from keys pref_fa0 to pref_fa5,
     * with defaults 1 to 1.5 in steps of 0.1. Nothing checked leaves txtFA as it is. The stored
     * string is not parsed here, so a non-number only fails later in analisis.
     */
    public void pilihfa() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());

        int pos = optFA.getCheckedRadioButtonId();

        if(pos == R.id.optFA0EnergiMJ)
            txtFA.setText(pref.getString("pref_fa0", "1"));
        else if(pos == R.id.optFA1EnergiMJ)
            txtFA.setText(pref.getString("pref_fa1", "1.1"));
        else if(pos == R.id.optFA2EnergiMJ)
            txtFA.setText(pref.getString("pref_fa2", "1.2"));
        else if(pos == R.id.optFA3EnergiMJ)
            txtFA.setText(pref.getString("pref_fa3", "1.3"));
        else if(pos == R.id.optFA4EnergiMJ)
            txtFA.setText(pref.getString("pref_fa4", "1.4"));
        else if(pos == R.id.optFA5EnergiMJ)
            txtFA.setText(pref.getString("pref_fa5", "1.5"));
    }

    /**
     * Same lookup for optFS, using pref_fs0 to pref_fs5 and txtFS.
     */
    public void pilihfs() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());

        int pos = optFS.getCheckedRadioButtonId();

        if(pos == R.id.optFS0EnergiMJ)
            txtFS.setText(pref.getString("pref_fs0", "1"));
        else if(pos == R.id.optFS1EnergiMJ)
            txtFS.setText(pref.getString("pref_fs1", "1.1"));
        else if(pos == R.id.optFS2EnergiMJ)
            txtFS.setText(pref.getString("pref_fs2", "1.2"));
        else if(pos == R.id.optFS3EnergiMJ)
            txtFS.setText(pref.getString("pref_fs3", "1.3"));
        else if(pos == R.id.optFS4EnergiMJ)
            txtFS.setText(pref.getString("pref_fs4", "1.4"));
        else if(pos == R.id.optFS5EnergiMJ)
            txtFS.setText(pref.getString("pref_fs5", "1.5"));
    }

    /**
     * Every field is parsed before optJK is checked, so empty input reports msg_kosong even when
     * no option is chosen. Age must be a whole number, so 30.5 goes to the catch.
     */
    public void analisis() {
        try {
            double tb = Double.parseDouble(txtTB.getText().toString());
            double bb = Double.parseDouble(txtBB.getText().toString());
            double fa = Double.parseDouble(txtFA.getText().toString());
            double fs = Double.parseDouble(txtFS.getText().toString());
            int usia = Integer.parseInt(txtUsia.getText().toString());

            int pos = optJK.getCheckedRadioButtonId();

            TabelLainnya tab = new TabelLainnya();

            // Both options share 9.99 × weight + 6.25 × height − 4.92 × age and differ only in the
            // constant, +5 or −161. Weight 70, height 170, age 30 with optJK1 gives 699.3 + 1062.5
            // − 147.6 + 5 = 1619.2.
            if(pos == R.id.optJK1EnergiMJ)
                bmr = (bb * 9.99) + (tb * 6.25) - ((usia * 4.92)) + 5;
            else if(pos == R.id.optJK2EnergiMJ)
                bmr = (bb * 9.99) + (tb * 6.25) - ((usia * 4.92)) - 161;
            else {
                lblEnergi.setText("");
                lblBMR.setText("");
                lblHslEnergi.setVisibility(View.INVISIBLE);
                lblHslBMR.setVisibility(View.INVISIBLE);

                Toast.makeText(getActivity(), R.string.msg_jk, Toast.LENGTH_LONG).show();

                return;
            }

            // With fa 1.2 and fs 1.1, the example gives 1619.2 × 1.32 ≈ 2137.3 kcal.
            e = bmr * fa * fs;

            lblEnergi.setText(tab.getPembulatan(e) + " kcal");
            lblBMR.setText(tab.getPembulatan(bmr) + " kcal");

            lblHslEnergi.setVisibility(View.VISIBLE);
            lblHslBMR.setVisibility(View.VISIBLE);
        }
        catch(NumberFormatException ex) {
            lblEnergi.setText("");
            lblBMR.setText("");
            lblHslEnergi.setVisibility(View.INVISIBLE);
            lblHslBMR.setVisibility(View.INVISIBLE);

            Toast.makeText(getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
        }
    }
}
