/*
 * Fragment that checks a child's head circumference against a reference table for age and sex and
 * shows which band it falls in. onCreateView binds the widgets to fields, and pilihu, analisis and
 * Kosong all read those fields, so they can run only after the view exists. analisis parses the
 * inputs and validates the age. It then calls one of four isiHCFA methods on a new
 * TabelWHOLainnya, reads back seven cut-off values, and colours and labels the measurement. Kosong
 * clears the output on every failure path, and onAttach requires the host activity to implement
 * both nested callback interfaces.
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

/**
 * A simple {@link Fragment} subclass.
 */

public class Head extends Fragment {

    /**
     * Head circumference, age in years, months, and usiaMggu. The last three must parse as
     * integers, which is why pilihu writes "0" into whichever side it disables.
     */
    EditText txtHead,txtUsiaBlnHead,txtUsiaHead,txtUsiaMgguHead;

    TextView
            lblHCFA,
            lblHslHCFA,
            lblSDMin3,
            lblSDMin2,
            lblSDMin1,
            lblMedian,
            lblSDPlus1,
            lblSDPlus2,
            lblSDPlus3;

    /**
     * Cut-offs from the latest successful lookup in analisis, from sdmin3 up to sdplus3. Only
     * analisis writes and reads them.
     */
    double
            sdmin3,
            sdmin2,
            sdmin1,
            median,
            sdplus1,
            sdplus2,
            sdplus3;

    /**
     * optJK picks which pair of lookups analisis uses, and optUsia drives pilihu.
     */
    RadioGroup optJK,optUsia;

    /**
     * Both are set in onAttach to the host activity, each cast to its own interface.
     */
    Analisis mCallback;
    pilihusia nCallback;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view is inflated with attachToRoot false because the fragment manager adds the
        // returned view to container itself.
        View v = inflater.inflate(R.layout.head,container,false);

        // Every method below uses these references without null checks, so none of them may run
        // before this method has.
        txtUsiaHead = (EditText) v.findViewById(R.id.txtUsiaHead);
        txtHead = (EditText) v.findViewById(R.id.txtHead);
        txtUsiaBlnHead = (EditText) v.findViewById(R.id.txtUsiaBlnHead);
        txtUsiaMgguHead = (EditText) v.findViewById(R.id.txtUsiaMgguHead);
        lblHCFA =  (TextView) v.findViewById(R.id.lblHCFA);
        lblHslHCFA =  (TextView) v.findViewById(R.id.lblHslHCFA);
        lblSDMin3 =  (TextView) v.findViewById(R.id.lblSDmin3Head);
        lblSDMin2 =  (TextView) v.findViewById(R.id.lblSDmin2Head);
        lblSDMin1 =  (TextView) v.findViewById(R.id.lblSDmin1Head);
        lblMedian =  (TextView) v.findViewById(R.id.lblMedianHead);
        lblSDPlus1 =  (TextView) v.findViewById(R.id.lblSDplus1Head);
        lblSDPlus2 =  (TextView) v.findViewById(R.id.lblSDplus2Head);
        lblSDPlus3 =  (TextView) v.findViewById(R.id.lblSDplus3Head);
        optJK = (RadioGroup) v.findViewById(R.id.optJKHead);
        optUsia = (RadioGroup) v.findViewById(R.id.optUsiaHead);

        return v;

    }

    /**
     * Switches between age in years and months and age in weeks. The disabled side is set to
     * "0" so it still parses in analisis(), and that zero picks the table branch there. If no
     * button is checked, nothing changes.
     */
    public void pilihu() {
        int optUsiaID = optUsia.getCheckedRadioButtonId();
        if (optUsiaID == R.id.optUsia1Head) {
            txtUsiaMgguHead.setEnabled(false);
            txtUsiaHead.setEnabled(true);
            txtUsiaBlnHead.setEnabled(true);
            txtUsiaMgguHead.setText("0");
            // Focus moves to the first enabled field of the chosen side.
            txtUsiaHead.requestFocus();
        } else if (optUsiaID == R.id.optUsia2Head) {
            txtUsiaMgguHead.setEnabled(true);
            txtUsiaHead.setEnabled(false);
            txtUsiaBlnHead.setEnabled(false);
            txtUsiaHead.setText("0");
            txtUsiaBlnHead.setText("0");
            txtUsiaMgguHead.requestFocus();
        }}

            /**
             * Empties the verdict and the seven cut-off labels and hides lblHslHCFA. INVISIBLE
             * keeps its layout space, and the verdict's text colour is left as it was.
             */
            public void Kosong() {
                lblHCFA.setText("");
                lblHslHCFA.setVisibility(View.INVISIBLE);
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
                try {
                    // All four fields are parsed before any check, so an empty or non-numeric
                    // entry in any of them, disabled ones included, jumps straight to the catch
                    // below.
                    double headcirc = Double.parseDouble(txtHead.getText().toString());
                    int usiaThn = Integer.parseInt(txtUsiaHead.getText().toString());
                    int usiaBln = Integer.parseInt(txtUsiaBlnHead.getText().toString());
                    int usiaMggu = Integer.parseInt(txtUsiaMgguHead.getText().toString());
                    // This is -1 when no sex button is checked, which matches neither id tested
                    // below.
                    int grupJK = optJK.getCheckedRadioButtonId();

                    // A fresh table object is made on each call, so values from an earlier lookup
                    // cannot carry over.
                    TabelWHOLainnya TabelLLKHead = new TabelWHOLainnya();

                    // Checks run in this order and stop at the first failure. Months must be at
                    // most 11. The total may be at most 60 months, so 5 years 0 months passes and
                    // 5 years 1 month does not. usiaMggu may be at most 13.
                    if (usiaBln > 11) {
                        Kosong();
                        Toast.makeText(getActivity(), R.string.msg_umurbln, Toast.LENGTH_LONG).show();
                    } else if (usiaThn * 12 + usiaBln > 60) {
                        Kosong();
                        Toast.makeText(getActivity(), R.string.msg_umurbalita, Toast.LENGTH_LONG).show();
                    } else if (usiaMggu > 13) {
                        Kosong();
                        Toast.makeText(getActivity(), R.string.msg_umurmggu, Toast.LENGTH_LONG).show();
                    } else {
                        // A zero usiaMggu selects the year/month lookups and a positive one the
                        // usiaMggu lookups. If no sex button is checked, or usiaMggu is negative,
                        // none of the four matches.
                        if ((grupJK == R.id.optJK1Head) && (usiaMggu == 0)) {
                            TabelLLKHead.isiHCFACow05y(usiaThn, usiaBln);
                        } else if ((grupJK == R.id.optJK2Head) && (usiaMggu == 0)) {
                            TabelLLKHead.isiHCFACew05y(usiaThn, usiaBln);
                        } else if ((grupJK == R.id.optJK1Head) && (usiaMggu > 0)) {
                            TabelLLKHead.isiHCFACow013w(usiaMggu);
                        } else if ((grupJK == R.id.optJK2Head) && (usiaMggu > 0)) {
                            TabelLLKHead.isiHCFACew013w(usiaMggu);
                        } else {
                            Kosong();
                            Toast.makeText(getActivity(), R.string.msg_jk, Toast.LENGTH_LONG).show();
                            // Returning here means the cut-off getters are never read without a
                            // lookup having been made.
                            return;
                        }
                        sdmin3 = TabelLLKHead.getSDmin3();
                        sdmin2 = TabelLLKHead.getSDmin2();
                        sdmin1 = TabelLLKHead.getSDmin1();
                        median = TabelLLKHead.getMedian();
                        sdplus1 = TabelLLKHead.getSDplus1();
                        sdplus2 = TabelLLKHead.getSDplus2();
                        sdplus3 = TabelLLKHead.getSDplus3();

                        // There are five bands, and each boundary belongs to exactly one. Below
                        // sdmin3 is red. From sdmin3 up to but not including sdmin2 is orange.
                        // From sdmin2 through sdplus2 inclusive is green. Above sdplus2 through
                        // sdplus3 is orange, and above sdplus3 is red. For example, a value equal
                        // to sdplus2 shows green, and anything above it shows orange.
                        if (headcirc < sdmin3) {
                            lblHCFA.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                            lblHCFA.setText(R.string.sg_giziburuk);
                        } else if (headcirc >= sdmin3 && headcirc < sdmin2) {
                            lblHCFA.setTextColor(getResources().getColor(android.R.color.holo_orange_light));
                            lblHCFA.setText(R.string.sg_gizikurang);
                        } else if (headcirc >= sdmin2 && headcirc <= sdplus2) {
                            lblHCFA.setTextColor(getResources().getColor(android.R.color.holo_green_light));
                            lblHCFA.setText(R.string.sg_gizinormal);
                        } else if (headcirc > sdplus2 && headcirc <= sdplus3) {
                            lblHCFA.setTextColor(getResources().getColor(android.R.color.holo_orange_light));
                            lblHCFA.setText(R.string.sg_gizilebih);
                        } else if (headcirc > sdplus3) {
                            lblHCFA.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                            lblHCFA.setText(R.string.sg_giziobes);
                        }

                        // String.valueOf prints each double in Java's default form, so a whole
                        // number shows with a trailing .0.
                        lblSDMin3.setText(String.valueOf(sdmin3));
                        lblSDMin2.setText(String.valueOf(sdmin2));
                        lblSDMin1.setText(String.valueOf(sdmin1));
                        lblMedian.setText(String.valueOf(median));
                        lblSDPlus1.setText(String.valueOf(sdplus1));
                        lblSDPlus2.setText(String.valueOf(sdplus2));
                        lblSDPlus3.setText(String.valueOf(sdplus3));

                        // lblHslHCFA is shown only after a full result, and Kosong hides it again.
                        lblHslHCFA.setVisibility(View.VISIBLE);
                    }
                } catch (NumberFormatException e) {
                    // Any unparsable input ends here, with the same cleanup as the range checks.
                    Kosong();
                    Toast.makeText(getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
                }
            }

            /**
             * The host activity must implement this, because onAttach casts to it.
             */
            public interface Analisis {
                void analisisHead(View v);
            }

            /**
             * This is the second host interface, and onAttach requires it as well.
             */
            public interface pilihusia {
                void PilihUsiaHead(View v);
            }

            @Override
            public void onAttach(Context context) {
                super.onAttach(context);
                FragmentActivity activity = getActivity();
                try {
                    // Both casts share one catch, so a host lacking either interface gets the same
                    // message, which names Analisis.
                    mCallback = (Analisis) activity;
                    nCallback = (pilihusia) activity;
                } catch (ClassCastException e) {
                    throw new ClassCastException(activity.toString() + " must implement Analisis");
                }
            }
        }
