/*
 * Converts a liquid volume typed by the user from one chosen unit into the other thirteen units of
 * a fixed set of fourteen, and shows each result beside a unit suffix. The fragment inflates its
 * layout and keeps references to the input field, a heading, a radio group and two rows of
 * thirteen labels. onStart calls ubahjudul, which stores the checked radio id in obc and puts that
 * unit into the heading. analisis later reads obc rather than the radio group, so ubahjudul must
 * run after each change of selection for the results to match it. analisis parses the input, fills
 * hasil1 to hasil13, then writes unit suffixes and formatted values; it clears everything and
 * shows a toast on bad input or when no unit is recognised.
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

/**
 * Can only be attached to an activity that implements Analisis, which onAttach checks. Every view
 * field below is null until onCreateView has run, so ubahjudul and analisis must not be called
 * before then.
 */
public class VolumeLiq extends Fragment {
    /**
     * Set in onAttach to the host activity, viewed through the Analisis interface.
     */
    Analisis mCallback;
    /**
     * Holds the amount to convert; analisis parses its text as a double.
     */
    EditText txtVolumeLiqConvert;
    /**
     * Heading above the input, rewritten by ubahjudul to name the selected source unit.
     */
    TextView lblVolumeLiqConvert;
    /**
     * Thirteen result value labels. Slot N shows hasilN after formatting, and which unit slot N
     * holds depends on the selected source unit.
     */
    TextView lblHslVolumeLiqConvert1,lblHslVolumeLiqConvert2,lblHslVolumeLiqConvert3,lblHslVolumeLiqConvert4,
            lblHslVolumeLiqConvert5,lblHslVolumeLiqConvert6,lblHslVolumeLiqConvert7,lblHslVolumeLiqConvert8,
            lblHslVolumeLiqConvert9,lblHslVolumeLiqConvert10,lblHslVolumeLiqConvert11,lblHslVolumeLiqConvert12,
            lblHslVolumeLiqConvert13;
    /**
     * Unit suffix labels, paired one to one with the result labels. analisis rewrites all thirteen
     * on each successful conversion, so a suffix names the unit of the value beside it.
     */
    TextView lblSatuanVolumeLiqConvert1,lblSatuanVolumeLiqConvert2,lblSatuanVolumeLiqConvert3,
            lblSatuanVolumeLiqConvert4,lblSatuanVolumeLiqConvert5,lblSatuanVolumeLiqConvert6,
            lblSatuanVolumeLiqConvert7,lblSatuanVolumeLiqConvert8,lblSatuanVolumeLiqConvert9,
            lblSatuanVolumeLiqConvert10,lblSatuanVolumeLiqConvert11,lblSatuanVolumeLiqConvert12,
            lblSatuanVolumeLiqConvert13;
    /**
     * Selects the source unit. ubahjudul and analisis recognise the ids optVolumeLiqConvert1 to
     * optVolumeLiqConvert14.
     */
    RadioGroup optVolumeLiqConvert;
    /**
     * Converted amounts from the last conversion whose unit was recognised. They keep their values
     * between calls, but they are displayed only right after a matching branch has filled all
     * thirteen.
     */
    double hasil1,hasil2,hasil3,hasil4,hasil5,hasil6,hasil7,hasil8,hasil9,hasil10,
            hasil11,hasil12,hasil13;
    /**
     * Checked radio id cached by ubahjudul. analisis branches on this copy, so it reflects the
     * selection at the last ubahjudul call, not necessarily the current one; it is 0 until
     * ubahjudul first runs.
     */
    int obc;


    // Container Activity must implement this interface
    public interface Analisis {
        public void analisisVolumeLiqConvert(View v);
        public void ubahJudulVolumeLiq(View v);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself. Attaching it here as well would give the view a parent, and the later add would
        // fail.
        View myFragmentView = inflater.inflate(R.layout.volumeliq, container, false);

        // The casts assume these ids are an EditText and a TextView in R.layout.volumeliq. A
        // different widget type fails here with ClassCastException, and an id missing from the
        // layout leaves the field null.
        txtVolumeLiqConvert = (EditText) myFragmentView.findViewById(R.id.txtVolumeLiqConvert);
        lblVolumeLiqConvert = (TextView) myFragmentView.findViewById(R.id.lblVolumeLiqConvert);

        // Result value labels, bound in slot order 1 to 13 to match hasil1 to hasil13.
        lblHslVolumeLiqConvert1 = (TextView) myFragmentView.findViewById(R.id.lblHslVolumeLiqConvert1);
        lblHslVolumeLiqConvert2 = (TextView) myFragmentView.findViewById(R.id.lblHslVolumeLiqConvert2);
        lblHslVolumeLiqConvert3 = (TextView) myFragmentView.findViewById(R.id.lblHslVolumeLiqConvert3);
        lblHslVolumeLiqConvert4 = (TextView) myFragmentView.findViewById(R.id.lblHslVolumeLiqConvert4);
        lblHslVolumeLiqConvert5 = (TextView) myFragmentView.findViewById(R.id.lblHslVolumeLiqConvert5);
        lblHslVolumeLiqConvert6 = (TextView) myFragmentView.findViewById(R.id.lblHslVolumeLiqConvert6);
        lblHslVolumeLiqConvert7 = (TextView) myFragmentView.findViewById(R.id.lblHslVolumeLiqConvert7);
        lblHslVolumeLiqConvert8 = (TextView) myFragmentView.findViewById(R.id.lblHslVolumeLiqConvert8);
        lblHslVolumeLiqConvert9 = (TextView) myFragmentView.findViewById(R.id.lblHslVolumeLiqConvert9);
        lblHslVolumeLiqConvert10 = (TextView) myFragmentView.findViewById(R.id.lblHslVolumeLiqConvert10);
        lblHslVolumeLiqConvert11 = (TextView) myFragmentView.findViewById(R.id.lblHslVolumeLiqConvert11);
        lblHslVolumeLiqConvert12 = (TextView) myFragmentView.findViewById(R.id.lblHslVolumeLiqConvert12);
        lblHslVolumeLiqConvert13 = (TextView) myFragmentView.findViewById(R.id.lblHslVolumeLiqConvert13);

        // Unit suffix labels, bound in the same slot order as the result labels.
        lblSatuanVolumeLiqConvert1 = (TextView) myFragmentView.findViewById(R.id.lblSatuanVolumeLiqConvert1);
        lblSatuanVolumeLiqConvert2 = (TextView) myFragmentView.findViewById(R.id.lblSatuanVolumeLiqConvert2);
        lblSatuanVolumeLiqConvert3 = (TextView) myFragmentView.findViewById(R.id.lblSatuanVolumeLiqConvert3);
        lblSatuanVolumeLiqConvert4 = (TextView) myFragmentView.findViewById(R.id.lblSatuanVolumeLiqConvert4);
        lblSatuanVolumeLiqConvert5 = (TextView) myFragmentView.findViewById(R.id.lblSatuanVolumeLiqConvert5);
        lblSatuanVolumeLiqConvert6 = (TextView) myFragmentView.findViewById(R.id.lblSatuanVolumeLiqConvert6);
        lblSatuanVolumeLiqConvert7 = (TextView) myFragmentView.findViewById(R.id.lblSatuanVolumeLiqConvert7);
        lblSatuanVolumeLiqConvert8 = (TextView) myFragmentView.findViewById(R.id.lblSatuanVolumeLiqConvert8);
        lblSatuanVolumeLiqConvert9 = (TextView) myFragmentView.findViewById(R.id.lblSatuanVolumeLiqConvert9);
        lblSatuanVolumeLiqConvert10 = (TextView) myFragmentView.findViewById(R.id.lblSatuanVolumeLiqConvert10);
        lblSatuanVolumeLiqConvert11 = (TextView) myFragmentView.findViewById(R.id.lblSatuanVolumeLiqConvert11);
        lblSatuanVolumeLiqConvert12 = (TextView) myFragmentView.findViewById(R.id.lblSatuanVolumeLiqConvert12);
        lblSatuanVolumeLiqConvert13 = (TextView) myFragmentView.findViewById(R.id.lblSatuanVolumeLiqConvert13);

        // ubahjudul reads this group first. onStart runs after onCreateView, so the field is set
        // by the time onStart calls ubahjudul.
        optVolumeLiqConvert = (RadioGroup) myFragmentView.findViewById(R.id.optVolumeLiqConvert);

        return myFragmentView;
    }

    @Override
    public void onStart() {
        // super.onStart must be called, or the fragment framework throws SuperNotCalledException.
        super.onStart();
        // Refreshes the heading and obc every time the fragment starts, so analisis has a unit id
        // to branch on before any conversion.
        ubahjudul();
    }

    /**
     * Reads the checked radio id into obc and sets the heading to the txt_volume text followed by
     * the unit text in parentheses. It must be called after each selection change because analisis
     * relies on obc. With no button checked, getCheckedRadioButtonId returns -1, no branch
     * matches, and the heading keeps its previous text.
     */
    public void ubahjudul() {
        obc = optVolumeLiqConvert.getCheckedRadioButtonId();
        // Fourteen branches, one per unit id; they differ only in the unit string resource
        // appended to the heading.
        if (obc == R.id.optVolumeLiqConvert1) {
            lblVolumeLiqConvert.setText(getResources().getText(R.string.txt_volume)+" ("+
                    getResources().getText(R.string.txt_ml)+")");
        } else if (obc == R.id.optVolumeLiqConvert2) {
            // For example, with optVolumeLiqConvert2 checked the heading becomes the txt_volume
            // text, a space, and the txt_l text inside parentheses.
            lblVolumeLiqConvert.setText(getResources().getText(R.string.txt_volume)+" ("+
                    getResources().getText(R.string.txt_l)+")");
        } else if (obc == R.id.optVolumeLiqConvert3) {
            lblVolumeLiqConvert.setText(getResources().getText(R.string.txt_volume)+" ("+
                    getResources().getText(R.string.txt_kubikmeter)+")");
        } else if (obc == R.id.optVolumeLiqConvert4) {
            lblVolumeLiqConvert.setText(getResources().getText(R.string.txt_volume)+" ("+
                    getResources().getText(R.string.txt_kubikinci)+")");
        } else if (obc == R.id.optVolumeLiqConvert5) {
            lblVolumeLiqConvert.setText(getResources().getText(R.string.txt_volume)+" ("+
                    getResources().getText(R.string.txt_kubikkaki)+")");
        } else if (obc == R.id.optVolumeLiqConvert6) {
            lblVolumeLiqConvert.setText(getResources().getText(R.string.txt_volume)+" ("+
                    getResources().getText(R.string.txt_kubikyard)+")");
        } else if (obc == R.id.optVolumeLiqConvert7) {
            lblVolumeLiqConvert.setText(getResources().getText(R.string.txt_volume)+" ("+
                    getResources().getText(R.string.txt_tsp)+")");
        } else if (obc == R.id.optVolumeLiqConvert8) {
            lblVolumeLiqConvert.setText(getResources().getText(R.string.txt_volume)+" ("+
                    getResources().getText(R.string.txt_tbsp)+")");
        } else if (obc == R.id.optVolumeLiqConvert9) {
            lblVolumeLiqConvert.setText(getResources().getText(R.string.txt_volume)+" ("+
                    getResources().getText(R.string.txt_ozliq)+")");
        } else if (obc == R.id.optVolumeLiqConvert10) {
            lblVolumeLiqConvert.setText(getResources().getText(R.string.txt_volume)+" ("+
                    getResources().getText(R.string.txt_cup)+")");
        } else if (obc == R.id.optVolumeLiqConvert11) {
            lblVolumeLiqConvert.setText(getResources().getText(R.string.txt_volume)+" ("+
                    getResources().getText(R.string.txt_pintL)+")");
        } else if (obc == R.id.optVolumeLiqConvert12) {
            lblVolumeLiqConvert.setText(getResources().getText(R.string.txt_volume)+" ("+
                    getResources().getText(R.string.txt_quardL)+")");
        } else if (obc == R.id.optVolumeLiqConvert13) {
            lblVolumeLiqConvert.setText(getResources().getText(R.string.txt_volume)+" ("+
                    getResources().getText(R.string.txt_gallonL)+")");
        } else if (obc == R.id.optVolumeLiqConvert14) {
            lblVolumeLiqConvert.setText(getResources().getText(R.string.txt_volume)+" ("+
                    getResources().getText(R.string.txt_barrel)+")");
        }
    }

    /**
     * Converts the parsed input using the unit cached in obc. Each branch computes the other
     * thirteen units and writes their suffixes; the shared tail after the if-chain then formats
     * and shows all thirteen. Unparseable input and an unrecognised obc both clear every result
     * and suffix and show a toast, and they differ only in the message.
     */
    public void analisis() {
        try {
            // An empty field, or text that is not a number, makes parseDouble throw
            // NumberFormatException, which is caught at the end. Zero and negative values are not
            // rejected and convert like any other number.
            double inputnumber = Double.parseDouble(txtVolumeLiqConvert.getText().toString());
            // Used only in the tail to turn each hasil value into label text.
            TabelLainnya lainnya = new TabelLainnya();

            // Every branch follows one rule. The fourteen units are ordered ml, L, cubic meters,
            // cubic inches, cubic feet, cubic yards, tsp, Tbsp, oz, cup, pt, qt, gallons, barrels,
            // and the thirteen slots hold them in that order with the source unit left out. So
            // slot 1 is L when the source is ml, but ml for every other source. Adding or
            // reordering a unit means changing the hasil formula and the suffix of the same slot
            // together.
            if (obc == R.id.optVolumeLiqConvert1) {
                //ml (cc)
                hasil1 = inputnumber / 1000;
                // ml is the common base here: each other unit is the input divided by its size in
                // ml. Example: 1000 ml gives hasil1 1 L, hasil2 0.001 cubic meters, and hasil3
                // 1000 / 16.387, about 61.02 cubic inches.
                hasil2 = inputnumber / 1000000;
                hasil3 = inputnumber / 16.387;
                hasil4 = inputnumber / 28317;
                hasil5 = inputnumber / 764560;
                hasil6 = inputnumber / 4.928921;
                hasil7 = inputnumber / 14.78676;
                hasil8 = inputnumber / 29.57352;
                hasil9 = inputnumber / 236.5882;
                hasil10 = inputnumber / 473.1764;
                hasil11 = inputnumber / 946.3529;
                hasil12 = inputnumber / 3785;
                hasil13 = inputnumber / 119240;

                // Suffixes are rewritten on each conversion because slot meanings change with the
                // source unit. Each suffix names the unit of the hasil field with the same number.
                lblSatuanVolumeLiqConvert1.setText(" L");
                lblSatuanVolumeLiqConvert2.setText(" cubic meters");
                lblSatuanVolumeLiqConvert3.setText(" cubic inches");
                lblSatuanVolumeLiqConvert4.setText(" cubic feet");
                lblSatuanVolumeLiqConvert5.setText(" cubic yards");
                lblSatuanVolumeLiqConvert6.setText(" tsp");
                lblSatuanVolumeLiqConvert7.setText(" Tbsp");
                lblSatuanVolumeLiqConvert8.setText(" oz");
                lblSatuanVolumeLiqConvert9.setText(" cup");
                lblSatuanVolumeLiqConvert10.setText(" pt");
                lblSatuanVolumeLiqConvert11.setText(" qt");
                lblSatuanVolumeLiqConvert12.setText(" gallons");
                lblSatuanVolumeLiqConvert13.setText(" barrels");
            } else if (obc == R.id.optVolumeLiqConvert2) {
                //liter
                hasil1 = inputnumber * 1000;
                // hasil1, just computed, is the amount in ml and serves as the base for slots 3 to
                // 12, so it must be set before them. Barrels divide the litre input by 119.24, the
                // same 119240 ml barrel size used elsewhere. Example: 2 L gives hasil1 2000 ml and
                // hasil12 2000 / 3785, about 0.528 gallons.
                hasil2 = inputnumber / 1000;
                hasil3 = hasil1 / 16.387;
                hasil4 = hasil1 / 28317;
                hasil5 = hasil1 / 764560;
                hasil6 = hasil1 / 4.928921;
                hasil7 = hasil1 / 14.78676;
                hasil8 = hasil1 / 29.57352;
                hasil9 = hasil1 / 236.5882;
                hasil10 = hasil1 / 473.1764;
                hasil11 = hasil1 / 946.3529;
                hasil12 = hasil1 / 3785;
                hasil13 = inputnumber / 119.24;

                lblSatuanVolumeLiqConvert1.setText(" ml (cc)");
                lblSatuanVolumeLiqConvert2.setText(" cubic meters");
                lblSatuanVolumeLiqConvert3.setText(" cubic inches");
                lblSatuanVolumeLiqConvert4.setText(" cubic feet");
                lblSatuanVolumeLiqConvert5.setText(" cubic yards");
                lblSatuanVolumeLiqConvert6.setText(" tsp");
                lblSatuanVolumeLiqConvert7.setText(" Tbsp");
                lblSatuanVolumeLiqConvert8.setText(" oz");
                lblSatuanVolumeLiqConvert9.setText(" cup");
                lblSatuanVolumeLiqConvert10.setText(" pt");
                lblSatuanVolumeLiqConvert11.setText(" qt");
                lblSatuanVolumeLiqConvert12.setText(" gallons");
                lblSatuanVolumeLiqConvert13.setText(" barrels");
            } else if (obc == R.id.optVolumeLiqConvert3) {
                //cubic meters
                hasil1 = inputnumber * 1000000;
                // hasil1 converts cubic meters to ml (times 1000000) and feeds slots 3 to 12.
                // Barrels use the input divided by .11924, which is 119240 ml expressed in cubic
                // meters. Example: 0.5 cubic meters gives hasil1 500000 ml and hasil2 500 L.
                hasil2 = inputnumber * 1000;
                hasil3 = hasil1 / 16.387;
                hasil4 = hasil1 / 28317;
                hasil5 = hasil1 / 764560;
                hasil6 = hasil1 / 4.928921;
                hasil7 = hasil1 / 14.78676;
                hasil8 = hasil1 / 29.57352;
                hasil9 = hasil1 / 236.5882;
                hasil10 = hasil1 / 473.1764;
                hasil11 = hasil1 / 946.3529;
                hasil12 = hasil1 / 3785;
                hasil13 = inputnumber / .11924;

                lblSatuanVolumeLiqConvert1.setText(" ml (cc)");
                lblSatuanVolumeLiqConvert2.setText(" L");
                lblSatuanVolumeLiqConvert3.setText(" cubic inches");
                lblSatuanVolumeLiqConvert4.setText(" cubic feet");
                lblSatuanVolumeLiqConvert5.setText(" cubic yards");
                lblSatuanVolumeLiqConvert6.setText(" tsp");
                lblSatuanVolumeLiqConvert7.setText(" Tbsp");
                lblSatuanVolumeLiqConvert8.setText(" oz");
                lblSatuanVolumeLiqConvert9.setText(" cup");
                lblSatuanVolumeLiqConvert10.setText(" pt");
                lblSatuanVolumeLiqConvert11.setText(" qt");
                lblSatuanVolumeLiqConvert12.setText(" gallons");
                lblSatuanVolumeLiqConvert13.setText(" barrels");
            } else if (obc == R.id.optVolumeLiqConvert4) {
                //cubic inches
                hasil1 = inputnumber * 16.387;
                // hasil1, the ml amount, is the base for L, cubic meters and the kitchen units.
                // Cubic feet and cubic yards come straight from the input using 1728 and 46656
                // cubic inches, which are 12 cubed and 36 cubed. Example: 1728 cubic inches gives
                // hasil4 1 cubic foot and hasil1 28316.736 ml.
                hasil2 = hasil1 / 1000;
                hasil3 = hasil1 / 1000000;
                hasil4 = inputnumber / 1728;
                hasil5 = inputnumber / 46656;
                hasil6 = hasil1 / 4.928921;
                hasil7 = hasil1 / 14.78676;
                hasil8 = hasil1 / 29.57352;
                hasil9 = hasil1 / 236.5882;
                hasil10 = hasil1 / 473.1764;
                hasil11 = hasil1 / 946.3529;
                hasil12 = hasil1 / 3785;
                hasil13 = hasil1 / 119240;

                lblSatuanVolumeLiqConvert1.setText(" ml (cc)");
                lblSatuanVolumeLiqConvert2.setText(" L");
                lblSatuanVolumeLiqConvert3.setText(" cubic meters");
                lblSatuanVolumeLiqConvert4.setText(" cubic feet");
                lblSatuanVolumeLiqConvert5.setText(" cubic yards");
                lblSatuanVolumeLiqConvert6.setText(" tsp");
                lblSatuanVolumeLiqConvert7.setText(" Tbsp");
                lblSatuanVolumeLiqConvert8.setText(" oz");
                lblSatuanVolumeLiqConvert9.setText(" cup");
                lblSatuanVolumeLiqConvert10.setText(" pt");
                lblSatuanVolumeLiqConvert11.setText(" qt");
                lblSatuanVolumeLiqConvert12.setText(" gallons");
                lblSatuanVolumeLiqConvert13.setText(" barrels");
            } else if (obc == R.id.optVolumeLiqConvert5) {
                //cubic feet
                hasil1 = inputnumber * 28317;
                // Cubic inches and cubic yards use the exact ratios 1728 and 27 on the input. The
                // other slots go through the ml amount in hasil1, at 28317 ml per cubic foot.
                // Example: 27 cubic feet gives hasil5 1 cubic yard and hasil4 46656 cubic inches.
                hasil2 = hasil1 / 1000;
                hasil3 = hasil1 / 1000000;
                hasil4 = inputnumber * 1728;
                hasil5 = inputnumber / 27;
                hasil6 = hasil1 / 4.928921;
                hasil7 = hasil1 / 14.78676;
                hasil8 = hasil1 / 29.57352;
                hasil9 = hasil1 / 236.5882;
                hasil10 = hasil1 / 473.1764;
                hasil11 = hasil1 / 946.3529;
                hasil12 = hasil1 / 3785;
                hasil13 = hasil1 / 119240;

                lblSatuanVolumeLiqConvert1.setText(" ml (cc)");
                lblSatuanVolumeLiqConvert2.setText(" L");
                lblSatuanVolumeLiqConvert3.setText(" cubic meters");
                lblSatuanVolumeLiqConvert4.setText(" cubic inches");
                lblSatuanVolumeLiqConvert5.setText(" cubic yards");
                lblSatuanVolumeLiqConvert6.setText(" tsp");
                lblSatuanVolumeLiqConvert7.setText(" Tbsp");
                lblSatuanVolumeLiqConvert8.setText(" oz");
                lblSatuanVolumeLiqConvert9.setText(" cup");
                lblSatuanVolumeLiqConvert10.setText(" pt");
                lblSatuanVolumeLiqConvert11.setText(" qt");
                lblSatuanVolumeLiqConvert12.setText(" gallons");
                lblSatuanVolumeLiqConvert13.setText(" barrels");
            } else if (obc == R.id.optVolumeLiqConvert6) {
                //cubic yards
                hasil1 = inputnumber * 764560;
                // Same pattern with 764560 ml per cubic yard; cubic inches and cubic feet use
                // 46656 and 27 directly. Example: 2 cubic yards gives hasil1 1529120 ml and hasil5
                // 54 cubic feet.
                hasil2 = hasil1 / 1000;
                hasil3 = hasil1 / 1000000;
                hasil4 = inputnumber * 46656;
                hasil5 = inputnumber * 27;
                hasil6 = hasil1 / 4.928921;
                hasil7 = hasil1 / 14.78676;
                hasil8 = hasil1 / 29.57352;
                hasil9 = hasil1 / 236.5882;
                hasil10 = hasil1 / 473.1764;
                hasil11 = hasil1 / 946.3529;
                hasil12 = hasil1 / 3785;
                hasil13 = hasil1 / 119240;

                lblSatuanVolumeLiqConvert1.setText(" ml (cc)");
                lblSatuanVolumeLiqConvert2.setText(" L");
                lblSatuanVolumeLiqConvert3.setText(" cubic meters");
                lblSatuanVolumeLiqConvert4.setText(" cubic inches");
                lblSatuanVolumeLiqConvert5.setText(" cubic feet");
                lblSatuanVolumeLiqConvert6.setText(" tsp");
                lblSatuanVolumeLiqConvert7.setText(" Tbsp");
                lblSatuanVolumeLiqConvert8.setText(" oz");
                lblSatuanVolumeLiqConvert9.setText(" cup");
                lblSatuanVolumeLiqConvert10.setText(" pt");
                lblSatuanVolumeLiqConvert11.setText(" qt");
                lblSatuanVolumeLiqConvert12.setText(" gallons");
                lblSatuanVolumeLiqConvert13.setText(" barrels");
            } else if (obc == R.id.optVolumeLiqConvert7) {
                //tsp
                hasil1 = inputnumber * 4.928921;
                // From tsp onward the split changes. The metric and cubic slots 1 to 6 go through
                // the ml amount in hasil1, while slots 7 to 13 are the other kitchen units,
                // reached by exact ratios of the input (3 tsp per Tbsp up to 24192 per barrel).
                // Example: 48 tsp gives hasil9 1 cup, hasil7 16 Tbsp and hasil1 236.588208 ml.
                hasil2 = hasil1 / 1000;
                hasil3 = hasil1 / 1000000;
                hasil4 = hasil1 / 16.387;
                hasil5 = hasil1 / 28317;
                hasil6 = hasil1 / 764560;
                hasil7 = inputnumber / 3;
                hasil8 = inputnumber / 6;
                hasil9 = inputnumber / 48;
                hasil10 = inputnumber / 96;
                hasil11 = inputnumber / 192;
                hasil12 = inputnumber / 768;
                hasil13 = inputnumber / 24192;

                lblSatuanVolumeLiqConvert1.setText(" ml (cc)");
                lblSatuanVolumeLiqConvert2.setText(" L");
                lblSatuanVolumeLiqConvert3.setText(" cubic meters");
                lblSatuanVolumeLiqConvert4.setText(" cubic inches");
                lblSatuanVolumeLiqConvert5.setText(" cubic feet");
                lblSatuanVolumeLiqConvert6.setText(" cubic yards");
                lblSatuanVolumeLiqConvert7.setText(" Tbsp");
                lblSatuanVolumeLiqConvert8.setText(" oz");
                lblSatuanVolumeLiqConvert9.setText(" cup");
                lblSatuanVolumeLiqConvert10.setText(" pt");
                lblSatuanVolumeLiqConvert11.setText(" qt");
                lblSatuanVolumeLiqConvert12.setText(" gallons");
                lblSatuanVolumeLiqConvert13.setText(" barrels");
            } else if (obc == R.id.optVolumeLiqConvert8) {
                //Tbsp
                hasil1 = inputnumber * 14.78676;
                // Tsp is the input times 3, and the larger units divide by 2 per oz up to 8064 per
                // barrel. Example: 4 Tbsp gives hasil7 12 tsp, hasil8 2 oz and hasil9 0.25 cup.
                hasil2 = hasil1 / 1000;
                hasil3 = hasil1 / 1000000;
                hasil4 = hasil1 / 16.387;
                hasil5 = hasil1 / 28317;
                hasil6 = hasil1 / 764560;
                hasil7 = inputnumber * 3;
                hasil8 = inputnumber / 2;
                hasil9 = inputnumber / 16;
                hasil10 = inputnumber / 32;
                hasil11 = inputnumber / 64;
                hasil12 = inputnumber / 256;
                hasil13 = inputnumber / 8064;

                lblSatuanVolumeLiqConvert1.setText(" ml (cc)");
                lblSatuanVolumeLiqConvert2.setText(" L");
                lblSatuanVolumeLiqConvert3.setText(" cubic meters");
                lblSatuanVolumeLiqConvert4.setText(" cubic inches");
                lblSatuanVolumeLiqConvert5.setText(" cubic feet");
                lblSatuanVolumeLiqConvert6.setText(" cubic yards");
                lblSatuanVolumeLiqConvert7.setText(" tsp");
                lblSatuanVolumeLiqConvert8.setText(" oz");
                lblSatuanVolumeLiqConvert9.setText(" cup");
                lblSatuanVolumeLiqConvert10.setText(" pt");
                lblSatuanVolumeLiqConvert11.setText(" qt");
                lblSatuanVolumeLiqConvert12.setText(" gallons");
                lblSatuanVolumeLiqConvert13.setText(" barrels");
            } else if (obc == R.id.optVolumeLiqConvert9) {
                //Oz
                hasil1 = inputnumber * 29.57352;
                // Same split, at 29.57352 ml per oz. Example: 16 oz gives hasil7 96 tsp, hasil9 2
                // cup, hasil10 1 pt and hasil1 473.17632 ml.
                hasil2 = hasil1 / 1000;
                hasil3 = hasil1 / 1000000;
                hasil4 = hasil1 / 16.387;
                hasil5 = hasil1 / 28317;
                hasil6 = hasil1 / 764560;
                hasil7 = inputnumber * 6;
                hasil8 = inputnumber * 2;
                hasil9 = inputnumber / 8;
                hasil10 = inputnumber / 16;
                hasil11 = inputnumber / 32;
                hasil12 = inputnumber / 128;
                hasil13 = inputnumber / 4032;

                lblSatuanVolumeLiqConvert1.setText(" ml (cc)");
                lblSatuanVolumeLiqConvert2.setText(" L");
                lblSatuanVolumeLiqConvert3.setText(" cubic meters");
                lblSatuanVolumeLiqConvert4.setText(" cubic inches");
                lblSatuanVolumeLiqConvert5.setText(" cubic feet");
                lblSatuanVolumeLiqConvert6.setText(" cubic yards");
                lblSatuanVolumeLiqConvert7.setText(" tsp");
                lblSatuanVolumeLiqConvert8.setText(" Tbsp");
                lblSatuanVolumeLiqConvert9.setText(" cup");
                lblSatuanVolumeLiqConvert10.setText(" pt");
                lblSatuanVolumeLiqConvert11.setText(" qt");
                lblSatuanVolumeLiqConvert12.setText(" gallons");
                lblSatuanVolumeLiqConvert13.setText(" barrels");
            } else if (obc == R.id.optVolumeLiqConvert10) {
                //Cup
                hasil1 = inputnumber * 236.5882;
                // Example: 2 cup gives hasil1 473.1764 ml, hasil10 1 pt, hasil11 0.5 qt, hasil12
                // 0.125 gallons, and hasil13 2 / 504, about 0.00397 barrels.
                hasil2 = hasil1 / 1000;
                hasil3 = hasil1 / 1000000;
                hasil4 = hasil1 / 16.387;
                hasil5 = hasil1 / 28317;
                hasil6 = hasil1 / 764560;
                hasil7 = inputnumber * 48;
                hasil8 = inputnumber * 16;
                hasil9 = inputnumber * 8;
                hasil10 = inputnumber / 2;
                hasil11 = inputnumber / 4;
                hasil12 = inputnumber / 16;
                hasil13 = inputnumber / 504;

                lblSatuanVolumeLiqConvert1.setText(" ml (cc)");
                lblSatuanVolumeLiqConvert2.setText(" L");
                lblSatuanVolumeLiqConvert3.setText(" cubic meters");
                lblSatuanVolumeLiqConvert4.setText(" cubic inches");
                lblSatuanVolumeLiqConvert5.setText(" cubic feet");
                lblSatuanVolumeLiqConvert6.setText(" cubic yards");
                lblSatuanVolumeLiqConvert7.setText(" tsp");
                lblSatuanVolumeLiqConvert8.setText(" Tbsp");
                lblSatuanVolumeLiqConvert9.setText(" oz");
                lblSatuanVolumeLiqConvert10.setText(" pt");
                lblSatuanVolumeLiqConvert11.setText(" qt");
                lblSatuanVolumeLiqConvert12.setText(" gallons");
                lblSatuanVolumeLiqConvert13.setText(" barrels");
            } else if (obc == R.id.optVolumeLiqConvert11) {
                //pt
                hasil1 = inputnumber * 473.1764;
                // Smaller kitchen units multiply the input, and qt, gallons and barrels divide it.
                // Example: 8 pt gives hasil11 4 qt, hasil12 1 gallon, and hasil13 8 / 252, about
                // 0.0317 barrels.
                hasil2 = hasil1 / 1000;
                hasil3 = hasil1 / 1000000;
                hasil4 = hasil1 / 16.387;
                hasil5 = hasil1 / 28317;
                hasil6 = hasil1 / 764560;
                hasil7 = inputnumber * 96;
                hasil8 = inputnumber * 32;
                hasil9 = inputnumber * 16;
                hasil10 = inputnumber * 2;
                hasil11 = inputnumber / 2;
                hasil12 = inputnumber / 8;
                hasil13 = inputnumber / 252;

                lblSatuanVolumeLiqConvert1.setText(" ml (cc)");
                lblSatuanVolumeLiqConvert2.setText(" L");
                lblSatuanVolumeLiqConvert3.setText(" cubic meters");
                lblSatuanVolumeLiqConvert4.setText(" cubic inches");
                lblSatuanVolumeLiqConvert5.setText(" cubic feet");
                lblSatuanVolumeLiqConvert6.setText(" cubic yards");
                lblSatuanVolumeLiqConvert7.setText(" tsp");
                lblSatuanVolumeLiqConvert8.setText(" Tbsp");
                lblSatuanVolumeLiqConvert9.setText(" oz");
                lblSatuanVolumeLiqConvert10.setText(" cup");
                lblSatuanVolumeLiqConvert11.setText(" qt");
                lblSatuanVolumeLiqConvert12.setText(" gallons");
                lblSatuanVolumeLiqConvert13.setText(" barrels");
            } else if (obc == R.id.optVolumeLiqConvert12) {
                //Quard
                hasil1 = inputnumber * 946.3529;
                // Example: 4 qt gives hasil1 3785.4116 ml, hasil12 1 gallon and hasil7 768 tsp.
                hasil2 = hasil1 / 1000;
                hasil3 = hasil1 / 1000000;
                hasil4 = hasil1 / 16.387;
                hasil5 = hasil1 / 28317;
                hasil6 = hasil1 / 764560;
                hasil7 = inputnumber * 192;
                hasil8 = inputnumber * 64;
                hasil9 = inputnumber * 32;
                hasil10 = inputnumber * 4;
                hasil11 = inputnumber * 2;
                hasil12 = inputnumber / 4;
                hasil13 = inputnumber / 126;

                lblSatuanVolumeLiqConvert1.setText(" ml (cc)");
                lblSatuanVolumeLiqConvert2.setText(" L");
                lblSatuanVolumeLiqConvert3.setText(" cubic meters");
                lblSatuanVolumeLiqConvert4.setText(" cubic inches");
                lblSatuanVolumeLiqConvert5.setText(" cubic feet");
                lblSatuanVolumeLiqConvert6.setText(" cubic yards");
                lblSatuanVolumeLiqConvert7.setText(" tsp");
                lblSatuanVolumeLiqConvert8.setText(" Tbsp");
                lblSatuanVolumeLiqConvert9.setText(" oz");
                lblSatuanVolumeLiqConvert10.setText(" cup");
                lblSatuanVolumeLiqConvert11.setText(" pt");
                lblSatuanVolumeLiqConvert12.setText(" gallons");
                lblSatuanVolumeLiqConvert13.setText(" barrels");
            } else if (obc == R.id.optVolumeLiqConvert13) {
                //gallons
                hasil1 = inputnumber * 3785;
                // The ml factor here is 3785, the same value the other branches divide by for
                // their gallon slot, so gallons converted to ml and back return the input.
                // Example: 10 gallons gives hasil1 37850 ml, hasil2 37.85 L, and hasil13 10 /
                // 31.5, about 0.317 barrels.
                hasil2 = hasil1 / 1000;
                hasil3 = hasil1 / 1000000;
                hasil4 = hasil1 / 16.387;
                hasil5 = hasil1 / 28317;
                hasil6 = hasil1 / 764560;
                hasil7 = inputnumber * 768;
                hasil8 = inputnumber * 256;
                hasil9 = inputnumber * 128;
                hasil10 = inputnumber * 16;
                hasil11 = inputnumber * 8;
                hasil12 = inputnumber * 4;
                hasil13 = inputnumber / 31.5;

                lblSatuanVolumeLiqConvert1.setText(" ml (cc)");
                lblSatuanVolumeLiqConvert2.setText(" L");
                lblSatuanVolumeLiqConvert3.setText(" cubic meters");
                lblSatuanVolumeLiqConvert4.setText(" cubic inches");
                lblSatuanVolumeLiqConvert5.setText(" cubic feet");
                lblSatuanVolumeLiqConvert6.setText(" cubic yards");
                lblSatuanVolumeLiqConvert7.setText(" tsp");
                lblSatuanVolumeLiqConvert8.setText(" Tbsp");
                lblSatuanVolumeLiqConvert9.setText(" oz");
                lblSatuanVolumeLiqConvert10.setText(" cup");
                lblSatuanVolumeLiqConvert11.setText(" pt");
                lblSatuanVolumeLiqConvert12.setText(" qt");
                lblSatuanVolumeLiqConvert13.setText(" barrels");
            } else if (obc == R.id.optVolumeLiqConvert14) {
                //barrel
                hasil1 = inputnumber * 119240;
                // All thirteen slots are products. Metric and cubic units go through hasil1 at
                // 119240 ml per barrel, and kitchen units multiply the input, from 24192 tsp down
                // to 31.5 gallons. Example: 2 barrels gives hasil13 63 gallons and hasil1 238480
                // ml.
                hasil2 = hasil1 / 1000;
                hasil3 = hasil1 / 1000000;
                hasil4 = hasil1 / 16.387;
                hasil5 = hasil1 / 28317;
                hasil6 = hasil1 / 764560;
                hasil7 = inputnumber * 24192;
                hasil8 = inputnumber * 8064;
                hasil9 = inputnumber * 4032;
                hasil10 = inputnumber * 504;
                hasil11 = inputnumber * 252;
                hasil12 = inputnumber * 126;
                hasil13 = inputnumber * 31.5;

                lblSatuanVolumeLiqConvert1.setText(" ml (cc)");
                lblSatuanVolumeLiqConvert2.setText(" L");
                lblSatuanVolumeLiqConvert3.setText(" cubic meters");
                lblSatuanVolumeLiqConvert4.setText(" cubic inches");
                lblSatuanVolumeLiqConvert5.setText(" cubic feet");
                lblSatuanVolumeLiqConvert6.setText(" cubic yards");
                lblSatuanVolumeLiqConvert7.setText(" tsp");
                lblSatuanVolumeLiqConvert8.setText(" Tbsp");
                lblSatuanVolumeLiqConvert9.setText(" oz");
                lblSatuanVolumeLiqConvert10.setText(" cup");
                lblSatuanVolumeLiqConvert11.setText(" pt");
                lblSatuanVolumeLiqConvert12.setText(" qt");
                lblSatuanVolumeLiqConvert13.setText(" gallons");
            } else {
                // Reached when obc matches none of the fourteen ids, for example -1 when no radio
                // button was checked at the last ubahjudul call. Both label rows are blanked so
                // that no value from an earlier conversion stays on screen with a suffix that no
                // longer fits.
                lblHslVolumeLiqConvert1.setText("");
                lblHslVolumeLiqConvert2.setText("");
                lblHslVolumeLiqConvert3.setText("");
                lblHslVolumeLiqConvert4.setText("");
                lblHslVolumeLiqConvert5.setText("");
                lblHslVolumeLiqConvert6.setText("");
                lblHslVolumeLiqConvert7.setText("");
                lblHslVolumeLiqConvert8.setText("");
                lblHslVolumeLiqConvert9.setText("");
                lblHslVolumeLiqConvert10.setText("");
                lblHslVolumeLiqConvert11.setText("");
                lblHslVolumeLiqConvert12.setText("");
                lblHslVolumeLiqConvert13.setText("");

                lblSatuanVolumeLiqConvert1.setText("");
                lblSatuanVolumeLiqConvert2.setText("");
                lblSatuanVolumeLiqConvert3.setText("");
                lblSatuanVolumeLiqConvert4.setText("");
                lblSatuanVolumeLiqConvert5.setText("");
                lblSatuanVolumeLiqConvert6.setText("");
                lblSatuanVolumeLiqConvert7.setText("");
                lblSatuanVolumeLiqConvert8.setText("");
                lblSatuanVolumeLiqConvert9.setText("");
                lblSatuanVolumeLiqConvert10.setText("");
                lblSatuanVolumeLiqConvert11.setText("");
                lblSatuanVolumeLiqConvert12.setText("");
                lblSatuanVolumeLiqConvert13.setText("");
                // The toast text comes from msg_satuan, a different resource from the one shown
                // when parsing fails.
                Toast.makeText(getActivity(), R.string.msg_satuan, Toast.LENGTH_LONG).show();
                // Returning skips the formatting tail, which would otherwise show hasil values
                // left from an earlier conversion.
                return;
            }

            // Shared tail, reached only after a matching branch has set all thirteen hasil fields.
            // Each value is turned into text by TabelLainnya.getPembulatan5 and shown in the slot
            // with the same number.
            lblHslVolumeLiqConvert1.setText(lainnya.getPembulatan5(hasil1));
            lblHslVolumeLiqConvert2.setText(lainnya.getPembulatan5(hasil2));
            lblHslVolumeLiqConvert3.setText(lainnya.getPembulatan5(hasil3));
            lblHslVolumeLiqConvert4.setText(lainnya.getPembulatan5(hasil4));
            lblHslVolumeLiqConvert5.setText(lainnya.getPembulatan5(hasil5));
            lblHslVolumeLiqConvert6.setText(lainnya.getPembulatan5(hasil6));
            lblHslVolumeLiqConvert7.setText(lainnya.getPembulatan5(hasil7));
            lblHslVolumeLiqConvert8.setText(lainnya.getPembulatan5(hasil8));
            lblHslVolumeLiqConvert9.setText(lainnya.getPembulatan5(hasil9));
            lblHslVolumeLiqConvert10.setText(lainnya.getPembulatan5(hasil10));
            lblHslVolumeLiqConvert11.setText(lainnya.getPembulatan5(hasil11));
            lblHslVolumeLiqConvert12.setText(lainnya.getPembulatan5(hasil12));
            lblHslVolumeLiqConvert13.setText(lainnya.getPembulatan5(hasil13));
        } catch (NumberFormatException e) {
            // Clears the same twenty-six labels as the unrecognised-unit case, so a failed parse
            // does not leave earlier results on screen.
            lblHslVolumeLiqConvert1.setText("");
            lblHslVolumeLiqConvert2.setText("");
            lblHslVolumeLiqConvert3.setText("");
            lblHslVolumeLiqConvert4.setText("");
            lblHslVolumeLiqConvert5.setText("");
            lblHslVolumeLiqConvert6.setText("");
            lblHslVolumeLiqConvert7.setText("");
            lblHslVolumeLiqConvert8.setText("");
            lblHslVolumeLiqConvert9.setText("");
            lblHslVolumeLiqConvert10.setText("");
            lblHslVolumeLiqConvert11.setText("");
            lblHslVolumeLiqConvert12.setText("");
            lblHslVolumeLiqConvert13.setText("");

            lblSatuanVolumeLiqConvert1.setText("");
            lblSatuanVolumeLiqConvert2.setText("");
            lblSatuanVolumeLiqConvert3.setText("");
            lblSatuanVolumeLiqConvert4.setText("");
            lblSatuanVolumeLiqConvert5.setText("");
            lblSatuanVolumeLiqConvert6.setText("");
            lblSatuanVolumeLiqConvert7.setText("");
            lblSatuanVolumeLiqConvert8.setText("");
            lblSatuanVolumeLiqConvert9.setText("");
            lblSatuanVolumeLiqConvert10.setText("");
            lblSatuanVolumeLiqConvert11.setText("");
            lblSatuanVolumeLiqConvert12.setText("");
            lblSatuanVolumeLiqConvert13.setText("");
            // The toast uses msg_kosong, with getActivity as its context, so this path expects the
            // fragment to be attached.
            Toast.makeText(getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach must be called, or the fragment framework throws SuperNotCalledException.
        super.onAttach(context);

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        FragmentActivity activity = getActivity();
        try {
            // The cast succeeds only for an activity that implements Analisis. The rethrown
            // exception includes the activity's toString in its message, so the log shows which
            // host failed the check.
            mCallback = (Analisis) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement Analisis");
        }
    }
}
