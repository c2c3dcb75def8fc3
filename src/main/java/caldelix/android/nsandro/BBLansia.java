/*
 * Estimates a weight in kg from two required inputs (lila, cc) and two optional ones (ssf, tl),
 * and shows it with a ± spread. analisis picks one of six linear formulas from the checked optJK
 * button and from which optional values are positive. onCreateView caches the widgets first;
 * onAttach requires the host activity to implement Analisis.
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

public class BBLansia extends Fragment {
    EditText txtLila, txtCC, txtSSF, txtTL;
    TextView lblBB, lblHslBB;
    /**
     * bb and sd hold the last estimate and its spread text; sd is appended after the value in the
     * label.
     */
    double bb;
    String sd;
    RadioGroup optJK;
    Analisis mCallback;

    public interface Analisis {
        void analisisLansia(View view);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bblansia, container, false);
        txtLila = view.findViewById(R.id.txtLilaBBLansia);
        txtCC = view.findViewById(R.id.txtCCBBLansia);
        txtSSF = view.findViewById(R.id.txtSSFBBLansia);
        txtTL = view.findViewById(R.id.txtTLBBLansia);
        lblBB = view.findViewById(R.id.lblBBBBLansia);
        lblHslBB = view.findViewById(R.id.lblHslBBBBLansia);
        optJK = view.findViewById(R.id.optJKBBLansia);
        return view;
    }

    public void analisis() {
        double lila, cc, ssf, tl;
        try {
            lila = Double.parseDouble(txtLila.getText().toString());
            cc = Double.parseDouble(txtCC.getText().toString());
            int jk = optJK.getCheckedRadioButtonId();
            TabelLainnya tabel = new TabelLainnya();
            // The optional fields default to 0 when empty or non-numeric, so only lila or cc can
            // reach the outer catch.
            try {
                ssf = Double.parseDouble(txtSSF.getText().toString());
            } catch (NumberFormatException e) {
                ssf = 0;
            }
            try {
                tl = Double.parseDouble(txtTL.getText().toString());
            } catch (NumberFormatException e) {
                tl = 0;
            }
            // ssf == 0 selects the two-term formula and ignores tl; ssf > 0 adds the tl term only
            // when tl > 0. A negative ssf, a positive ssf with a negative tl, or an unchecked
            // optJK matches no branch and gets msg_jk. Example: first option, lila 30, cc 35, no
            // ssf: 69.3 + 52.5 - 50.10 = 71.7, shown as getPembulatan(71.7) followed by " ± 5.37
            // kg".
            if (jk == R.id.optJK1BBLansia && ssf == 0) {
                bb = (2.31 * lila) + (1.50 * cc) - 50.10;
                sd = " \u00b1 5.37 kg";
            } else if (jk == R.id.optJK1BBLansia && ssf > 0 && tl == 0) {
                bb = (1.92 * lila) + (1.44 * cc) + (0.26 * ssf) - 39.97;
                sd = " \u00b1 5.34 kg";
            } else if (jk == R.id.optJK1BBLansia && ssf > 0 && tl > 0) {
                bb = (1.73 * lila) + (0.98 * cc) + (0.37 * ssf) + (1.16 * tl) - 81.69;
                sd = " \u00b1 4.48 kg";
            } else if (jk == R.id.optJK2BBLansia && ssf == 0) {
                bb = (1.63 * lila) + (1.43 * cc) - 37.46;
                sd = " \u00b1 4.96 kg";
            } else if (jk == R.id.optJK2BBLansia && ssf > 0 && tl == 0) {
                bb = (0.92 * lila) + (1.50 * cc) + (0.42 * ssf) - 26.19;
                sd = " \u00b1 4.21 kg";
            } else if (jk == R.id.optJK2BBLansia && ssf > 0 && tl > 0) {
                bb = (0.98 * lila) + (1.27 * cc) + (0.40 * ssf) + (0.87 * tl) - 62.35;
                sd = " \u00b1 3.80 kg";
            } else {
                lblBB.setText("");
                lblHslBB.setVisibility(View.INVISIBLE);
                Toast.makeText(getActivity(), R.string.msg_jk, Toast.LENGTH_LONG).show();
                return;
            }
            lblHslBB.setVisibility(View.VISIBLE);
            lblBB.setText(tabel.getPembulatan(bb) + sd);
        } catch (NumberFormatException ekse) {
            lblBB.setText("");
            lblHslBB.setVisibility(View.INVISIBLE);
            Toast.makeText(getActivity(), R.string.msg_bblansia, Toast.LENGTH_LONG).show();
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
