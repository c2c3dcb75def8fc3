/*
 * Looks up an estimated height in cm from an ulna length and an age entered in the ulna layout.
 * The length is rounded to the nearest half unit and range-checked, then loaded into a new
 * TabelLainnya with isiUlna. One of two getters, chosen by the checked sex button, then returns a
 * whole-number height for the age. Every failure path clears lblTB, hides lblHslTB and shows a
 * toast.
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
import java.text.NumberFormat;

public class Ulna extends Fragment {

    Analisis mCallback;
    EditText txtUsia, txtUL;
    TextView lblTB, lblHslTB;
    RadioGroup optJK;
    /**
     * Whole-number height from the table getter; it keeps its value after the call.
     */
    int tb;

    public interface Analisis{
        public void analisisUL(View view);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ulna, container, false);
        txtUsia = (EditText) view.findViewById(R.id.txtUsiaUL);
        txtUL = (EditText) view.findViewById(R.id.txtULUL);
        lblTB = (TextView) view.findViewById(R.id.lblTBUL);
        lblHslTB = (TextView) view.findViewById(R.id.lblHslTBUL);
        optJK = (RadioGroup) view.findViewById(R.id.optJKUL);
        return  view;
    }

    public void analisis(){
        try {
            // The "#" pattern formats with no fraction digits and DecimalFormat's default
            // HALF_EVEN rounding. So 24.3 becomes 48.6, then "49", then 24.5, while 24.25 becomes
            // 48.5, then "48", then 24.0.
            NumberFormat nf = new DecimalFormat("#");
            double ul = Double.parseDouble(txtUL.getText().toString());
            int usia = Integer.parseInt(txtUsia.getText().toString());
            int jk = optJK.getCheckedRadioButtonId();
            TabelLainnya data = new TabelLainnya();
            // round the ulna length to the nearest 0.5 cm
            double ula = Double.valueOf(nf.format(ul * 2)) / 2;
            // Only rounded lengths 18.5 through 32 inclusive are loaded; anything else, such as
            // 33.0, shows msg_ul before the sex button is even checked.
            if ((ula >= 18.5) && (ula<= 32)) {
                data.isiUlna(ula);
            } else {
                lblTB.setText("");
                lblHslTB.setVisibility(View.INVISIBLE);
                Toast.makeText(getActivity(), R.string.msg_ul, Toast.LENGTH_LONG).show();
                return;
            }
            switch (jk) {
                case R.id.optJK1UL:
                    tb = data.getTbCowUl(usia);
                    break;
                case R.id.optJK2UL:
                    tb = data.getTbCewUl(usia);
                    break;
                // No checked button gives -1 from getCheckedRadioButtonId and ends up here.
                default :
                    lblTB.setText("");
                    lblHslTB.setVisibility(View.INVISIBLE);
                    Toast.makeText(getActivity(), R.string.msg_jk, Toast.LENGTH_LONG).show();
                    return;
            }
            lblTB.setText(String.valueOf(tb)+" cm");
            lblHslTB.setVisibility(View.VISIBLE);
        }
        catch (NumberFormatException e){
            lblTB.setText("");
            lblHslTB.setVisibility(View.INVISIBLE);
            Toast.makeText(getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        try {
            // The host activity must implement Analisis, otherwise attaching fails with a
            // ClassCastException that names the activity.
            mCallback =  (Analisis) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement Analisis");
        }
    }
}
