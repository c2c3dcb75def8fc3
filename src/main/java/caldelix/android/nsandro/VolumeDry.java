/*
 * Converts a volume typed into a text field from one of nine units, chosen in a radio group, into
 * the other eight units, and shows each result beside its unit suffix. onCreateView inflates the
 * layout and keeps every view in fields. onStart then calls ubahjudul, which stores the checked
 * radio id in obc and puts the source unit into the input's title. analisis reads that stored obc
 * rather than the radio group itself, so ubahjudul must run after each change of selection and
 * before analisis, or the results are computed for the previous unit. Most conversions go through
 * millilitres, and bad input or no matching unit blanks all sixteen output labels and shows a
 * toast; a host activity must implement the nested Analisis interface, which onAttach checks.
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

//Kelas ini adalah kelas untuk fragmentvolumedry
public class VolumeDry extends Fragment{

    /**
     * Field the user types the source amount into; analisis parses its text as a double.
     */
    EditText txtVolumeDryConvert;
    /**
     * lblVolumeDryConvert titles the input with the source unit; the eight lblHsl labels show
     * hasil1 to hasil8 in that order, and the lblSatuan label with the same number shows the unit
     * of that result.
     */
    TextView lblVolumeDryConvert, lblHslVolumeDryConvert1, lblHslVolumeDryConvert2, lblHslVolumeDryConvert3, lblHslVolumeDryConvert4,
            lblHslVolumeDryConvert5, lblHslVolumeDryConvert6, lblHslVolumeDryConvert7, lblHslVolumeDryConvert8,
            lblSatuanVolumeDryConvert1, lblSatuanVolumeDryConvert2, lblSatuanVolumeDryConvert3, lblSatuanVolumeDryConvert4,
            lblSatuanVolumeDryConvert5, lblSatuanVolumeDryConvert6, lblSatuanVolumeDryConvert7, lblSatuanVolumeDryConvert8;
    /**
     * Radio group whose nine options, optVolumeDryConvert1 to optVolumeDryConvert9, pick the unit
     * the input is in.
     */
    RadioGroup optVolumeDryConvert;
    /**
     * Checked radio id as last read by ubahjudul. It is 0 until ubahjudul first runs and -1 when
     * nothing is checked; neither value matches an option, so analisis then takes its
     * blank-and-toast path.
     */
    int obc;
    /**
     * The eight converted values. Each matched branch of analisis assigns all eight before any is
     * shown, so a value from an earlier call never appears in a new display.
     */
    double hasil1, hasil2, hasil3, hasil4, hasil5, hasil6, hasil7, hasil8;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.volumedry, container, false);

        // Views are looked up once and kept in fields. ubahjudul and analisis use these fields, so
        // they may only run after this method has returned the view.
        txtVolumeDryConvert = v.findViewById(R.id.txtVolumeDryConvert);
        lblVolumeDryConvert = v.findViewById(R.id.lblVolumeDryConvert);
        lblHslVolumeDryConvert1 = v.findViewById(R.id.lblHslVolumeDryConvert1);
        lblHslVolumeDryConvert2 = v.findViewById(R.id.lblHslVolumeDryConvert2);
        lblHslVolumeDryConvert3 = v.findViewById(R.id.lblHslVolumeDryConvert3);
        lblHslVolumeDryConvert4 = v.findViewById(R.id.lblHslVolumeDryConvert4);
        lblHslVolumeDryConvert5 = v.findViewById(R.id.lblHslVolumeDryConvert5);
        lblHslVolumeDryConvert6 = v.findViewById(R.id.lblHslVolumeDryConvert6);
        lblHslVolumeDryConvert7 = v.findViewById(R.id.lblHslVolumeDryConvert7);
        lblHslVolumeDryConvert8 = v.findViewById(R.id.lblHslVolumeDryConvert8);
        lblSatuanVolumeDryConvert1 = v.findViewById(R.id.lblSatuanVolumeDryConvert1);
        lblSatuanVolumeDryConvert2 = v.findViewById(R.id.lblSatuanVolumeDryConvert2);
        lblSatuanVolumeDryConvert3 = v.findViewById(R.id.lblSatuanVolumeDryConvert3);
        lblSatuanVolumeDryConvert4 = v.findViewById(R.id.lblSatuanVolumeDryConvert4);
        lblSatuanVolumeDryConvert5 = v.findViewById(R.id.lblSatuanVolumeDryConvert5);
        lblSatuanVolumeDryConvert6 = v.findViewById(R.id.lblSatuanVolumeDryConvert6);
        lblSatuanVolumeDryConvert7 = v.findViewById(R.id.lblSatuanVolumeDryConvert7);
        lblSatuanVolumeDryConvert8 = v.findViewById(R.id.lblSatuanVolumeDryConvert8);
        optVolumeDryConvert = v.findViewById(R.id.optVolumeDryConvert);
        return v;

    }

    @Override
    public void onStart() {
        // super.onStart must be called. The title is then refreshed every time the fragment
        // starts, so it matches whichever option is checked when the fragment becomes visible.
        super.onStart();
            ubahjudul();
    }

    /**
     * Stores the checked option in obc and sets the title to the volume text followed by the
     * source unit name in parentheses; for example, with the second option checked the title
     * becomes the txt_volume text plus " (" plus the txt_l text plus ")". Each of the nine
     * branches tests one id; if none matches, the title keeps whatever text it already had.
     * analisis depends on obc, so this method must run whenever the selection changes.
     */
    public void ubahjudul(){
        obc = optVolumeDryConvert.getCheckedRadioButtonId();
        if (obc == R.id.optVolumeDryConvert1){
            // getText returns a CharSequence; the + concatenation turns each piece into a String,
            // so the title is set as plain text.
            lblVolumeDryConvert.setText(getResources().getText(R.string.txt_volume)+" ("+getResources().getText(R.string.txt_ml)+
                    ")");
        }else
            if (obc == R.id.optVolumeDryConvert2){
                lblVolumeDryConvert.setText(getResources().getText(R.string.txt_volume)+" ("+getResources().getText(R.string.txt_l)+
                        ")");
            }else
                if (obc == R.id.optVolumeDryConvert3){
                    lblVolumeDryConvert.setText(getResources().getText(R.string.txt_volume)+" ("+getResources().getText(R.string.txt_kubikmeter)+
                            ")");
                }else
                    if (obc == R.id.optVolumeDryConvert4){
                        lblVolumeDryConvert.setText(getResources().getText(R.string.txt_volume)+" ("+getResources().getText(R.string.txt_kubikinci)+
                                ")");
                    }else
                        if (obc == R.id.optVolumeDryConvert5){
                            lblVolumeDryConvert.setText(getResources().getText(R.string.txt_volume)+" ("+getResources().getText(R.string.txt_kubikkaki)+
                                    ")");
                        }else
                            if (obc == R.id.optVolumeDryConvert6){
                                lblVolumeDryConvert.setText(getResources().getText(R.string.txt_volume)+" ("+getResources().getText(R.string.txt_kubikyard)+
                                        ")");
                            }else
                                if (obc == R.id.optVolumeDryConvert7){
                                    lblVolumeDryConvert.setText(getResources().getText(R.string.txt_volume)+" ("+getResources().getText(R.string.txt_pintD)+
                                            ")");
                                }else
                                    if (obc == R.id.optVolumeDryConvert8){
                                        lblVolumeDryConvert.setText(getResources().getText(R.string.txt_volume)+" ("+getResources().getText(R.string.txt_quardD)+
                                                ")");
                                    }else
                                        if (obc == R.id.optVolumeDryConvert9){
                                            lblVolumeDryConvert.setText(getResources().getText(R.string.txt_volume)+" ("+getResources().getText(R.string.txt_gallonD)+
                                                    ")");
                                        }
    }

    /**
     * Parses the input, picks the set of conversions for the unit stored in obc, writes the eight
     * unit suffixes, then passes each result through getPembulatan5 and shows it. The slots list
     * the other eight units in the fixed order ml, L, cubic meters, cubic inches, cubic feet,
     * cubic yards, pt, qt, gallons, leaving out the source unit. The same slot therefore holds a
     * different unit depending on the option chosen.
     */
    public void analisis(){
        try {
            // parseDouble throws NumberFormatException for empty or non-numeric text, which jumps
            // to the catch block before any label changes. Surrounding whitespace is accepted, and
            // a negative number passes through and gives negative results.
            double inputnumber = Double.parseDouble(txtVolumeDryConvert.getText().toString());
            // A new TabelLainnya is created on each call and is used only to format the results
            // below.
            TabelLainnya lainnya = new TabelLainnya();
            if (obc == R.id.optVolumeDryConvert1){
                // From ml, each target is found by dividing by the millilitres in one unit of that
                // target: 1000 per L, 1000000 per cubic meter, 16.387 per cubic inch, 28317 per
                // cubic foot, 764560 per cubic yard, 550.6104 per pt, 1101.22 per qt and 4404.883
                // per gallon. For example, 550.6104 ml gives hasil6 = 1 pt and hasil7 =
                // 550.6104/1101.22, about 0.5 qt.
                hasil1 = inputnumber/1000;
                hasil2 = inputnumber/1000000;
                hasil3 = inputnumber/16.387;
                hasil4 = inputnumber/28317;
                hasil5 = inputnumber/764560;
                hasil6 = inputnumber/550.6104;
                hasil7 = inputnumber/1101.22;
                hasil8 = inputnumber/4404.883;
                lblSatuanVolumeDryConvert1.setText(" L");
                lblSatuanVolumeDryConvert2.setText(" cubic meters");
                lblSatuanVolumeDryConvert3.setText(" cubic inches");
                lblSatuanVolumeDryConvert4.setText(" cubic feet");
                lblSatuanVolumeDryConvert5.setText(" cubic yards");
                lblSatuanVolumeDryConvert6.setText(" pt");
                lblSatuanVolumeDryConvert7.setText(" qt");
                lblSatuanVolumeDryConvert8.setText(" gallons");
            }else
                if (obc == R.id.optVolumeDryConvert2){
                    // From L, the amount is first turned into millilitres (times 1000) and then
                    // divided by the same per-unit constants as in the ml branch. For example, 2 L
                    // gives hasil1 = 2000 ml and hasil3 = 2000/16.387, about 122.05 cubic inches.
                    hasil1 = inputnumber*1000;
                    hasil2 = inputnumber/1000;
                    hasil3 = inputnumber*1000/16.387;
                    hasil4 = inputnumber*1000/28317;
                    hasil5 = inputnumber*1000/764560;
                    hasil6 = inputnumber*1000/550.6104;
                    hasil7 = inputnumber*1000/1101.22;
                    hasil8 = inputnumber*1000/4404.883;
                    lblSatuanVolumeDryConvert1.setText(" ml");
                    lblSatuanVolumeDryConvert2.setText(" cubic meters");
                    lblSatuanVolumeDryConvert3.setText(" cubic inches");
                    lblSatuanVolumeDryConvert4.setText(" cubic feet");
                    lblSatuanVolumeDryConvert5.setText(" cubic yards");
                    lblSatuanVolumeDryConvert6.setText(" pt");
                    lblSatuanVolumeDryConvert7.setText(" qt");
                    lblSatuanVolumeDryConvert8.setText(" gallons");
                }else
                    if (obc == R.id.optVolumeDryConvert3){
                        // From cubic meters, the factor to millilitres is 1000000 and the factor
                        // to litres is 1000; the other slots divide the millilitre amount as
                        // above.
                        hasil1 = inputnumber*1000000;
                        hasil2 = inputnumber*1000;
                        hasil3 = inputnumber*1000000/16.387;
                        hasil4 = inputnumber*1000000/28317;
                        hasil5 = inputnumber*1000000/764560;
                        hasil6 = inputnumber*1000000/550.6104;
                        hasil7 = inputnumber*1000000/1101.22;
                        hasil8 = inputnumber*1000000/4404.883;
                        lblSatuanVolumeDryConvert1.setText(" ml");
                        lblSatuanVolumeDryConvert2.setText(" L");
                        lblSatuanVolumeDryConvert3.setText(" cubic inches");
                        lblSatuanVolumeDryConvert4.setText(" cubic feet");
                        lblSatuanVolumeDryConvert5.setText(" cubic yards");
                        lblSatuanVolumeDryConvert6.setText(" pt");
                        lblSatuanVolumeDryConvert7.setText(" qt");
                        lblSatuanVolumeDryConvert8.setText(" gallons");
                    }else
                        if (obc == R.id.optVolumeDryConvert4){
                            // From cubic inches, the metric, pt, qt and gallon slots go through
                            // 16.387 ml per cubic inch. Cubic feet and cubic yards come straight
                            // from the inch count instead: 1728 cubic inches per cubic foot (12
                            // cubed) and 46656 per cubic yard (36 cubed).
                            hasil1 = inputnumber*16.387;
                            hasil2 = inputnumber*16.387/1000;
                            hasil3 = inputnumber*16.387/1000000;
                            hasil4 = inputnumber/1728;
                            hasil5 = inputnumber/46656;
                            hasil6 = inputnumber*16.387/550.6104;
                            hasil7 = inputnumber*16.387/1101.22;
                            hasil8 = inputnumber*16.387/4404.883;
                            lblSatuanVolumeDryConvert1.setText(" ml");
                            lblSatuanVolumeDryConvert2.setText(" L");
                            lblSatuanVolumeDryConvert3.setText(" cubic meters");
                            lblSatuanVolumeDryConvert4.setText(" cubic feet");
                            lblSatuanVolumeDryConvert5.setText(" cubic yards");
                            lblSatuanVolumeDryConvert6.setText(" pt");
                            lblSatuanVolumeDryConvert7.setText(" qt");
                            lblSatuanVolumeDryConvert8.setText(" gallons");
                        }else
                            if (obc == R.id.optVolumeDryConvert5){
                                // From cubic feet, the ml-based slots use 28317 ml per cubic foot,
                                // while the direct slots use 1728 cubic inches per cubic foot and
                                // 27 cubic feet per cubic yard. For example, 1 cubic foot gives
                                // hasil5 = 1/27, about 0.037 cubic yards.
                                hasil1 = inputnumber*28317;
                                hasil2 = inputnumber*28317/1000;
                                hasil3 = inputnumber*28317/1000000;
                                hasil4 = inputnumber*1728;
                                hasil5 = inputnumber/27;
                                hasil6 = inputnumber*28317/550.6104;
                                hasil7 = inputnumber*28317/1101.22;
                                hasil8 = inputnumber*28317/4404.883;
                                lblSatuanVolumeDryConvert1.setText(" ml");
                                lblSatuanVolumeDryConvert2.setText(" L");
                                lblSatuanVolumeDryConvert3.setText(" cubic meters");
                                lblSatuanVolumeDryConvert4.setText(" cubic inches");
                                lblSatuanVolumeDryConvert5.setText(" cubic yards");
                                lblSatuanVolumeDryConvert6.setText(" pt");
                                lblSatuanVolumeDryConvert7.setText(" qt");
                                lblSatuanVolumeDryConvert8.setText(" gallons");
                            }else
                                if (obc == R.id.optVolumeDryConvert6){
                                    // From cubic yards, the same pattern holds with 764560 ml,
                                    // 46656 cubic inches and 27 cubic feet per cubic yard.
                                    hasil1 = inputnumber*764560;
                                    hasil2 = inputnumber*764560/1000;
                                    hasil3 = inputnumber*764560/1000000;
                                    hasil4 = inputnumber*46656;
                                    hasil5 = inputnumber*27;
                                    hasil6 = inputnumber*764560/550.6104;
                                    hasil7 = inputnumber*764560/1101.22;
                                    hasil8 = inputnumber*764560/4404.883;
                                    lblSatuanVolumeDryConvert1.setText(" ml");
                                    lblSatuanVolumeDryConvert2.setText(" L");
                                    lblSatuanVolumeDryConvert3.setText(" cubic meters");
                                    lblSatuanVolumeDryConvert4.setText(" cubic inches");
                                    lblSatuanVolumeDryConvert5.setText(" cubic feet");
                                    lblSatuanVolumeDryConvert6.setText(" pt");
                                    lblSatuanVolumeDryConvert7.setText(" qt");
                                    lblSatuanVolumeDryConvert8.setText(" gallons");
                                }else
                                    if (obc == R.id.optVolumeDryConvert7){
                                        // From pt, slots 1 to 6 go through 550.6104 ml per pt,
                                        // while qt and gallons use the direct ratios of 2 pt per
                                        // qt and 8 pt per gallon. For example, 4 pt gives hasil7 =
                                        // 2 qt and hasil8 = 0.5 gallons.
                                        hasil1 = inputnumber*550.6104;
                                        hasil2 = inputnumber*550.6104/1000;
                                        hasil3 = inputnumber*550.6104/1000000;
                                        hasil4 = inputnumber*550.6104/16.387;
                                        hasil5 = inputnumber*550.6104/28317;
                                        hasil6 = inputnumber*550.6104/764560;
                                        hasil7 = inputnumber/2;
                                        hasil8 = inputnumber/8;
                                        lblSatuanVolumeDryConvert1.setText(" ml");
                                        lblSatuanVolumeDryConvert2.setText(" L");
                                        lblSatuanVolumeDryConvert3.setText(" cubic meters");
                                        lblSatuanVolumeDryConvert4.setText(" cubic inches");
                                        lblSatuanVolumeDryConvert5.setText(" cubic feet");
                                        lblSatuanVolumeDryConvert6.setText(" cubic yards");
                                        lblSatuanVolumeDryConvert7.setText(" qt");
                                        lblSatuanVolumeDryConvert8.setText(" gallons");
                                    }else
                                        if (obc == R.id.optVolumeDryConvert8){
                                            // From qt, the ml-based slots use 1101.22 ml per qt;
                                            // pt is twice the qt count and gallons is a quarter of
                                            // it.
                                            hasil1 = inputnumber*1101.22;
                                            hasil2 = inputnumber*1101.22/1000;
                                            hasil3 = inputnumber*1101.22/1000000;
                                            hasil4 = inputnumber*1101.22/16.387;
                                            hasil5 = inputnumber*1101.22/28317;
                                            hasil6 = inputnumber*1101.22/764560;
                                            hasil7 = inputnumber*2;
                                            hasil8 = inputnumber/4;
                                            lblSatuanVolumeDryConvert1.setText(" ml");
                                            lblSatuanVolumeDryConvert2.setText(" L");
                                            lblSatuanVolumeDryConvert3.setText(" cubic meters");
                                            lblSatuanVolumeDryConvert4.setText(" cubic inches");
                                            lblSatuanVolumeDryConvert5.setText(" cubic feet");
                                            lblSatuanVolumeDryConvert6.setText(" cubic yards");
                                            lblSatuanVolumeDryConvert7.setText(" pt");
                                            lblSatuanVolumeDryConvert8.setText(" gallons");
                                        }else
                                            if (obc == R.id.optVolumeDryConvert9){
                                                // From gallons, the ml-based slots use 4404.883 ml
                                                // per gallon, and the direct ratios are 8 pt and 4
                                                // qt per gallon.
                                                hasil1 = inputnumber*4404.883;
                                                hasil2 = inputnumber*4404.883/1000;
                                                hasil3 = inputnumber*4404.883/1000000;
                                                hasil4 = inputnumber*4404.883/16.387;
                                                hasil5 = inputnumber*4404.883/28317;
                                                hasil6 = inputnumber*4404.883/764560;
                                                hasil7 = inputnumber*8;
                                                hasil8 = inputnumber*4;
                                                lblSatuanVolumeDryConvert1.setText(" ml");
                                                lblSatuanVolumeDryConvert2.setText(" L");
                                                lblSatuanVolumeDryConvert3.setText(" cubic meters");
                                                lblSatuanVolumeDryConvert4.setText(" cubic inches");
                                                lblSatuanVolumeDryConvert5.setText(" cubic feet");
                                                lblSatuanVolumeDryConvert6.setText(" cubic yards");
                                                lblSatuanVolumeDryConvert7.setText(" pt");
                                                lblSatuanVolumeDryConvert8.setText(" qt");
                                            }else{
                                                // No option matched, which happens when nothing is
                                                // checked or ubahjudul has not yet stored a valid
                                                // id. All sixteen result and unit labels are blanked
                                                // so results from an earlier call do not stay on
                                                // screen.
                                                lblHslVolumeDryConvert1.setText("");
                                                lblHslVolumeDryConvert2.setText("");
                                                lblHslVolumeDryConvert3.setText("");
                                                lblHslVolumeDryConvert4.setText("");
                                                lblHslVolumeDryConvert5.setText("");
                                                lblHslVolumeDryConvert6.setText("");
                                                lblHslVolumeDryConvert7.setText("");
                                                lblHslVolumeDryConvert8.setText("");
                                                lblSatuanVolumeDryConvert1.setText("");
                                                lblSatuanVolumeDryConvert2.setText("");
                                                lblSatuanVolumeDryConvert3.setText("");
                                                lblSatuanVolumeDryConvert4.setText("");
                                                lblSatuanVolumeDryConvert5.setText("");
                                                lblSatuanVolumeDryConvert6.setText("");
                                                lblSatuanVolumeDryConvert7.setText("");
                                                lblSatuanVolumeDryConvert8.setText("");
                                                // The early return skips the formatting step below,
                                                // which would otherwise show hasil values left over
                                                // from an earlier call.
                                                Toast.makeText(getActivity(), R.string.msg_satuan, Toast.LENGTH_LONG).show();
                                                return;
                                            }

            // Reached only after a matched branch. Each value goes through getPembulatan5, and the
            // returned text is shown in its slot next to the unit set above.
            lblHslVolumeDryConvert1.setText(lainnya.getPembulatan5(hasil1));
            lblHslVolumeDryConvert2.setText(lainnya.getPembulatan5(hasil2));
            lblHslVolumeDryConvert3.setText(lainnya.getPembulatan5(hasil3));
            lblHslVolumeDryConvert4.setText(lainnya.getPembulatan5(hasil4));
            lblHslVolumeDryConvert5.setText(lainnya.getPembulatan5(hasil5));
            lblHslVolumeDryConvert6.setText(lainnya.getPembulatan5(hasil6));
            lblHslVolumeDryConvert7.setText(lainnya.getPembulatan5(hasil7));
            lblHslVolumeDryConvert8.setText(lainnya.getPembulatan5(hasil8));
        }catch (NumberFormatException ignored){
            // Bad input blanks every result and unit label, as in the no-unit case, but shows the
            // msg_kosong toast instead of msg_satuan.
            lblHslVolumeDryConvert1.setText("");
            lblHslVolumeDryConvert2.setText("");
            lblHslVolumeDryConvert3.setText("");
            lblHslVolumeDryConvert4.setText("");
            lblHslVolumeDryConvert5.setText("");
            lblHslVolumeDryConvert6.setText("");
            lblHslVolumeDryConvert7.setText("");
            lblHslVolumeDryConvert8.setText("");
            lblSatuanVolumeDryConvert1.setText("");
            lblSatuanVolumeDryConvert2.setText("");
            lblSatuanVolumeDryConvert3.setText("");
            lblSatuanVolumeDryConvert4.setText("");
            lblSatuanVolumeDryConvert5.setText("");
            lblSatuanVolumeDryConvert6.setText("");
            lblSatuanVolumeDryConvert7.setText("");
            lblSatuanVolumeDryConvert8.setText("");
            Toast.makeText(getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Contract the host activity must implement. Because it is nested, other code refers to it as
     * VolumeDry.Analisis. Each method takes a View as its only parameter.
     */
    public interface Analisis{
        void analisisVolumeDryConvert (View view);
        void ubahJudulVolumeDry (View view);
    }
    /**
     * The host activity, cast to Analisis in onAttach; it stays null until the fragment is
     * attached.
     */
    Analisis mCallback;
    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so that getActivity returns the host for the cast below.
        super.onAttach(context);
// This makes sure that the container activity has implemented
// the callback interface. If not, it throws an exception
        FragmentActivity activity = getActivity();
        try {
            mCallback = (Analisis) activity;
        } catch (ClassCastException e) {
            // The new exception's message is the activity's toString followed by " must implement
            // Analisis", so the failure occurs at attach time and names the host that lacks the
            // interface.
            throw new ClassCastException(activity.toString()
                    + " must implement Analisis");
        }
    }
}
