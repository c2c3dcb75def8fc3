/*
 * Converts a weight in pounds, ounces, kilograms or grams into the other three units. ubahjudul
 * records the checked unit in obc and labels the input with it. analisis later uses that stored
 * choice to compute three results, set their unit suffixes and fill listBB with the target unit
 * names. onStart resets listBB and tanda and relabels. The host activity must implement Analisis,
 * whose two handlers match ubahjudul and analisis.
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

public class Weight extends Fragment {
    EditText txtBBConvert;
    RadioGroup optBBConvert;
    /**
     * Result labels 1–3 show converted values, and the matching Satuan labels show their unit
     * suffixes, in the same order as listBB.
     */
    TextView  lblBBConvert, lblHslBBConvert1, lblHslBBConvert2, lblHslBBConvert3, lblSatuanBBConvert1, lblSatuanBBConvert2, lblSatuanBBConvert3;
    double hasil1, hasil2, hasil3;
    /**
     * Checked unit id saved by the last ubahjudul call; analisis reads this copy rather than the
     * group, so ubahjudul must run after each selection change.
     */
    int obc;
    /**
     * True only after a conversion succeeds. Every failure path and every start resets it to false.
     */
    boolean tanda = false;
    /**
     * Names of the three target units, with indexes matching result labels 1–3; only a conversion
     * that reaches a known unit writes it.
     */
    String[] listBB;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.weight,container, false);

        txtBBConvert=(EditText) v.findViewById(R.id.txtBBConvert);

        lblBBConvert=(TextView) v.findViewById(R.id.lblBBConvert);
        lblHslBBConvert1=(TextView) v.findViewById(R.id.lblHslBBConvert1);
        lblHslBBConvert2=(TextView) v.findViewById(R.id.lblHslBBConvert2);
        lblHslBBConvert3=(TextView) v.findViewById(R.id.lblHslBBConvert3);
        lblSatuanBBConvert1=(TextView) v.findViewById(R.id.lblSatuanBBConvert1);
        lblSatuanBBConvert2=(TextView) v.findViewById(R.id.lblSatuanBBConvert2);
        lblSatuanBBConvert3=(TextView) v.findViewById(R.id.lblSatuanBBConvert3);

        optBBConvert=(RadioGroup) v.findViewById(R.id.optBBConvert);



        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reallocated on every start, so earlier names are dropped and there is nothing to copy
        // until analisis runs again.
        listBB=new String[3];
        tanda=false;
        ubahjudul();
    }

    /**
     * Stores the checked id in obc and appends the unit name to the input title; with no listed
     * option checked the title is left unchanged.
     */
    public void ubahjudul(){
        obc=optBBConvert.getCheckedRadioButtonId();
        if (obc==R.id.optBBConvert1){
            lblBBConvert.setText(getResources().getText(R.string.title_berat) + " (" + getResources().getText(R.string.txt_pound) + ")");
        }
        else if (obc==R.id.optBBConvert2){
            lblBBConvert.setText(getResources().getText(R.string.title_berat) + " (" + getResources().getText(R.string.txt_ozdry) + ")");
        }
        else if (obc==R.id.optBBConvert3){
            lblBBConvert.setText(getResources().getText(R.string.title_berat) + " (" + getResources().getText(R.string.txt_kg) + ")");
        }
        else if (obc==R.id.optBBConvert4){
            lblBBConvert.setText(getResources().getText(R.string.title_berat) + " (" + getResources().getText(R.string.txt_gr) + ")");
        }
    }

    /**
     * Converts the parsed weight from the obc unit into the other three, formats the results and
     * sets tanda; a bad number or an unknown unit clears every result and suffix instead.
     */
    public void analisis(){
        try {
            double berat;

            // Parsing comes before the unit check, so empty input with no unit selected reports
            // msg_kosong rather than msg_satuan.
            berat=Double.parseDouble(txtBBConvert.getText().toString());

            TabelLainnya table=new TabelLainnya();

            // Example: 2 lb gives 32 oz, 0.90718 kg and 907.1848 g.
            if (obc==R.id.optBBConvert1){
                hasil1=berat*16;
                hasil2=berat*0.45359;
                hasil3=berat*453.5924;
                lblSatuanBBConvert1.setText(" oz");
                lblSatuanBBConvert2.setText(" kg");
                lblSatuanBBConvert3.setText(" g");
                listBB[0]=getString(R.string.txt_ozdry);
                listBB[1]=getString(R.string.txt_kg);
                listBB[2]=getString(R.string.txt_gr);
            }
            else if (obc==R.id.optBBConvert2){
                // Ounce input divides the pound factors by 16; for example, 32 oz gives 2 lb.
                hasil1=berat/16;
                hasil2=(berat*0.45359)/16;
                hasil3=(berat*453.5924)/16;
                lblSatuanBBConvert1.setText(" lb");
                lblSatuanBBConvert2.setText(" kg");
                lblSatuanBBConvert3.setText(" g");
                listBB[0]=getString(R.string.txt_pound);
                listBB[1]=getString(R.string.txt_kg);
                listBB[2]=getString(R.string.txt_gr);
            }
            else if (obc==R.id.optBBConvert3){
                // Example: 1 kg gives about 2.2046 lb, 35.274 oz and 1000 g.
                hasil1=berat/0.45359;
                hasil2=(berat*16)/0.45359;
                hasil3=berat*1000;
                lblSatuanBBConvert1.setText(" lb");
                lblSatuanBBConvert2.setText(" oz");
                lblSatuanBBConvert3.setText(" g");
                listBB[0]=getString(R.string.txt_pound);
                listBB[1]=getString(R.string.txt_ozdry);
                listBB[2]=getString(R.string.txt_gr);
            }
            else if (obc==R.id.optBBConvert4){
                // Example: 1000 g gives about 2.2046 lb, 35.274 oz and 1 kg.
                hasil1=berat/453.5924;
                hasil2=(berat*16)/453.5924;
                hasil3=berat/1000;
                lblSatuanBBConvert1.setText(" lb");
                lblSatuanBBConvert2.setText(" oz");
                lblSatuanBBConvert3.setText(" kg");
                listBB[0]=getString(R.string.txt_pound);
                listBB[1]=getString(R.string.txt_ozdry);
                listBB[2]=getString(R.string.txt_kg);
            }
            else{
                lblHslBBConvert1.setText("");
                lblHslBBConvert2.setText("");
                lblHslBBConvert3.setText("");
                lblSatuanBBConvert1.setText("");
                lblSatuanBBConvert2.setText("");
                lblSatuanBBConvert3.setText("");
                tanda=false;
                Toast.makeText(getActivity(), R.string.msg_satuan, Toast.LENGTH_LONG).show();
                return;
            }
            // Each result is formatted by TabelLainnya.getPembulatan5; the unit suffixes were
            // already set in the chosen branch.
            lblHslBBConvert1.setText(table.getPembulatan5(hasil1));
            lblHslBBConvert2.setText(table.getPembulatan5(hasil2));
            lblHslBBConvert3.setText(table.getPembulatan5(hasil3));
            tanda=true;
        }
        catch (NumberFormatException e){
            lblHslBBConvert1.setText("");
            lblHslBBConvert2.setText("");
            lblHslBBConvert3.setText("");
            lblSatuanBBConvert1.setText("");
            lblSatuanBBConvert2.setText("");
            lblSatuanBBConvert3.setText("");
            tanda=false;
            Toast.makeText(getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
        }

    }

    Analisis mCallback;

    public interface Analisis{
        void ubahJudulBB(View v);
        void analisisBBConvert(View v);
    }

    /**
     * Like WHOEquations, casts getActivity() rather than the context argument.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        // This makes sure that the host activity has implemented the callback interface
        // If not, it throws an exception
        try {
            mCallback = (Analisis) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement Analisis");
        }
    }
}
