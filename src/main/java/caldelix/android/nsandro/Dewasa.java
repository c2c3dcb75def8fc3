/*
 * Adult nutrition screen: reads weight, height and age from the form, computes IMT as weight over
 * height in metres squared, and classifies it under whichever of three cutoff tables is checked.
 * It then computes BBI and ABW and shows one of them, depending on where IMT falls for that table.
 * onCreateView must run first, because it binds every widget field that analisis reads and writes.
 * analisis is the single entry point for a calculation, and every rejection path calls Kosong so
 * no result from an earlier run stays on screen. The host activity must implement Analisis, which
 * onAttach enforces by casting.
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

public class Dewasa extends Fragment {

    /**
     * Results of the last run. They keep their values between calls and are overwritten only on
     * paths that reach their assignments.
     */
    double imt, abw, bbi;
    EditText txtUsia, txtTB, txtBB;
    TextView lblBBI, lblIMT, lblSG, lblHslBBI, lblHslIMT;
    RadioGroup optJK, optCutOff;
    /**
     * Set in the final display step: true when lblBBI shows BBI, false when it shows ABW. It keeps
     * its previous value when analisis exits early.
     */
    boolean tandaBBI = true;

    /**
     * Contract the hosting activity must fulfil; onAttach throws if it does not.
     */
    public interface Analisis {
        public void analisisDewasa(View view);
    }

    Analisis mCallback;

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dewasa, container, false);

        txtUsia         = (EditText) view.findViewById(R.id.txtUsiaDewasa);
        txtTB           = (EditText) view.findViewById(R.id.txtTBDewasa);
        txtBB           = (EditText) view.findViewById(R.id.txtBBDewasa);
        lblBBI          = (TextView) view.findViewById(R.id.lblBBIDewasa);
        lblIMT          = (TextView) view.findViewById(R.id.lblIMTDewasa);
        lblSG           = (TextView) view.findViewById(R.id.lblSGDewasa);
        lblHslBBI       = (TextView) view.findViewById(R.id.lblHslBBIDewasa);
        lblHslIMT       = (TextView) view.findViewById(R.id.lblHslIMTDewasa);
        optJK           = (RadioGroup) view.findViewById(R.id.optJKDewasa);
        optCutOff       = (RadioGroup) view.findViewById(R.id.optCutOffDewasa);

        return view;
    }

    /**
     * Resets the output: blanks the IMT, status and weight values and hides the two caption
     * labels. analisis makes the captions visible again only at the end of a complete run.
     */
    public void Kosong(){
        lblIMT.setText("");
        lblSG.setText("");
        lblBBI.setText("");

        lblHslIMT.setVisibility(View.INVISIBLE);
        lblHslBBI.setVisibility(View.INVISIBLE);
    }

    @SuppressLint("InlinedApi")
    public void analisis(){
        try {
            /**Mengambil dari form input*/
            double beratbadan   = Double.parseDouble(txtBB.getText().toString());
            double tinggibadan  = Double.parseDouble(txtTB.getText().toString());
            int usia            = Integer.parseInt(txtUsia.getText().toString());
            // getCheckedRadioButtonId returns -1 when nothing in the group is checked, which
            // matches none of the option ids tested below.
            int tJK             = optJK.getCheckedRadioButtonId();
            int tCutOff         = optCutOff.getCheckedRadioButtonId();
            TabelLainnya tf     = new TabelLainnya();

            // Ages under 19 are refused before any calculation, so the stored results are left
            // untouched and only the labels are cleared.
            if (usia < 19){
                Kosong();
                Toast.makeText(getActivity(), R.string.msg_umurdewasa, Toast.LENGTH_LONG).show();
            }else {
                /**Proses perhitungan BBI, IMT dan SG Dewasa*/
                imt = beratbadan / ((tinggibadan / 100) * (tinggibadan / 100));
                // Height is divided by 100 before squaring. For 70 kg and 170 cm, IMT = 70 / (1.7
                // * 1.7) ≈ 24.22.
                lblIMT.setText(": " + tf.getPembulatan(imt));

                // The three tables differ in boundaries and inclusivity. This one uses <= at 18.5,
                // 25 and 27, so 24.22 is normal here, while under the 2004 table below it lands in
                // the sg_giziover band (23 up to 25).
                if (tCutOff == R.id.optCutOffINDDewasa) {               //cutoff indonesia
                    if (imt < 17) {
                        lblSG.setText(R.string.sg_giziburuk);
                        lblSG.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                    }else if ((imt >= 17) && (imt <= 18.5 )) {
                        lblSG.setTextColor(getResources().getColor(android.R.color.holo_orange_light));
                        lblSG.setText(R.string.sg_gizikurang);
                    }else if ((imt > 18.5) && (imt <= 25)) {
                        lblSG.setTextColor(getResources().getColor(android.R.color.holo_green_light));
                        lblSG.setText(R.string.sg_gizinormal);
                    } else if ((imt > 25) && (imt <= 27)) {
                        lblSG.setTextColor(getResources().getColor(android.R.color.holo_orange_light));
                        lblSG.setText(R.string.sg_giziover);
                    } else if (imt > 27) {
                        lblSG.setText(R.string.sg_giziobesitas);
                        lblSG.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                    }
                } else if (tCutOff == R.id.optCutOffWHODewasa) {        //cutoff international
                    if (imt < 18.5) {
                        lblSG.setText(R.string.sg_giziunder);
                        lblSG.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                    }else if ((imt >= 18.5) && (imt < 25)) {
                        lblSG.setTextColor(getResources().getColor(android.R.color.holo_green_light));
                        lblSG.setText(R.string.sg_gizinormal);
                    } else if ((imt >= 25) && (imt < 30)) {
                        lblSG.setTextColor(getResources().getColor(android.R.color.holo_orange_light));
                        lblSG.setText(R.string.sg_gizipreobes);
                    } else if ((imt >= 30) && (imt < 35)) {
                        lblSG.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                        lblSG.setText(R.string.sg_giziobes1);
                    } else if ((imt >= 35) && (imt < 40)) {
                        lblSG.setText(R.string.sg_giziobes2);
                        lblSG.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                    } else if (imt >= 40) {
                        lblSG.setText(R.string.sg_giziobes3);
                        lblSG.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                    }
                }else if (tCutOff == R.id.optCutOffWHO2004Dewasa) {
                    if (imt < 18.5) {
                        lblSG.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                        lblSG.setText(R.string.sg_giziunder);
                    }else if ((imt >= 18.5) && (imt < 23)) {
                        lblSG.setTextColor(getResources().getColor(android.R.color.holo_green_light));
                        lblSG.setText(R.string.sg_gizinormal);
                    }else if ((imt >= 23) && (imt < 25)) {
                        lblSG.setTextColor(getResources().getColor(android.R.color.holo_orange_light));
                        lblSG.setText(R.string.sg_giziover);
                    }else if ((imt >= 25) && (imt < 30)) {
                        lblSG.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                        lblSG.setText(R.string.sg_giziobese);
                    }else if (imt >= 30) {
                        lblSG.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                        lblSG.setText(R.string.sg_giziobesextrim);
                    }
                }else {
                    // No cutoff checked: the IMT value already written above is cleared again, and
                    // the method stops before any weight is computed.
                    Kosong();
                    Toast.makeText(getActivity(), R.string.msg_cutoff, Toast.LENGTH_LONG).show();
                    return;
                }

                /**Proses perhitungan BBI Dewasa*/
                if ((tJK == R.id.optJK1Dewasa) && ((tinggibadan < 160.0) || (usia > 40))){
                    bbi = tinggibadan - 100;
                } else if ((tJK == R.id.optJK2Dewasa) && ((tinggibadan < 150.0) || (usia > 40))){
                    bbi = tinggibadan - 100;
                } else if ((tJK == R.id.optJK1Dewasa) && (tinggibadan >= 160.0) && (usia <= 40)){
                    bbi = (tinggibadan - 100) * 0.9;
                } else if ((tJK == R.id.optJK2Dewasa) && (tinggibadan >= 150.0) && (usia <= 40)){
                    bbi = (tinggibadan - 100) * 0.9;
                } else {
                    // Reached only when neither sex option is checked; the status label already
                    // filled above is wiped by Kosong.
                    Kosong();
                    Toast.makeText(getActivity(), R.string.msg_jk, Toast.LENGTH_LONG).show();
                    return;
                }

                /**Proses hitung ABW*/
                abw = bbi + 0.25 * (beratbadan - bbi);

                /**Menampilkan hasil BBI dan Pilihan Berat Badan*/
                if ((imt <= 27.0) && (tCutOff == R.id.optCutOffINDDewasa)){
                    tandaBBI = true;
                    lblHslBBI.setText(R.string.hsl_bbi);
                    lblBBI.setText(": " + tf.getPembulatan(bbi) + " kg");
                } else if ((imt > 27.0) && (tCutOff == R.id.optCutOffINDDewasa)){
                    tandaBBI = false;
                    lblHslBBI.setText("ABW");
                    lblBBI.setText(": " + tf.getPembulatan(abw) + " kg");
                } else if ((imt < 30.0) && (tCutOff == R.id.optCutOffWHODewasa)){
                    tandaBBI = true;
                    lblHslBBI.setText(R.string.hsl_bbi);
                    lblBBI.setText(": " + tf.getPembulatan(bbi) + " kg");
                } else if ((imt >= 30.0) && (tCutOff == R.id.optCutOffWHODewasa)){
                    tandaBBI = false;
                    lblHslBBI.setText("ABW");
                    lblBBI.setText(": " + tf.getPembulatan(abw) + " kg");
                } else if ((imt < 25.0) && (tCutOff == R.id.optCutOffWHO2004Dewasa)){
                    tandaBBI = true;
                    lblHslBBI.setText(R.string.hsl_bbi);
                    lblBBI.setText(": " + tf.getPembulatan(bbi) + " kg");
                } else if ((imt >= 25.0) && (tCutOff == R.id.optCutOffWHO2004Dewasa)){
                    tandaBBI = false;
                    lblHslBBI.setText("ABW");
                    lblBBI.setText(": " + tf.getPembulatan(abw) + " kg");
                }


                // Captions are shown only here, after a full run; every early exit leaves them
                // hidden through Kosong.
                lblHslIMT.setVisibility(View.VISIBLE);
                lblHslBBI.setVisibility(View.VISIBLE);
            }

        }catch (NumberFormatException e){
            // Parsing comes before any label is written, so clearing and the toast are all that is
            // needed here.
            Kosong();
            Toast.makeText(getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast fails for a host that does not implement Analisis, and the rethrown exception
        // names the host in its message.
        FragmentActivity a = getActivity();

        try {
            mCallback = (Analisis) a;
        } catch (ClassCastException e) {
            throw new ClassCastException(a.toString() + " must implement Analisis");
        }
    }


}
