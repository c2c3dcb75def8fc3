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

/**
 * Converts one length among millimetre, centimetre, metre, kilometre, inch, foot, yard and mile.
 * The unit picked in optTBConvert is the source, and the seven result labels show the other seven
 * units in that order.
 */
public class Length extends Fragment {
    EditText txtTBConvert;
    RadioGroup optTBConvert;
    TextView  lblTBConvert, lblHslTBConvert1, lblHslTBConvert2, lblHslTBConvert3, lblHslTBConvert4, lblHslTBConvert5,
            lblHslTBConvert6, lblHslTBConvert7, lblSatuanTBConvert1, lblSatuanTBConvert2, lblSatuanTBConvert3,
            lblSatuanTBConvert4, lblSatuanTBConvert5, lblSatuanTBConvert6, lblSatuanTBConvert7;
    double hasil1, hasil2, hasil3, hasil4, hasil5, hasil6, hasil7;
    /**
     * Cached by ubahjudul. analisis reads this, not the live radio state, so ubahjudul must run
     * after each selection change.
     */
    int obc;
    /**
     * True only after a conversion succeeds. Every failure path and every start resets it to false.
     */
    boolean tanda = false;
    /**
     * Names of the seven target units, in the same order as the result labels. It is filled only
     * by a successful analisis.
     */
    String[] listTB;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.length,container, false);

        txtTBConvert=(EditText) v.findViewById(R.id.txtTBConvert);

        lblTBConvert=(TextView) v.findViewById(R.id.lblTBConvert);
        lblHslTBConvert1=(TextView) v.findViewById(R.id.lblHslTBConvert1);
        lblHslTBConvert2=(TextView) v.findViewById(R.id.lblHslTBConvert2);
        lblHslTBConvert3=(TextView) v.findViewById(R.id.lblHslTBConvert3);
        lblHslTBConvert4=(TextView) v.findViewById(R.id.lblHslTBConvert4);
        lblHslTBConvert5=(TextView) v.findViewById(R.id.lblHslTBConvert5);
        lblHslTBConvert6=(TextView) v.findViewById(R.id.lblHslTBConvert6);
        lblHslTBConvert7=(TextView) v.findViewById(R.id.lblHslTBConvert7);
        lblSatuanTBConvert1=(TextView) v.findViewById(R.id.lblSatuanTBConvert1);
        lblSatuanTBConvert2=(TextView) v.findViewById(R.id.lblSatuanTBConvert2);
        lblSatuanTBConvert3=(TextView) v.findViewById(R.id.lblSatuanTBConvert3);
        lblSatuanTBConvert4=(TextView) v.findViewById(R.id.lblSatuanTBConvert4);
        lblSatuanTBConvert5=(TextView) v.findViewById(R.id.lblSatuanTBConvert5);
        lblSatuanTBConvert6=(TextView) v.findViewById(R.id.lblSatuanTBConvert6);
        lblSatuanTBConvert7=(TextView) v.findViewById(R.id.lblSatuanTBConvert7);

        optTBConvert=(RadioGroup) v.findViewById(R.id.optTBConvert);



        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reallocated on every start, so earlier names are dropped and there is nothing to copy
        // until analisis runs again.
        listTB=new String[7];
        tanda=false;
        ubahjudul();
    }

    /**
     * Sets the heading to show the source unit. With nothing checked, obc becomes -1 and the
     * heading is left unchanged.
     */
    public void ubahjudul(){
        obc=optTBConvert.getCheckedRadioButtonId();
        if (obc==R.id.optTBConvert1){
            lblTBConvert.setText(getResources().getText(R.string.title_panjang) + " (" + getResources().getText(R.string.txt_mm) + ")");
        }
        else if (obc==R.id.optTBConvert2){
            lblTBConvert.setText(getResources().getText(R.string.title_panjang) + " (" + getResources().getText(R.string.txt_cm) + ")");
        }
        else if (obc==R.id.optTBConvert3){
            lblTBConvert.setText(getResources().getText(R.string.title_panjang) + " (" + getResources().getText(R.string.txt_m) + ")");
        }
        else if (obc==R.id.optTBConvert4){
            lblTBConvert.setText(getResources().getText(R.string.title_panjang) + " (" + getResources().getText(R.string.txt_km) + ")");
        }
        else if (obc==R.id.optTBConvert5){
            lblTBConvert.setText(getResources().getText(R.string.title_panjang) + " (" + getResources().getText(R.string.txt_inch) + ")");
        }
        else if (obc==R.id.optTBConvert6){
            lblTBConvert.setText(getResources().getText(R.string.title_panjang) + " (" + getResources().getText(R.string.txt_foot) + ")");
        }
        else if (obc==R.id.optTBConvert7){
            lblTBConvert.setText(getResources().getText(R.string.title_panjang) + " (" + getResources().getText(R.string.txt_yard) + ")");
        }
        else if (obc==R.id.optTBConvert8){
            lblTBConvert.setText(getResources().getText(R.string.title_panjang) + " (" + getResources().getText(R.string.txt_mile) + ")");
        }
    }

    public void analisis(){
        try {
            double panjang;

            panjang=Double.parseDouble(txtTBConvert.getText().toString());

            TabelLainnya table=new TabelLainnya();

            // The factors are exact: 1 in = 2.54 cm = 25.4 mm, 1 ft = 12 in = 304.8 mm, 1 yd = 3 ft
            // = 914.4 mm and 1 mi = 1760 yd = 1609344 mm. Example: 1 mi gives 1609.344 m.
            if (obc==R.id.optTBConvert1){
                hasil1=panjang/10;
                hasil2=panjang/1000;
                hasil3=panjang/1000000;
                hasil4=panjang/25.4;
                hasil5=panjang/304.8;
                hasil6=panjang/914.4;
                hasil7=panjang/1609344;
                lblSatuanTBConvert1.setText(" cm");
                lblSatuanTBConvert2.setText(" m");
                lblSatuanTBConvert3.setText(" km");
                lblSatuanTBConvert4.setText(" in");
                lblSatuanTBConvert5.setText(" ft");
                lblSatuanTBConvert6.setText(" yd");
                lblSatuanTBConvert7.setText(" mi");
                listTB[0]=getString(R.string.txt_cm);
                listTB[1]=getString(R.string.txt_m);
                listTB[2]=getString(R.string.txt_km);
                listTB[3]=getString(R.string.txt_inch);
                listTB[4]=getString(R.string.txt_foot);
                listTB[5]=getString(R.string.txt_yard);
                listTB[6]=getString(R.string.txt_mile);
            }
            else if (obc==R.id.optTBConvert2){
                // Example: 254 cm gives 100 in.
                hasil1=panjang*10;
                hasil2=panjang/100;
                hasil3=panjang/100000;
                hasil4=panjang/2.54;
                hasil5=panjang/30.48;
                hasil6=panjang/91.44;
                hasil7=panjang/160934.4;
                lblSatuanTBConvert1.setText(" mm");
                lblSatuanTBConvert2.setText(" m");
                lblSatuanTBConvert3.setText(" km");
                lblSatuanTBConvert4.setText(" in");
                lblSatuanTBConvert5.setText(" ft");
                lblSatuanTBConvert6.setText(" yd");
                lblSatuanTBConvert7.setText(" mi");
                listTB[0]=getString(R.string.txt_mm);
                listTB[1]=getString(R.string.txt_m);
                listTB[2]=getString(R.string.txt_km);
                listTB[3]=getString(R.string.txt_inch);
                listTB[4]=getString(R.string.txt_foot);
                listTB[5]=getString(R.string.txt_yard);
                listTB[6]=getString(R.string.txt_mile);
            }
            else if (obc==R.id.optTBConvert3){
                hasil1=panjang*1000;
                hasil2=panjang*100;
                hasil3=panjang/1000;
                hasil4=panjang/0.0254;
                hasil5=panjang/0.3048;
                hasil6=panjang/0.9144;
                hasil7=panjang/1609.344;
                lblSatuanTBConvert1.setText(" mm");
                lblSatuanTBConvert2.setText(" cm");
                lblSatuanTBConvert3.setText(" km");
                lblSatuanTBConvert4.setText(" in");
                lblSatuanTBConvert5.setText(" ft");
                lblSatuanTBConvert6.setText(" yd");
                lblSatuanTBConvert7.setText(" mi");
                listTB[0]=getString(R.string.txt_mm);
                listTB[1]=getString(R.string.txt_cm);
                listTB[2]=getString(R.string.txt_km);
                listTB[3]=getString(R.string.txt_inch);
                listTB[4]=getString(R.string.txt_foot);
                listTB[5]=getString(R.string.txt_yard);
                listTB[6]=getString(R.string.txt_mile);
            }
            else if (obc==R.id.optTBConvert4){
                hasil1=panjang*1000000;
                hasil2=panjang*100000;
                hasil3=panjang*1000;
                hasil4=panjang/0.0000254;
                hasil5=panjang/0.0003048;
                hasil6=panjang/0.0009144;
                hasil7=panjang/1.609344;
                lblSatuanTBConvert1.setText(" mm");
                lblSatuanTBConvert2.setText(" cm");
                lblSatuanTBConvert3.setText(" m");
                lblSatuanTBConvert4.setText(" in");
                lblSatuanTBConvert5.setText(" ft");
                lblSatuanTBConvert6.setText(" yd");
                lblSatuanTBConvert7.setText(" mi");
                listTB[0]=getString(R.string.txt_mm);
                listTB[1]=getString(R.string.txt_cm);
                listTB[2]=getString(R.string.txt_m);
                listTB[3]=getString(R.string.txt_inch);
                listTB[4]=getString(R.string.txt_foot);
                listTB[5]=getString(R.string.txt_yard);
                listTB[6]=getString(R.string.txt_mile);
            }
            else if (obc==R.id.optTBConvert5){
                // Example: 36 in gives 3 ft and 1 yd.
                hasil1=panjang*25.4;
                hasil2=panjang*2.54;
                hasil3=panjang*0.0254;
                hasil4=panjang*0.0000254;
                hasil5=panjang/12;
                hasil6=panjang/36;
                hasil7=panjang/63360;
                lblSatuanTBConvert1.setText(" mm");
                lblSatuanTBConvert2.setText(" cm");
                lblSatuanTBConvert3.setText(" m");
                lblSatuanTBConvert4.setText(" km");
                lblSatuanTBConvert5.setText(" ft");
                lblSatuanTBConvert6.setText(" yd");
                lblSatuanTBConvert7.setText(" mi");
                listTB[0]=getString(R.string.txt_mm);
                listTB[1]=getString(R.string.txt_cm);
                listTB[2]=getString(R.string.txt_m);
                listTB[3]=getString(R.string.txt_km);
                listTB[4]=getString(R.string.txt_foot);
                listTB[5]=getString(R.string.txt_yard);
                listTB[6]=getString(R.string.txt_mile);
            }
            else if (obc==R.id.optTBConvert6){
                hasil1=panjang*304.8;
                hasil2=panjang*30.48;
                hasil3=panjang*0.3048;
                hasil4=panjang*0.0003048;
                hasil5=panjang*12;
                hasil6=panjang/3;
                hasil7=panjang/5280;
                lblSatuanTBConvert1.setText(" mm");
                lblSatuanTBConvert2.setText(" cm");
                lblSatuanTBConvert3.setText(" m");
                lblSatuanTBConvert4.setText(" km");
                lblSatuanTBConvert5.setText(" in");
                lblSatuanTBConvert6.setText(" yd");
                lblSatuanTBConvert7.setText(" mi");
                listTB[0]=getString(R.string.txt_mm);
                listTB[1]=getString(R.string.txt_cm);
                listTB[2]=getString(R.string.txt_m);
                listTB[3]=getString(R.string.txt_km);
                listTB[4]=getString(R.string.txt_inch);
                listTB[5]=getString(R.string.txt_yard);
                listTB[6]=getString(R.string.txt_mile);
            }
            else if (obc==R.id.optTBConvert7){
                hasil1=panjang*914.4;
                hasil2=panjang*91.44;
                hasil3=panjang*0.9144;
                hasil4=panjang*0.0009144;
                hasil5=panjang*36;
                hasil6=panjang*3;
                hasil7=panjang/1760;
                lblSatuanTBConvert1.setText(" mm");
                lblSatuanTBConvert2.setText(" cm");
                lblSatuanTBConvert3.setText(" m");
                lblSatuanTBConvert4.setText(" km");
                lblSatuanTBConvert5.setText(" in");
                lblSatuanTBConvert6.setText(" ft");
                lblSatuanTBConvert7.setText(" mi");
                listTB[0]=getString(R.string.txt_mm);
                listTB[1]=getString(R.string.txt_cm);
                listTB[2]=getString(R.string.txt_m);
                listTB[3]=getString(R.string.txt_km);
                listTB[4]=getString(R.string.txt_inch);
                listTB[5]=getString(R.string.txt_foot);
                listTB[6]=getString(R.string.txt_mile);
            }
            else if (obc==R.id.optTBConvert8){
                // Example: 1 mi gives 1.609344 km, shown rounded to 1.60934, and 5280 ft.
                hasil1=panjang*1609344;
                hasil2=panjang*160934.4;
                hasil3=panjang*1609.344;
                hasil4=panjang*1.609344;
                hasil5=panjang*63360;
                hasil6=panjang*5280;
                hasil7=panjang*1760;
                lblSatuanTBConvert1.setText(" mm");
                lblSatuanTBConvert2.setText(" cm");
                lblSatuanTBConvert3.setText(" m");
                lblSatuanTBConvert4.setText(" km");
                lblSatuanTBConvert5.setText(" in");
                lblSatuanTBConvert6.setText(" ft");
                lblSatuanTBConvert7.setText(" yd");
                listTB[0]=getString(R.string.txt_mm);
                listTB[1]=getString(R.string.txt_cm);
                listTB[2]=getString(R.string.txt_m);
                listTB[3]=getString(R.string.txt_km);
                listTB[4]=getString(R.string.txt_inch);
                listTB[5]=getString(R.string.txt_foot);
                listTB[6]=getString(R.string.txt_yard);
            }
            else{
                lblHslTBConvert1.setText("");
                lblHslTBConvert2.setText("");
                lblHslTBConvert3.setText("");
                lblHslTBConvert4.setText("");
                lblHslTBConvert5.setText("");
                lblHslTBConvert6.setText("");
                lblHslTBConvert7.setText("");
                lblSatuanTBConvert1.setText("");
                lblSatuanTBConvert2.setText("");
                lblSatuanTBConvert3.setText("");
                lblSatuanTBConvert4.setText("");
                lblSatuanTBConvert5.setText("");
                lblSatuanTBConvert6.setText("");
                lblSatuanTBConvert7.setText("");
                tanda=false;
                Toast.makeText(getActivity(), R.string.msg_satuan, Toast.LENGTH_LONG).show();
                return;
            }
            // The labels are written only after all seven values and unit names are set.
            lblHslTBConvert1.setText(table.getPembulatan5(hasil1));
            lblHslTBConvert2.setText(table.getPembulatan5(hasil2));
            lblHslTBConvert3.setText(table.getPembulatan5(hasil3));
            lblHslTBConvert4.setText(table.getPembulatan5(hasil4));
            lblHslTBConvert5.setText(table.getPembulatan5(hasil5));
            lblHslTBConvert6.setText(table.getPembulatan5(hasil6));
            lblHslTBConvert7.setText(table.getPembulatan5(hasil7));
            tanda=true;
        }
        catch (NumberFormatException e){
            lblHslTBConvert1.setText("");
            lblHslTBConvert2.setText("");
            lblHslTBConvert3.setText("");
            lblHslTBConvert4.setText("");
            lblHslTBConvert5.setText("");
            lblHslTBConvert6.setText("");
            lblHslTBConvert7.setText("");
            lblSatuanTBConvert1.setText("");
            lblSatuanTBConvert2.setText("");
            lblSatuanTBConvert3.setText("");
            lblSatuanTBConvert4.setText("");
            lblSatuanTBConvert5.setText("");
            lblSatuanTBConvert6.setText("");
            lblSatuanTBConvert7.setText("");
            tanda=false;
            Toast.makeText(getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
        }

    }

    Analisis mCallback;

    public interface Analisis{
        void analisisTBConvert(View v);
        void ubahJudulTB(View v);
    }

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
