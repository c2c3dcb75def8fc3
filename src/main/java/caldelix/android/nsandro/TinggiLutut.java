/*
 * Estimates a height in cm from a knee-height value and an age typed into the tinggilutut layout,
 * using one of two linear formulas chosen by the checked sex radio button. onCreateView must run
 * first so the widget fields are bound before analisis reads them. A result goes to lblTB with
 * lblHslTB made visible, while bad input clears lblTB, hides lblHslTB and shows a toast instead.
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

public class TinggiLutut extends Fragment {

    Analisis mCallback;
    EditText txtUsia, txtTL;
    TextView lblTB, lblHslTB;
    RadioGroup optJK;
    /**
     * Last computed height; it is kept between calls and only overwritten when one of the two
     * formula branches runs.
     */
    double tb;

    public interface Analisis{
        public void analisisTL(View view);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tinggilutut, container, false);
        txtUsia = (EditText) view.findViewById(R.id.txtUsiaTL);
        txtTL = (EditText) view.findViewById(R.id.txtTLTL);
        lblTB = (TextView) view.findViewById(R.id.lblTBTL);
        lblHslTB = (TextView) view.findViewById(R.id.lblHslTBTL);
        optJK = (RadioGroup) view.findViewById(R.id.optJKTL);
        return  view;
    }

    /**
     * Worked example for the optJK1TL button with age 40 and knee value 50: 64.19 - 1.6 + 101.0 =
     * 163.59, which getPembulatan turns into the text shown before " cm".
     */
    public void analisis(){
        try {
            double tl = Double.parseDouble(txtTL.getText().toString());
            int usia = Integer.parseInt(txtUsia.getText().toString());
            int jk = optJK.getCheckedRadioButtonId();
            TabelLainnya data = new TabelLainnya();
            switch (jk) {
                case R.id.optJK1TL:
                    tb= 64.19 - (0.04 * usia) + (2.02 * tl);
                    break;
                case R.id.optJK2TL:
                    tb= 84.88 - (0.24 * usia) + (1.83 * tl);
                    break;
                // Reached when no button in optJK is checked, since getCheckedRadioButtonId then
                // returns -1.
                default :
                    lblTB.setText("");
                    lblHslTB.setVisibility(View.INVISIBLE);
                    Toast.makeText(getActivity(), R.string.msg_jk, Toast.LENGTH_LONG).show();
                    return;
            }
            lblTB.setText(data.getPembulatan(tb)+" cm");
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
            // Throws a ClassCastException naming the activity if the host does not implement
            // Analisis.
            mCallback =  (Analisis) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement Analisis");
        }
    }
}
