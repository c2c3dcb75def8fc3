/*
 * Reads a height, a weight and an age from text fields plus five radio groups, and shows two
 * derived weights in kg. onCreateView inflates the layout and caches every widget in fields, so
 * analisis must only run after it. analisis parses the inputs and sums a percentage for each
 * checked limb option. It scales the entered weight up by that total, then picks a height-based
 * formula from the checked optJK button, the height and the age, and subtracts the limb share from
 * it. Results go to two labels whose headings are made visible; bad input clears them and shows a
 * toast, and onAttach requires the host activity to implement Analisis.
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

public class Amputasi extends Fragment {
    EditText txtUsia, txtTB, txtBBAmputasi;
    TextView lblBBAmputasi, lblBBIAmputasi, lblHslBBAmputasi, lblHslBBIAmputasi;
    RadioGroup optJK, optAmpTangan1, optAmpTangan2, optAmpKaki1, optAmpKaki2;
    /**
     * Results of the last analisis run; bbamputasi is written before the optJK check, so it is
     * updated even when that check then fails.
     */
    double bbi, bbamputasi, bbiamputasi;
    Analisis mCallback;

    public interface Analisis {
        void analisisAmputasi(View view);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.amputasi, container, false);
        txtUsia = view.findViewById(R.id.txtUsiaAMP);
        txtTB = view.findViewById(R.id.txtTBAMP);
        txtBBAmputasi = view.findViewById(R.id.txtBBAmputasiAMP);
        lblBBAmputasi = view.findViewById(R.id.lblBBAmputasiAMP);
        lblBBIAmputasi = view.findViewById(R.id.lblBBIAmputasiAMP);
        lblHslBBAmputasi = view.findViewById(R.id.lblHslBBAmputasiAMP);
        lblHslBBIAmputasi = view.findViewById(R.id.lblHslBBIAmputasiAMP);
        optJK = view.findViewById(R.id.optJKAMP);
        optAmpTangan1 = view.findViewById(R.id.optAmpTangan1AMP);
        optAmpTangan2 = view.findViewById(R.id.optAmpTangan2AMP);
        optAmpKaki1 = view.findViewById(R.id.optAmpKaki1AMP);
        optAmpKaki2 = view.findViewById(R.id.optAmpKaki2AMP);
        return view;
    }

    /**
     * All parsing happens before any label is touched, so a NumberFormatException from an empty or
     * non-numeric field leaves no half-written result. usia goes through Integer.parseInt, so a
     * decimal age such as 30.5 is rejected as well.
     */
    public void analisis() {
        double tb, bb, pamptgn = 0, pampkyk = 0;
        int usia;
        try {
            tb = Double.parseDouble(txtTB.getText().toString());
            bb = Double.parseDouble(txtBBAmputasi.getText().toString());
            usia = Integer.parseInt(txtUsia.getText().toString());
            // getCheckedRadioButtonId returns -1 when nothing is checked; -1 matches no case
            // below, so an unchecked limb group adds 0, and an unchecked optJK falls into the
            // final else.
            int jk = optJK.getCheckedRadioButtonId();
            int atng1 = optAmpTangan1.getCheckedRadioButtonId();
            int atng2 = optAmpTangan2.getCheckedRadioButtonId();
            int akyk1 = optAmpKaki1.getCheckedRadioButtonId();
            int akyk2 = optAmpKaki2.getCheckedRadioButtonId();
            TabelLainnya tl = new TabelLainnya();
            // Each hand group adds 0, 6.5, 3.1 or 0.8 and each foot group 0, 18.5, 7.1 or 1.8, so
            // the total tops out at 6.5+6.5+18.5+18.5 = 50 and the divisor on the bbamputasi line
            // never drops below 50.
            switch (atng1) {
                case R.id.optAmpT10AMP:
                    pamptgn = pamptgn + 0;
                    break;
                case R.id.optAmpT11AMP:
                    pamptgn = pamptgn + 6.5;
                    break;
                case R.id.optAmpT12AMP:
                    pamptgn = pamptgn + 3.1;
                    break;
                case R.id.optAmpT13AMP:
                    pamptgn = pamptgn + 0.8;
                    break;
            }
            switch (atng2) {
                case R.id.optAmpT20AMP:
                    pamptgn = pamptgn + 0;
                    break;
                case R.id.optAmpT21AMP:
                    pamptgn = pamptgn + 6.5;
                    break;
                case R.id.optAmpT22AMP:
                    pamptgn = pamptgn + 3.1;
                    break;
                case R.id.optAmpT23AMP:
                    pamptgn = pamptgn + 0.8;
                    break;
            }
            switch (akyk1) {
                case R.id.optAmpK10AMP:
                    pampkyk = pampkyk + 0;
                    break;
                case R.id.optAmpK11AMP:
                    pampkyk = pampkyk + 18.5;
                    break;
                case R.id.optAmpK12AMP:
                    pampkyk = pampkyk + 7.1;
                    break;
                case R.id.optAmpK13AMP:
                    pampkyk = pampkyk + 1.8;
                    break;
            }
            switch (akyk2) {
                case R.id.optAmpK20AMP:
                    pampkyk = pampkyk + 0;
                    break;
                case R.id.optAmpK21AMP:
                    pampkyk = pampkyk + 18.5;
                    break;
                case R.id.optAmpK22AMP:
                    pampkyk = pampkyk + 7.1;
                    break;
                case R.id.optAmpK23AMP:
                    pampkyk = pampkyk + 1.8;
                    break;
            }
            // Scales the entered weight up by the removed percentage. Example: bb 60 with 6.5 and
            // 7.1 selected gives a total of 13.6 and 6000 / 86.4 ≈ 69.44.
            bbamputasi = (bb * 100) / (100 - (pamptgn + pampkyk));
            // For each optJK option the two tests are complements, so the final else runs only
            // when neither option is checked. Example: optJK1AMP, tb 170, usia 30 fails the first
            // test and gives (170 - 100) * 0.9 = 63.
            if (jk == R.id.optJK1AMP && (tb < 160 || usia > 40)) {
                bbi = tb - 100;
            } else if (jk == R.id.optJK2AMP && (tb < 150 || usia > 40)) {
                bbi = tb - 100;
            } else if (jk == R.id.optJK1AMP && (tb >= 160) && usia <= 40) {
                bbi = (tb - 100) * 0.9;
            } else if (jk == R.id.optJK2AMP && (tb >= 150) && usia <= 40) {
                bbi = (tb - 100) * 0.9;
            } else {
                lblBBAmputasi.setText("");
                lblBBIAmputasi.setText("");
                lblHslBBAmputasi.setVisibility(View.INVISIBLE);
                lblHslBBIAmputasi.setVisibility(View.INVISIBLE);
                Toast.makeText(getActivity(), R.string.msg_jk, Toast.LENGTH_LONG).show();
                return;
            }
            // Subtracts the selected share of the scaled weight; continuing the example, 63 -
            // 0.136 * 69.44 ≈ 53.56.
            bbiamputasi = bbi - ((pamptgn + pampkyk) / 100 * bbamputasi);
            lblHslBBAmputasi.setVisibility(View.VISIBLE);
            lblHslBBIAmputasi.setVisibility(View.VISIBLE);
            lblBBAmputasi.setText(tl.getPembulatan(bbamputasi) + " kg");
            lblBBIAmputasi.setText(tl.getPembulatan(bbiamputasi) + " kg");
        } catch (NumberFormatException ekse) {
            lblBBAmputasi.setText("");
            lblBBIAmputasi.setText("");
            lblHslBBAmputasi.setVisibility(View.INVISIBLE);
            lblHslBBIAmputasi.setVisibility(View.INVISIBLE);
            Toast.makeText(getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Casts the host activity to Analisis and rethrows with a clearer message if it does not
     * implement it, so a wrong host fails as soon as the fragment is attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        try {
            mCallback = (Amputasi.Analisis) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement Analisis");
        }
    }
}
