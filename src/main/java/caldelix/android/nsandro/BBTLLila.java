/*
 * Estimates a weight in kg from tl, lila and a whole-number age, and shows it with a ± spread. It
 * uses one of twelve linear formulas chosen by the checked optJK button, the checked optRas button
 * and one of three age bands. onCreateView caches the widgets that analisis reads. When no formula
 * matches, analisis shows a different message for an age outside 6 to 80 than for a missing radio
 * choice; onAttach requires the host activity to implement Analisis.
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

public class BBTLLila extends Fragment {
    EditText txtUsia, txtTL, txtLila;
    TextView lblBB, lblHslBB;
    RadioGroup optJK, optRas;
    /**
     * Last estimate and its spread text, which is appended after the value in the label.
     */
    double bb;
    String sd;
    Analisis mCallback;

    public interface Analisis {
        void analisisBBTL(View view);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bbtllila, container, false);
        txtUsia = view.findViewById(R.id.txtUsiaTLLILA);
        txtTL = view.findViewById(R.id.txtTLTLLILA);
        txtLila = view.findViewById(R.id.txtLilaTLLILA);
        lblBB = view.findViewById(R.id.lblBBTLLILA);
        lblHslBB = view.findViewById(R.id.lblHslBBTLLILA);
        optJK = view.findViewById(R.id.optJKTLLILA);
        optRas = view.findViewById(R.id.optRasTLLILA);
        return view;
    }

    public void analisis() {
        double tl, lila;
        int usia;
        try {
            tl = Double.parseDouble(txtTL.getText().toString());
            lila = Double.parseDouble(txtLila.getText().toString());
            usia = Integer.parseInt(txtUsia.getText().toString());
            int jk = optJK.getCheckedRadioButtonId();
            int ras = optRas.getCheckedRadioButtonId();
            TabelLainnya tabel = new TabelLainnya();
            // The bands 6-18, 19-59 and 60-80 are inclusive, and because usia is an int they leave
            // no gap. Each formula is a * tl + b * lila - c. Example: first jk and ras options,
            // usia 30, tl 50, lila 30: 54.5 + 94.2 - 83.72 = 64.98, shown with " ± 11.30 kg".
            if (jk == R.id.optJK1TLLILA && ras == R.id.optRas1TLLILA && (usia >= 6 && usia <= 18)) {
                bb = (0.59 * tl) + (2.73 * lila) - 48.32;
                sd = " \u00b1 7.50 kg";
            } else if (jk == R.id.optJK1TLLILA && ras == R.id.optRas1TLLILA && (usia >= 19 && usia <= 59)) {
                bb = (1.09 * tl) + (3.14 * lila) - 83.72;
                sd = " \u00b1 11.30 kg";
            } else if (jk == R.id.optJK1TLLILA && ras == R.id.optRas1TLLILA && (usia >= 60 && usia <= 80)) {
                bb = (0.44 * tl) + (2.86 * lila) - 39.21;
                sd = " \u00b1 7.04 kg";
            } else if (jk == R.id.optJK1TLLILA && ras == R.id.optRas2TLLILA && (usia >= 6 && usia <= 18)) {
                bb = (0.68 * tl) + (2.64 * lila) - 50.08;
                sd = " \u00b1 7.82 kg";
            } else if (jk == R.id.optJK1TLLILA && ras == R.id.optRas2TLLILA && (usia >= 19 && usia <= 59)) {
                bb = (1.19 * tl) + (3.21 * lila) - 86.82;
                sd = " \u00b1 11.42 kg";
            } else if (jk == R.id.optJK1TLLILA && ras == R.id.optRas2TLLILA && (usia >= 60 && usia <= 80)) {
                bb = (1.10 * tl) + (3.07 * lila) - 75.81;
                sd = " \u00b1 11.46 kg";
            } else if (jk == R.id.optJK2TLLILA && ras == R.id.optRas1TLLILA && (usia >= 6 && usia <= 18)) {
                bb = (0.71 * tl) + (2.59 * lila) - 50.43;
                sd = " \u00b1 7.65 kg";
            } else if (jk == R.id.optJK2TLLILA && ras == R.id.optRas1TLLILA && (usia >= 19 && usia <= 59)) {
                bb = (1.24 * tl) + (2.97 * lila) - 82.48;
                sd = " \u00b1 11.98 kg";
            } else if (jk == R.id.optJK2TLLILA && ras == R.id.optRas1TLLILA && (usia >= 60 && usia <= 80)) {
                bb = (1.50 * tl) + (2.58 * lila) - 84.22;
                sd = " \u00b1 14.52 kg";
            } else if (jk == R.id.optJK2TLLILA && ras == R.id.optRas2TLLILA && (usia >= 6 && usia <= 18)) {
                bb = (0.77 * tl) + (2.47 * lila) - 50.16;
                sd = " \u00b1 7.20 kg";
            } else if (jk == R.id.optJK2TLLILA && ras == R.id.optRas2TLLILA && (usia >= 19 && usia <= 59)) {
                bb = (1.01 * tl) + (2.81 * lila) - 66.04;
                sd = " \u00b1 10.60 kg";
            } else if (jk == R.id.optJK2TLLILA && ras == R.id.optRas2TLLILA && (usia >= 60 && usia <= 80)) {
                bb = (1.09 * tl) + (2.68 * lila) - 65.51;
                sd = " \u00b1 11.42 kg";
            } else {
                if (usia >= 6 && usia <= 80) {
                    lblBB.setText("");
                    lblHslBB.setVisibility(View.INVISIBLE);
                    Toast.makeText(getActivity(), R.string.msg_bbtllila, Toast.LENGTH_LONG).show();
                } else {
                    lblBB.setText("");
                    lblHslBB.setVisibility(View.INVISIBLE);
                    Toast.makeText(getActivity(), R.string.msg_umurbbtllila, Toast.LENGTH_LONG).show();
                }
                return;
            }
            lblHslBB.setVisibility(View.VISIBLE);
            lblBB.setText(tabel.getPembulatan(bb) + sd);
        } catch (NumberFormatException ekse) {
            lblBB.setText("");
            lblHslBB.setVisibility(View.INVISIBLE);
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
