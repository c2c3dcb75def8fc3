/*
 * Converts a plasma lab value between mg/dl and mmol/L. ubahjudul reads both radio groups, caches
 * the checked ids in obcUnit and obc, picks a factor into konstanta and relabels the input.
 * onStart calls it once so that the label matches the initial selection. analisis converts using
 * those cached fields rather than the radio groups, so ubahjudul must run after each selection
 * change or the conversion uses the old choice.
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

public class Plasma extends Fragment {
    /**
     * A konstanta of 0 marks that no analyte option is checked, and analisis refuses to convert in
     * that case.
     */
    int konstanta, obcUnit, obc;
    double hasil1;
    EditText txtPlasmaConvert;
    TextView lblPlasmaConvert, lblHslPlasmaConvert1, lblSatuanPlasmaConvert1;
    RadioGroup optPlasmaConvert, optPlasmaUnit;

    Analisis mCallback;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.plasma, container, false);

        txtPlasmaConvert = view.findViewById(R.id.txtPlasmaConvert);
        lblPlasmaConvert = view.findViewById(R.id.lblPlasmaConvert);
        lblHslPlasmaConvert1 = view.findViewById(R.id.lblHslPlasmaConvert1);
        lblSatuanPlasmaConvert1 = view.findViewById(R.id.lblSatuanPlasmaConvert1);
        optPlasmaConvert = view.findViewById(R.id.optPlasmaConvert);
        optPlasmaUnit = view.findViewById(R.id.optPlasmaUnit);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        ubahjudul();
    }

    public void ubahjudul() {
        obcUnit = optPlasmaUnit.getCheckedRadioButtonId();

        // txtUnit stays empty when neither unit button is checked, so the label then ends in an
        // empty pair of parentheses.
        CharSequence txtUnit = "";
        if (obcUnit == R.id.optPlasmaUnit1)
            txtUnit = getResources().getText(R.string.txt_mgdl);
        else if (obcUnit == R.id.optPlasmaUnit2)
            txtUnit = getResources().getText(R.string.txt_mmol);

        obc = optPlasmaConvert.getCheckedRadioButtonId();

        // Each analyte button sets its own factor. Any other state, including nothing checked,
        // falls to the else and sets 0.
        if (obc == R.id.optPlasmaConvert1) {
            konstanta = 18;
            lblPlasmaConvert.setText(getResources().getText(R.string.txt_glukosa) + " ("
                    + txtUnit + ")");
        } else if (obc == R.id.optPlasmaConvert2) {
            konstanta = 39;
            lblPlasmaConvert.setText(getResources().getText(R.string.txt_hdlldl) + " ("
                    + txtUnit + ")");
        } else if (obc == R.id.optPlasmaConvert3) {
            konstanta = 89;
            lblPlasmaConvert.setText(getResources().getText(R.string.txt_tg) + " ("
                    + txtUnit + ")");
        } else if (obc == R.id.optPlasmaConvert4) {
            konstanta = 88;
            lblPlasmaConvert.setText(getResources().getText(R.string.txt_kreatinin) + " ("
                    + txtUnit + ")");
        } else {
            konstanta = 0;
            lblPlasmaConvert.setText(getResources().getText(R.string.title_plasma) + " ("
                    + txtUnit + ")");
        }
    }

    public void analisis() {
        try {
            // The input is parsed before any selection is checked, so an empty field reports
            // msg_kosong even when no analyte is chosen.
            double nilai = Double.parseDouble(txtPlasmaConvert.getText().toString());
            TabelLainnya TL = new TabelLainnya();

            if (konstanta == 0) {
                lblHslPlasmaConvert1.setText("");
                lblSatuanPlasmaConvert1.setText("");
                Toast.makeText(getActivity(), R.string.msg_plasma, Toast.LENGTH_LONG).show();
                return;
            } else if (obcUnit == R.id.optPlasmaUnit1) {
                // The fourth option uses a scaled factor. From mg/dl, 1.0 * 88 / 1000 = 0.088, and
                // the reverse branch below turns 0.088 back into 1.0 through * 1000 / 88.
                if (obc == R.id.optPlasmaConvert4) {
                    nilai = nilai * konstanta / 1000;
                    lblSatuanPlasmaConvert1.setText(" mmol/L");
                } else {
                    // The other analytes divide by the factor: 90 mg/dl with factor 18 gives 5.
                    // nilai is a double, so the int factor does not cause integer division.
                    nilai = nilai / konstanta;
                    lblSatuanPlasmaConvert1.setText(" mmol/L");
                }
            } else if (obcUnit == R.id.optPlasmaUnit2) {
                if (obc == R.id.optPlasmaConvert4) {
                    nilai = nilai * 1000 / konstanta;
                    lblSatuanPlasmaConvert1.setText(" mg/dl");
                } else {
                    // Inverse of the division above: 5 * 18 = 90.
                    nilai = nilai * konstanta;
                    lblSatuanPlasmaConvert1.setText(" mg/dl");

                }
            } else {
                // Reached when no unit button was checked at the last ubahjudul call.
                lblHslPlasmaConvert1.setText("");
                lblSatuanPlasmaConvert1.setText("");
                Toast.makeText(getActivity(), R.string.msg_satuan, Toast.LENGTH_LONG).show();
                return;
            }
            hasil1 = nilai;
            // hasil1 keeps the last converted value. The text comes from
            // TabelLainnya.getPembulatan5, while the unit suffix was set in the branch above.
            lblHslPlasmaConvert1.setText(TL.getPembulatan5(hasil1));
        } catch (NumberFormatException nfe) {
            lblHslPlasmaConvert1.setText("");
            lblSatuanPlasmaConvert1.setText("");
            Toast.makeText(getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same host contract as the other fragments: a host that does not implement Analisis gets a
     * ClassCastException naming it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity a = getActivity();
        try {
            mCallback = (Analisis) a;
        } catch (ClassCastException e) {
            throw new ClassCastException(a.toString() + " must implement Analisis");
        }
    }

    public interface Analisis {
        void analisisPlasmaConvert(View view);
        void ubahJudulPlasma(View view);
    }
}
