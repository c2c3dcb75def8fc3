/*
 * Raises or lowers a daily energy intake by a percentage and estimates the resulting weight change
 * per month. It shows both values with a caption picked by direction. analisis does all the work
 * in one pass: it parses the two fields and reads the checked radio button directly. It then
 * either writes the three result labels and makes both captions visible, or clears them, hides the
 * captions and shows a toast. The host activity must implement Analisis for attachment to succeed.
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

public class PengaturanEnergi extends Fragment {
    EditText txtEnergi, txtPersen;
    RadioGroup optPengaturan;
    TextView lblEnergi, lblHslEnergi, lblHari, lblHslHari;

    Analisis mCallback;

    /**
     * Holds the last computed adjusted energy, which stays on the fragment after analisis returns.
     */
    double hasilEnergi;

    public interface Analisis {
        void analisisPengaturan(View v);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.pengaturanenergi, container, false);

        txtEnergi = view.findViewById(R.id.txtEnergiPengaturan);
        txtPersen = view.findViewById(R.id.txtPersenPengaturan);
        lblEnergi = view.findViewById(R.id.lblEnergiPengaturan);
        lblHslEnergi = view.findViewById(R.id.lblHslEnergiPengaturan);
        lblHari = view.findViewById(R.id.lblHari);
        lblHslHari = view.findViewById(R.id.lblHslHari);
        optPengaturan = view.findViewById(R.id.optEnergiPengaturan);

        return view;
    }

    public void analisis(){
        double inputEnergi, inputPersen, hasilBB;
        int pilihan;
        String keterangan;

        try {
            inputEnergi = Double.parseDouble(txtEnergi.getText().toString());
            inputPersen = Double.parseDouble(txtPersen.getText().toString());
            // The selection is read fresh on each call, so no separate refresh step is needed
            // before analysis.
            pilihan     = optPengaturan.getCheckedRadioButtonId();
            TabelLainnya tabel=new TabelLainnya();

            if ( pilihan == R.id.optEnergiPengaturan1 ){ //naik BB
                keterangan  = getString(R.string.hsl_harinaik);
                // Example: 2000 kcal at 10 percent gives 2000 + 200 = 2200.
                hasilEnergi = inputEnergi + (inputEnergi * inputPersen/100);
                // The daily difference is divided by 7.5, multiplied by 30 days and divided by
                // 1000: a 200 kcal gap gives 200 / 7.5 = 26.67, times 30 = 800, divided by 1000 =
                // 0.8 per month.
                hasilBB =  ((hasilEnergi - inputEnergi) / 7.5) * 30 / 1000 ; //per-bulan
            } else if ( pilihan == R.id.optEnergiPengaturan2 ){ //turun BB
                keterangan  = getString(R.string.hsl_hariturun);
                hasilEnergi = inputEnergi - (inputEnergi * inputPersen/100);
                // The subtraction is reversed relative to the gain case, so hasilBB stays positive
                // for a positive percentage and only keterangan carries the direction.
                hasilBB = ( (inputEnergi - hasilEnergi) / 7.5) * 30 / 1000 ; //per-bulan
            } else {
                lblEnergi.setText("");
                lblHari.setText("");
                lblHslHari.setText("");
                lblHslEnergi.setVisibility(View.INVISIBLE);
                lblHslHari.setVisibility(View.INVISIBLE);
                Toast.makeText(getActivity(), R.string.msg_goal, Toast.LENGTH_LONG).show();
                return;
            }

            lblEnergi.setText(tabel.getPembulatan(hasilEnergi) +" kcal");
            lblHari.setText(tabel.getPembulatan(hasilBB) +" kg/"+ getString(R.string.hsl_bln));
            lblHslHari.setText(keterangan);
            lblHslEnergi.setVisibility(View.VISIBLE);
            lblHslHari.setVisibility(View.VISIBLE);
        } catch (NumberFormatException e) {
            lblEnergi.setText("");
            lblHari.setText("");
            lblHslHari.setText("");
            lblHslEnergi.setVisibility(View.INVISIBLE);
            lblHslHari.setVisibility(View.INVISIBLE);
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
