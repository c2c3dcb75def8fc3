/*
 * Estimates a body weight in kg from height and wrist measurement. analisis divides height by
 * wrist to get a ratio, then calls hamwiCow or hamwiCew according to the checked sex button. That
 * call fills the shared field bb with a height-based base weight, and analisis lowers or raises bb
 * by 10 percent when the ratio falls outside a middle band. The result is written to lblBB; a
 * failure clears it, hides lblHslBB and shows a toast.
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

public class PergelanganTangan extends Fragment {
    EditText txtTB, txtPergelangan;
    RadioGroup optJK;
    TextView lblBB, lblHslBB;

    Analisis mCallback;

    /**
     * This shared working value is written by hamwiCow or hamwiCew and then adjusted in place by
     * analisis before display.
     */
    double bb;

    public interface Analisis {
        void analisisPergelangan(View v);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.pergelangantangan, container, false);

        txtTB = view.findViewById(R.id.txtTBPergelangan);
        txtPergelangan = view.findViewById(R.id.txtPergelangan);
        lblBB = view.findViewById(R.id.lblBBPergelangan);
        lblHslBB = view.findViewById(R.id.lblHslBBPergelangan);
        optJK = view.findViewById(R.id.optJKPergelangan);

        return view;
    }

    /**
     * Starts at 48.0 and adds 2.7 for every 2.5 step from 154.5 up to tinggi, counting 154.5
     * itself; below the band it subtracts 1.15 for every 2.5 step from 149.5 down to tinggi.
     * Example: 160 runs i = 154.5, 157, 159.5, giving 48 + 8.1 = 56.1, and 145 runs i = 149.5,
     * 147, giving 48 - 2.3 = 45.7. Any height strictly between 149.5 and 154.5 stays at 48.0.
     */
    void hamwiCow( double tinggi ) {
        bb = 48.0;

        if ((tinggi > 149.5) && (tinggi < 154.5)) {
            bb = 48.0;
        } else if (tinggi >= 154.5) {
            for (double i = 154.5; i <= tinggi; i = i + 2.5 ) {
                bb = bb + 2.7;
            }
        } else if (tinggi <= 149.5) {
            for (double i = 149.5; i >= tinggi; i = i - 2.5) {
                bb = bb - 1.15;
            }
        }
    }

    /**
     * Uses the same stepping as hamwiCow but starts from 45.5 and adds 2.3 per step above the
     * band; for example, 160 gives 45.5 + 6.9 = 52.4.
     */
    void hamwiCew( double tinggi ) {
        bb = 45.5;

        if ((tinggi > 149.5) && (tinggi < 154.5)) {
            bb = 45.5;
        } else if (tinggi >= 154.5) {
            for (double i = 154.5; i <= tinggi; i = i + 2.5 ) {
                bb = bb + 2.3;
            }
        } else if (tinggi <= 149.5) {
            for (double i = 149.5; i >= tinggi; i = i - 2.5) {
                bb = bb - 1.15;
            }
        }
    }

    public void analisis() {
        int pilihan;
        double inputTB, inputPergelangan, rasio;

        try {
            inputTB         = Double.parseDouble(txtTB.getText().toString());
            inputPergelangan= Double.parseDouble(txtPergelangan.getText().toString());
            pilihan         = optJK.getCheckedRadioButtonId();
            TabelLainnya tabel=new TabelLainnya();

            // Guards the division below: dividing a double by zero gives Infinity or NaN instead
            // of throwing, which would otherwise yield a weight or the sex message.
            if ( inputPergelangan == 0) {
                lblBB.setText("");
                lblHslBB.setVisibility(View.INVISIBLE);
                Toast.makeText(getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
                return;
            }

            rasio = inputTB / inputPergelangan;

            // Example: height 170 and wrist 17 give ratio 10.0, inside 9.6 to 10.4, so laki-laki
            // keeps the base weight 48 + 7 x 2.7 = 66.9. A ratio above 10.4 would lower that
            // weight by 10 percent to 60.21.
            if ( (pilihan == R.id.optJK1Pergelangan) && (rasio > 10.4) ) {  //laki-laki
                hamwiCow(inputTB);
                bb = bb - (bb * 0.1);
            } else if ((pilihan == R.id.optJK1Pergelangan) && ((rasio >= 9.6) && (rasio <= 10.4))) {
                hamwiCow(inputTB);
            } else if ((pilihan == R.id.optJK1Pergelangan) && (rasio < 9.6)) {
                hamwiCow(inputTB);
                bb = bb + (bb * 0.1);
            } else if ( (pilihan == R.id.optJK2Pergelangan) && (rasio > 11.0) ) {   //perempuan
                hamwiCew(inputTB);
                bb = bb - (bb * 0.1);
            } else if ( (pilihan == R.id.optJK2Pergelangan) && ((rasio >= 10.1) && (rasio <= 11)) ) {
                hamwiCew(inputTB);
            } else if ( (pilihan == R.id.optJK2Pergelangan) && (rasio < 10.1) ) {
                hamwiCew(inputTB);
                bb = bb + (bb * 0.1);
            } else {
                lblBB.setText("");
                lblHslBB.setVisibility(View.INVISIBLE);
                Toast.makeText(getActivity(), R.string.msg_jk, Toast.LENGTH_LONG).show();
                return;
            }

            lblBB.setText(tabel.getPembulatan(bb) +" kg" );
            lblHslBB.setVisibility(View.VISIBLE);
        } catch (NumberFormatException e) {
            lblBB.setText("");
            lblHslBB.setVisibility(View.INVISIBLE);
            Toast.makeText(getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
        }
    }

    //ini memastikan parent aktivitas mengimplementasikan interface
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Make sure that container activity implement the callback interface
        FragmentActivity activity = getActivity();
        try {
            mCallback = (Analisis) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement Analisis");
        }
    }
}
