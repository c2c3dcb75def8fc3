/*
 * Converts a number typed into txtGaramConvert in one of two directions, chosen with the
 * optGaramConvert radio group, and shows the result with a unit suffix. ubahjudul reads the
 * checked button into obc and relabels the input and result captions to match; it runs on every
 * onStart. analisis then reads that stored obc rather than the radio group, so it computes in
 * whichever direction the last ubahjudul call saw. onAttach requires the host activity to
 * implement Analisis.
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

public class Garam extends Fragment {

    Analisis mCallback;
    EditText txtGaramConvert;
    TextView lblGaramConvert, lblGaramConvert1, lblHslGaramConvert1, lblSatuanGaramConvert1;
    RadioGroup optGaramConvert;
    /**
     * Checked radio button id saved by ubahjudul; it is -1 when nothing is checked, which sends
     * analisis to its error branch.
     */
    int obc;
    double hasil1;

    public interface Analisis{
        void ubahJudulGaram(View v);
        void analisisGaramConvert(View v);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.garam, container, false);
        txtGaramConvert = (EditText) v.findViewById(R.id.txtGaramConvert);
        lblGaramConvert = (TextView) v.findViewById(R.id.lblGaramConvert);
        lblGaramConvert1 = (TextView) v.findViewById(R.id.lblGaramConvert1);
        lblHslGaramConvert1 = (TextView) v.findViewById(R.id.lblHslGaramConvert1);
        lblSatuanGaramConvert1 = (TextView) v.findViewById(R.id.lblSatuanGaramConvert1);
        optGaramConvert = (RadioGroup) v.findViewById(R.id.optGaramConvert);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        ubahjudul();
    }

    public void ubahjudul(){
        obc = optGaramConvert.getCheckedRadioButtonId();
        if (obc == R.id.optGaramConvert1){
            lblGaramConvert.setText(getResources().getText(R.string.txt_na) + " (" +
                    getResources().getText(R.string.txt_mg) + ")");
            lblGaramConvert1.setText(getResources().getText(R.string.txt_nacl) + ":");
        } else if (obc == R.id.optGaramConvert2){
            lblGaramConvert.setText(getResources().getText(R.string.txt_nacl) + " (" +
                    getResources().getText(R.string.txt_gr) + ")");
            lblGaramConvert1.setText(getResources().getText(R.string.txt_na) + ":");
        }
    }

    public void analisis(){
        try{
            double inputgramconvert = Double.parseDouble(txtGaramConvert.getText().toString());
            TabelLainnya tbl = new TabelLainnya();
            // Example: 1000 in the first direction gives 1000 * 2.54 / 1000 = 2.54 with " g"; 2 in
            // the second direction gives 2 * 0.393 * 1000, about 786, with " mg".
            if (obc == R.id.optGaramConvert1){
                hasil1 = (inputgramconvert * 2.54) / 1000;
                lblSatuanGaramConvert1.setText(" g");
            } else if (obc == R.id.optGaramConvert2){
                hasil1 = (inputgramconvert * 0.393) * 1000;
                lblSatuanGaramConvert1.setText(" mg");
            } else {
                lblHslGaramConvert1.setText("");
                lblSatuanGaramConvert1.setText("");
                lblGaramConvert1.setVisibility(View.INVISIBLE);
                Toast.makeText(getActivity(), R.string.msg_satuan, Toast.LENGTH_LONG).show();
                return;
            }
            lblHslGaramConvert1.setText(tbl.getPembulatan5(hasil1));
            lblGaramConvert1.setVisibility(View.VISIBLE);
        } catch (NumberFormatException kosong){
            lblHslGaramConvert1.setText("");
            lblSatuanGaramConvert1.setText("");
            lblGaramConvert1.setVisibility(View.INVISIBLE);
            Toast.makeText(getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        // This cast is the only check that the host implements Analisis. A host that does not
        // fails during attach, with a message that names the activity.
        try {
            mCallback = (Garam.Analisis) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement Analisis");
        }
    }
}
