/*
 * Estimates a daily energy figure from height, age, sex and two multipliers that are typed or
 * picked on screen. onCreateView binds the widgets into fields that every other method reads, so
 * it must run before pilihfa, pilihfs or analisis. pilihfa and pilihfs copy a multiplier from the
 * default shared preferences into a text field, chosen by the checked radio button. analisis
 * parses all inputs, derives bbi, bmr, the age reduction and the energy, then either shows the
 * results or clears them and shows a toast. onAttach requires the host activity to implement the
 * nested Analisis interface.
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

public class Perkeni extends Fragment {
    /**
     * bbi, bmr, e and ku hold the results of the last analisis run that got past the sex check; an
     * early return leaves them as they were.
     */
    double bbi, bmr, e, ku;
    EditText txtUsia, txtTB, txtFA, txtFS;
    TextView lblEnergi, lblHslEnergi, lblBMR, lblHslBMR;
    RadioGroup optJK, optFA, optFS;

    Analisis mCallback;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.perkeni, container, false);

        txtUsia = view.findViewById(R.id.txtUsiaEnergiPerkeni);
        txtTB = view.findViewById(R.id.txtTBEnergiPerkeni);
        txtFA = view.findViewById(R.id.txtFAEnergiPerkeni);
        txtFS = view.findViewById(R.id.txtFSEnergiPerkeni);
        lblEnergi = view.findViewById(R.id.lblEnergiPerkeni);
        lblHslEnergi = view.findViewById(R.id.lblHslEnergiPerkeni);
        lblBMR = view.findViewById(R.id.lblBMREnergiPerkeni);
        lblHslBMR = view.findViewById(R.id.lblHslBMREnergiPerkeni);
        optJK = view.findViewById(R.id.optJKEnergiPerkeni);
        optFA = view.findViewById(R.id.optFAEnergiPerkeni);
        optFS = view.findViewById(R.id.optFSEnergiPerkeni);

        return view;
    }

    /**
     * Puts into txtFA the preference string for the checked optFA button, falling back to 1
     * through 1.5 in steps of 0.1. With no matching button checked, the field is left untouched.
     * The text is not checked here, so a non-numeric stored value shows up later as a
     * NumberFormatException in analisis.
     */
    public void pilihfa() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        int k = optFA.getCheckedRadioButtonId();
        if (k == R.id.optFA0EnergiPerkeni)
            txtFA.setText(pref.getString("pref_fa0", "1"));
        else if (k == R.id.optFA1EnergiPerkeni)
            txtFA.setText(pref.getString("pref_fa1", "1.1"));
        else if (k == R.id.optFA2EnergiPerkeni)
            txtFA.setText(pref.getString("pref_fa2", "1.2"));
        else if (k == R.id.optFA3EnergiPerkeni)
            txtFA.setText(pref.getString("pref_fa3", "1.3"));
        else if (k == R.id.optFA4EnergiPerkeni)
            txtFA.setText(pref.getString("pref_fa4", "1.4"));
        else if (k == R.id.optFA5EnergiPerkeni)
            txtFA.setText(pref.getString("pref_fa5", "1.5"));
    }

    /**
     * Same scheme as pilihfa, for optFS and txtFS with keys pref_fs0 to pref_fs5.
     */
    public void pilihfs() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        int k = optFS.getCheckedRadioButtonId();
        if (k == R.id.optFS0EnergiPerkeni)
            txtFS.setText(pref.getString("pref_fs0", "1"));
        else if (k == R.id.optFS1EnergiPerkeni)
            txtFS.setText(pref.getString("pref_fs1", "1.1"));
        else if (k == R.id.optFS2EnergiPerkeni)
            txtFS.setText(pref.getString("pref_fs2", "1.2"));
        else if (k == R.id.optFS3EnergiPerkeni)
            txtFS.setText(pref.getString("pref_fs3", "1.3"));
        else if (k == R.id.optFS4EnergiPerkeni)
            txtFS.setText(pref.getString("pref_fs4", "1.4"));
        else if (k == R.id.optFS5EnergiPerkeni)
            txtFS.setText(pref.getString("pref_fs5", "1.5"));
    }

    public void analisis() {
        // Any empty or non-numeric field, including an age with a decimal point, throws
        // NumberFormatException and ends in the catch below.
        try {
            double tb = Double.parseDouble(txtTB.getText().toString());
            double fa = Double.parseDouble(txtFA.getText().toString());
            double fs = Double.parseDouble(txtFS.getText().toString());
            int u = Integer.parseInt(txtUsia.getText().toString());
            int jk = optJK.getCheckedRadioButtonId();

            TabelLainnya TL = new TabelLainnya();

            // For each sex the two height/age conditions are complements, so the final else is
            // reached only when neither optJK button is checked. Example: first button, tb 170, u
            // 30 gives (170 - 100) * 0.9 = 63; the same person at u 41 gets 70.
            if (jk == R.id.optJK1EnergiPerkeni && (tb < 160 || u > 40))
                bbi = tb - 100;
            else if (jk == R.id.optJK2EnergiPerkeni && (tb < 150 || u > 40))
                bbi = tb - 100;
            else if (jk == R.id.optJK1EnergiPerkeni && tb >= 160 && u <= 40)
                bbi = (tb - 100) * 0.9;
            else if (jk == R.id.optJK2EnergiPerkeni && tb >= 150 && u <= 40)
                bbi = (tb - 100) * 0.9;
            else {
                // Clears and hides the outputs so that results from an earlier run are not left
                // showing.
                lblEnergi.setText("");
                lblBMR.setText("");

                lblHslEnergi.setVisibility(View.INVISIBLE);
                lblHslBMR.setVisibility(View.INVISIBLE);
                Toast.makeText(getActivity(), R.string.msg_jk, Toast.LENGTH_LONG).show();
                return;
            }

            // Only the second sex button reaches the else, because the checks above returned
            // otherwise. Example: bbi 63 gives bmr 1890 for the first button.
            if (jk == R.id.optJK1EnergiPerkeni)
                bmr = bbi * 30;
            else
                bmr = bbi * 25;

            // Example: bmr 1890, fa 1.2 and fs 1.1 give e = 2494.8 before the age reduction.
            e = bmr * fa * fs;

            // age-based reduction
            if (u >= 40 && u <= 59)
                ku = bmr * 0.05;
            else if (u >= 60 && u <= 69)
                ku = bmr * 0.1;
            else if (u >= 70)
                ku = bmr * 0.2;
            else
                ku = 0;

            // The reduction is a share of bmr, not of e. At u 45 with bmr 1890, ku is 94.5, so e
            // falls from 2494.8 to 2400.3. Age 40 itself takes the 0.9 weight branch above yet
            // already gets the 5% cut.
            e -= ku;

            // Both values are formatted by TabelLainnya.getPembulatan and get a kcal suffix.
            lblEnergi.setText(TL.getPembulatan(e) + " kcal");
            lblBMR.setText(TL.getPembulatan(bmr) + " kcal");

            lblHslEnergi.setVisibility(View.VISIBLE);
            lblHslBMR.setVisibility(View.VISIBLE);
        } catch (NumberFormatException nfe) {
            lblEnergi.setText("");
            lblBMR.setText("");

            lblHslEnergi.setVisibility(View.INVISIBLE);
            lblHslBMR.setVisibility(View.INVISIBLE);
            Toast.makeText(getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fails at once with a ClassCastException naming the host when the activity does not implement
     * Analisis; it casts getActivity rather than the context argument.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity a = getActivity();
        try {
            mCallback = (Analisis) a;
        } catch (ClassCastException e) {
            throw new ClassCastException(a.toString() + " must implement Analisis");
        }
    }

    /**
     * Methods the host activity must provide; each takes a View.
     */
    public interface Analisis {
        void analisisPerkeni(View view);

        void PilihFAPerkeni(View view);

        void PilihFSPerkeni(View view);
    }
}
