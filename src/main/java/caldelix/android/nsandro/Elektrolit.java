/*
 * Converts an electrolyte amount between mg and mEq for the element chosen in a radio group.
 * ubahjudul reads both radio groups, stores the chosen element's ba and valensi and the chosen
 * unit in fields, and relabels the input. analisis then parses the input and converts it with
 * those stored values, so it depends on ubahjudul having run after the latest selection change.
 * onStart runs ubahjudul once when the fragment starts, and onAttach requires the host activity to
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

public class Elektrolit extends Fragment {

    /**
     * Selection state cached by ubahjudul and read back by analisis. obc and obcUnit are checked
     * radio ids (-1 when none is checked), and ba with valensi is the per-element pair, where 0
     * and 0 means no element is chosen.
     */
    int obc, valensi, obcUnit;
    double ba, hasil1;
    EditText txtElektrolitConvert;
    TextView lblElektrolitConvert, lblHslElektrolitConvert1, lblSatuanElektrolitConvert1;
    RadioGroup optElektrolitConvert, optElektrolitUnit;


    public interface Analisis {
        public void analisisElektrolitConvert(View view);
        public void ubahJudulElektrolit(View view);
    }

    Analisis mCallback;

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.elektrolit, container, false);

        txtElektrolitConvert                = (EditText) view.findViewById(R.id.txtElektrolitConvert);
        lblElektrolitConvert                = (TextView) view.findViewById(R.id.lblElektrolitConvert);
        lblHslElektrolitConvert1            = (TextView) view.findViewById(R.id.lblHslElektrolitConvert1);
        lblSatuanElektrolitConvert1         = (TextView) view.findViewById(R.id.lblSatuanElektrolitConvert1);
        optElektrolitConvert                = (RadioGroup) view.findViewById(R.id.optElektrolitConvert);
        optElektrolitUnit                   = (RadioGroup) view.findViewById(R.id.optElektrolitUnit);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        ubahjudul();
    }

    /**
     * Builds the input label as the element name followed by the unit in parentheses; with no unit
     * checked, the parentheses are empty.
     */
    public void ubahjudul(){
        CharSequence satuan = "";
        obcUnit = optElektrolitUnit.getCheckedRadioButtonId();
        if (obcUnit == R.id.optElektrolitUnit1){
            satuan = getResources().getText(R.string.txt_mg);
        }else if (obcUnit == R.id.optElektrolitUnit2){
            satuan = getResources().getText(R.string.txt_meq);
        }

        obc = optElektrolitConvert.getCheckedRadioButtonId();
        if (obc == R.id.optElektrolitConvert1){
            // Each named option sets a non-zero ba and valensi, so the divisions in analisis never
            // divide by zero on these paths.
            ba = 40; valensi = 2; lblElektrolitConvert.setText(getResources().getText(R.string.txt_ca) + " ("+ satuan +")");
        }else if (obc == R.id.optElektrolitConvert2){
            ba = 35.4; valensi = 1; lblElektrolitConvert.setText(getResources().getText(R.string.txt_cl) + " ("+ satuan +")");
        }else if (obc == R.id.optElektrolitConvert3){
            ba = 24.3; valensi = 2; lblElektrolitConvert.setText(getResources().getText(R.string.txt_magnesium) + " ("+ satuan +")");
        }else if (obc == R.id.optElektrolitConvert4){
            ba = 31.0; valensi = 2; lblElektrolitConvert.setText(getResources().getText(R.string.txt_p) + " ("+ satuan +")");
        }else if (obc == R.id.optElektrolitConvert5){
            ba = 39.0; valensi = 1; lblElektrolitConvert.setText(getResources().getText(R.string.txt_k) + " ("+ satuan +")");
        }else if (obc == R.id.optElektrolitConvert6){
            ba = 23.0; valensi = 1; lblElektrolitConvert.setText(getResources().getText(R.string.txt_na) + " ("+ satuan +")");
        }else if (obc == R.id.optElektrolitConvert7){
            ba = 65.4; valensi = 2; lblElektrolitConvert.setText(getResources().getText(R.string.txt_zn) + " ("+ satuan +")");
        }else if (obc == R.id.optElektrolitConvert8){
            ba = 96.0; valensi = 2; lblElektrolitConvert.setText(getResources().getText(R.string.txt_sulfat) + " ("+ satuan +")");
        }else if (obc == R.id.optElektrolitConvert9){
            ba = 32.0; valensi = 2; lblElektrolitConvert.setText(getResources().getText(R.string.txt_sulfur) + " ("+ satuan +")");
        }else {
            // With no element checked, both values are zeroed as the marker analisis tests, and
            // the label falls back to the screen title.
            ba = 0.0; valensi = 0; lblElektrolitConvert.setText(getResources().getText(R.string.title_elektrolit) + " ("+ satuan +")");
        }

    }

    /**
     * Parses before checking the selection, so empty input with no element selected reports
     * msg_kosong rather than msg_elektrolit.
     */
    public void analisis(){
        try{
            double misal = Double.parseDouble(txtElektrolitConvert.getText().toString());
            TabelLainnya tf = new TabelLainnya();

            if ((ba == 0) && (valensi == 0)){
                lblHslElektrolitConvert1.setText("");
                lblSatuanElektrolitConvert1.setText("");
                Toast.makeText(getActivity(), R.string.msg_elektrolit, Toast.LENGTH_LONG).show();
                return;
            }else {
                // From mg, the amount is multiplied by valensi and divided by ba: 80 with ba 40
                // and valensi 2 gives 80 * 2 / 40 = 4 mEq. The other unit reverses it, 4 * 40 / 2
                // = 80 mg, and the result unit shown is always the opposite of the input unit.
                if (obcUnit == R.id.optElektrolitUnit1){
                    hasil1 = (misal * valensi) / ba;

                    lblSatuanElektrolitConvert1.setText(" mEq");
                }else if (obcUnit == R.id.optElektrolitUnit2){
                    hasil1 = (misal * ba) / valensi;

                    lblSatuanElektrolitConvert1.setText(" mg");
                }else {
                    // No unit cached: both result labels are cleared and nothing is computed.
                    lblHslElektrolitConvert1.setText("");
                    lblSatuanElektrolitConvert1.setText("");
                    Toast.makeText(getActivity(), R.string.msg_satuan, Toast.LENGTH_LONG).show();
                    return;
                }
            }

            // Reached only after one of the two unit branches has set hasil1 and the result unit
            // label.
            lblHslElektrolitConvert1.setText(tf.getPembulatan5(hasil1));
        }catch (NumberFormatException e){
            // Empty or non-numeric input clears both result labels before the toast.
            lblHslElektrolitConvert1.setText("");
            lblSatuanElektrolitConvert1.setText("");
            Toast.makeText(getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast fails for a host that does not implement Analisis, and the rethrown exception
        // names the host.
        FragmentActivity a = getActivity();

        try {
            mCallback = (Analisis) a;
        } catch (ClassCastException e) {
            throw new ClassCastException(a.toString() + " must implement Analisis");
        }
    }
}
