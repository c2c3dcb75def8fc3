/*
 * Computes a fluid volume in mL from a body weight entered in a fragment, using either a tiered
 * per-kilogram rule or a user-given mL-per-kg rate. onCreateView binds the views. pilihcairan
 * stores the checked option in oc and toggles the rate field. analisis reads oc to pick the
 * formula, then shows the result or a toast, so a new choice only counts once pilihcairan has run.
 * onAttach requires the host activity to implement Analisis.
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

public class Cairan extends Fragment
{
    EditText txtBBCairan, txtMLCairan;
    RadioGroup optCairan;
    TextView lblCairan, lblHslCairan;
    double cairan;
    /**
     * Holds 0 until pilihcairan runs and -1 when no option is checked, and either value sends
     * analisis to its error branch.
     */
    int oc;
    Analisis mCallback;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.cairan, container, false);

        txtBBCairan = (EditText) v.findViewById(R.id.txtBBCairan);
        txtMLCairan = (EditText) v.findViewById(R.id.txtMLCairan);
        lblCairan = (TextView) v.findViewById(R.id.lblCairan);
        lblHslCairan = (TextView) v.findViewById(R.id.lblHslCairan);
        optCairan = (RadioGroup) v.findViewById(R.id.optCairan);

        return v;
    }

    public void pilihcairan()
    {
        oc = optCairan.getCheckedRadioButtonId();

        if (oc == R.id.optCairan1) {
            // The tiered method needs no rate, so the field is disabled and emptied.
            txtMLCairan.setEnabled(false);
            txtMLCairan.setText("");
        }else if (oc == R.id.optCairan2) {
            txtMLCairan.setEnabled(true);
            txtMLCairan.requestFocus();
        }
    }

    public void analisis()
    {
        try {
            // A blank or non-numeric weight, or rate below, throws NumberFormatException and lands
            // in the catch that hides the result.
            double bb = Double.parseDouble(txtBBCairan.getText().toString());
            TabelLainnya tl = new TabelLainnya();
            if (oc == R.id.optCairan1){
                // 100 mL/kg for the first 10 kg, 50 mL/kg for the next 10 kg, 20 mL/kg beyond
                if (bb <= 10){
                    cairan = (100 * bb);
                }else if (bb > 10 && bb <= 20){
                    // For 15 kg: 50 × 5 + 1000 = 1250 mL, where 1000 is the full first tier.
                    cairan = (50 * (bb - 10)) + 1000;
                }else if (bb > 20){
                    // For 25 kg: 20 × 5 + 1500 = 1600 mL.
                    cairan = (20 * (bb - 20)) + 1500;
                }
            }else if (oc == R.id.optCairan2){
                cairan = (bb * Double.parseDouble(txtMLCairan.getText().toString()));
            }else {
                lblCairan.setText("");
                lblHslCairan.setVisibility(View.INVISIBLE);
                Toast.makeText(getActivity(), R.string.msg_metode, Toast.LENGTH_LONG).show();
                return;
            }
            // The raw volume passes through getPembulatan before " mL" is appended.
            lblCairan.setText(tl.getPembulatan(cairan)+" mL");
            lblHslCairan.setVisibility(View.VISIBLE);
        }catch (NumberFormatException e){
            lblCairan.setText("");
            lblHslCairan.setVisibility(View.INVISIBLE);
            Toast.makeText(getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
        }
    }

    public interface Analisis
    {
        void analisisCairan(View view);
        void PilihCairan(View view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity aktivityMenuUtama = getActivity();

        try {
            mCallback = (Analisis) aktivityMenuUtama;
        }catch (ClassCastException e){
            throw new ClassCastException(aktivityMenuUtama.toString() + " must implement Analisis");
        }
    }
}
