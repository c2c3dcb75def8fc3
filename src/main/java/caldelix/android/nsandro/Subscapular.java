/*
 * Reads a subscapular measurement, an age in years and months, and a sex choice from its layout,
 * loads the matching reference row from TabelWHOLainnya, and shows a coloured status label plus
 * the seven cutoff values. onCreateView caches every view in fields, so analisis and Kosong may
 * only run after the layout has been inflated. onAttach requires the host activity to implement
 * Analisis.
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

public class Subscapular extends Fragment {
	
	/**
	 * Holds the host activity, cast to Analisis in onAttach.
	 */
	Analisis mCallback;
	
	public interface Analisis {
        void analisisSS(View view);
    }
	
	EditText txtSS, txtUsiaSS, txtUsiaBlnSS;
	RadioGroup optJK;
	TextView lblSS, lblHslSS, lblSDMin3, lblSDMin2, lblSDMin1, lblMedian, lblSDPlus1, lblSDPlus2, lblSDPlus3;
	
	/**
	 * Cutoffs copied from TabelWHOLainnya on each accepted analysis; a rejected input leaves the
	 * previous values here while the labels are cleared.
	 */
	double sdmin3,sdmin2,sdmin1,median,sdplus1,sdplus2,sdplus3;
	
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		View view = inflater.inflate(R.layout.subscapular, container, false);
		txtUsiaSS = (EditText) view.findViewById(R.id.txtUsiaSS);
		txtSS = (EditText) view.findViewById(R.id.txtSSSS);
		txtUsiaBlnSS = (EditText) view.findViewById(R.id.txtUsiaBlnSS);
		
		lblSS = (TextView) view.findViewById(R.id.lblSS);
		lblHslSS = (TextView) view.findViewById(R.id.lblHslSS);
		lblSDMin3 = (TextView) view.findViewById(R.id.lblSDmin3SS);
		lblSDMin2 = (TextView) view.findViewById(R.id.lblSDmin2SS);
		lblSDMin1 = (TextView) view.findViewById(R.id.lblSDmin1SS);
		lblMedian = (TextView) view.findViewById(R.id.lblMedianSS);
		lblSDPlus1 = (TextView) view.findViewById(R.id.lblSDplus1SS);
		lblSDPlus2 = (TextView) view.findViewById(R.id.lblSDplus2SS);
		lblSDPlus3 = (TextView) view.findViewById(R.id.lblSDplus3SS);
		optJK = (RadioGroup) view.findViewById(R.id.optJKSS);
		return view;
	}
	
	/**
	 * Clears the status and all cutoff labels and hides the result header; every rejection path in
	 * analisis calls it so results from an earlier run don't stay on screen.
	 */
	public void Kosong(){
		lblSS.setText("");
		lblHslSS.setVisibility(View.INVISIBLE);
		lblSDMin3.setText("");
		lblSDMin2.setText("");
		lblSDMin1.setText("");
		lblMedian.setText("");
		lblSDPlus1.setText("");
		lblSDPlus2.setText("");
		lblSDPlus3.setText("");
	}
	
	@SuppressLint("InlinedApi")
	public void analisis() {
		int jk, usia, usia_bln;
		double ss;
		try {
			// An empty or non-numeric field in any of the three parses throws
			// NumberFormatException, handled by the catch below.
			ss = Double.parseDouble(txtSS.getText().toString());
			usia = Integer.parseInt(txtUsiaSS.getText().toString());
			usia_bln = Integer.parseInt(txtUsiaBlnSS.getText().toString());
			jk = optJK.getCheckedRadioButtonId();
			TabelWHOLainnya data = new TabelWHOLainnya();

			// The months field must not exceed 11, since whole years belong in the years field.
			if (usia_bln > 11) {
				Kosong();
				Toast.makeText(getActivity(), R.string.msg_umurbln, Toast.LENGTH_LONG).show();
			} else {
				// Total age in months, accepted from 3 to 60 inclusive; for example 4 years 6
				// months gives 54 and passes, while 5 years 1 month gives 61 and is rejected.
				int ub = usia*12+usia_bln;
				if (ub > 60 || ub < 3 ) {
					Kosong();
					Toast.makeText(getActivity(), R.string.msg_umur3m5y, Toast.LENGTH_LONG).show();
				} else {
					// The radio id selects which table row is loaded; with nothing checked the id
					// matches neither button, so the method returns before reading any cutoffs.
					if (jk == R.id.optJK1SS) {
						data.isiSSFACow3m5y(usia, usia_bln);
					} else if (jk == R.id.optJK2SS) {
						data.isiSSFACew3m5y(usia, usia_bln);
					} else {
						Kosong();
						Toast.makeText(getActivity(),R.string.msg_jk,Toast.LENGTH_LONG).show();
						return;
					}
					
					sdmin3 = data.getSDmin3();
					sdmin2 = data.getSDmin2();
					sdmin1 = data.getSDmin1();
					median = data.getMedian();
					sdplus1 = data.getSDplus1();
					sdplus2 = data.getSDplus2();
					sdplus3 = data.getSDplus3();
					
					// Bands: below -3SD, from -3SD up to but excluding -2SD, -2SD to +2SD
					// inclusive, above +2SD up to +3SD, and above +3SD; for example if sdplus2
					// were 9.0, a reading of exactly 9.0 would still count as normal.
					if (ss < sdmin3) {
						lblSS.setTextColor(getResources().getColor(android.R.color.holo_red_light));
						lblSS.setText(R.string.sg_giziburuk);
					} else if (ss >= sdmin3 && ss < sdmin2) {
						lblSS.setTextColor(getResources().getColor(android.R.color.holo_orange_light));
						lblSS.setText(R.string.sg_gizikurang);
					} else if (ss >= sdmin2 && ss <= sdplus2) {
						lblSS.setTextColor(getResources().getColor(android.R.color.holo_green_light));
						lblSS.setText(R.string.sg_gizinormal);
					} else if (ss > sdplus2 && ss <= sdplus3) {
						lblSS.setTextColor(getResources().getColor(android.R.color.holo_orange_light));
						lblSS.setText(R.string.sg_gizilebih);
					} else if (ss > sdplus3) {
						lblSS.setTextColor(getResources().getColor(android.R.color.holo_red_light));
						lblSS.setText(R.string.sg_giziobes);
					}
					
					lblSDMin3.setText(String.valueOf(sdmin3));
					lblSDMin2.setText(String.valueOf(sdmin2));
					lblSDMin1.setText(String.valueOf(sdmin1));
					lblMedian.setText(String.valueOf(median));
					lblSDPlus1.setText(String.valueOf(sdplus1));
					lblSDPlus2.setText(String.valueOf(sdplus2));
					lblSDPlus3.setText(String.valueOf(sdplus3));
					lblHslSS.setVisibility(View.VISIBLE);
				}
			}
		} catch (NumberFormatException e) {
			Kosong();
			Toast.makeText(getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
    public void onAttach(Context context) {
        super.onAttach(context);

        FragmentActivity a = getActivity();
        
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            // A failed cast is rethrown with a message naming the activity, so a host without
            // Analisis fails at attach time.
            mCallback = (Analisis) a;
        } catch (ClassCastException e) {
            throw new ClassCastException(a.toString() + " must implement Analisis");
        }
    }
}
