/*
 * Reads a whole-year age plus a month count, tb, bb and a checked sex option, checks them, and
 * writes an IMT/U classification, a BBI value, a DBW value and, up to 120 months of age, a BB/U
 * classification into labels. onCreateView must run before Kosong, KosongWAZ or analisis, because
 * those methods use the view fields it binds. analisis reuses the shared band fields for both
 * tables: they first hold the IMT/U values and are then overwritten by the BB/U values. Kosong and
 * KosongWAZ reset parts of the panel when input is rejected or a table does not apply.
 */
package caldelix.android.nsandro;

import android.annotation.SuppressLint;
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
 * Takes age as whole years plus extra months, along with tb (txtTB), bb (txtBB) and sex, and fills
 * the IMT/U and BB/U result panels. The host activity must implement Analisis.
 */
public class Remaja extends Fragment {

    /**
     * analisis parses the two age fields with Integer.parseInt and the other two with
     * Double.parseDouble, so a decimal in an age field raises NumberFormatException.
     */
    EditText txtUsia, txtUsiaBln, txtTB, txtBB;
    RadioGroup optJK;
    /**
     * The four lblHsl labels are switched between VISIBLE and INVISIBLE as a group. The other
     * labels get text.
     */
    TextView lblBBI, lblDBW, lblIMT, lblBBU, lblSG, lblHslBBI, lblHslIMT, lblHslIMTU, lblHslBBU;
    /**
     * IMT/U band labels. They are written from the band fields before the BB/U step overwrites
     * those fields.
     */
    TextView lblSDMin3, lblSDMin2, lblSDMin1, lblMedian, lblSDPlus1, lblSDPlus2, lblSDPlus3;
    /**
     * BB/U band labels. KosongWAZ sets them to N/A when that table does not apply.
     */
    TextView lblSDMin3WAZ, lblSDMin2WAZ, lblSDMin1WAZ, lblMedianWAZ, lblSDPlus1WAZ, lblSDPlus2WAZ, lblSDPlus3WAZ;
    /**
     * Set in onAttach to the host activity cast to Analisis.
     */
    Analisis mCallback;
    /**
     * After analisis returns, the seven band fields hold whichever table was read last. median is
     * set to 0.0 when the BB/U step is skipped.
     */
    double bbi, dbw, imt, median, sdmin3, sdmin2, sdmin1, sdplus1, sdplus2, sdplus3;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.remaja, container, false);

        txtUsia = rootView.findViewById(R.id.txtUsiaRemaja);
        txtUsiaBln = rootView.findViewById(R.id.txtUsiaBlnRemaja);
        txtTB = rootView.findViewById(R.id.txtTBRemaja);
        txtBB = rootView.findViewById(R.id.txtBBRemaja);

        lblBBI = rootView.findViewById(R.id.lblBBIRemaja);
        lblDBW = rootView.findViewById(R.id.lblDBWRemaja);
        lblIMT = rootView.findViewById(R.id.lblIMTRemaja);
        lblSG = rootView.findViewById(R.id.lblSGRemaja);
        lblBBU = rootView.findViewById(R.id.lblBBURemaja);

        lblHslBBI = rootView.findViewById(R.id.lblHslBBIRemaja);
        lblHslIMT = rootView.findViewById(R.id.lblHslIMTRemaja);
        lblHslIMTU = rootView.findViewById(R.id.lblHslIMTURemaja);
        lblHslBBU = rootView.findViewById(R.id.lblHslBBURemaja);

        lblSDMin3 = rootView.findViewById(R.id.lblSDmin3Remaja);
        lblSDMin2 = rootView.findViewById(R.id.lblSDmin2Remaja);
        lblSDMin1 = rootView.findViewById(R.id.lblSDmin1Remaja);
        lblMedian = rootView.findViewById(R.id.lblMedianRemaja);
        lblSDPlus1 = rootView.findViewById(R.id.lblSDplus1Remaja);
        lblSDPlus2 = rootView.findViewById(R.id.lblSDplus2Remaja);
        lblSDPlus3 = rootView.findViewById(R.id.lblSDplus3Remaja);

        lblSDMin3WAZ = rootView.findViewById(R.id.lblSDmin3WAZRemaja);
        lblSDMin2WAZ = rootView.findViewById(R.id.lblSDmin2WAZRemaja);
        lblSDMin1WAZ = rootView.findViewById(R.id.lblSDmin1WAZRemaja);
        lblMedianWAZ = rootView.findViewById(R.id.lblMedianWAZRemaja);
        lblSDPlus1WAZ = rootView.findViewById(R.id.lblSDplus1WAZRemaja);
        lblSDPlus2WAZ = rootView.findViewById(R.id.lblSDplus2WAZRemaja);
        lblSDPlus3WAZ = rootView.findViewById(R.id.lblSDplus3WAZRemaja);

        optJK = rootView.findViewById(R.id.optJKRemaja);
        return rootView;
    }
    /**
     * Clears every result and band label and hides the four lblHsl labels. It is called on each
     * rejected input, so no result from an earlier run stays on screen.
     */
    public void Kosong(){
        lblIMT.setText("");
        lblSG.setText("");
        lblBBI.setText("");
        lblDBW.setText("");
        lblBBU.setText("");
        lblSDMin3.setText("");
        lblSDMin2.setText("");
        lblSDMin1.setText("");
        lblMedian.setText("");
        lblSDPlus1.setText("");
        lblSDPlus2.setText("");
        lblSDPlus3.setText("");
        lblSDMin3WAZ.setText("");
        lblSDMin2WAZ.setText("");
        lblSDMin1WAZ.setText("");
        lblMedianWAZ.setText("");
        lblSDPlus1WAZ.setText("");
        lblSDPlus2WAZ.setText("");
        lblSDPlus3WAZ.setText("");
        lblHslIMT.setVisibility(View.INVISIBLE);
        lblHslBBI.setVisibility(View.INVISIBLE);
        lblHslIMTU.setVisibility(View.INVISIBLE);
        lblHslBBU.setVisibility(View.INVISIBLE);
    }
    /**
     * Writes N/A into the BB/U label and its seven band labels instead of clearing them. The
     * IMT/U, BBI and DBW results that analisis wrote earlier stay visible.
     */
    public void KosongWAZ(){
        lblBBU.setText("N/A");
        lblSDMin3WAZ.setText("N/A");
        lblSDMin2WAZ.setText("N/A");
        lblSDMin1WAZ.setText("N/A");
        lblMedianWAZ.setText("N/A");
        lblSDPlus1WAZ.setText("N/A");
        lblSDPlus2WAZ.setText("N/A");
        lblSDPlus3WAZ.setText("N/A");
    }
    /**
     * All four inputs are parsed first, so an empty or non-numeric field jumps to the catch before
     * anything is written. The checks then run in this order: total age range, month field range,
     * sex choice. Each failure calls Kosong and shows a Toast.
     */
    @SuppressLint("InlinedApi")
    public void analisis(){
        try{
            double tb = Double.parseDouble(txtTB.getText().toString());
            double bb = Double.parseDouble(txtBB.getText().toString());
            int umur = Integer.parseInt(txtUsia.getText().toString());
            int bulan = Integer.parseInt(txtUsiaBln.getText().toString());
            int jk = optJK.getCheckedRadioButtonId(); // optJK1Remaja = laki-laki, optJK2Remaja = perempuan

            TabelWHO tabelWHO = new TabelWHO();
            TabelWHOLainnya tabelWHOl = new TabelWHOLainnya();
            TabelLainnya tabelLainnya = new TabelLainnya();

            // Total age in months, e.g. 10 years 6 months gives 126. The 61 to 228 range is
            // checked on this total: 5 years 0 months (60) is rejected and 5 years 1 month (61) is
            // accepted.
            int usiabln = umur*12 + bulan;
            if (usiabln > 228 || usiabln < 61){
                Kosong();
                Toast.makeText(getActivity(), R.string.msg_umurremaja,
                        Toast.LENGTH_LONG).show();
            }else if(bulan > 11){
                Kosong();
                Toast.makeText(getActivity(), R.string.msg_umurbln,
                        Toast.LENGTH_LONG).show();
            }else{
                //isi tabel imt/u
                if(jk == R.id.optJK1Remaja){
                    tabelWHO.isiBMIACow519(umur, bulan);
                }else if (jk == R.id.optJK2Remaja){
                    tabelWHO.isiBMIACew519(umur, bulan);
                }else{
                    Kosong();
                    Toast.makeText(getActivity(), R.string.msg_jk,
                            Toast.LENGTH_LONG).show();
                    // Leaving here stops the bands from being read from a table that no isi call
                    // filled.
                    return;
                }

                // These getters are read after the isi call on the same TabelWHO instance.
                sdmin3 = tabelWHO.getSDmin3();
                sdmin2 = tabelWHO.getSDmin2();
                sdmin1 = tabelWHO.getSDmin1();
                median = tabelWHO.getMedian();
                sdplus1 = tabelWHO.getSDplus1();
                sdplus2 = tabelWHO.getSDplus2();
                sdplus3 = tabelWHO.getSDplus3();

                // tb is divided by 100 before squaring. Example: tb = 150, bb = 45 gives 45 / 2.25 =
                // 20.0.
                double ha = tb/100;
                imt = bb / (ha*ha);

                lblIMT.setText(": " + tabelLainnya.getPembulatan(imt));
                // The bands run: below -3 SD; -3 up to but not including -2; -2 to +2 with both
                // ends included; above +2 up to and including +3; above +3. For example, with -2
                // SD = 14.0 and +2 SD = 22.0, both 14.0 and 22.0 are normal. A tb of 0 makes imt
                // Infinity, which lands in the last branch.
                if (imt < sdmin3){
                    lblSG.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                    lblSG.setText(R.string.sg_giziburuk);
                }else if(imt >= sdmin3 && imt < sdmin2){
                    lblSG.setTextColor(getResources().getColor(android.R.color.holo_orange_light));
                    lblSG.setText(R.string.sg_gizikurang);
                }else if(imt >= sdmin2 && imt <= sdplus2){
                    lblSG.setTextColor(getResources().getColor(android.R.color.holo_green_light));
                    lblSG.setText(R.string.sg_gizinormal);
                }else if(imt > sdplus2 && imt <= sdplus3){
                    lblSG.setTextColor(getResources().getColor(android.R.color.holo_orange_light));
                    lblSG.setText(R.string.sg_gizilebih);
                }else if(imt > sdplus3){
                    lblSG.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                    lblSG.setText(R.string.sg_giziobes);
                }

                // These bands are shown as raw String.valueOf text, while imt goes through
                // getPembulatan.
                lblSDMin3.setText(String.valueOf(sdmin3));
                lblSDMin2.setText(String.valueOf(sdmin2));
                lblSDMin1.setText(String.valueOf(sdmin1));
                lblMedian.setText(String.valueOf(median));
                lblSDPlus1.setText(String.valueOf(sdplus1));
                lblSDPlus2.setText(String.valueOf(sdplus2));
                lblSDPlus3.setText(String.valueOf(sdplus3));

                //isi BBI
                if (jk == R.id.optJK1Remaja && (tb < 160.0 || umur > 40)){
                    bbi = tb - 100;
                }else if (jk == R.id.optJK2Remaja && (tb < 150.0 || umur > 40)){
                    bbi = tb - 100;
                }else{
                    bbi = (tb - 100) * 0.9;
                }

                lblBBI.setText(": "+tabelLainnya.getPembulatan(bbi)+" kg");

                //isi DBW
                if(umur <=6){
                    dbw = (umur*2) + 8;
                    lblDBW.setText("DBW: "+tabelLainnya.getPembulatan(dbw)+ " kg");
                }else if (umur >= 7 && umur <=12){
                    dbw = ((umur*7) - 5) / 2.0;
                    lblDBW.setText("DBW: "+tabelLainnya.getPembulatan(dbw)+ " kg");
                }else if (umur > 12){
                    dbw = 0.0;
                    lblDBW.setText("DBW: N/A");
                }

                // The result labels are made visible before the BB/U step, so the IMT/U, BBI and
                // DBW results stay shown even when that step returns early.
                lblHslIMT.setVisibility(View.VISIBLE);
                lblHslBBI.setVisibility(View.VISIBLE);
                lblHslIMTU.setVisibility(View.VISIBLE);
                lblHslBBU.setVisibility(View.VISIBLE);

                //isi tabel bbu
                if(jk == R.id.optJK1Remaja && usiabln <= 120){
                    tabelWHOl.isiWAZCow510y(umur, bulan);
                }else if(jk == R.id.optJK2Remaja && usiabln <= 120){
                    tabelWHOl.isiWAZCew510y(umur, bulan);
                }else{
                    median = 0.0;
                    KosongWAZ();
                    return;
                }

                // These overwrite the IMT/U values in the shared fields. The IMT/U labels already
                // hold their own copy as text.
                sdmin3 = tabelWHOl.getSDmin3();
                sdmin2 = tabelWHOl.getSDmin2();
                sdmin1 = tabelWHOl.getSDmin1();
                median = tabelWHOl.getMedian();
                sdplus1 = tabelWHOl.getSDplus1();
                sdplus2 = tabelWHOl.getSDplus2();
                sdplus3 = tabelWHOl.getSDplus3();


                // Here bb is compared directly with the BB/U table values. There is no separate +3
                // SD band, so anything above +2 SD is labelled over.
                if (bb < sdmin3){
                    lblBBU.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                    lblBBU.setText(R.string.sg_gizisevereunder);
                } else if(bb >= sdmin3 && bb < sdmin2){
                    lblBBU.setTextColor(getResources().getColor(android.R.color.holo_orange_light));
                    lblBBU.setText(R.string.sg_gizimoderateunder);
                } else if(bb >= sdmin2 && bb <= sdplus2) {
                    lblBBU.setTextColor(getResources().getColor(android.R.color.holo_green_light));
                    lblBBU.setText(R.string.sg_gizinormal);
                }else if(bb > sdplus2){
                    lblBBU.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                    lblBBU.setText(R.string.sg_giziover);
                }

                // As with IMT/U, these values are shown without rounding.
                lblSDMin3WAZ.setText(String.valueOf(sdmin3));
                lblSDMin2WAZ.setText(String.valueOf(sdmin2));
                lblSDMin1WAZ.setText(String.valueOf(sdmin1));
                lblMedianWAZ.setText(String.valueOf(median));
                lblSDPlus1WAZ.setText(String.valueOf(sdplus1));
                lblSDPlus2WAZ.setText(String.valueOf(sdplus2));
                lblSDPlus3WAZ.setText(String.valueOf(sdplus3));

            }
        }catch(NumberFormatException e) {
            Kosong();
            Toast.makeText(getActivity(), R.string.msg_kosong,
                    Toast.LENGTH_LONG).show();
        }
    }

    public interface Analisis {
        void analisisRemaja(View v);
    }

    /**
     * The cast uses getActivity rather than the context argument. A host that does not implement
     * Analisis fails at attach time with a ClassCastException that names the activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity a = getActivity();
        try {
            mCallback = (Analisis) a;
        } catch (ClassCastException e) {
            throw new ClassCastException(a.toString()
                    + " must implement Analisis");
        }
    }
}
