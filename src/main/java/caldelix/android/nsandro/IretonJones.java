/*
 * Computes an energy estimate with the Ireton-Jones equations and shows it in kcal. It uses age,
 * weight, a radio choice coded 1 or 0, a condition choice and up to three checkboxes. onCreateView
 * binds the widgets, and onStart calls ubahparameter so the visible inputs match the selected
 * condition. analisis then reads the widgets, picks one of three formulas and writes the rounded
 * result to lblEnergi. Any missing selection or unparsable number instead clears the result, hides
 * its heading label and shows a toast. The host activity must implement Analisis, which is checked
 * when the fragment attaches.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

public class IretonJones extends Fragment {
    RadioGroup optJK, optKondisi, optVersi;
    EditText txtUsia, txtBB;
    TextView lblEnergi, lblHslEnergi, txtVersi;
    CheckBox checkKondisi1, checkKondisi2, checkKondisi3;
    Analisis mCallback;
    /**
     * Holds the last computed estimate; it keeps its old value when a run stops on bad input or a
     * missing selection.
     */
    double e;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.iretonjones, container, false);

        txtUsia = (EditText) v.findViewById(R.id.txtUsiaEnergiIJ);
        txtBB = (EditText) v.findViewById(R.id.txtBBEnergiIJ);
        lblEnergi = (TextView) v.findViewById(R.id.lblEnergiIJ);
        lblHslEnergi = (TextView) v.findViewById(R.id.lblHslEnergiIJ);
        txtVersi = (TextView) v.findViewById(R.id.txtVersiEnergiIJ);

        optJK = (RadioGroup) v.findViewById(R.id.optJKEnergiIJ);
        optKondisi = (RadioGroup) v.findViewById(R.id.optKondisiEnergiIJ);
        optVersi = (RadioGroup) v.findViewById(R.id.optVersiEnergiIJ);

        checkKondisi1 = (CheckBox) v.findViewById(R.id.checkKondisi1);
        checkKondisi2 = (CheckBox) v.findViewById(R.id.checkKondisi2);
        checkKondisi3 = (CheckBox) v.findViewById(R.id.checkKondisi3);

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Running here applies the show/hide rules to whatever condition is already checked, for
        // example after the view is recreated with a restored selection.
        ubahparameter();
    }

    //Metode untuk mengubah parameter
    public void ubahparameter() {
        ViewGroup.LayoutParams params1 = checkKondisi1.getLayoutParams();
        ViewGroup.LayoutParams params2 = checkKondisi2.getLayoutParams();
        ViewGroup.LayoutParams params3 = checkKondisi3.getLayoutParams();
        ViewGroup.LayoutParams params4 = txtVersi.getLayoutParams();
        ViewGroup.LayoutParams params5 = optVersi.getLayoutParams();

        // Rows are hidden by setting their height to 0 and shown with WRAP_CONTENT; if no
        // condition is checked, neither branch runs and the layout stays as inflated.
        int ubahparam = optKondisi.getCheckedRadioButtonId();
        // First condition: checkboxes 1 and 2 plus the version label and group are visible and
        // checkbox 3 is collapsed; the second branch is the exact inverse.
        if (ubahparam == R.id.optKondisi1EnergiIJ) {
            params1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params3.height = 0;
            params4.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params5.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            checkKondisi1.setLayoutParams(params1);
            checkKondisi2.setLayoutParams(params2);
            checkKondisi3.setLayoutParams(params3);
            txtVersi.setLayoutParams(params4);
            optVersi.setLayoutParams(params5);
        } else if (ubahparam == R.id.optKondisi2EnergiIJ) {
            params1.height = 0;
            params2.height = 0;
            params3.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params4.height = 0;
            params5.height = 0;
            checkKondisi1.setLayoutParams(params1);
            checkKondisi2.setLayoutParams(params2);
            checkKondisi3.setLayoutParams(params3);
            txtVersi.setLayoutParams(params4);
            optVersi.setLayoutParams(params5);
        }
    }

    //Metode untuk analisis Ireton-Jones
    public void analisis() {
        try {
            // Both fields are parsed before any selection is checked, so an empty or non-numeric
            // field reports msg_kosong even when other choices are missing; age must be a whole
            // number, so 40.5 also lands in the catch block.
            double bb = Double.parseDouble(txtBB.getText().toString());
            int usia = Integer.parseInt(txtUsia.getText().toString());
            int checkID = optJK.getCheckedRadioButtonId();
            int checkIDkondisi = optKondisi.getCheckedRadioButtonId();
            int checkIDversi = optVersi.getCheckedRadioButtonId();
            TabelLainnya tab0 = new TabelLainnya();
            int jk;

            if (checkID == R.id.optJK1EnergiIJ) {
                jk = 1;
            } else if (checkID == R.id.optJK2EnergiIJ) {
                jk = 0;
            } else {
                lblEnergi.setText("");
                lblHslEnergi.setVisibility(View.INVISIBLE);
                Toast.makeText(this.getActivity(), R.string.msg_jk, Toast.LENGTH_LONG).show();
                return;
            }

            // All three boxes are read whatever the condition, but each formula uses only the
            // flags of its own condition, so a hidden box left checked does not change the result.
            boolean checkBox1 = checkKondisi1.isChecked();
            boolean checkBox2 = checkKondisi2.isChecked();
            boolean checkBox3 = checkKondisi3.isChecked();
            int tr = 0;
            int bd = 0;
            int inf = 0;
            if (checkBox1) {
                tr = 1;
            }
            if (checkBox2) {
                bd = 1;
            }
            if (checkBox3) {
                inf = 1;
            }
            // A missing condition or, under the first condition, a missing version each stop with
            // their own toast before any result is shown.
            if (checkIDkondisi == R.id.optKondisi1EnergiIJ) {
                if (checkIDversi == R.id.optVersi1EnergiIJ) {
                    // Example: age 40, jk 1, weight 70, tr 1, bd 0 gives 1925 - 400 + 281 + 350 +
                    // 292 = 2448.
                    e = 1925 - (10 * usia) + (281 * jk) + (5.0 * bb) + (292 * tr) + (851 * bd);
                } else if (checkIDversi == R.id.optVersi2EnergiIJ) {
                    e = 1784 - (11 * usia) + (244 * jk) + (5.0 * bb) + (239 * tr) + (804 * bd);
                } else {
                    lblEnergi.setText("");
                    lblHslEnergi.setVisibility(View.INVISIBLE);
                    Toast.makeText(this.getActivity(), R.string.msg_versi, Toast.LENGTH_LONG).show();
                    return;
                }
            } else if (checkIDkondisi == R.id.optKondisi2EnergiIJ) {
                // Uses only age, weight and inf; for age 40, weight 70, inf 1 the result is 629 -
                // 440 + 1750 - 609 = 1330.
                e = 629 - (11 * usia) + (25.0 * bb) - (609 * inf);
            } else {
                lblEnergi.setText("");
                lblHslEnergi.setVisibility(View.INVISIBLE);
                Toast.makeText(this.getActivity(), R.string.msg_kondisi, Toast.LENGTH_LONG).show();
                return;
            }
            // The value is passed through TabelLainnya.getPembulatan before the unit is appended.
            lblEnergi.setText(tab0.getPembulatan(e) + " kcal");
            lblHslEnergi.setVisibility(View.VISIBLE);
        } catch (NumberFormatException e) {
            lblEnergi.setText("");
            lblHslEnergi.setVisibility(View.INVISIBLE);
            Toast.makeText(this.getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
        }
    }

    //Metode untuk menerapkan interface
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity main = getActivity();
        try {
            // A host that does not implement Analisis fails here at attach time, with a message
            // naming the activity.
            mCallback = (Analisis) main;
        } catch (ClassCastException es) {
            throw new ClassCastException(main.toString() + " must implement Analisis");
        }
    }

    //Interface untuk menjembatani fragment dengan activity
    public interface Analisis {
        void analisisEnergiIJ(View v);

        void UbahParameter(View v);
    }
}
