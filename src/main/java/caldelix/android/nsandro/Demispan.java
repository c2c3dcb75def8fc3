/*
 * Turns a demispan reading, an age and a checked sex button from the demispan layout into a whole
 * number shown with " cm". analisis reads the views stored by onCreateView, so it can run only
 * once the view exists. It rounds the demispan, checks its range and the age, then asks
 * TabelLainnya for the result by sex and age. Each rejected or unparseable input blanks the
 * result, hides its label and shows a toast.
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

import java.text.DecimalFormat;

public class Demispan extends Fragment {

    Analisis mCallback;

    EditText txtUsia;
    EditText txtDS;
    TextView lblTB;
    TextView lblHslTB;
    RadioGroup optJK;

    /**
     * Last computed result; left unchanged when an input is rejected.
     */
    int tb;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.demispan, container, false);
        txtUsia = (EditText) v.findViewById(R.id.txtUsiaDS);
        txtDS = (EditText) v.findViewById(R.id.txtDSDS);
        lblTB = (TextView) v.findViewById(R.id.lblTBDS);
        lblHslTB = (TextView) v.findViewById(R.id.lblHslTBDS);
        optJK = (RadioGroup) v.findViewById(R.id.optJKDS);
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        FragmentActivity activity = getActivity();
        try {
            mCallback = (Analisis) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement Analisis");
        }
    }

    public interface Analisis{
        void analisisDS(View view);
    }

    public void analisis(){
        try{

            DecimalFormat decim2;
            // Pattern "#" keeps no decimals and uses DecimalFormat's default HALF_EVEN rounding,
            // so 70.5 becomes 70 and 71.5 becomes 72 before the range check.
            decim2 = new DecimalFormat("#");

            double dbDS = Double.parseDouble(txtDS.getText().toString());
            int iUsia = Integer.parseInt(txtUsia.getText().toString());
            int iJK = optJK.getCheckedRadioButtonId();

            TabelLainnya cTabellainnya = new TabelLainnya();

            double dbbaru = Double.valueOf(decim2.format(dbDS));

            // Only demispans that round to 66 through 99 pass, for example 65.6 rounds to 66 and
            // is accepted; the age must then be at least 16.
            if(dbbaru < 66 || dbbaru > 99){
                lblTB.setText("");
                lblHslTB.setVisibility(View.INVISIBLE);
                Toast.makeText(getActivity(), R.string.msg_ds, Toast.LENGTH_LONG).show();
            }
            else if(iUsia < 16){
                lblTB.setText("");
                lblHslTB.setVisibility(View.INVISIBLE);
                Toast.makeText(getActivity(), R.string.msg_umurds, Toast.LENGTH_LONG).show();
            }
            else{
                // Prepares cTabellainnya with the rounded demispan; the lookup for the checked sex
                // then takes the age.
                cTabellainnya.isiDemispan(dbbaru);

                if(iJK == R.id.optJK1DS){
                    tb = cTabellainnya.getTbCowDs(iUsia);
                }else if(iJK == R.id.optJK2DS){
                    tb = cTabellainnya.getTbCewDs(iUsia);
                }else{
                    lblTB.setText("");
                    lblHslTB.setVisibility(View.INVISIBLE);
                    Toast.makeText(getActivity(), R.string.msg_jk, Toast.LENGTH_LONG).show();
                    return;
                }

                lblTB.setText(String.valueOf(tb)+" cm");
                lblHslTB.setVisibility(View.VISIBLE);
            }

        }catch (NumberFormatException e){
            lblTB.setText("");
            lblHslTB.setVisibility(View.INVISIBLE);
            Toast.makeText(getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
        }
    }
}
