/*
 * Estimates daily energy in kcal from age, height, weight and the two inputs txtTmax and txtVe,
 * using one of three versions chosen in optVersi. Each version first computes an intermediate
 * hasilTMR from weight, height, age and the sex chosen in optJK. It then combines that value
 * linearly with the two extra inputs; in version two, optRumus also chooses which intermediate
 * formula to use. onStart calls ubahrumus so that optRumus and its label are collapsed for
 * versions one and three and shown for version two. analisis reports a missing sex, formula or
 * version with separate toasts, and unparseable input with msg_kosong.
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

public class PennState extends Fragment {
    EditText txtUsia, txtTB, txtBB, txtTmax, txtVe;
    RadioGroup optJK, optVersi, optRumus;
    TextView lblEnergi, lblHslEnergi, txtRumusEnergiPSU;

    Analisis mCallback;

    /**
     * Holds the result of the last successful analisis; it is not reset when a branch returns
     * early.
     */
    double hasilEnergi;

    public interface Analisis {
        void analisisEnergiPSU(View v);
        void ubahRumus(View v);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.pennstate, container, false);

        txtUsia = view.findViewById(R.id.txtUsiaEnergiPSU);
        txtTB = view.findViewById(R.id.txtTBEnergiPSU);
        txtBB = view.findViewById(R.id.txtBBEnergiPSU);
        txtTmax = view.findViewById(R.id.txtTmaxEnergiPSU);
        txtVe = view.findViewById(R.id.txtVeEnergiPSU);
        lblEnergi = view.findViewById(R.id.lblEnergiPSU);
        lblHslEnergi = view.findViewById(R.id.lblHslEnergiPSU);
        txtRumusEnergiPSU = view.findViewById(R.id.txtRumusEnergiPSU);
        optJK    = view.findViewById(R.id.optJKEnergiPSU);
        optVersi = view.findViewById(R.id.optVersiEnergiPSU);
        optRumus = view.findViewById(R.id.optRumusEnergiPSU);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        ubahrumus();
    }

    /**
     * Collapses views by setting height 0 on their existing LayoutParams rather than changing
     * visibility, then reapplies the params with setLayoutParams so the change takes effect. With
     * no version checked, the heights are left as they were.
     */
    public void ubahrumus() {
        ViewGroup.LayoutParams txtParams = txtRumusEnergiPSU.getLayoutParams();
        ViewGroup.LayoutParams optParams = optRumus.getLayoutParams();
        int pilihan = optVersi.getCheckedRadioButtonId();

        if ( pilihan == R.id.optVersi1EnergiPSU) {
            txtParams.height = 0;
            optParams.height = 0;
            txtRumusEnergiPSU.setLayoutParams(txtParams);
            optRumus.setLayoutParams(optParams);
        } else if (pilihan == R.id.optVersi2EnergiPSU) {
            txtParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            optParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            txtRumusEnergiPSU.setLayoutParams(txtParams);
            optRumus.setLayoutParams(optParams);
        } else if (pilihan == R.id.optVersi3EnergiPSU) {
            txtParams.height = 0;
            optParams.height = 0;
            txtRumusEnergiPSU.setLayoutParams(txtParams);
            optRumus.setLayoutParams(optParams);
        }
    }

    public void analisis(){
        int usia, pilihanJK, pilihanVersi, pilihanRumus;
        double inputBB, inputTB, inputTmax, inputVe, hasilTMR;

        try {
            inputTB     = Double.parseDouble(txtTB.getText().toString());
            inputBB     = Double.parseDouble(txtBB.getText().toString());
            inputTmax   = Double.parseDouble(txtTmax.getText().toString());
            inputVe     = Double.parseDouble(txtVe.getText().toString());
            // Age is parsed as an integer, so text such as 40.5 throws NumberFormatException and
            // lands in the msg_kosong branch, just like an empty field.
            usia        = Integer.parseInt(txtUsia.getText().toString());
            pilihanJK   = optJK.getCheckedRadioButtonId();
            pilihanVersi= optVersi.getCheckedRadioButtonId();
            // optRumus is read here whatever the version, but only the version two branch looks at
            // it.
            pilihanRumus= optRumus.getCheckedRadioButtonId();

            TabelLainnya tabel=new TabelLainnya();

            // Version one computes hasilTMR from the first sex-specific formula, then 1.1 x
            // hasilTMR + 140 x Tmax + 32 x Ve - 5340. Example for laki-laki with weight 70, height
            // 170 and age 40: 962.5 + 66.47 + 850.51 - 270.2 = 1609.28. With Tmax 37 and Ve 10,
            // this gives 1770.208 + 5180 + 320 - 5340 = 1930.208.
            if ( pilihanVersi == R.id.optVersi1EnergiPSU){
                if ( pilihanJK == R.id.optJK1EnergiPSU) { //laki-laki
                    hasilTMR = ( 13.75 * inputBB ) + 66.47 + ( 5.003 * inputTB ) - (6.755 * usia);
                } else if ( pilihanJK == R.id.optJK2EnergiPSU) { //perempuan
                    hasilTMR = ( 9.563 * inputBB ) + 655.1 + ( 1.85 * inputTB ) - (4.676 * usia);
                } else {
                    lblEnergi.setText("");
                    lblHslEnergi.setVisibility(View.INVISIBLE);
                    Toast.makeText(getActivity(), R.string.msg_jk, Toast.LENGTH_LONG).show();
                    return;
                }
                hasilEnergi = (1.1 * hasilTMR) + (140 * inputTmax) + (32 * inputVe) - 5340;
            } else if ( pilihanVersi == R.id.optVersi2EnergiPSU) {
                // Version two has two sub-formulas; the first reuses version one's hasilTMR but
                // applies different coefficients in the final sum.
                if ( pilihanRumus == R.id.optRumus1EnergiPSU) {
                    if (pilihanJK == R.id.optJK1EnergiPSU) { //laki-laki
                        hasilTMR = ( 13.75 * inputBB ) + 66.47 + ( 5.003 * inputTB ) - (6.755 * usia);
                    } else if (pilihanJK == R.id.optJK2EnergiPSU) { //perempuan
                        hasilTMR = ( 9.563 * inputBB ) + 655.1 + ( 1.85 * inputTB ) - (4.676 * usia);
                    } else {
                        lblEnergi.setText("");
                        lblHslEnergi.setVisibility(View.INVISIBLE);
                        Toast.makeText(getActivity(), R.string.msg_jk, Toast.LENGTH_LONG).show();
                        return;
                    }
                    hasilEnergi = (0.85 * hasilTMR) + (175 * inputTmax) + (33 * inputVe) - 6433;
                } else if ( pilihanRumus == R.id.optRumus2EnergiPSU) {
                    if (pilihanJK == R.id.optJK1EnergiPSU) { //laki-laki
                        hasilTMR = ( 9.99 * inputBB ) + ( 6.25 * inputTB ) - (4.92 * usia) + 5;
                    } else if (pilihanJK == R.id.optJK2EnergiPSU) { //perempuan
                        hasilTMR = ( 9.99 * inputBB ) + ( 6.25 * inputTB ) - (4.92 * usia) - 161;
                    } else {
                        lblEnergi.setText("");
                        lblHslEnergi.setVisibility(View.INVISIBLE);
                        Toast.makeText(getActivity(), R.string.msg_jk, Toast.LENGTH_LONG).show();
                        return;
                    }
                    hasilEnergi = (0.96 * hasilTMR) + (167 * inputTmax) + (31 * inputVe) - 6212;
                } else {
                    lblEnergi.setText("");
                    lblHslEnergi.setVisibility(View.INVISIBLE);
                    Toast.makeText(getActivity(), R.string.msg_rumus, Toast.LENGTH_LONG).show();
                    return;
                }
            } else if ( pilihanVersi == R.id.optVersi3EnergiPSU) {
                if (pilihanJK == R.id.optJK1EnergiPSU) { //laki-laki
                    hasilTMR = ( 9.99 * inputBB ) + ( 6.25 * inputTB ) - (4.92 * usia) + 5;
                } else if (pilihanJK == R.id.optJK2EnergiPSU) { //perempuan
                    hasilTMR = ( 9.99 * inputBB ) + ( 6.25 * inputTB ) - (4.92 * usia) - 161;
                } else {
                    lblEnergi.setText("");
                    lblHslEnergi.setVisibility(View.INVISIBLE);
                    Toast.makeText(getActivity(), R.string.msg_jk, Toast.LENGTH_LONG).show();
                    return;
                }
                hasilEnergi = (0.71 * hasilTMR) + (85 * inputTmax) + (64 * inputVe) - 3085;
            } else {
                lblEnergi.setText("");
                lblHslEnergi.setVisibility(View.INVISIBLE);
                Toast.makeText(getActivity(), R.string.msg_versi, Toast.LENGTH_LONG).show();
                return;
            }

            lblEnergi.setText(tabel.getPembulatan(hasilEnergi) +" kcal");
            lblHslEnergi.setVisibility(View.VISIBLE);
        } catch (NumberFormatException e) {
            lblEnergi.setText("");
            lblHslEnergi.setVisibility(View.INVISIBLE);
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
