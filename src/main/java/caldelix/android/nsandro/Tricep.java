/*
 * Classifies a triceps skinfold value for a child aged 3 to 60 months against a reference table
 * chosen by sex, then shows the category and the seven table values. onCreateView binds the
 * widgets that analisis and Kosong use later, so neither may run before the view exists. analisis
 * checks its inputs in a fixed order: number parsing, the months field, total age, then the sex
 * button. Each rejection calls Kosong and shows a toast. Table values come from a new
 * TabelWHOLainnya filled by one of its isi methods and are cached in the double fields until the
 * next successful run.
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

public class Tricep extends Fragment {

    Analisis mCallback;
    EditText txtUsiaTricep, txtUsiaBlnTricep, txtTricep;
    TextView lblTricep, lblHslTricep, lblSDMin3, lblSDMin2, lblSDMin1, lblMedian,
            lblSDPlus1, lblSDPlus2, lblSDPlus3;
    RadioGroup optJK;
    /**
     * Copies of the table row from the last successful analisis; only sdmin3, sdmin2, sdplus2 and
     * sdplus3 decide the category, while sdmin1, median and sdplus1 are only displayed.
     */
    double sdmin3, sdmin2, sdmin1, median, sdplus1, sdplus2, sdplus3;

    public interface Analisis{
        public void analisisTS(View view);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tricep, container, false);
        txtUsiaTricep = (EditText) view.findViewById(R.id.txtUsiaTS);
        txtTricep = (EditText) view.findViewById(R.id.txtTS);
        txtUsiaBlnTricep = (EditText) view.findViewById(R.id.txtUsiaBlnTS);
        lblTricep = (TextView) view.findViewById(R.id.lblTS);
        lblHslTricep = (TextView) view.findViewById(R.id.lblHslTS);
        lblSDMin3 = (TextView) view.findViewById(R.id.lblSDmin3TS);
        lblSDMin2 = (TextView) view.findViewById(R.id.lblSDmin2TS);
        lblSDMin1 = (TextView) view.findViewById(R.id.lblSDmin1TS);
        lblMedian = (TextView) view.findViewById(R.id.lblMedianTS);
        lblSDPlus1 = (TextView) view.findViewById(R.id.lblSDplus1TS);
        lblSDPlus2 = (TextView) view.findViewById(R.id.lblSDplus2TS);
        lblSDPlus3 = (TextView) view.findViewById(R.id.lblSDplus3TS);
        optJK = (RadioGroup) view.findViewById(R.id.optJKTS);
        return  view;
    }

    /**
     * Resets every result view to empty and hides lblHslTricep; it leaves the input fields and the
     * text color of lblTricep unchanged.
     */
    public void Kosong(){
        lblTricep.setText("");
        lblHslTricep.setVisibility(View.INVISIBLE);
        lblSDMin3.setText("");
        lblSDMin2.setText("");
        lblSDMin1.setText("");
        lblMedian.setText("");
        lblSDPlus1.setText("");
        lblSDPlus2.setText("");
        lblSDPlus3.setText("");
    }

    @SuppressLint("InlinedApi")
    public void analisis(){
        try {
            double ts = Double.parseDouble(txtTricep.getText().toString());
            int tahun = Integer.parseInt(txtUsiaTricep.getText().toString());
            int bulan = Integer.parseInt(txtUsiaBlnTricep.getText().toString());
            int jk = optJK.getCheckedRadioButtonId();
            TabelWHOLainnya data = new TabelWHOLainnya();
            // The months field may hold at most 11 on its own, so 1 year 12 months is rejected
            // here rather than read as 24 months.
            if (bulan > 11) {
                Kosong();
                Toast.makeText(getActivity(), R.string.msg_umurbln, Toast.LENGTH_LONG).show();
                return;
            }
            // Total age in months must lie in 3..60 inclusive: 5 years 0 months (60) passes, while
            // 5 years 1 month (61) and 0 years 2 months (2) are rejected.
            if (((tahun * 12) + bulan > 60) || ((tahun * 12) + bulan < 3)){
                Kosong();
                Toast.makeText(getActivity(), R.string.msg_umur3m5y, Toast.LENGTH_LONG).show();
                return;
            }
            // The table is filled only after both age checks pass, so the isi methods only receive
            // a total age of 3 to 60 months from here.
            switch (jk) {
                case R.id.optJK1TS:
                    data.isiTSFACow3m5y(tahun, bulan);
                    break;
                case R.id.optJK2TS:
                    data.isiTSFACew3m5y(tahun, bulan);
                    break;
                default :
                    Kosong();
                    Toast.makeText(getActivity(), R.string.msg_jk, Toast.LENGTH_LONG).show();
                    return;
            }
            sdmin3 = data.getSDmin3();
            sdmin2 = data.getSDmin2();
            sdmin1 = data.getSDmin1();
            median = data.getMedian();
            sdplus1 = data.getSDplus1();
            sdplus2 = data.getSDplus2();
            sdplus3 = data.getSDplus3();
            // Example with sdmin3 7.0, sdmin2 8.0, sdplus2 12.0 and sdplus3 14.0: a skinfold of
            // 9.0 falls in the inclusive 8.0..12.0 band and shows in green. A value of exactly 7.0
            // lands in the second band, exactly 12.0 still counts as normal, and 13.0 shows in
            // orange.
            if (ts < sdmin3){
                lblTricep.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                lblTricep.setText(R.string.sg_giziburuk);
            } else if (ts >= sdmin3 && ts < sdmin2){
                lblTricep.setTextColor(getResources().getColor(android.R.color.holo_orange_light));
                lblTricep.setText(R.string.sg_gizikurang);
            } else if (ts >= sdmin2 && ts <= sdplus2){
                lblTricep.setTextColor(getResources().getColor(android.R.color.holo_green_light));
                lblTricep.setText(R.string.sg_gizinormal);
            } else if (ts > sdplus2 && ts <= sdplus3){
                lblTricep.setTextColor(getResources().getColor(android.R.color.holo_orange_light));
                lblTricep.setText(R.string.sg_gizilebih);
            } else if (ts > sdplus3){
                lblTricep.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                lblTricep.setText(R.string.sg_giziobes);
            }
            // String.valueOf prints the raw double, so whole values show with one decimal, for
            // example 8.0.
            lblSDMin3.setText(String.valueOf(sdmin3));
            lblSDMin2.setText(String.valueOf(sdmin2));
            lblSDMin1.setText(String.valueOf(sdmin1));
            lblMedian.setText(String.valueOf(median));
            lblSDPlus1.setText(String.valueOf(sdplus1));
            lblSDPlus2.setText(String.valueOf(sdplus2));
            lblSDPlus3.setText(String.valueOf(sdplus3));
            lblHslTricep.setVisibility(View.VISIBLE);
        }
        catch (NumberFormatException e){
            Kosong();
            Toast.makeText(getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        try {
            // Throws a ClassCastException naming the host activity when it does not implement
            // Analisis, so the fragment cannot attach elsewhere.
            mCallback =  (Analisis) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement Analisis");
        }
    }
}
