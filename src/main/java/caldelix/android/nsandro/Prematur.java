/*
 * Computes a corrected age in weeks for a child born early. For each of the two ages, a radio
 * group picks whether it is typed in weeks or in months. pilihusiaprematur and
 * pilihusialahirprematur enable the matching field, clear the other one, and store the checked id
 * in op or ol. analisis reads those stored ids, not the radio groups, so it reports missing input
 * until both selection methods have run. It then converts months to weeks, checks upper limits,
 * subtracts and shows the result.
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

public class Prematur extends Fragment {
    /**
     * op and ol are the checked ids cached by the selection methods; u is the last computed
     * result.
     */
    int op, ol, u;
    EditText txtUsiaPrematurMinggu, txtUsiaPrematurBulan;
    EditText txtUsiaLahirPrematurMinggu, txtUsiaLahirPrematurBulan;
    TextView lblUsiaKoreksi, lblHslUsiaKoreksi;
    RadioGroup optUsiaPrematur, optUsiaLahirPrematur;

    Analisis mCallback;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.prematur, container, false);

        txtUsiaPrematurMinggu = view.findViewById(R.id.txtUsiaPrematurMinggu);
        txtUsiaPrematurBulan = view.findViewById(R.id.txtUsiaPrematurBulan);
        txtUsiaLahirPrematurMinggu = view.findViewById(R.id.txtUsiaLahirPrematurMinggu);
        txtUsiaLahirPrematurBulan = view.findViewById(R.id.txtUsiaLahirPrematurBulan);
        lblUsiaKoreksi = view.findViewById(R.id.lblUsiaKoreksi);
        lblHslUsiaKoreksi = view.findViewById(R.id.lblHslUsiaKoreksi);
        optUsiaPrematur = view.findViewById(R.id.optUsiaPrematur);
        optUsiaLahirPrematur = view.findViewById(R.id.optUsiaLahirPrematur);

        return  view;
    }

    /**
     * Disabling and clearing the unused field keeps only one value per age, so analisis never has
     * to choose between two filled fields. With no button checked, nothing changes.
     */
    public void pilihusiaprematur() {
        op = optUsiaPrematur.getCheckedRadioButtonId();
        if (op == R.id.optUsiaPrematur1) {
            txtUsiaPrematurMinggu.setEnabled(true);
            txtUsiaPrematurMinggu.requestFocus();
            txtUsiaPrematurBulan.setEnabled(false);
            txtUsiaPrematurBulan.setText("");
        }
        else if (op == R.id.optUsiaPrematur2) {
            txtUsiaPrematurBulan.setEnabled(true);
            txtUsiaPrematurBulan.requestFocus();
            txtUsiaPrematurMinggu.setEnabled(false);
            txtUsiaPrematurMinggu.setText("");
        }
    }

    /**
     * Mirrors pilihusiaprematur for the birth-age group and its two fields.
     */
    public void pilihusialahirprematur() {
        ol = optUsiaLahirPrematur.getCheckedRadioButtonId();

        if (ol == R.id.optUsiaLahirPrematur1) {
            txtUsiaLahirPrematurMinggu.setEnabled(true);
            txtUsiaLahirPrematurMinggu.requestFocus();
            txtUsiaLahirPrematurBulan.setEnabled(false);
            txtUsiaLahirPrematurBulan.setText("");
        }
        else if (ol == R.id.optUsiaLahirPrematur2) {
            txtUsiaLahirPrematurBulan.setEnabled(true);
            txtUsiaLahirPrematurBulan.requestFocus();
            txtUsiaLahirPrematurMinggu.setEnabled(false);
            txtUsiaLahirPrematurMinggu.setText("");
        }
    }

    /**
     * Months become weeks by multiplying by 4, so 3 months counts as 12 weeks. Each failure path
     * clears the label, hides the result view and shows a toast before returning.
     */
    @SuppressLint("DefaultLocale")
    public void analisis() {
        try {
            int u1, u2;

            if (op == R.id.optUsiaPrematur1)
                u1 = Integer.parseInt(txtUsiaPrematurMinggu.getText().toString());
            else if (op == R.id.optUsiaPrematur2)
                u1 = Integer.parseInt(txtUsiaPrematurBulan.getText().toString())*4;
            else {
                lblUsiaKoreksi.setText("");
                lblHslUsiaKoreksi.setVisibility(View.INVISIBLE);
                Toast.makeText(getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
                return;
            }

            // The limit applies after the month conversion: 39 months becomes 156 and passes,
            // while 40 months becomes 160 and is rejected.
            if (u1 > 156) {
                lblUsiaKoreksi.setText("");
                lblHslUsiaKoreksi.setVisibility(View.INVISIBLE);
                Toast.makeText(getActivity(), R.string.msg_umurbalitaprematur, Toast.LENGTH_LONG).show();
                return;
            }

            if (ol == R.id.optUsiaLahirPrematur1)
                u2 = Integer.parseInt(txtUsiaLahirPrematurMinggu.getText().toString());
            else if (ol == R.id.optUsiaLahirPrematur2)
                u2 = Integer.parseInt(txtUsiaLahirPrematurBulan.getText().toString())*4;
            else {
                lblUsiaKoreksi.setText("");
                lblHslUsiaKoreksi.setVisibility(View.INVISIBLE);
                Toast.makeText(getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
                return;
            }

            // Also checked after conversion: 9 months becomes 36 and passes, while 10 months
            // becomes 40 and is rejected.
            if (u2 > 37) {
                lblUsiaKoreksi.setText("");
                lblHslUsiaKoreksi.setVisibility(View.INVISIBLE);
                Toast.makeText(getActivity(), R.string.msg_umurprematur, Toast.LENGTH_LONG).show();
                return;
            }

            // Subtracts the weeks short of 40 from the current age. u1 12 and u2 32 give 12 - 8 =
            // 4. No lower bound is checked, so u1 2 and u2 30 yield -8.
            u = u1 - (40 - u2);
            // toLowerCase here uses the default locale, which the DefaultLocale suppression on
            // analisis allows.
            lblUsiaKoreksi.setText(u + " " + getString(R.string.txt_minggu).toLowerCase());
            lblHslUsiaKoreksi.setVisibility(View.VISIBLE);
        }
        catch (NumberFormatException nfe) {
            // Empty or non-integer text in whichever field was chosen ends here.
            lblUsiaKoreksi.setText("");
            lblHslUsiaKoreksi.setVisibility(View.INVISIBLE);
            Toast.makeText(getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same host contract: a host that does not implement Analisis gets a ClassCastException naming
     * it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity a = getActivity();

        try {
            mCallback = (Analisis) a;
        } catch (ClassCastException e) {
            throw new ClassCastException(a.toString() + " must implement Analisis");
        }
    }

    public interface Analisis {
        void PilihUsiaPrematur(View v);
        void PilihUsiaLahirPrematur(View v);
        void analisisPrematur(View v);
    }
}
