/*
 * Computes a body-mass value imt from height in cm and weight in kg, then classifies it against
 * one of three cutoff tables chosen with optCutOff. It shows a status text coloured by band, plus
 * a total and a second weight-gain text produced by one of the Penambahan methods. analisis parses
 * the four inputs, rejects ages under 19, computes imt, picks a band and passes usiahamil to the
 * matching Penambahan method. The result captions become visible only after a band is chosen.
 * Kosong is the reset that every failure path uses. onAttach requires the host activity to
 * implement Analisis.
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

public class Hamil extends Fragment {

    EditText txtUsia, txtUsiaHamil, txtTB, txtBB;
    TextView lblIMT, lblSG, lblTotalBB, lblPenambahanBB, lblHslIMT, lblHslSG, lblHslTotalBB,
            lblHslPenambahanBB;
    RadioGroup optCutOff;
    /**
     * Holds the last computed value across calls; only analisis writes or reads it.
     */
    double imt;
    /**
     * One shared helper whose getPembulatan turns every number this fragment shows into display
     * text.
     */
    TabelLainnya tbl = new TabelLainnya();

    Analisis mCallback;

    public interface Analisis {
        void analisisHamil(View v);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.hamil, container, false);
        txtUsia = (EditText) v.findViewById(R.id.txtUsiaH);
        txtUsiaHamil = (EditText) v.findViewById(R.id.txtUsiaHamil);
        txtTB = (EditText) v.findViewById(R.id.txtTBHamil);
        txtBB = (EditText) v.findViewById(R.id.txtBBHamil);
        lblIMT = (TextView) v.findViewById(R.id.lblIMTHamil);
        lblSG = (TextView) v.findViewById(R.id.lblSGHamil);
        lblTotalBB = (TextView) v.findViewById(R.id.lblTotalBBHamil);
        lblPenambahanBB = (TextView) v.findViewById(R.id.lblPenambahanBBHamil);
        lblHslIMT = (TextView) v.findViewById(R.id.lblHslIMTHamil);
        lblHslSG = (TextView) v.findViewById(R.id.lblHslSGHamil);
        lblHslTotalBB = (TextView) v.findViewById(R.id.lblHslTotalBBHamil);
        lblHslPenambahanBB = (TextView) v.findViewById(R.id.lblHslPenambahanBBHamil);
        optCutOff = (RadioGroup) v.findViewById(R.id.optCutOffHamil);
        return v;
    }

    /**
     * Receives usiahamil, not usia. At 12 or below only sg_tidakberarti is shown. Above 12 the
     * figure is usiahamil * 0.5, so 20 gives 10.0, which is passed to getPembulatan and suffixed
     * with " kg".
     */
    public void PenambahanUnder(int usia){
        lblTotalBB.setText("12.5 - 18 kg");
        if (usia <= 12) {
            lblPenambahanBB.setText(R.string.sg_tidakberarti);
        } else if (usia > 12){
            lblPenambahanBB.setText(tbl.getPembulatan(usia * 0.5) + " kg");
        }
    }

    /**
     * Uses the same threshold of 12 as PenambahanUnder but a factor of 0.4, so a usiahamil of 20
     * gives 8.0.
     */
    public void PenambahanNormal(int usia){
        lblTotalBB.setText("11.5 - 16 kg");
        if (usia <= 12) {
            lblPenambahanBB.setText(R.string.sg_tidakberarti);
        } else if (usia > 12){
            lblPenambahanBB.setText(tbl.getPembulatan(usia * 0.4) + " kg");
        }
    }

    /**
     * Uses a factor of 0.3, so a usiahamil of 20 gives 6.0.
     */
    public void PenambahanOver(int usia){
        lblTotalBB.setText("7 - 11.5 kg");
        if (usia <= 12) {
            lblPenambahanBB.setText(R.string.sg_tidakberarti);
        } else if (usia > 12){
            lblPenambahanBB.setText(tbl.getPembulatan(usia * 0.3) + " kg");
        }
    }

    /**
     * Takes no usiahamil at all, so the second text is always sg_kondisional whatever value was
     * entered.
     */
    public void PenambahanObes(){
        lblTotalBB.setText("<= 6 kg");
        lblPenambahanBB.setText(R.string.sg_kondisional);
    }

    /**
     * Empties the four value labels and hides the four lblHsl captions. lblSG keeps its last
     * colour, which the next classified result overwrites because every band sets a colour.
     */
    public void Kosong(){
        lblIMT.setText("");
        lblSG.setText("");
        lblTotalBB.setText("");
        lblPenambahanBB.setText("");
        lblHslIMT.setVisibility(View.INVISIBLE);
        lblHslSG.setVisibility(View.INVISIBLE);
        lblHslTotalBB.setVisibility(View.INVISIBLE);
        lblHslPenambahanBB.setVisibility(View.INVISIBLE);
    }

    @SuppressLint("InlinedApi")
    public void analisis() {
        try {
            // All four fields are parsed before any check. An empty field, or a decimal in either
            // age field, throws NumberFormatException and reaches the catch, even when the age
            // would have been rejected.
            double tb = Double.parseDouble(txtTB.getText().toString());
            double bb = Double.parseDouble(txtBB.getText().toString());
            int usia = Integer.parseInt(txtUsia.getText().toString());
            int usiahamil = Integer.parseInt(txtUsiaHamil.getText().toString());
            int cutoff = optCutOff.getCheckedRadioButtonId();

            // jika usia < 19
            if (usia<19){
                Kosong();
                Toast.makeText(getActivity(), R.string.msg_umurdewasa, Toast.LENGTH_LONG).show();
                return;
            }


            // Height is converted from cm to m and squared: 160 cm and 60 kg give 60 / 2.56 =
            // 23.4375. A height of 0 with a positive weight gives Infinity, which falls in the top
            // band of every table.
            imt = bb / ((tb / 100) * (tb / 100));
            // lblIMT is set before the cutoff check, so the no-cutoff branch depends on Kosong to
            // clear it again.
            lblIMT.setText(tbl.getPembulatan(imt));

            // The same value can land in different bands depending on the table. 23.4375 is normal
            // here and under optCutOffWHOHamil, but over, and so goes to PenambahanOver, under
            // optCutOffWHO2004Hamil, whose normal band ends below 23. This table puts the bounds
            // 18.5, 25 and 27 in the lower band, while the other two tables put each bound in the
            // upper band.
            if (cutoff == R.id.optCutOffINDHamil) {
                if (imt < 17) {
                    lblSG.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                    lblSG.setText(R.string.sg_giziburuk);
                    PenambahanUnder(usiahamil);
                } else if (imt >= 17 && imt <= 18.5) {
                    lblSG.setTextColor(getResources().getColor(android.R.color.holo_orange_light));
                    lblSG.setText(R.string.sg_gizikurang);
                    PenambahanUnder(usiahamil);
                } else if (imt > 18.5 && imt <= 25) {
                    lblSG.setTextColor(getResources().getColor(android.R.color.holo_green_light));
                    lblSG.setText(R.string.sg_gizinormal);
                    PenambahanNormal(usiahamil);
                } else if (imt > 25 && imt <= 27) {
                    lblSG.setTextColor(getResources().getColor(android.R.color.holo_orange_light));
                    lblSG.setText(R.string.sg_giziover);
                    PenambahanOver(usiahamil);
                } else if (imt > 27) {
                    lblSG.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                    lblSG.setText(R.string.sg_giziobesitas);
                    PenambahanObes();
                }
            } else if (cutoff == R.id.optCutOffWHOHamil){
                if (imt < 18.5) {
                    lblSG.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                    lblSG.setText(R.string.sg_giziunder);
                    PenambahanUnder(usiahamil);
                } else if (imt >= 18.5 && imt < 25.0) {
                    lblSG.setText(R.string.sg_gizinormal);
                    lblSG.setTextColor(getResources().getColor(android.R.color.holo_green_light));
                    PenambahanNormal(usiahamil);
                } else if (imt >= 25.0 && imt < 30.0) {
                    lblSG.setTextColor(getResources().getColor(android.R.color.holo_orange_light));
                    lblSG.setText(R.string.sg_gizipreobes);
                    PenambahanOver(usiahamil);
                } else if (imt >= 30.0 && imt < 35.0) {
                    lblSG.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                    lblSG.setText(R.string.sg_giziobes1);
                    PenambahanObes();
                } else if (imt >= 35.0 && imt < 40.0) {
                    lblSG.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                    lblSG.setText(R.string.sg_giziobes2);
                    PenambahanObes();
                } else if (imt >= 40.0) {
                    lblSG.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                    lblSG.setText(R.string.sg_giziobes3);
                    PenambahanObes();
                }
            } else if (cutoff == R.id.optCutOffWHO2004Hamil){
                if (imt < 18.5) {
                    lblSG.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                    lblSG.setText(R.string.sg_giziunder);
                    PenambahanUnder(usiahamil);
                } else if (imt >= 18.5 && imt < 23.0) {
                    lblSG.setTextColor(getResources().getColor(android.R.color.holo_green_light));
                    lblSG.setText(R.string.sg_gizinormal);
                    PenambahanNormal(usiahamil);
                } else if (imt >= 23.0 && imt < 25.0) {
                    lblSG.setTextColor(getResources().getColor(android.R.color.holo_orange_light));
                    lblSG.setText(R.string.sg_giziover);
                    PenambahanOver(usiahamil);
                } else if (imt >= 25.0 && imt < 30.0) {
                    lblSG.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                    lblSG.setText(R.string.sg_giziobese);
                    PenambahanObes();
                } else if (imt >= 30.0) {
                    lblSG.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                    lblSG.setText(R.string.sg_giziobesextrim);
                    PenambahanObes();
                }
            } else {
                Kosong();
                Toast.makeText(getActivity(), R.string.msg_cutoff, Toast.LENGTH_LONG).show();
                return;
            }

            // Only paths that chose a band reach this point. Every early return has already hidden
            // these captions through Kosong.
            lblHslIMT.setVisibility(View.VISIBLE);
            lblHslSG.setVisibility(View.VISIBLE);
            lblHslTotalBB.setVisibility(View.VISIBLE);
            lblHslPenambahanBB.setVisibility(View.VISIBLE);
        } catch (NumberFormatException kosong){
            Kosong();
            Toast.makeText(getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        try {
            // This cast is the only check that the host implements Analisis. A host that does not
            // fails during attach, with a message that names the activity.
            mCallback = (Hamil.Analisis) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement Analisis");
        }
    }
}
