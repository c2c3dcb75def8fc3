/*
 * Fragment that takes a weight and a percentage and reports the weight which, increased by that
 * percentage, equals the entry. The host activity must implement Analisis. An empty or non-numeric
 * field clears the result and shows a toast.
 */
package caldelix.android.nsandro;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class Odem extends Fragment {
    EditText txtBBOdem, txtPersenOdem;
    TextView lblBB, lblHslBB;
    double bb;

    Odem.Analisis mCallback;

    public interface Analisis {
        void analisisOdem(View v);
    }

    public Odem() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        FragmentActivity activity = getActivity();

        try {
            // Attaching fails with a ClassCastException naming the activity unless it implements
            // Analisis.
            mCallback = (Odem.Analisis) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement Analisis");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.odem, container, false);

        txtBBOdem = v.findViewById(R.id.txtBBOdem);
        txtPersenOdem = v.findViewById(R.id.txtPersenOdem);

        lblBB = v.findViewById(R.id.lblBBOdem);
        lblHslBB = v.findViewById(R.id.lblHslBBOdem);

        return v;
    }

    public void analisis() {
        try {
            double bbo = Double.parseDouble(txtBBOdem.getText().toString());
            double persen = Double.parseDouble(txtPersenOdem.getText().toString());

            TabelLainnya tab = new TabelLainnya();
            // Reverses a percentage increase: 66 kg at 10% gives 66 / 1.1 = 60 kg, and 0% returns
            // the entry unchanged.
            bb = bbo / ((persen / 100) + 1);

            lblBB.setText(tab.getPembulatan(bb) + " kg");
            lblHslBB.setVisibility(View.VISIBLE);
        }
        catch (NumberFormatException ex) {
            lblBB.setText("");
            lblHslBB.setVisibility(View.INVISIBLE);

            Toast.makeText(getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
        }
    }
}
