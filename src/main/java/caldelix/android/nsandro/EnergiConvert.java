/*
 * Converts an energy value between kJ and kcal with a factor of 4.184. ubahjudul reads the checked
 * option into obc and relabels the input with its unit. analisis parses the input and applies the
 * direction chosen by that cached obc. onStart calls ubahjudul, and onAttach requires the host
 * activity to implement Analisis.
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

public class EnergiConvert extends Fragment {

    /**
     * Checked radio id cached by ubahjudul (-1 when none is checked). analisis reads this value
     * instead of querying the group, so it reflects the last ubahjudul call.
     */
    int obc;
    double hasil1;
    EditText txtEnergiConvert;
    TextView lblEnergiConvert, lblHslEnergiConvert1, lblSatuanEnergiConvert1;
    RadioGroup optEnergiConvert;


    public interface Analisis {
        public void analisisEnergiConvert(View view);
        public void ubahJudulEnergi(View view);
    }

    Analisis mCallback;

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.energiconvert, container, false);

        txtEnergiConvert                = (EditText) view.findViewById(R.id.txtEnergiConvert);
        lblEnergiConvert                = (TextView) view.findViewById(R.id.lblEnergiConvert);
        lblHslEnergiConvert1            = (TextView) view.findViewById(R.id.lblHslEnergiConvert1);
        lblSatuanEnergiConvert1         = (TextView) view.findViewById(R.id.lblSatuanEnergiConvert1);
        optEnergiConvert                = (RadioGroup) view.findViewById(R.id.optEnergiConvert);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        ubahjudul();
    }

    /**
     * When neither option is checked, the label keeps whatever text it had.
     */
    public void ubahjudul(){
        obc = optEnergiConvert.getCheckedRadioButtonId();
        if (obc == R.id.optEnergiConvert1){
            lblEnergiConvert.setText(getResources().getText(R.string.title_energiconvert) + " ("+ getResources().getText(R.string.txt_kj) +")");
        }else if (obc == R.id.optEnergiConvert2){
            lblEnergiConvert.setText(getResources().getText(R.string.title_energiconvert) + " ("+ getResources().getText(R.string.txt_kkal) +")");
        }
    }

    public void analisis(){
        try{
            double misal = Double.parseDouble(txtEnergiConvert.getText().toString());
            TabelLainnya tf = new TabelLainnya();

            // Option 1 treats the input as kJ: 418.4 / 4.184 = 100 kcal. Option 2 treats it as
            // kcal: 100 * 4.184 = 418.4 kJ.
            if (obc == R.id.optEnergiConvert1){
                hasil1 = misal / 4.184;
                lblSatuanEnergiConvert1.setText(" kcal");
            }else if (obc == R.id.optEnergiConvert2){
                hasil1 = misal * 4.184;
                lblSatuanEnergiConvert1.setText(" kJ");
            }else {
                // No option cached: both result labels are cleared, msg_satuan is shown and no
                // result is written.
                lblHslEnergiConvert1.setText("");
                lblSatuanEnergiConvert1.setText("");
                Toast.makeText(getActivity(), R.string.msg_satuan, Toast.LENGTH_LONG).show();
                return;
            }

            lblHslEnergiConvert1.setText(tf.getPembulatan5(hasil1));
        }catch (NumberFormatException e){
            // Empty or non-numeric input clears both result labels before the toast.
            lblHslEnergiConvert1.setText("");
            lblSatuanEnergiConvert1.setText("");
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
