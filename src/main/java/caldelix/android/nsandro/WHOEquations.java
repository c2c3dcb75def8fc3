/*
 * Estimates basal and total daily energy from age, weight, an activity factor and a stress factor
 * entered on a form. onCreateView caches the form's fields, labels and option groups. pilihfa and
 * pilihfs copy a factor from default shared preferences into the matching field, and analisis
 * reads all fields. analisis picks a linear weight formula by age band and by which option of
 * optJK is checked, then multiplies by both factors. onAttach requires the host activity to
 * implement Analisis, whose three handlers match the three public methods here.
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

public class WHOEquations extends Fragment {

    /**
     * Hold the last basal (bmr) and total (e) energy; they persist between calls and keep their
     * old values when analisis fails.
     */
    double bmr, e;
    EditText txtUsia, txtBB, txtFA, txtFS;
    TextView lblEnergi, lblHslEnergi, lblBMR, lblHslBMR;
    RadioGroup optJK, optFA, optFS;


    /**
     * Inflates the whoequations layout and caches every view the other methods read, so those
     * methods only work after this has run.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.whoequations,container, false);

        txtUsia=(EditText) v.findViewById(R.id.txtUsiaEnergiWHO);
        txtBB=(EditText) v.findViewById(R.id.txtBBEnergiWHO);
        txtFA=(EditText) v.findViewById(R.id.txtFAEnergiWHO);
        txtFS=(EditText) v.findViewById(R.id.txtFSEnergiWHO);

        lblEnergi=(TextView) v.findViewById(R.id.lblEnergiWHO);
        lblHslEnergi=(TextView) v.findViewById(R.id.lblHslEnergiWHO);
        lblBMR=(TextView) v.findViewById(R.id.lblBMREnergiWHO);
        lblHslBMR=(TextView) v.findViewById(R.id.lblHslBMREnergiWHO);

        optJK=(RadioGroup) v.findViewById(R.id.optJKEnergiWHO);
        optFA=(RadioGroup) v.findViewById(R.id.optFAEnergiWHO);
        optFS=(RadioGroup) v.findViewById(R.id.optFSEnergiWHO);


        return v;
    }


    /**
     * Looks up a preference key chosen by the checked activity option; unset keys fall back to "1"
     * through "1.5" in steps of 0.1. If no listed option is checked, getCheckedRadioButtonId gives
     * -1 and the field keeps whatever was typed.
     */
    public void pilihfa(){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(getActivity());
        int faktoraktivitas=optFA.getCheckedRadioButtonId();
        if (faktoraktivitas==R.id.optFA0EnergiWHO){
            txtFA.setText(pref.getString("pref_fa0", "1"));
        }
        else if (faktoraktivitas==R.id.optFA1EnergiWHO){
            txtFA.setText(pref.getString("pref_fa1", "1.1"));
        }
        else if (faktoraktivitas==R.id.optFA2EnergiWHO){
            txtFA.setText(pref.getString("pref_fa2", "1.2"));
        }
        else if (faktoraktivitas==R.id.optFA3EnergiWHO){
            txtFA.setText(pref.getString("pref_fa3", "1.3"));
        }
        else if (faktoraktivitas==R.id.optFA4EnergiWHO){
            txtFA.setText(pref.getString("pref_fa4", "1.4"));
        }
        else if (faktoraktivitas==R.id.optFA5EnergiWHO){
            txtFA.setText(pref.getString("pref_fa5", "1.5"));
        }
    }

    /**
     * Same scheme as pilihfa for the stress factor, using keys pref_fs0 to pref_fs5 with the same
     * fallbacks.
     */
    public void pilihfs(){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(getActivity());
        int faktorstress=optFS.getCheckedRadioButtonId();
        if (faktorstress==R.id.optFS0EnergiWHO){
            txtFS.setText(pref.getString("pref_fs0", "1"));
        }
        else if (faktorstress==R.id.optFS1EnergiWHO){
            txtFS.setText(pref.getString("pref_fs1", "1.1"));
        }
        else if (faktorstress==R.id.optFS2EnergiWHO){
            txtFS.setText(pref.getString("pref_fs2", "1.2"));
        }
        else if (faktorstress==R.id.optFS3EnergiWHO){
            txtFS.setText(pref.getString("pref_fs3", "1.3"));
        }
        else if (faktorstress==R.id.optFS4EnergiWHO){
            txtFS.setText(pref.getString("pref_fs4", "1.4"));
        }
        else if (faktorstress==R.id.optFS5EnergiWHO){
            txtFS.setText(pref.getString("pref_fs5", "1.5"));
        }
    }

    /**
     * Parses the form, computes bmr by age band and option, then e = bmr × activity × stress, and
     * shows both rounded; any bad input clears the results and shows a message instead.
     */
    public void analisis(){
        try {
            double BB, fakaktivitas, fakstres;
            int usia, jnskel;
            // An empty or non-numeric field throws NumberFormatException, handled by the catch
            // below; age uses parseInt, so an entry such as "25.5" is rejected too.
            BB=Double.parseDouble(txtBB.getText().toString());
            fakaktivitas=Double.parseDouble(txtFA.getText().toString());
            fakstres=Double.parseDouble(txtFS.getText().toString());
            usia=Integer.parseInt(txtUsia.getText().toString());
            jnskel=optJK.getCheckedRadioButtonId();

            TabelLainnya table=new TabelLainnya();

            // The six age bands, up to 3, 4–10, 11–18, 19–30, 31–60 and over 60, cover every int,
            // so the final else runs only when neither optJK1EnergiWHO nor optJK2EnergiWHO is
            // checked. Example: optJK1EnergiWHO, age 25, weight 70 gives 15.3×70+679 = 1750.
            if (usia<=3 && jnskel==R.id.optJK1EnergiWHO){
                bmr=(60.9*BB)-54;
            }
            else if (usia>3 && usia <=10 && jnskel==R.id.optJK1EnergiWHO){
                bmr=(22.7*BB)+495;
            }
            else if (usia>10 && usia <=18 && jnskel==R.id.optJK1EnergiWHO){
                bmr=(17.5*BB)+651;
            }
            else if (usia>18 && usia <=30 && jnskel==R.id.optJK1EnergiWHO){
                bmr=(15.3*BB)+679;
            }
            else if (usia>30 && usia <=60 && jnskel==R.id.optJK1EnergiWHO){
                bmr=(11.6*BB)+879;
            }
            else if (usia>60 && jnskel==R.id.optJK1EnergiWHO){
                bmr=(13.5*BB)+487;
            }
            else if (usia<=3 && jnskel==R.id.optJK2EnergiWHO){
                bmr=(61*BB)-51;
            }
            else if (usia>3 && usia <=10 && jnskel==R.id.optJK2EnergiWHO){
                bmr=(22.5*BB)+499;
            }
            else if (usia>10 && usia <=18 && jnskel==R.id.optJK2EnergiWHO){
                bmr=(12.2*BB)+746;
            }
            else if (usia>18 && usia <=30 && jnskel==R.id.optJK2EnergiWHO){
                bmr=(14.7*BB)+496;
            }
            else if (usia>30 && usia <=60 && jnskel==R.id.optJK2EnergiWHO){
                bmr=(8.7*BB)+829;
            }
            else if (usia>60 && jnskel==R.id.optJK2EnergiWHO){
                bmr=(10.5*BB)+596;
            }
            else{
                lblEnergi.setText("");
                lblBMR.setText("");
                lblHslEnergi.setVisibility(View.INVISIBLE);
                lblHslBMR.setVisibility(View.INVISIBLE);
                Toast.makeText(getActivity(), R.string.msg_jk, Toast.LENGTH_LONG).show();
                return;
            }
            // Example: bmr 1750 with factors 1.2 and 1.1 gives 1750×1.2×1.1 = 2310.
            e=bmr*fakaktivitas*fakstres;
        // Both values pass through TabelLainnya.getPembulatan before " kcal" is appended.
        lblEnergi.setText(table.getPembulatan(e) + " kcal");
        lblBMR.setText(table.getPembulatan(bmr) + " kcal");
        lblHslEnergi.setVisibility(View.VISIBLE);
        lblHslBMR.setVisibility(View.VISIBLE);
        }
        catch (NumberFormatException e){
            lblEnergi.setText("");
            lblBMR.setText("");
            lblHslEnergi.setVisibility(View.INVISIBLE);
            lblHslBMR.setVisibility(View.INVISIBLE);
            Toast.makeText(getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
        }

    }

    Analisis mCallback;

    public interface Analisis{
        void PilihFAWHO(View v);
        void PilihFSWHO(View v);
        void analisisEnergiWHO(View v);
    }


    /**
     * Uses getActivity() rather than the context argument for the cast.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        // This makes sure that the host activity has implemented the callback interface
        // If not, it throws an exception
        try {
            mCallback = (Analisis) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement Analisis");
        }

    }

}
