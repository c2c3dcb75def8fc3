/*
 * Classifies a young child's measurements against reference tables. onCreateView binds the input
 * fields, radio groups and result labels, and pilihu, Kosong and analisis then read and write
 * those bound views, so they only work once the view exists. analisis parses the inputs and
 * validates the age. It then loads four sets of seven band values in turn (WAZ, HAZ and WHZ from
 * one TabelWHO, the IMT set from a TabelWHOLainnya) into the shared fields sdmin3 to sdplus3, and
 * compares bb, the adjusted tb or the computed imt against each set to write colored verdicts. Any
 * failed step calls Kosong and shows a Toast, and onAttach requires the host activity to implement
 * both callback interfaces.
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

import java.math.BigDecimal;

/**
 * Every view field below stays null until onCreateView runs, so each public method here depends on
 * that call having happened first.
 */
public class Balita extends Fragment{
    /**
     * Age in years, months and weeks, plus tb and bb; analisis parses all five as numbers, so an
     * empty field raises NumberFormatException there.
     */
    EditText txtUsia, txtUsiaBln, txtUsiaMggu, txtTB, txtBB;
    TextView lblDBW, lblIMT, lblBBU, lblTBU, lblBBTB, lblIMTU;
    RadioGroup optJK,optPosisi, optUsia;
    /**
     * Five result headings that Kosong hides and analisis shows once the age-based results are
     * written.
     */
    TextView lblHslIMT,lblHslBBU,lblHslTBU,lblHslBBTB,lblHslIMTU;
    /**
     * Seven band labels per index, each filled from sdmin3..sdplus3 right after its table lookup:
     * the WAZ, HAZ and WHZ rows, plus the unsuffixed row for the IMT set.
     */
    TextView lblSDMin3WAZ,lblSDMin2WAZ,lblSDMin1WAZ,lblMedianWAZ,lblSDPlus1WAZ,lblSDPlus2WAZ,lblSDPlus3WAZ;
    TextView lblSDMin3HAZ,lblSDMin2HAZ,lblSDMin1HAZ,lblMedianHAZ,lblSDPlus1HAZ,lblSDPlus2HAZ,lblSDPlus3HAZ;
    TextView lblSDMin3WHZ,lblSDMin2WHZ,lblSDMin1WHZ,lblMedianWHZ,lblSDPlus1WHZ,lblSDPlus2WHZ,lblSDPlus3WHZ;
    TextView lblSDMin3,lblSDMin2,lblSDMin1,lblMedian,lblSDPlus1,lblSDPlus2,lblSDPlus3;
    
    /**
     * Scratch values shared by all lookups in analisis; the seven band fields are overwritten
     * after each table call, so each label block must be written before the next lookup replaces
     * them.
     */
    double dbw,imt,sdmin3,sdmin2,sdmin1,median,sdplus1,sdplus2,sdplus3;
    
    
    
    /**
     * Both hold the host activity, cast in onAttach.
     */
    Analisis mCallback;
    pilihusia nCallback;

    /**
     * Contract the host activity must implement; onAttach casts to it and throws if the cast
     * fails.
     */
    public interface Analisis {
        public void analisisBalita(View view);
    }
    
    /**
     * Second host contract; the same activity object must implement this and Analisis.
     */
    public interface pilihusia {
    	public void PilihUsiaBalita(View view);
    }
    

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View ret = inflater.inflate(R.layout.balita, container, false);


        txtUsia = (EditText) ret.findViewById(R.id.txtUsiaBalita);
        txtUsiaBln = (EditText) ret.findViewById(R.id.txtUsiaBlnBalita);
        txtUsiaMggu = (EditText) ret.findViewById(R.id.txtUsiaMgguBalita);
        txtTB = (EditText) ret.findViewById(R.id.txtTBBalita);
        txtBB = (EditText) ret.findViewById(R.id.txtBBBalita);

        lblDBW = (TextView) ret.findViewById(R.id.lblDBWBalita);
        lblIMT = (TextView) ret.findViewById(R.id.lblIMTBalita);
        lblBBU = (TextView) ret.findViewById(R.id.lblBBUBalita);
        lblTBU = (TextView) ret.findViewById(R.id.lblTBUBalita);
        lblBBTB = (TextView) ret.findViewById(R.id.lblBBTBBalita);
        lblIMTU = (TextView) ret.findViewById(R.id.lblIMTUBalita);
        
        
        lblHslIMT = (TextView) ret.findViewById(R.id.lblHslIMTBalita);
        lblHslBBU = (TextView) ret.findViewById(R.id.lblHslBBUBalita);
        lblHslTBU = (TextView) ret.findViewById(R.id.lblHslTBUBalita);
        lblHslBBTB = (TextView) ret.findViewById(R.id.lblHslBBTBBalita);
        lblHslIMTU = (TextView) ret.findViewById(R.id.lblHslIMTUBalita);
        
        
        lblSDMin3WAZ = (TextView) ret.findViewById(R.id.lblSDmin3WAZBalita);
        lblSDMin2WAZ = (TextView) ret.findViewById(R.id.lblSDmin2WAZBalita);
        lblSDMin1WAZ = (TextView) ret.findViewById(R.id.lblSDmin1WAZBalita);
        lblMedianWAZ = (TextView) ret.findViewById(R.id.lblMedianWAZBalita);
        lblSDPlus1WAZ = (TextView) ret.findViewById(R.id.lblSDplus1WAZBalita);
        lblSDPlus2WAZ = (TextView) ret.findViewById(R.id.lblSDplus2WAZBalita);
        lblSDPlus3WAZ = (TextView) ret.findViewById(R.id.lblSDplus3WAZBalita);
        

        lblSDMin3HAZ = (TextView) ret.findViewById(R.id.lblSDmin3HAZBalita);
        lblSDMin2HAZ = (TextView) ret.findViewById(R.id.lblSDmin2HAZBalita);
        lblSDMin1HAZ = (TextView) ret.findViewById(R.id.lblSDmin1HAZBalita);
        lblMedianHAZ = (TextView) ret.findViewById(R.id.lblMedianHAZBalita);
        lblSDPlus1HAZ = (TextView) ret.findViewById(R.id.lblSDplus1HAZBalita);
        lblSDPlus2HAZ = (TextView) ret.findViewById(R.id.lblSDplus2HAZBalita);
        lblSDPlus3HAZ = (TextView) ret.findViewById(R.id.lblSDplus3HAZBalita);
        

        lblSDMin3WHZ = (TextView) ret.findViewById(R.id.lblSDmin3WHZBalita);
        lblSDMin2WHZ = (TextView) ret.findViewById(R.id.lblSDmin2WHZBalita);
        lblSDMin1WHZ = (TextView) ret.findViewById(R.id.lblSDmin1WHZBalita);
        lblMedianWHZ = (TextView) ret.findViewById(R.id.lblMedianWHZBalita);
        lblSDPlus1WHZ = (TextView) ret.findViewById(R.id.lblSDplus1WHZBalita);
        lblSDPlus2WHZ = (TextView) ret.findViewById(R.id.lblSDplus2WHZBalita);
        lblSDPlus3WHZ = (TextView) ret.findViewById(R.id.lblSDplus3WHZBalita);
        
        
        lblSDMin3 = (TextView) ret.findViewById(R.id.lblSDmin3Balita);
        lblSDMin2 = (TextView) ret.findViewById(R.id.lblSDmin2Balita);
        lblSDMin1 = (TextView) ret.findViewById(R.id.lblSDmin1Balita);
        lblMedian = (TextView) ret.findViewById(R.id.lblMedianBalita);
        lblSDPlus1 = (TextView) ret.findViewById(R.id.lblSDplus1Balita);
        lblSDPlus2 = (TextView) ret.findViewById(R.id.lblSDplus2Balita);
        lblSDPlus3 = (TextView) ret.findViewById(R.id.lblSDplus3Balita);
        
        // The checked button ids of these groups steer every branch in pilihu and analisis; with
        // no button checked getCheckedRadioButtonId returns -1, which matches no option and falls
        // into the error branches.
        optJK = (RadioGroup) ret.findViewById(R.id.optJKBalita);
        optPosisi = (RadioGroup) ret.findViewById(R.id.optPosisiBalita);
        optUsia = (RadioGroup) ret.findViewById(R.id.optUsiaBalita);

        return ret;
    }

    /************PILIH U(sia)**************/
    public void pilihu(){
        // Switches between two age-entry modes: optUsia1Balita enables years and months and forces
        // weeks to "0", optUsia2Balita does the reverse. Writing "0" into the disabled fields is
        // what lets analisis parse all three and use UsiaMggu != 0 to pick the weekly tables. With
        // no button checked nothing changes.
        int PilihanUsia = optUsia.getCheckedRadioButtonId();


        if (PilihanUsia == R.id.optUsia1Balita){
            txtUsiaMggu.setEnabled(false);
            txtUsia.setEnabled(true);
            txtUsiaBln.setEnabled(true);

            txtUsiaMggu.setText("0");

            txtUsia.requestFocus();
        }
        else if (PilihanUsia == R.id.optUsia2Balita){
            txtUsiaMggu.setEnabled(true);
            txtUsia.setEnabled(false);
            txtUsiaBln.setEnabled(false);

            txtUsia.setText("0");
            txtUsiaBln.setText("0");

            txtUsiaMggu.requestFocus();
        }
    }
    /************PILIH U**************/

    /************KOSONG**************/
    public void Kosong(){
        // Resets the output: every verdict and band label gets empty text and the five headings
        // are hidden, while text colors set by analisis stay as they were. Each validation failure
        // calls this so no result from a previous run stays visible.
        lblDBW.setText("");
        lblIMT.setText("");
        lblBBU.setText("");
        lblTBU.setText("");
        lblBBTB.setText("");
        lblIMTU.setText("");

        lblSDMin3WAZ.setText("");
        lblSDMin2WAZ.setText("");
        lblSDMin1WAZ.setText("");
        lblMedianWAZ.setText("");
        lblSDPlus1WAZ.setText("");
        lblSDPlus2WAZ.setText("");
        lblSDPlus3WAZ.setText("");
      
        lblSDMin3HAZ.setText("");
        lblSDMin2HAZ.setText("");
        lblSDMin1HAZ.setText("");
        lblMedianHAZ.setText("");
        lblSDPlus1HAZ.setText("");
        lblSDPlus2HAZ.setText("");
        lblSDPlus3HAZ.setText("");
     
        lblSDMin3WHZ.setText("");
        lblSDMin2WHZ.setText("");
        lblSDMin1WHZ.setText("");
        lblMedianWHZ.setText("");
        lblSDPlus1WHZ.setText("");
        lblSDPlus2WHZ.setText("");
        lblSDPlus3WHZ.setText("");
        
        
        lblSDMin3.setText("");
        lblSDMin2.setText("");
        lblSDMin1.setText("");
        lblMedian.setText("");
        lblSDPlus1.setText("");
        lblSDPlus2.setText("");
        lblSDPlus3.setText("");
        
        lblHslIMT.setVisibility(TextView.INVISIBLE);
        lblHslBBU.setVisibility(TextView.INVISIBLE);
        lblHslTBU.setVisibility(TextView.INVISIBLE);
        lblHslBBTB.setVisibility(TextView.INVISIBLE);
        lblHslIMTU.setVisibility(TextView.INVISIBLE);
    }
    /************KOSONG**************/

    /************ANALISIS**************/
    @SuppressLint("InlinedApi")
	public void analisis() {
        // The try covers all parsing; an empty or non-numeric input jumps to the catch, which
        // clears the output.
        try {
            //VARIABEL
            double tb = Double.parseDouble(txtTB.getText().toString());
            double bb = Double.parseDouble(txtBB.getText().toString());
            int Usia = Integer.parseInt(txtUsia.getText().toString());
            int UsiaBln = Integer.parseInt(txtUsiaBln.getText().toString());
            int UsiaMggu = Integer.parseInt(txtUsiaMggu.getText().toString());

            // Both ids are read before validation; a gender id matching neither button is rejected
            // in the WAZ step, and the posture id is checked only after the HAZ lookup.
            int PilihanJK = optJK.getCheckedRadioButtonId();
            
            int PilihanPosisi = optPosisi.getCheckedRadioButtonId();


            // Fresh table objects on each run; tabelWHO is reused for the WAZ, HAZ and WHZ lookups
            // in that order.
            TabelWHO tabelWHO = new TabelWHO();
            TabelWHOLainnya tabelWHOLainnya = new TabelWHOLainnya();
            TabelLainnya tabelLainnya = new TabelLainnya();


            // Total months: 4 years 11 months gives 59; 5 years 0 months gives 60 and passes; 5
            // years 1 month gives 61 and is rejected. In week mode Usia and UsiaBln are 0, so
            // bulan is 0.
            int bulan = (Usia * 12)+UsiaBln;

            //batas balita 5thn = 60bln
            if ((bulan > 60)) {
                //Jika umur lebih dari 5 tahun
                Kosong();
                // The three checks run in this order and stop at the first failure, each clearing
                // the output before its Toast.
                Toast.makeText(getActivity(), R.string.msg_umurbalita, Toast.LENGTH_LONG).show();
            }else if (UsiaBln >11) {
                //Jika bulan yang di input lebih dari 11bln
                Kosong();
                // UsiaBln above 11 is rejected even when bulan would still be within 60, because
                // whole years belong in Usia.
                Toast.makeText(getActivity(), R.string.msg_umurbln, Toast.LENGTH_LONG).show();
            }else if (UsiaMggu >13) {
                //Jika minggu yang di input lebih dari 13
                Kosong();
                // UsiaMggu above 13 is rejected, so 13 is the last accepted weekly value.
                Toast.makeText(getActivity(), R.string.msg_umurmggu, Toast.LENGTH_LONG).show();
            }else {
                
                //WAZ
                if (PilihanJK == R.id.optJK1Balita && UsiaMggu != 0){
                    // Weekly tables are used whenever UsiaMggu is non-zero, whatever Usia and
                    // UsiaBln hold; otherwise the year-and-month tables apply. Gender is validated
                    // only here by the final else, which is why the later lookups have no else.
                    tabelWHO.isiWAZCow013w(UsiaMggu);
                }else if (PilihanJK == R.id.optJK2Balita && UsiaMggu != 0){
                    tabelWHO.isiWAZCew013w(UsiaMggu);
                }else if (PilihanJK == R.id.optJK1Balita && UsiaMggu == 0){
                    tabelWHO.isiWAZCow05y(Usia,UsiaBln);
                }else if (PilihanJK == R.id.optJK2Balita && UsiaMggu == 0){
                    tabelWHO.isiWAZCew05y(Usia,UsiaBln);
                }else{
                    Kosong();
                    Toast.makeText(getActivity(), R.string.msg_jk, Toast.LENGTH_LONG).show();
                    return;
                }
                
                // The bands are read right after the WAZ lookup because the same object is
                // refilled by the HAZ call below.
                sdmin3=tabelWHO.getSDmin3();
                sdmin2=tabelWHO.getSDmin2();
                sdmin1=tabelWHO.getSDmin1();
                median=tabelWHO.getMedian();
                sdplus1=tabelWHO.getSDplus1();
                sdplus2=tabelWHO.getSDplus2();
                sdplus3=tabelWHO.getSDplus3();
                
                
                // With sdmin3 7.0, sdmin2 7.8 and sdplus2 11.0: bb 6.5 is red, 7.5 orange, 7.8 and
                // 11.0 green (both bounds inclusive), 11.1 red. sdmin1, median, sdplus1 and
                // sdplus3 only feed the labels.
                if (bb < sdmin3){
                    lblBBU.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                    lblBBU.setText(R.string.sg_gizisevereunder);
                }else if (bb >= sdmin3 && bb < sdmin2){
                    lblBBU.setTextColor(getResources().getColor(android.R.color.holo_orange_light));
                    lblBBU.setText(R.string.sg_gizimoderateunder);
                }else if (bb >= sdmin2 && bb <= sdplus2){
                    lblBBU.setTextColor(getResources().getColor(android.R.color.holo_green_light));
                    lblBBU.setText(R.string.sg_gizinormal);
                }else if (bb > sdplus2){
                    lblBBU.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                    lblBBU.setText(R.string.sg_giziover);
                }
                
                // Band values are shown through String.valueOf without rounding, unlike imt and
                // dbw, which go through getPembulatan.
                lblSDMin3WAZ.setText(String.valueOf(sdmin3));
                lblSDMin2WAZ.setText(String.valueOf(sdmin2));
                lblSDMin1WAZ.setText(String.valueOf(sdmin1));
                lblMedianWAZ.setText(String.valueOf(median));
                lblSDPlus1WAZ.setText(String.valueOf(sdplus1));
                lblSDPlus2WAZ.setText(String.valueOf(sdplus2));
                lblSDPlus3WAZ.setText(String.valueOf(sdplus3));
                
                
                // HAZ
                
                if (PilihanJK == R.id.optJK1Balita && UsiaMggu != 0){
                    // Weekly tables if UsiaMggu is set, otherwise split at Usia 2, so 1 year 11
                    // months uses the first table and 2 years 0 months the second.
                    tabelWHO.isiHAZCow013w(UsiaMggu);
                }else if (PilihanJK == R.id.optJK2Balita && UsiaMggu != 0){
                    tabelWHO.isiHAZCew013w(UsiaMggu);
                }else if (PilihanJK == R.id.optJK1Balita && UsiaMggu == 0 && Usia < 2){
                    tabelWHO.isiHAZCow02y(Usia,UsiaBln);
                }else if (PilihanJK == R.id.optJK2Balita && UsiaMggu == 0 && Usia < 2){
                    tabelWHO.isiHAZCew02y(Usia,UsiaBln);
                }else if (PilihanJK == R.id.optJK1Balita && UsiaMggu == 0 && Usia >= 2){
                    tabelWHO.isiHAZCow25y(Usia,UsiaBln);
                }else if (PilihanJK == R.id.optJK2Balita && UsiaMggu == 0 && Usia >= 2){
                    tabelWHO.isiHAZCew25y(Usia,UsiaBln);
                }
                
                // The HAZ bands are loaded before tb is adjusted, so the comparison below tests
                // the adjusted tb against bands chosen by age alone.
                sdmin3=tabelWHO.getSDmin3();
                sdmin2=tabelWHO.getSDmin2();
                sdmin1=tabelWHO.getSDmin1();
                median=tabelWHO.getMedian();
                sdplus1=tabelWHO.getSDplus1();
                sdplus2=tabelWHO.getSDplus2();
                sdplus3=tabelWHO.getSDplus3();
				
				// Option 1 under 24 months adds 0.7 (85.0 becomes 85.7); option 2 at 24 months or
				// more subtracts 0.7. Option 1 at 24 or more, or option 2 under 24, fails both
				// halves of the third test and keeps tb as entered. That test is true only when
				// neither option is checked, which clears the output and returns.
				if (PilihanPosisi == R.id.optPosisi1Balita && bulan < 24){
					tb += 0.7;
				}else if (PilihanPosisi == R.id.optPosisi2Balita && bulan >= 24){
					tb -= 0.7;
				}else if ((PilihanPosisi != R.id.optPosisi1Balita || bulan < 24)
						&& (PilihanPosisi != R.id.optPosisi2Balita || bulan >= 24)){
					Kosong();
                    Toast.makeText(getActivity(), R.string.msg_posisi, Toast.LENGTH_LONG).show();
					return;
				}
				
                // Only two outcomes: below sdmin2 is red, anything else green; sdmin3 is displayed
                // but plays no part in the verdict.
                if (tb < sdmin2){
                    lblTBU.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                    lblTBU.setText(R.string.sg_gizipendek);
                }else if (tb >= sdmin2){
                    lblTBU.setTextColor(getResources().getColor(android.R.color.holo_green_light));
                    lblTBU.setText(R.string.sg_gizinormal);
                }
                
                lblSDMin3HAZ.setText(String.valueOf(sdmin3));
                lblSDMin2HAZ.setText(String.valueOf(sdmin2));
                lblSDMin1HAZ.setText(String.valueOf(sdmin1));
                lblMedianHAZ.setText(String.valueOf(median));
                lblSDPlus1HAZ.setText(String.valueOf(sdplus1));
                lblSDPlus2HAZ.setText(String.valueOf(sdplus2));
                lblSDPlus3HAZ.setText(String.valueOf(sdplus3));
                
                //IMT
                double ha = tb/100;
                imt = bb/(ha*ha);
                lblIMT.setText(": " + tabelLainnya.getPembulatan(imt));
                
                // Same age split as HAZ but on the second table object; its bands go to the
                // unsuffixed label row.
                if (PilihanJK == R.id.optJK1Balita && UsiaMggu != 0){
                    tabelWHOLainnya.isiBMIACow013w(UsiaMggu);
                }else if (PilihanJK == R.id.optJK2Balita && UsiaMggu != 0){
                    tabelWHOLainnya.isiBMIACew013w(UsiaMggu);
                }else if (PilihanJK == R.id.optJK1Balita && UsiaMggu == 0 && Usia < 2){
                    tabelWHOLainnya.isiBMIACow02y(Usia,UsiaBln);
                }else if (PilihanJK == R.id.optJK2Balita && UsiaMggu == 0 && Usia < 2){
                    tabelWHOLainnya.isiBMIACew02y(Usia,UsiaBln);
                }else if (PilihanJK == R.id.optJK1Balita && UsiaMggu == 0 && Usia >= 2){
                    tabelWHOLainnya.isiBMIACow25y(Usia,UsiaBln);
                }else if (PilihanJK == R.id.optJK2Balita && UsiaMggu == 0 && Usia >= 2){
                    tabelWHOLainnya.isiBMIACew25y(Usia,UsiaBln);
                }
                
                sdmin3=tabelWHOLainnya.getSDmin3();
                sdmin2=tabelWHOLainnya.getSDmin2();
                sdmin1=tabelWHOLainnya.getSDmin1();
                median=tabelWHOLainnya.getMedian();
                sdplus1=tabelWHOLainnya.getSDplus1();
                sdplus2=tabelWHOLainnya.getSDplus2();
                sdplus3=tabelWHOLainnya.getSDplus3();
                
                
                // Five bands here instead of four: above sdplus2 up to sdplus3 inclusive is
                // orange, and above sdplus3 is red.
                if (imt < sdmin3){
                    lblIMTU.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                    lblIMTU.setText(R.string.sg_giziburuk);
                }else if (imt >= sdmin3 && imt < sdmin2){
                    lblIMTU.setTextColor(getResources().getColor(android.R.color.holo_orange_light));
                    lblIMTU.setText(R.string.sg_gizikurang);
                }else if (imt >= sdmin2 && imt <= sdplus2){
                    lblIMTU.setTextColor(getResources().getColor(android.R.color.holo_green_light));
                    lblIMTU.setText(R.string.sg_gizinormal);
                }else if (imt > sdplus2 && imt <= sdplus3){
                    lblIMTU.setTextColor(getResources().getColor(android.R.color.holo_orange_light));
                    lblIMTU.setText(R.string.sg_gizilebih);
                }else if (imt > sdplus3){
                    lblIMTU.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                    lblIMTU.setText(R.string.sg_giziobes);
                }
                
                lblSDMin3.setText(String.valueOf(sdmin3));
                lblSDMin2.setText(String.valueOf(sdmin2));
                lblSDMin1.setText(String.valueOf(sdmin1));
                lblMedian.setText(String.valueOf(median));
                lblSDPlus1.setText(String.valueOf(sdplus1));
                lblSDPlus2.setText(String.valueOf(sdplus2));
                lblSDPlus3.setText(String.valueOf(sdplus3));
                
                //DBW
                if (Usia < 1){
                    if (UsiaMggu == 0){
                        dbw = (UsiaBln/2)+4;
                    }else if (UsiaMggu !=0){
                        //1 minggu dihitung 1/4 bulan
                        dbw = ((UsiaMggu/4)/2)+4; 
                    }
                }else if( Usia >=1 && Usia <= 6){
                    dbw = (Usia*2) +8;
                }
                
                // Written before the WHZ step, so it stays on screen even when a WHZ range check
                // returns early.
                lblDBW.setText("DBW: " + tabelLainnya.getPembulatan(dbw) + " kg");
                
                // The headings become visible before WHZ, so an out-of-range WHZ still shows them
                // next to the N/A row.
                lblHslIMT.setVisibility(TextView.VISIBLE);
                lblHslBBU.setVisibility(TextView.VISIBLE);
                lblHslTBU.setVisibility(TextView.VISIBLE);
                lblHslBBTB.setVisibility(TextView.VISIBLE);
                lblHslIMTU.setVisibility(TextView.VISIBLE);


                //WHZ
                //dibulatkan ke kelipatan 0.5
                double WHZ = new BigDecimal(tb * 2.0).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue() / 2.0;
               
                // WHZ is tb rounded to the nearest multiple of 0.5 (ROUND_HALF_UP), so the noise of
                // the 0.7 shift moves no row: 87.1 becomes 87.0, 87.25 becomes 87.5, 87.8 becomes
                // 88.0. From age 2 the lookup accepts 65 to 120. Outside that range the WHZ labels
                // show N/A and the method returns, leaving the WAZ, HAZ and IMT results on screen.
                if(WHZ < 65 || WHZ > 120){
                    if (Usia >= 2) {
                        lblSDMin3WHZ.setText("N/A");
                        lblSDMin2WHZ.setText("N/A");
                        lblSDMin1WHZ.setText("N/A");
                        lblMedianWHZ.setText("N/A");
                        lblSDPlus1WHZ.setText("N/A");
                        lblSDPlus2WHZ.setText("N/A");
                        lblSDPlus3WHZ.setText("N/A");
                        lblBBTB.setText("N/A");
                        
                        Toast.makeText(getActivity(), R.string.msg_whz, Toast.LENGTH_LONG).show();
                        return;
                        
                    }
                }
                
                // Under age 2 the accepted range is 45 to 110. Each check acts only for its own
                // age group: Usia 1 with WHZ 50 meets the first test's range condition but not its
                // age condition, then passes this range check.
                if(WHZ < 45 || WHZ > 110){
                    if (Usia < 2) {
                        lblSDMin3WHZ.setText("N/A");
                        lblSDMin2WHZ.setText("N/A");
                        lblSDMin1WHZ.setText("N/A");
                        lblMedianWHZ.setText("N/A");
                        lblSDPlus1WHZ.setText("N/A");
                        lblSDPlus2WHZ.setText("N/A");
                        lblSDPlus3WHZ.setText("N/A");
                        lblBBTB.setText("N/A");
                        
                        Toast.makeText(getActivity(), R.string.msg_wlz, Toast.LENGTH_LONG).show();
                        return;
                        
                    }
                }
                
                
                
                // This lookup is keyed by the rounded WHZ, not by months. Weekly entries have Usia
                // 0 and so use the under-2 tables.
                if (PilihanJK == R.id.optJK1Balita && Usia < 2){
                    tabelWHO.isiWHZCow02y(WHZ);
                }else if (PilihanJK == R.id.optJK2Balita && Usia < 2){
                    tabelWHO.isiWHZCew02y(WHZ);
                }else if (PilihanJK == R.id.optJK1Balita && Usia >= 2){
                    tabelWHO.isiWHZCow25y(WHZ);
                }else if (PilihanJK == R.id.optJK2Balita && Usia >= 2){
                    tabelWHO.isiWHZCew25y(WHZ);
                }
                
                sdmin3=tabelWHO.getSDmin3();
                sdmin2=tabelWHO.getSDmin2();
                sdmin1=tabelWHO.getSDmin1();
                median=tabelWHO.getMedian();
                sdplus1=tabelWHO.getSDplus1();
                sdplus2=tabelWHO.getSDplus2();
                sdplus3=tabelWHO.getSDplus3();
                
                
                // Same thresholds as WAZ, but bb is compared against the bands for the rounded tb.
                if (bb < sdmin3){
                    lblBBTB.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                    lblBBTB.setText(R.string.sg_giziseverekurus);
                }else if (bb >= sdmin3 && bb < sdmin2){
                    lblBBTB.setTextColor(getResources().getColor(android.R.color.holo_orange_light));
                    lblBBTB.setText(R.string.sg_gizimoderatekurus);
                }else if (bb >= sdmin2 && bb <= sdplus2){
                    lblBBTB.setTextColor(getResources().getColor(android.R.color.holo_green_light));
                    lblBBTB.setText(R.string.sg_gizinormal);
                }else if (bb > sdplus2){
                    lblBBTB.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                    lblBBTB.setText(R.string.sg_gizigemuk);
                }
                
                // Last writes of the run; only this block uses the WHZ band row.
                lblSDMin3WHZ.setText(String.valueOf(sdmin3));
                lblSDMin2WHZ.setText(String.valueOf(sdmin2));
                lblSDMin1WHZ.setText(String.valueOf(sdmin1));
                lblMedianWHZ.setText(String.valueOf(median));
                lblSDPlus1WHZ.setText(String.valueOf(sdplus1));
                lblSDPlus2WHZ.setText(String.valueOf(sdplus2));
                lblSDPlus3WHZ.setText(String.valueOf(sdplus3));

            }

        } catch (NumberFormatException e) {
            // Reached when any of the five text fields is empty or not a number. At that point
            // nothing has been computed or written yet.
            Kosong();
            Toast.makeText(getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
        }
    }

    /**************ONATTACH***************/
    @Override
    public void onAttach(Context context){
        // getActivity is called after super.onAttach, when the fragment already has its host.
        super.onAttach(context);

        FragmentActivity activity = getActivity();
        try {

            // Both casts share one catch, so a failure of either is rethrown as a
            // ClassCastException carrying the activity's toString.
            mCallback = (Analisis) activity;
            nCallback = (pilihusia) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement Analisis");
            
        }
    }
}
