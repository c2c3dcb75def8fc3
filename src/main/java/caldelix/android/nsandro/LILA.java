/*
 * Reads an arm measurement in cm, an age in years plus months, a sex and a reference choice from
 * the layout, then shows a nutrition-status label. For the Havard and NHANES references it fills a
 * TabelLainnya by age in years and shows the measurement as a percentage of the sex-specific
 * median. For the WHO reference it fills a TabelWHOLainnya by sex and age, then places the
 * measurement among the -3…+3 SD cut-offs shown in a table. Views are bound in onCreateView, so
 * pilihs, Kosong and analisis only work after it has run. Every rejected input goes through Kosong
 * before a toast.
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
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

public class LILA extends Fragment {

    /**
     * Age in whole years. The month field below is parsed separately, and analisis accepts only
     * 0–11 in it.
     */
    EditText txtUsiaLILA;
    EditText txtLila;
    EditText txtUsiaBlnLILA;
    TextView lblMedian;
    TextView lblPersenMedian;
    TextView lblSG;
    TextView lblHslMedian,lblHslPersenMedian,lblHslSG,lblSumberWHO;
    TextView lblSDMin3,lblSDMin2,lblSDMin1,lblMedianLILAWHO,lblSDPlus1,lblSDPlus2,lblSDPlus3;
    RadioGroup optJK, optReference;
    TableLayout tblLILA;
    TableRow rowLILA;
    /**
     * Both are set to the host activity in onAttach, which fails if the host lacks either
     * interface.
     */
    Analisis mCallback;
    pilihsumber nCallback;
    /**
     * These keep the figures from the latest successful analysis until the next one overwrites
     * them.
     */
    double median,persen,sdmin3,sdmin2,sdmin1,sdplus1,sdplus2,sdplus3;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.lila, container, false);
        txtUsiaLILA = view.findViewById(R.id.txtUsiaLILA);
        txtLila = view.findViewById(R.id.txtLilaLILA);
        txtUsiaBlnLILA = view.findViewById(R.id.txtUsiaBlnLILA);
        lblMedian = view.findViewById(R.id.lblMedianLILA);
        lblPersenMedian = view.findViewById(R.id.lblPersenMedianLILA);
        lblSG = view.findViewById(R.id.lblSGLILA);
        lblHslMedian = view.findViewById(R.id.lblHslMedianLILA);
        lblHslPersenMedian = view.findViewById(R.id.lblHslPersenMedianLILA);
        lblHslSG = view.findViewById(R.id.lblHslSGLILA);
        lblSumberWHO = view.findViewById(R.id.lblSumberWHO);
        lblSDMin3 = view.findViewById(R.id.lblSDmin3LILA);
        lblSDMin2 = view.findViewById(R.id.lblSDmin2LILA);
        lblSDMin1 = view.findViewById(R.id.lblSDmin1LILA);
        lblMedianLILAWHO = view.findViewById(R.id.lblMedianLILAWHO);
        lblSDPlus1 = view.findViewById(R.id.lblSDplus1LILA);
        lblSDPlus2 = view.findViewById(R.id.lblSDplus2LILA);
        lblSDPlus3 = view.findViewById(R.id.lblSDplus3LILA);
        optJK = view.findViewById(R.id.optJKLILA);
        optReference = view.findViewById(R.id.optReferenceLILA);
        tblLILA = view.findViewById(R.id.tblLILA);
        rowLILA = view.findViewById(R.id.rowLILA);
        return view;
    }

    public interface Analisis {
        public void analisisLILA(View view);
    }

    /**
     * The Havard and NHANES paths look up by years only, so the month field is disabled and forced
     * to "0". That keeps it parseable and under the >11 check in analisis. WHO needs months, so
     * the field is enabled and focused. With no button checked, the field is left as it was.
     */
    public void pilihs(){
        int id = optReference.getCheckedRadioButtonId();
        if (id==R.id.optReferenceHavardLILA){
            txtUsiaBlnLILA.setEnabled(false);
            txtUsiaBlnLILA.setText("0");
        }else if(id==R.id.optReferenceNHANESLILA){
            txtUsiaBlnLILA.setEnabled(false);
            txtUsiaBlnLILA.setText("0");
        }else if (id==R.id.optReferenceWHOLILA){
            txtUsiaBlnLILA.setEnabled(true);
            txtUsiaBlnLILA.requestFocus();
        }
    }

    public interface pilihsumber{
        public void PilihSumber(View view);
    }

    /**
     * Resets both result areas (percent-of-median labels and the WHO SD table) so no figures from
     * an earlier run remain beside an error toast.
     */
    public void Kosong(){
        lblMedian.setText("");
        lblPersenMedian.setText("");
        lblSG.setText("");
        lblHslMedian.setVisibility(View.INVISIBLE);
        lblHslPersenMedian.setVisibility(View.INVISIBLE);
        lblHslSG.setVisibility(View.INVISIBLE);
        lblSumberWHO.setVisibility(View.INVISIBLE);
        tblLILA.setVisibility(View.INVISIBLE);
        rowLILA.setVisibility(View.INVISIBLE);
        lblSDMin3.setText("");
        lblSDMin2.setText("");
        lblSDMin1.setText("");
        lblMedianLILAWHO.setText("");
        lblSDPlus1.setText("");
        lblSDPlus2.setText("");
        lblSDPlus3.setText("");
    }

    @SuppressLint("InlinedApi")
    public void analisis(){
        try {
            // Each of these three parses throws NumberFormatException on empty or non-numeric
            // text, which the catch at the end turns into a cleared screen and a toast. The month
            // field must therefore hold a number even for Havard and NHANES.
            double DLila = Double.parseDouble(txtLila.getText().toString());
            int DUsiaTahun = Integer.parseInt(txtUsiaLILA.getText().toString());
            int DUsiaBln = Integer.parseInt(txtUsiaBlnLILA.getText().toString());
            int idJK = optJK.getCheckedRadioButtonId();
            int idRefrence = optReference.getCheckedRadioButtonId();
            TabelLainnya tl = new TabelLainnya();
            TabelWHOLainnya twl = new TabelWHOLainnya();

            // The month limit is checked first and applies to every reference. The age checks that
            // follow only fire for the reference that is checked.
            if (DUsiaBln > 11){
                Kosong();
                Toast.makeText(getActivity(),R.string.msg_umurbln,Toast.LENGTH_LONG).show();
            } else if (idRefrence == R.id.optReferenceHavardLILA && (DUsiaTahun < 1 || DUsiaTahun >= 75)){
                Kosong();
                Toast.makeText(getActivity(),R.string.msg_umurlilahavard,Toast.LENGTH_LONG).show();
            } else if (idRefrence == R.id.optReferenceNHANESLILA && (DUsiaTahun < 15 || DUsiaTahun >= 75)){
                Kosong();
                Toast.makeText(getActivity(),R.string.msg_umurlilanhanes,Toast.LENGTH_LONG).show();
            } else if (idRefrence == R.id.optReferenceWHOLILA && (DUsiaTahun *12+DUsiaBln >60 || DUsiaTahun *12+DUsiaBln <3)) {
                Kosong();
                Toast.makeText(getActivity(), R.string.msg_umurlilawho, Toast.LENGTH_LONG).show();
            } else {
                // The range conditions repeat the checks above, so here they only select which
                // table to fill. The final else is reached when no reference button is checked.
                if (idRefrence == R.id.optReferenceHavardLILA && DUsiaTahun >= 1 && DUsiaTahun < 75) {
                    tl.isiHavard(DUsiaTahun);
                } else if (idRefrence == R.id.optReferenceNHANESLILA && DUsiaTahun >= 15 && DUsiaTahun < 75) {
                    tl.isiNHANES(DUsiaTahun);
                } else if (idRefrence == R.id.optReferenceWHOLILA && (DUsiaTahun *12+DUsiaBln <=60 && DUsiaTahun *12+DUsiaBln >=3)) {
                    // The WHO table is filled per sex here. The Havard/NHANES table is filled
                    // once, and the sex picks the getter further down.
                    if (idJK == R.id.optJK1LILA) {
                        twl.isiACFACow3m5y(DUsiaTahun,DUsiaBln);
                    } else if (idJK == R.id.optJK2LILA) {
                        twl.isiACFACew3m5y(DUsiaTahun,DUsiaBln);
                    } else {
                        Kosong();
                        Toast.makeText(getActivity(),R.string.msg_jk,Toast.LENGTH_LONG).show();
                        return;
                    }
                } else {
                    Kosong();
                    Toast.makeText(getActivity(),R.string.msg_reference,Toast.LENGTH_LONG).show();
                    return;
                }

                if (idRefrence==R.id.optReferenceHavardLILA || idRefrence==R.id.optReferenceNHANESLILA){
                    if (idJK == R.id.optJK1LILA) {
                        // The table value is divided by 10 to give cm. For example, a value of 235
                        // gives a median of 23.5 cm.
                        median = tl.getMedianCow()/10.0;
                    } else if (idJK == R.id.optJK2LILA) {
                        median = tl.getMedianCew()/10.0;
                    } else {
                        Kosong();
                        Toast.makeText(getActivity(),R.string.msg_jk,Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Percent of median. For example, 20 cm against a median of 23.5 gives about
                    // 85.1 %, which lands in the third band below.
                    persen = DLila*100/median;
                    lblPersenMedian.setText(tl.getPembulatan(persen)+" %");
                    lblHslMedian.setVisibility(View.VISIBLE);
                    lblHslPersenMedian.setVisibility(View.VISIBLE);
                    lblMedian.setText(": "+String.valueOf(median)+" cm");
                    //Mengosongkan hasil dari WHO
                    lblSDMin3.setText("");
                    lblSDMin2.setText("");
                    lblSDMin1.setText("");
                    lblMedianLILAWHO.setText("");
                    lblSDPlus1.setText("");
                    lblSDPlus2.setText("");
                    lblSDPlus3.setText("");
                    lblSumberWHO.setVisibility(View.INVISIBLE);
                    tblLILA.setVisibility(View.INVISIBLE);
                    rowLILA.setVisibility(View.INVISIBLE);
                    // Bands are below 70 %, 70 % up to but not including 85 %, and 85 % or more.
                    // They are shown in red, orange and green.
                    if (persen<70){
                        lblSG.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                        lblSG.setText(R.string.sg_giziburuk);
                    }else if (persen>=70 && persen<85){
                        lblSG.setTextColor(getResources().getColor(android.R.color.holo_orange_light));
                        lblSG.setText(R.string.sg_gizikurang);
                    }else if (persen>=85){
                        lblSG.setTextColor(getResources().getColor(android.R.color.holo_green_light));
                        lblSG.setText(R.string.sg_gizinormal);
                    }
                }else {
                    // The cut-offs are read after the fill call above, which must have run for the
                    // same sex and age.
                    sdmin3 = twl.getSDmin3();
                    sdmin2 = twl.getSDmin2();
                    sdmin1 = twl.getSDmin1();
                    median = twl.getMedian();
                    sdplus1 = twl.getSDplus1();
                    sdplus2 = twl.getSDplus2();
                    sdplus3 = twl.getSDplus3();
                    // Five bands are used. Below -3 SD and above +3 SD show red. -3 to below -2 SD
                    // and above +2 up to +3 SD show orange. -2 to +2 SD inclusive shows green. For
                    // example, with sdmin3 = 11.0 and sdmin2 = 12.0, a reading of 11.5 falls in
                    // the second band.
                    if (DLila<sdmin3){
                        lblSG.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                        lblSG.setText(R.string.sg_giziburuk);
                    }else if (DLila>=sdmin3 && DLila<sdmin2){
                        lblSG.setTextColor(getResources().getColor(android.R.color.holo_orange_light));
                        lblSG.setText(R.string.sg_gizikurang);
                    }else if (DLila>=sdmin2 && DLila<=sdplus2){
                        lblSG.setTextColor(getResources().getColor(android.R.color.holo_green_light));
                        lblSG.setText(R.string.sg_gizinormal);
                    }else if (DLila>sdplus2 && DLila<=sdplus3){
                        lblSG.setTextColor(getResources().getColor(android.R.color.holo_orange_light));
                        lblSG.setText(R.string.sg_gizilebih);
                    }else if (DLila>sdplus3){
                        lblSG.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                        lblSG.setText(R.string.sg_giziobes);
                    }
                    // The cut-offs are shown as raw doubles through String.valueOf, without the
                    // rounding the percent path applies.
                    lblSDMin3.setText(String.valueOf(sdmin3));
                    lblSDMin2.setText(String.valueOf(sdmin2));
                    lblSDMin1.setText(String.valueOf(sdmin1));
                    lblMedianLILAWHO.setText(String.valueOf(median));
                    lblSDPlus1.setText(String.valueOf(sdplus1));
                    lblSDPlus2.setText(String.valueOf(sdplus2));
                    lblSDPlus3.setText(String.valueOf(sdplus3));
                    //Mengosongkan hasil dari NHANES dan Havard
                    lblMedian.setText("");
                    lblPersenMedian.setText("");
                    lblHslMedian.setVisibility(View.INVISIBLE);
                    lblHslPersenMedian.setVisibility(View.INVISIBLE);
                    lblSumberWHO.setVisibility(View.VISIBLE);
                    tblLILA.setVisibility(View.VISIBLE);
                    rowLILA.setVisibility(View.VISIBLE);
                }
                // Reached by both reference paths. Every early return and rejected input skips it,
                // so the status caption appears only with a fresh result.
                lblHslSG.setVisibility(View.VISIBLE);
            }
        } catch (NumberFormatException e){
            Kosong();
            Toast.makeText(getActivity(),R.string.msg_kosong,Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first, so getActivity below returns the host being attached.
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        try {
            // Both casts run on attach, so a host that implements neither or only one interface
            // fails here with a message naming both, instead of failing later at first use.
            mCallback = (Analisis) activity;
            nCallback = (pilihsumber) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement Analisis and pilihsumber");
        }
    }

}
