/*
 * Computes a base value bmr from weight, height, age and the choice in optJK, then multiplies it
 * by two factors read from txtFA and txtFS to give a total in kcal. pilihfa and pilihfs copy a
 * factor from the default shared preferences into those fields for the checked preset button, so a
 * factor can be picked from a preset or typed in. analisis reads only the text fields, so a preset
 * takes effect only after the matching pilih method has run. onAttach requires the host activity
 * to implement Analisis.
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

public class HarrisBenedict extends Fragment {

    EditText txtUsia, txtTB, txtBB, txtFA, txtFS;
    TextView lblEnergi, lblHslEnergi, lblBMR, lblHslBMR;
    RadioGroup optJK, optFA, optFS;
    /**
     * Results of the last successful analisis, where e is bmr * fa * fs; each later success
     * overwrites both.
     */
    double e, bmr;

    Analisis mCallback;

    public interface Analisis{
        void analisisHB(View v);
        void PilihFAHB(View v);
        void PilihFSHB(View v);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.harrisbenedict, container, false);
        txtUsia = (EditText) v.findViewById(R.id.txtUsiaEnergiHB);
        txtTB = (EditText) v.findViewById(R.id.txtTBEnergiHB);
        txtBB = (EditText) v.findViewById(R.id.txtBBEnergiHB);
        txtFA = (EditText) v.findViewById(R.id.txtFAEnergiHB);
        txtFS = (EditText) v.findViewById(R.id.txtFSEnergiHB);
        lblEnergi = (TextView) v.findViewById(R.id.lblEnergiHB);
        lblHslEnergi = (TextView) v.findViewById(R.id.lblHslEnergiHB);
        lblBMR = (TextView) v.findViewById(R.id.lblBMREnergiHB);
        lblHslBMR = (TextView) v.findViewById(R.id.lblHslBMREnergiHB);
        optJK = (RadioGroup) v.findViewById(R.id.optJKEnergiHB);
        optFA = (RadioGroup) v.findViewById(R.id.optFAEnergiHB);
        optFS = (RadioGroup) v.findViewById(R.id.optFSEnergiHB);
        return v;
    }

    public void pilihfa(){
        // Each preset button maps to its own preference key, with a default for when the key is
        // absent. The value is copied as text, so a stored non-numeric string fails only later, in
        // analisis, with msg_kosong. With no button checked the id is -1, nothing matches and
        // txtFA keeps its current text.
        SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        int pilihfa = optFA.getCheckedRadioButtonId();
        if (pilihfa == R.id.optFA0EnergiHB){
            txtFA.setText(myPrefs.getString("pref_fa0", "1"));
        } else if (pilihfa == R.id.optFA1EnergiHB){
            txtFA.setText(myPrefs.getString("pref_fa1", "1.1"));
        } else if (pilihfa == R.id.optFA2EnergiHB){
            txtFA.setText(myPrefs.getString("pref_fa2", "1.2"));
        } else if (pilihfa == R.id.optFA3EnergiHB){
            txtFA.setText(myPrefs.getString("pref_fa3", "1.3"));
        } else if (pilihfa == R.id.optFA4EnergiHB){
            txtFA.setText(myPrefs.getString("pref_fa4", "1.4"));
        } else if (pilihfa == R.id.optFA5EnergiHB){
            txtFA.setText(myPrefs.getString("pref_fa5", "1.5"));
        }
    }
    
    public void pilihfs(){
        SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Uses the same mapping as pilihfa, applied to the six FS buttons and their pref_fs keys,
        // with defaults from 1 to 1.5.
        int pilihfs = optFS.getCheckedRadioButtonId();
        if (pilihfs == R.id.optFS0EnergiHB){
            txtFS.setText(myPrefs.getString("pref_fs0", "1"));
        } else if (pilihfs == R.id.optFS1EnergiHB){
            txtFS.setText(myPrefs.getString("pref_fs1", "1.1"));
        } else if (pilihfs == R.id.optFS2EnergiHB){
            txtFS.setText(myPrefs.getString("pref_fs2", "1.2"));
        } else if (pilihfs == R.id.optFS3EnergiHB){
            txtFS.setText(myPrefs.getString("pref_fs3", "1.3"));
        } else if (pilihfs == R.id.optFS4EnergiHB){
            txtFS.setText(myPrefs.getString("pref_fs4", "1.4"));
        } else if (pilihfs == R.id.optFS5EnergiHB){
            txtFS.setText(myPrefs.getString("pref_fs5", "1.5"));
        }
    }

    public void analisis(){
        try {
            // Any empty or non-numeric field, including a decimal age, throws before bmr is
            // computed.
            double tb = Double.parseDouble(txtTB.getText().toString());
            double bb = Double.parseDouble(txtBB.getText().toString());
            double fa = Double.parseDouble(txtFA.getText().toString());
            double fs = Double.parseDouble(txtFS.getText().toString());
            int usia = Integer.parseInt(txtUsia.getText().toString());
            int jk = optJK.getCheckedRadioButtonId();

            TabelLainnya tbl = new TabelLainnya();
            // Example for optJK1EnergiHB with 60 kg, 170 cm and age 30: 66.47 + 825 + 850.51 -
            // 202.65 = 1539.33. The optJK2EnergiHB branch applies other constants to the same
            // three inputs.
            if (jk == R.id.optJK1EnergiHB){
                bmr = 66.47 + ( 13.75 * bb) + ( 5.003 * tb) - (6.755 * usia);
            } else if (jk == R.id.optJK2EnergiHB){
                bmr = 655.1 + ( 9.563 * bb) + ( 1.85 * tb) - (4.676 * usia);
            } else {
                lblEnergi.setText("");
                lblBMR.setText("");
                lblHslEnergi.setVisibility(View.INVISIBLE);
                lblHslBMR.setVisibility(View.INVISIBLE);
                Toast.makeText(getActivity(), R.string.msg_jk, Toast.LENGTH_LONG).show();
                return;
            }
            // With fa 1.2 and fs 1.1 the example gives 1539.33 * 1.32, about 2031.92. Both factors
            // scale the result directly, so a factor of 0 gives 0 kcal.
            e = bmr * fa * fs;
            lblEnergi.setText(tbl.getPembulatan(e) + " kcal");
            lblBMR.setText(tbl.getPembulatan(bmr) + " kcal");
            lblHslEnergi.setVisibility(View.VISIBLE);
            lblHslBMR.setVisibility(View.VISIBLE);
        } catch (NumberFormatException kosong) {
            // Repeats the reset of the unselected-optJK branch, so no earlier kcal value stays
            // visible.
            lblEnergi.setText("");
            lblBMR.setText("");
            lblHslEnergi.setVisibility(View.INVISIBLE);
            lblHslBMR.setVisibility(View.INVISIBLE);
            Toast.makeText(getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        try {
            // This cast is the only check that the host implements Analisis. A host that does not
            // fails during attach, with a message that names the activity.
            mCallback = (HarrisBenedict.Analisis) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement Analisis");
        }
    }
}
