/*
 * Fragment that splits a daily energy target into grams of protein, fat and carbohydrate. It also
 * reports protein energy, the energy left after protein, that remainder's ratio to protein/6.25,
 * and the carbohydrate and fat shares of it. For each nutrient a radio group chooses one of three
 * modes: percent of energy, grams per unit of the txtBBMakro value, or remainder. The pilihmakro
 * methods enable the matching input, clear the other input and record the checked id in op, ol or
 * okh, which analisis then reads, so they must have run since the selection last changed. A
 * template spinner fills inputs through isizatgizipersen or isizatgizi and then calls all three
 * pilihmakro methods.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;

public class Makro extends Fragment {
    EditText txtEnergiMakro, txtBBMakro, txtPersenProtein, txtGramProtein, txtPersenLemak, txtGramLemak, txtPersenKH, txtGramKH;
    RadioGroup optProtein, optLemak, optKH;
    RadioButton optProtein1, optProtein2, optLemak1, optKH1, optKH3;
    Spinner spTemplate;
    TextView lblProtein, lblHslProtein, lblLemak, lblHslLemak, lblKH, lblHslKH, lblNPC, lblHslNPC, lblPC, lblHslPC, lblNPCN, lblHslNPCN,
    lblPersenL, lblHslPersenL, lblPersenKH, lblHslPersenKH;
    /**
     * Checked radio-button ids of the three groups, stored by the pilihmakro methods. analisis
     * reads these rather than the groups, so a selection change not followed by the matching
     * pilihmakro call is not seen. They start at 0, which matches no id, so analisis then takes
     * the nothing-checked branch and sets the nutrient to -1.
     */
    int op, ol, okh;
    /**
     * Results of the last analisis in grams and kcal; -1 in a gram field marks a nutrient whose
     * group had nothing checked, and values persist between calls.
     */
    double protein, lemak, kh, npc, pc;

    Makro.Analisis mCallback;

    /**
     * The host activity must implement this; onAttach casts the activity and fails with a
     * ClassCastException naming it otherwise.
     */
    public interface Analisis {
        void analisisMakro(View v);
        void PilihMakroProtein(View v);
        void PilihMakroLemak(View v);
        void PilihMakroKH(View v);
    }

    public Makro() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        FragmentActivity activity = getActivity();

        try {
            mCallback = (Makro.Analisis) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement Analisis");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.makro, container, false);

        txtEnergiMakro = v.findViewById(R.id.txtEnergiMakro);
        txtBBMakro = v.findViewById(R.id.txtBBMakro);
        txtPersenProtein = v.findViewById(R.id.txtPersenProtein);
        txtGramProtein = v.findViewById(R.id.txtGramProtein);
        txtPersenLemak = v.findViewById(R.id.txtPersenLemak);
        txtGramLemak = v.findViewById(R.id.txtGramLemak);
        txtPersenKH = v.findViewById(R.id.txtPersenKH);
        txtGramKH = v.findViewById(R.id.txtGramKH);

        lblProtein = v.findViewById(R.id.lblProtein);
        lblHslProtein = v.findViewById(R.id.lblHslProtein);
        lblLemak = v.findViewById(R.id.lblLemak);
        lblHslLemak = v.findViewById(R.id.lblHslLemak);
        lblKH = v.findViewById(R.id.lblKH);
        lblHslKH = v.findViewById(R.id.lblHslKH);
        lblNPC = v.findViewById(R.id.lblNPC);
        lblHslNPC = v.findViewById(R.id.lblHslNPC);
        lblPC = v.findViewById(R.id.lblPC);
        lblHslPC = v.findViewById(R.id.lblHslPC);
        lblNPCN = v.findViewById(R.id.lblNPCN);
        lblHslNPCN = v.findViewById(R.id.lblHslNPCN);
        lblPersenL = v.findViewById(R.id.lblPersenL);
        lblHslPersenL = v.findViewById(R.id.lblHslPersenL);
        lblPersenKH = v.findViewById(R.id.lblPersenKH);
        lblHslPersenKH = v.findViewById(R.id.lblHslPersenKH);

        optProtein = v.findViewById(R.id.optProtein);
        optLemak = v.findViewById(R.id.optLemak);
        optKH = v.findViewById(R.id.optKH);

        optProtein1 = v.findViewById(R.id.optProtein1);
        optProtein2 = v.findViewById(R.id.optProtein2);
        optLemak1 = v.findViewById(R.id.optLemak1);
        optKH1 = v.findViewById(R.id.optKH1);
        optKH3 = v.findViewById(R.id.optKH3);

        spTemplate = v.findViewById(R.id.spTemplate);

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Template names come from R.array.template, and the list position alone picks the preset
        // in onItemSelected.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.template));

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spTemplate.setAdapter(adapter);

        spTemplate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // Position 0 sets nothing; 1, 4 and 5 put percentages into all three fields; 2 and
                // 3 set protein grams and a fat percentage and leave carbohydrate as the
                // remainder.
                switch (pos) {
                    case 0:
                        break;
                    case 1:
                        isizatgizipersen("15", "25", "60");
                        break;
                    case 2:
                        isizatgizi("2", "15");
                        break;
                    case 3:
                        isizatgizi("0.6", "25");
                        break;
                    case 4:
                        isizatgizipersen("15", "10", "75");
                        break;
                    case 5:
                        isizatgizipersen("20", "40", "40");
                        break;
                }

                // Needed after the presets, which check buttons and fill text but do not update
                // op, ol, okh or the enabled state. Each call clears only the field of the mode
                // not chosen, so the preset values survive, and the last requestFocus that runs
                // keeps the focus.
                pilihmakroprotein();
                pilihmakrolemak();
                pilihmakrokh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * All-percent preset, for example 15/25/60 of 2000 kcal gives 75 g protein, about 55.6 g fat
     * and 300 g carbohydrate.
     */
    public void isizatgizipersen(String protein, String lemak, String kh) {
        optProtein1.setChecked(true);
        optLemak1.setChecked(true);
        optKH1.setChecked(true);

        txtPersenProtein.setText(protein);
        txtPersenLemak.setText(lemak);
        txtPersenKH.setText(kh);
    }

    /**
     * Protein as grams per unit of the weight field, fat as percent and carbohydrate as the
     * remainder (optKH3), whose fields pilihmakrokh then empties; "2" with 50 in txtBBMakro gives
     * 100 g protein.
     */
    public void isizatgizi(String protein, String lemak) {
        optProtein2.setChecked(true);
        optLemak1.setChecked(true);
        optKH3.setChecked(true);

        txtGramProtein.setText(protein);
        txtPersenLemak.setText(lemak);
    }

    /**
     * Option 1 enables the percent field, option 2 the gram field, and option 3 disables both for
     * remainder mode; the disabled field is emptied. With nothing checked the id is -1, no branch
     * runs and the fields keep their state.
     */
    public void pilihmakroprotein() {
        op = optProtein.getCheckedRadioButtonId();

        if(op == R.id.optProtein1) {
            txtPersenProtein.setEnabled(true);
            txtPersenProtein.requestFocus();

            txtGramProtein.setEnabled(false);
            txtGramProtein.setText("");
        }
        else if(op == R.id.optProtein2) {
            txtGramProtein.setEnabled(true);
            txtGramProtein.requestFocus();

            txtPersenProtein.setEnabled(false);
            txtPersenProtein.setText("");
        }
        else if(op == R.id.optProtein3) {
            txtGramProtein.setEnabled(false);
            txtGramProtein.setText("");
            txtPersenProtein.setEnabled(false);
            txtPersenProtein.setText("");
        }
    }

    /**
     * Same pattern as pilihmakroprotein for the fat group; ol drives the fat branch of analisis.
     */
    public void pilihmakrolemak() {
        ol = optLemak.getCheckedRadioButtonId();

        if(ol == R.id.optLemak1) {
            txtPersenLemak.setEnabled(true);
            txtPersenLemak.requestFocus();

            txtGramLemak.setEnabled(false);
            txtGramLemak.setText("");
        }
        else if(ol == R.id.optLemak2) {
            txtGramLemak.setEnabled(true);
            txtGramLemak.requestFocus();

            txtPersenLemak.setEnabled(false);
            txtPersenLemak.setText("");
        }
        else if(ol == R.id.optLemak3) {
            txtGramLemak.setEnabled(false);
            txtGramLemak.setText("");
            txtPersenLemak.setEnabled(false);
            txtPersenLemak.setText("");
        }
    }

    /**
     * Same pattern for carbohydrate; okh drives the carbohydrate branch of analisis.
     */
    public void pilihmakrokh() {
        okh = optKH.getCheckedRadioButtonId();

        if(okh == R.id.optKH1) {
            txtPersenKH.setEnabled(true);
            txtPersenKH.requestFocus();

            txtGramKH.setEnabled(false);
            txtGramKH.setText("");
        }
        else if(okh == R.id.optKH2) {
            txtGramKH.setEnabled(true);
            txtGramKH.requestFocus();

            txtPersenKH.setEnabled(false);
            txtPersenKH.setText("");
        }
        else if(okh == R.id.optKH3) {
            txtGramKH.setEnabled(false);
            txtGramKH.setText("");

            txtPersenKH.setEnabled(false);
            txtPersenKH.setText("");
        }
    }

    /**
     * A nutrient marked -1, whose group had nothing checked, counts as 0 in the sums of analisis.
     */
    private static double nilai(double gram) {
        return gram == -1 ? 0 : gram;
    }

    /**
     * Energy e and weight bk are parsed first, so an empty or non-numeric entry there, or in the
     * field of any chosen percent or gram mode, jumps to the catch. v records remainder choices:
     * 1, 2 or 3 when protein, fat or carbohydrate alone is the remainder, and 4 once a second one
     * is chosen.
     */
    public void analisis() {
        double e, bk;
        int v = 0;

        try {
            e = Double.parseDouble(txtEnergiMakro.getText().toString());
            bk = Double.parseDouble(txtBBMakro.getText().toString());

            TabelLainnya tab = new TabelLainnya();

            // Percent mode turns a share of e into grams at 4 kcal/g (9 for fat): 25% fat of 1800
            // kcal is 450 kcal, or 50 g. Gram mode multiplies the entry by bk, e.g. 1.5 × 60 = 90
            // g. Remainder mode only sets v here.
            if(op == R.id.optProtein1) {
                protein = (Double.parseDouble(txtPersenProtein.getText().toString()) * e / 100) / 4;
            }
            else if(op == R.id.optProtein2) {
                protein = Double.parseDouble(txtGramProtein.getText().toString()) * bk;
            }
            else if(op == R.id.optProtein3) {
                v = 1;
            }
            else {
                protein = -1;
            }

            if(ol == R.id.optLemak1) {
                lemak = (Double.parseDouble(txtPersenLemak.getText().toString()) * e / 100) / 9;
            }
            else if(ol == R.id.optLemak2) {
                lemak = Double.parseDouble(txtGramLemak.getText().toString()) * bk;
            }
            else if(ol == R.id.optLemak3) {
                v = v == 0 ? 2 : 4;
            }
            else {
                lemak = -1;
            }

            if(okh == R.id.optKH1) {
                kh = (Double.parseDouble(txtPersenKH.getText().toString()) * e / 100) / 4;
            }
            else if(okh == R.id.optKH2) {
                kh = Double.parseDouble(txtGramKH.getText().toString()) * bk;
            }
            else if(okh == R.id.optKH3) {
                v = v == 0 ? 3 : 4;
            }
            else {
                kh = -1;
            }

            // The remainder gets whatever energy the other two leave. 2000 kcal less 500 from fat
            // and 1200 from carbohydrate leaves 300 kcal, or 75 g protein. A nutrient marked -1
            // is left out of this and of the calories and shares below.
            if (v == 1)
                protein = (e - (nilai(lemak) * 9) - (nilai(kh) * 4)) / 4;
            else if (v == 2)
                lemak = (e - (nilai(protein) * 4) - (nilai(kh) * 4)) / 9;
            else if (v == 3)
                kh = (e - (nilai(lemak) * 9) - (nilai(protein) * 4)) / 4;
            else if (v == 4) {
                // With two or more remainders one energy total cannot fix their grams, so all
                // results are cleared and msg_rest shown.
                lblProtein.setText("");
                lblLemak.setText("");
                lblKH.setText("");
                lblPC.setText("");
                lblNPC.setText("");
                lblNPCN.setText("");
                lblPersenL.setText("");
                lblPersenKH.setText("");

                lblHslProtein.setVisibility(View.INVISIBLE);
                lblHslLemak.setVisibility(View.INVISIBLE);
                lblHslKH.setVisibility(View.INVISIBLE);
                lblHslPC.setVisibility(View.INVISIBLE);
                lblHslNPC.setVisibility(View.INVISIBLE);
                lblHslNPCN.setVisibility(View.INVISIBLE);
                lblHslPersenL.setVisibility(View.INVISIBLE);
                lblHslPersenKH.setVisibility(View.INVISIBLE);

                Toast.makeText(getActivity(), R.string.msg_rest, Toast.LENGTH_LONG).show();

                return;
            }

            if(protein != -1) {
                lblProtein.setText(tab.getPembulatan(protein) + " g");
                lblHslProtein.setVisibility(View.VISIBLE);
            }

            if(lemak != -1) {
                lblLemak.setText(tab.getPembulatan(lemak) + " g");
                lblHslLemak.setVisibility(View.VISIBLE);
            }

            if(kh != -1) {
                lblKH.setText(tab.getPembulatan(kh) + " g");
                lblHslKH.setVisibility(View.VISIBLE);
            }

            // pc is protein energy and npc what is left of e; n divides npc by protein/6.25. For
            // 2000 kcal with 75 g protein: pc 300, npc 1700, 12 by the divisor, n ≈ 141.7, shown
            // as 142:1.
            pc = nilai(protein) * 4;
            npc = e - pc;

            double nitrogen = nilai(protein) / 6.25;
            // Zero or left-out protein makes n infinite or NaN. new BigDecimal then throws
            // NumberFormatException, which lands in the catch below.
            double n = npc / nitrogen;

            // Shares of npc in percent: 300 g carbohydrate gives 120000/1700 ≈ 70.6, shown as 71.
            // If protein uses all of e, npc is 0, the division yields infinity or NaN and the
            // BigDecimal step sends control to the catch.
            double dKH = (nilai(kh) * 100) * 4;
            double dLemak = (nilai(lemak) * 100) * 9;

            double ekh = dKH / npc;
            double el = dLemak / npc;

            // Half-even rounding to whole numbers: 141.5 becomes 142, and 142.5 also becomes 142.
            BigDecimal bn = new BigDecimal(n).setScale(0, BigDecimal.ROUND_HALF_EVEN);
            BigDecimal bkh = new BigDecimal(ekh).setScale(0, BigDecimal.ROUND_HALF_EVEN);
            BigDecimal bl = new BigDecimal(el).setScale(0, BigDecimal.ROUND_HALF_EVEN);

            lblPC.setText(tab.getPembulatan(pc) + " kcal");
            lblNPC.setText(tab.getPembulatan(npc) + " kcal");
            lblNPCN.setText(bn.toString() + ":1");
            lblPersenKH.setText(bkh.toString() + "%");
            lblPersenL.setText(bl.toString() + "%");

            lblHslPC.setVisibility(View.VISIBLE);
            lblHslNPC.setVisibility(View.VISIBLE);
            lblHslNPCN.setVisibility(View.VISIBLE);
            lblHslPersenKH.setVisibility(View.VISIBLE);
            lblHslPersenL.setVisibility(View.VISIBLE);
        }
        catch(NumberFormatException ex) {
            // Any parse failure or non-finite ratio clears all results and shows msg_kosong.
            lblProtein.setText("");
            lblLemak.setText("");
            lblKH.setText("");
            lblPC.setText("");
            lblNPC.setText("");
            lblNPCN.setText("");
            lblPersenL.setText("");
            lblPersenKH.setText("");

            lblHslProtein.setVisibility(View.INVISIBLE);
            lblHslLemak.setVisibility(View.INVISIBLE);
            lblHslKH.setVisibility(View.INVISIBLE);
            lblHslPC.setVisibility(View.INVISIBLE);
            lblHslNPC.setVisibility(View.INVISIBLE);
            lblHslNPCN.setVisibility(View.INVISIBLE);
            lblHslPersenL.setVisibility(View.INVISIBLE);
            lblHslPersenKH.setVisibility(View.INVISIBLE);

            Toast.makeText(getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
        }
    }
}
