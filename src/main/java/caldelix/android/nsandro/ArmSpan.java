/*
 * Computes a height in cm from an age, the value in txtAS and the checked optJK button, and shows
 * it in lblTB. onCreateView caches the widgets that analisis later reads; onAttach requires the
 * host activity to implement Analisis.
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

public class ArmSpan extends Fragment {
    EditText txtUsia, txtAS;
    TextView lblTB, lblHslTB;
    double tb;
    RadioGroup optJK;
    Analisis mCallback;

    public interface Analisis {
        void analisisAS(View v);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.armspan, container, false);
        txtUsia = view.findViewById(R.id.txtUsiaAS);
        txtAS = view.findViewById(R.id.txtASAS);
        lblHslTB = view.findViewById(R.id.lblHslTBAS);
        lblTB = view.findViewById(R.id.lblTBAS);
        optJK = view.findViewById(R.id.optJKAS);
        return view;
    }

    /**
     * Each branch applies (k * usia + as) * m + c with its own constants and its own age cut-off
     * per optJK option (12 for the first, 10 for the second). Example: optJK1AS, usia 10, as 140
     * gives (7.2 + 140) * 0.76 + 21.9 ≈ 133.77.
     */
    public void analisis() {
        int usia;
        double as;
        try {
            as = Double.parseDouble(txtAS.getText().toString());
            usia = Integer.parseInt(txtUsia.getText().toString());
            int jk = optJK.getCheckedRadioButtonId();
            TabelLainnya tl = new TabelLainnya();
            // For both options the two age tests cover every age, so the else runs only when no
            // optJK button is checked (id -1).
            if (jk == R.id.optJK1AS && usia < 12) {
                tb = (0.72 * usia) + as;
                tb = tb * 0.76;
                tb = tb + 21.9;
            } else if (jk == R.id.optJK1AS && usia >= 12) {
                tb = (1.17 * usia) + as;
                tb = tb * 0.76;
                tb = tb + 17.91;
            } else if (jk == R.id.optJK2AS && usia < 10) {
                tb = (0.86 * usia) + as;
                tb = tb * 0.75;
                tb = tb + 23.99;
            } else if (jk == R.id.optJK2AS && usia >= 10) {
                tb = (0.83 * usia) + as;
                tb = tb * 0.74;
                tb = tb + 28.54;
            } else {
                lblTB.setText("");
                lblHslTB.setVisibility(View.INVISIBLE);
                Toast.makeText(getActivity(), R.string.msg_jk, Toast.LENGTH_LONG).show();
                return;
            }
            lblTB.setText(tl.getPembulatan(tb) + " cm");
            lblHslTB.setVisibility(View.VISIBLE);
        } catch (NumberFormatException ekse) {
            lblTB.setText("");
            lblHslTB.setVisibility(View.INVISIBLE);
            Toast.makeText(getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fails at attach time with a clear message when the host activity does not implement
     * Analisis.
     */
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
}
