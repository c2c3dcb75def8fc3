/*
 * Picks one of eight linear bmr formulas by sex and age band, then scales the result by two
 * factors taken as text from txtFA and txtFS. pilihfa and pilihfs fill those two fields from
 * SharedPreferences keys chosen by the checked option, so a saved value replaces the built-in
 * default. The user can still edit the field before analisis parses it. analisis needs the views
 * bound in onCreateView and reads whatever the factor fields hold at the moment it runs.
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

/**
 * Computes bmr from tb (txtTB), bb (txtBB), age and sex, then multiplies it by the two factor fields
 * to get energi. The host activity must implement Analisis.
 */
public class Schofield extends Fragment {

    /**
     * txtFA and txtFS are editable text. pilihfa and pilihfs write into them, and analisis parses
     * them as doubles.
     */
    EditText txtUsia, txtTB, txtBB, txtFA, txtFS;
    RadioGroup optJK, optFA, optFS;
    TextView lblEnergi, lblBMR, lblHslEnergi, lblHslBMR;
    /**
     * These keep the previous run's values when a later run is rejected, even though the labels
     * are cleared.
     */
    double energi, bmr;
    Analisis mCallback;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.schofield, container, false);

        txtUsia = rootView.findViewById(R.id.txtUsiaEnergiScho);
        txtTB = rootView.findViewById(R.id.txtTBEnergiScho);
        txtBB = rootView.findViewById(R.id.txtBBEnergiScho);
        txtFA = rootView.findViewById(R.id.txtFAEnergiScho);
        txtFS = rootView.findViewById(R.id.txtFSEnergiScho);

        lblEnergi = rootView.findViewById(R.id.lblEnergiScho);
        lblHslEnergi = rootView.findViewById(R.id.lblHslEnergiScho);
        lblBMR = rootView.findViewById(R.id.lblBMREnergiScho);
        lblHslBMR = rootView.findViewById(R.id.lblHslBMREnergiScho);

        optJK = rootView.findViewById(R.id.optJKEnergiScho);
        optFA = rootView.findViewById(R.id.optFAEnergiScho);
        optFS = rootView.findViewById(R.id.optFSEnergiScho);
        return rootView;

    }

    /**
     * Copies the stored factor for the checked optFA button into txtFA. Each key has its own
     * default, from 1 to 1.5 in steps of 0.1. The stored string is not checked here, so a
     * non-numeric value only fails later in analisis. With no button checked (-1), no branch
     * matches and txtFA keeps its text.
     */
    @SuppressWarnings("ResourceType")
    public void pilihfa(){
        SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(getActivity());
        int fa = optFA.getCheckedRadioButtonId();

        if(fa == R.id.optFA0EnergiScho){
            txtFA.setText(SP.getString("pref_fa0", "1"));
        }else if (fa == R.id.optFA1EnergiScho){
            txtFA.setText(SP.getString("pref_fa1", "1.1"));
        }else if (fa == R.id.optFA2EnergiScho){
            txtFA.setText(SP.getString("pref_fa2", "1.2"));
        }else if (fa == R.id.optFA3EnergiScho){
            txtFA.setText(SP.getString("pref_fa3", "1.3"));
        }else if (fa == R.id.optFA4EnergiScho){
            txtFA.setText(SP.getString("pref_fa4", "1.4"));
        }else if (fa == R.id.optFA5EnergiScho){
            txtFA.setText(SP.getString("pref_fa5", "1.5"));
        }
    }

    /**
     * Uses the same mapping as pilihfa, applied to optFS, the pref_fs0 to pref_fs5 keys and txtFS.
     */
    @SuppressWarnings("ResourceType")
    public void pilihfs(){
        SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(getActivity());
        int fs = optFS.getCheckedRadioButtonId();

        if(fs == R.id.optFS0EnergiScho){
            txtFS.setText(SP.getString("pref_fs0", "1"));
        }else if (fs == R.id.optFS1EnergiScho){
            txtFS.setText(SP.getString("pref_fs1", "1.1"));
        }else if (fs == R.id.optFS2EnergiScho){
            txtFS.setText(SP.getString("pref_fs2", "1.2"));
        }else if (fs == R.id.optFS3EnergiScho){
            txtFS.setText(SP.getString("pref_fs3", "1.3"));
        }else if (fs == R.id.optFS4EnergiScho){
            txtFS.setText(SP.getString("pref_fs4", "1.4"));
        }else if (fs == R.id.optFS5EnergiScho){
            txtFS.setText(SP.getString("pref_fs5", "1.5"));
        }
    }

    public void analisis(){
        // All five inputs are parsed before any branch, so one empty or non-numeric field sends
        // control to the catch and no bmr is computed.
        try{
            double tb = Double.parseDouble(txtTB.getText().toString());
            double bb = Double.parseDouble(txtBB.getText().toString());
            double fa = Double.parseDouble(txtFA.getText().toString());
            double fs = Double.parseDouble(txtFS.getText().toString());
            int umur = Integer.parseInt(txtUsia.getText().toString());
            int jk = optJK.getCheckedRadioButtonId();

            TabelLainnya tabelLainnya = new TabelLainnya();

            // The age bands ≤3, 4–10, 11–18 and >18 cover every integer age. For each sex one
            // branch always matches. Example: male, 25, bb = 70, tb = 175 gives 1053.99 - 17.57 +
            // 705.8 = 1742.22.
            if (umur <= 3 && jk == R.id.optJK1EnergiScho){
                bmr = (bb*0.167) + (tb*15.174) - 617.6;
            }else if (umur > 3 && umur <= 10 && jk == R.id.optJK1EnergiScho){
                bmr = (bb*19.59) + (tb*1.303) + 414.9;
            }else if (umur > 10 && umur <= 18 && jk == R.id.optJK1EnergiScho){
                bmr = (bb*16.25) + (tb*1.372) + 515.5;
            }else if (umur > 18 && jk == R.id.optJK1EnergiScho){
                bmr = (bb*15.057) - (tb*0.1004) + 705.8;
            }else if (umur <= 3 && jk == R.id.optJK2EnergiScho){
                bmr = (bb*16.252) + (tb*10.232) - 413.5;
            }else if (umur > 3 && umur <= 10 && jk == R.id.optJK2EnergiScho){
                bmr = (bb*16.969) + (tb*1.618) + 371.2;
            }else if (umur > 10 && umur <= 18 && jk == R.id.optJK2EnergiScho){
                bmr = (bb*8.365) + (tb*4.65) + 200.0;
            }else if (umur > 18 && jk == R.id.optJK2EnergiScho){
                bmr = (bb*13.623) + (tb*2.83) + 98.2;
            }else {
                lblEnergi.setText("");
                lblBMR.setText("");
                lblHslEnergi.setVisibility(View.INVISIBLE);
                lblHslBMR.setVisibility(View.INVISIBLE);
                Toast.makeText(getActivity(), R.string.msg_jk,
                        Toast.LENGTH_LONG).show();
                return;
            }
            //bmr siap
            energi = bmr * fa * fs;

            lblEnergi.setText(tabelLainnya.getPembulatan(energi)+" kcal");
            lblBMR.setText(tabelLainnya.getPembulatan(bmr)+" kcal");
            lblHslEnergi.setVisibility(View.VISIBLE);
            lblHslBMR.setVisibility(View.VISIBLE);
        }catch(NumberFormatException e) {
            lblEnergi.setText("");
            lblBMR.setText("");
            lblHslEnergi.setVisibility(View.INVISIBLE);
            lblHslBMR.setVisibility(View.INVISIBLE);
            Toast.makeText(getActivity(), R.string.msg_kosong,
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * onAttach requires the host activity to provide these three methods, each of which takes a
     * View.
     */
    public interface Analisis {
        void analisisEnergiScho (View v);
        void PilihFAScho (View v);
        void PilihFSScho (View v);
    }

    /**
     * mCallback is cast from getActivity, not from ctx. A host that does not implement Analisis
     * fails at attach time with a ClassCastException that names the activity.
     */
    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        FragmentActivity a = getActivity();
        try {
            mCallback = (Analisis) a;
        } catch (ClassCastException e) {
            throw new ClassCastException(a.toString()
                    + " must implement Analisis");
        }
    }
}
