/*
 * Converts a number typed in one of eight temperature scales into the other seven, and writes
 * seven results plus unit suffixes into fixed numbered label pairs. onCreateView caches every
 * view. onStart calls ubahjudul, which stores the checked radio ID in otc and retitles the header.
 * analisis later branches on that stored otc, so ubahjudul must run after a selection change
 * before analisis sees it. Bad input or no selection clears all fourteen result and unit labels
 * and shows a toast.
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

public class Suhu extends Fragment {
    /**
     * Set in onAttach from the host activity; onAttach throws rather than leaving it unset.
     */
    Suhu.Analisis mCallback;

    /**
     * Contract the host activity must implement; onAttach fails with ClassCastException when it
     * does not.
     */
    public interface Analisis {
        void analisisSuhuConvert(View aView);

        void ubahJudulSuhu(View aView);
    }

    EditText txtSuhuConvert;
    RadioGroup optSuhuConvert;
    /**
     * Result labels lblHslSuhuConvert1..7 pair by number with unit labels
     * lblSatuanSuhuConvert1..7; lblSuhuConvert is the header retitled by ubahjudul.
     */
    TextView lblHslSuhuConvert1, lblHslSuhuConvert2, lblHslSuhuConvert3, lblHslSuhuConvert4,
             lblHslSuhuConvert5, lblHslSuhuConvert6, lblHslSuhuConvert7, lblSatuanSuhuConvert1,
             lblSatuanSuhuConvert2, lblSatuanSuhuConvert3, lblSatuanSuhuConvert4, lblSatuanSuhuConvert5,
             lblSatuanSuhuConvert6, lblSatuanSuhuConvert7, lblSuhuConvert;
    /**
     * Scratch results that only analisis writes; as fields they keep their last values between
     * calls.
     */
    double hasil1,hasil2,hasil3,hasil4,hasil5,hasil6,hasil7;
    /**
     * Checked radio ID captured by ubahjudul; analisis reads this copy, not the live radio group.
     */
    int otc;
    
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching here would add it twice.
        View v = inflater.inflate(R.layout.suhu, container, false);
        // Each view is looked up once and cached; ubahjudul and analisis dereference these fields,
        // so they must not run before onCreateView.
        txtSuhuConvert = (EditText)v.findViewById(R.id.txtSuhuConvert);
        lblSuhuConvert = (TextView)v.findViewById(R.id.lblSuhuConvert);
        lblHslSuhuConvert1 = (TextView)v.findViewById(R.id.lblHslSuhuConvert1);
        lblHslSuhuConvert2 = (TextView)v.findViewById(R.id.lblHslSuhuConvert2);
        lblHslSuhuConvert3 = (TextView)v.findViewById(R.id.lblHslSuhuConvert3);
        lblHslSuhuConvert4 = (TextView)v.findViewById(R.id.lblHslSuhuConvert4);
        lblHslSuhuConvert5 = (TextView)v.findViewById(R.id.lblHslSuhuConvert5);
        lblHslSuhuConvert6 = (TextView)v.findViewById(R.id.lblHslSuhuConvert6);
        lblHslSuhuConvert7 = (TextView)v.findViewById(R.id.lblHslSuhuConvert7);
        lblSatuanSuhuConvert1 = (TextView)v.findViewById(R.id.lblSatuanSuhuConvert1);
        lblSatuanSuhuConvert2 = (TextView)v.findViewById(R.id.lblSatuanSuhuConvert2);
        lblSatuanSuhuConvert3 = (TextView)v.findViewById(R.id.lblSatuanSuhuConvert3);
        lblSatuanSuhuConvert4 = (TextView)v.findViewById(R.id.lblSatuanSuhuConvert4);
        lblSatuanSuhuConvert5 = (TextView)v.findViewById(R.id.lblSatuanSuhuConvert5);
        lblSatuanSuhuConvert6 = (TextView)v.findViewById(R.id.lblSatuanSuhuConvert6);
        lblSatuanSuhuConvert7 = (TextView)v.findViewById(R.id.lblSatuanSuhuConvert7);
        optSuhuConvert=(RadioGroup)v.findViewById(R.id.optSuhuConvert);
        
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshing otc and the title each time the fragment starts means a selection already
        // present at that point is reflected before any analisis call.
        ubahjudul();
    }

    public void ubahjudul(){
        // getCheckedRadioButtonId returns -1 when nothing is checked; then no branch matches, the
        // header keeps its previous text, and otc stays -1 so analisis takes its no-selection
        // path.
        otc=optSuhuConvert.getCheckedRadioButtonId();
        if (otc == R.id.optSuhuConvert1){
            // Header format is title_suhu followed by the unit name in parentheses; only the unit
            // resource differs between the eight branches.
            lblSuhuConvert.setText(getResources().getText(R.string.title_suhu) + " (" + getResources().getText(R.string.txt_celsius) + ")");
        }
        else if (otc == R.id.optSuhuConvert2){
            lblSuhuConvert.setText(getResources().getText(R.string.title_suhu) + " (" + getResources().getText(R.string.txt_fahrenheit) + ")");
        }
        else if (otc == R.id.optSuhuConvert3){
            lblSuhuConvert.setText(getResources().getText(R.string.title_suhu) + " (" + getResources().getText(R.string.txt_kelvin) + ")");
        }
        else if (otc == R.id.optSuhuConvert4){
            lblSuhuConvert.setText(getResources().getText(R.string.title_suhu) + " (" + getResources().getText(R.string.txt_rankine) + ")");
        }
        else if (otc == R.id.optSuhuConvert5){
            lblSuhuConvert.setText(getResources().getText(R.string.title_suhu) + " (" + getResources().getText(R.string.txt_delisle) + ")");
        }
        else if (otc == R.id.optSuhuConvert6){
            lblSuhuConvert.setText(getResources().getText(R.string.title_suhu) + " (" + getResources().getText(R.string.txt_newton) + ")");
        }
        else if (otc == R.id.optSuhuConvert7){
            lblSuhuConvert.setText(getResources().getText(R.string.title_suhu) + " (" + getResources().getText(R.string.txt_reamur) + ")");
        }
        else if (otc == R.id.optSuhuConvert8){
            lblSuhuConvert.setText(getResources().getText(R.string.title_suhu) + " (" + getResources().getText(R.string.txt_romer) + ")");
        }
    }

    /**
     * Reads the input text and the otc stored by ubahjudul; nothing here queries the radio group,
     * so the conversion follows the last retitled selection.
     */
    public void analisis(){

        try{
            // parseDouble trims surrounding whitespace and throws NumberFormatException on empty
            // or non-numeric text, handled by the catch below; it also accepts NaN or Infinity,
            // which then propagate through every formula.
            final double nil = Double.parseDouble(txtSuhuConvert.getText().toString());
            // Supplies getPembulatan5, which formats each result before display.
            TabelLainnya ThitungHasil = new TabelLainnya();
            // Each branch fills hasil1..hasil7 with the other seven options in radio order,
            // skipping the selected one. One reference point reads 100, 212, 373.15, 671.67, 0,
            // 33, 80 and 60 on options 1 to 8, so each branch outputs that list minus its own
            // entry; input 100 here gives 212, 373.15, 671.67, 0, 33, 80, 60.
            if (otc == R.id.optSuhuConvert1){
                // nil is a double, so each integer literal is promoted and no integer division
                // happens; (9*100)/5+32 gives 212.
                hasil1 = ((9*nil)/5)+32;
                hasil2 = nil+273.15;
                hasil3 = (9*(nil+273.15))/5;
                hasil4 = (3*(100-nil))/2;
                hasil5 = (33 * nil)/100;
                hasil6 = (4 * nil) / 5.0;
                hasil7 = (21 * nil) / 40.0 + 7.5;

                // Unit labels are set in the same order as the results, so the suffix in slot n
                // belongs to the value in hasil n; two suffixes come from string resources.
                lblSatuanSuhuConvert1.setText(" " + (char) 0x2109);
                lblSatuanSuhuConvert2.setText(" " + (char) 0x004B) ;
                lblSatuanSuhuConvert3.setText(" " + (char) 0x00B0 + (char)0x0052);
                lblSatuanSuhuConvert4.setText(" " + (char) 0x00B0 + (char)0x0044 + (char)0x0065);
                lblSatuanSuhuConvert5.setText(" " + (char) 0x00B0 + (char)0x004E);
                lblSatuanSuhuConvert6.setText(" " + (char) 0x00B0 + getResources().getString(R.string.txt_reamursingkat));
                lblSatuanSuhuConvert7.setText(" " + (char) 0x00B0 + getResources().getString(R.string.txt_romersingkat));
            }
            else if (otc == R.id.optSuhuConvert2){
                // Input 212 gives 100, 373.15, 671.67, 0, 33, 80 and 60, the reference list
                // without option 2's entry.
                hasil1 = ((nil-32) * 5) / 9;
                hasil2 = ((nil+459.67)*5) / 9;
                hasil3 = nil+459.67;
                hasil4 = (5*(212 - nil)) / 6;
                hasil5 = (11 * (nil-32)) / 60;
                hasil6 = (4 * (nil-32)) / 9;
                hasil7 = (7 * (nil-32)) / 24 + 7.5;

                lblSatuanSuhuConvert1.setText(" " + (char) 0x2103);
                lblSatuanSuhuConvert2.setText(" " + (char) 0x004B);
                lblSatuanSuhuConvert3.setText(" " + (char) 0x00B0 + (char)0x0052);
                lblSatuanSuhuConvert4.setText(" " + (char) 0x00B0 + (char)0x0044 + (char)0x0065);
                lblSatuanSuhuConvert5.setText(" " + (char) 0x00B0 + (char)0x004E);
                lblSatuanSuhuConvert6.setText(" " + (char) 0x00B0 + getResources().getString(R.string.txt_reamursingkat));
                lblSatuanSuhuConvert7.setText(" " + (char) 0x00B0 + getResources().getString(R.string.txt_romersingkat));
            }
            else if (otc == R.id.optSuhuConvert3){
                // Input 373.15 yields 100, 212, 671.67, 0, 33, 80 and 60; values may carry small
                // binary floating-point error, as from 9*373.15/5, before getPembulatan5 formats
                // them.
                hasil1 = nil - 273.15;
                hasil2 = (9 * nil) / 5 - 459.67;
                hasil3 = (9 * nil) / 5;
                hasil4 = (3 * (373.15 - nil)) / 2;
                hasil5 = (33 * (nil - 273.15)) / 100;
                hasil6 = (4 * (nil - 273.15)) / 5;
                hasil7 = (21 * (nil - 273.15)) / 40 + 7.5;

                lblSatuanSuhuConvert1.setText(" " + (char) 0x2103);
                lblSatuanSuhuConvert2.setText(" " + (char) 0x2109);
                lblSatuanSuhuConvert3.setText(" " + (char) 0x00B0 + (char)0x0052);
                lblSatuanSuhuConvert4.setText(" " + (char) 0x00B0 + (char)0x0044 + (char)0x0065);
                lblSatuanSuhuConvert5.setText(" " + (char) 0x00B0 + (char)0x004E);
                lblSatuanSuhuConvert6.setText(" " + (char) 0x00B0 + getResources().getString(R.string.txt_reamursingkat));
                lblSatuanSuhuConvert7.setText(" " + (char) 0x00B0 + getResources().getString(R.string.txt_romersingkat));
            }
            else if (otc == R.id.optSuhuConvert4){
                // Input 671.67 maps to 100, 212, 373.15, 0, 33, 80 and 60; the offsets 491.67 and
                // 459.67 differ by 32, matching hasil1 against hasil2.
                hasil1 = ((nil - 491.67) * 5) /9;
                hasil2 = (nil - 459.67);
                hasil3 = (nil * 5) / 9;
                hasil4 = (5 * (671.67 - nil)) / 6;
                hasil5 = (11 * (nil - 491.67)) / 60;
                hasil6 = (4 * (nil - 491.67)) / 9;
                hasil7 = (7 * (nil - 491.67)) / 24 + 7.5;

                lblSatuanSuhuConvert1.setText(" " + (char) 0x2103);
                lblSatuanSuhuConvert2.setText(" " + (char) 0x2109);
                lblSatuanSuhuConvert3.setText(" " + (char) 0x004B);
                lblSatuanSuhuConvert4.setText(" " + (char) 0x00B0 + (char)0x0044 + (char)0x0065);
                lblSatuanSuhuConvert5.setText(" " + (char) 0x00B0 + (char)0x004E);
                lblSatuanSuhuConvert6.setText(" " + (char) 0x00B0 + getResources().getString(R.string.txt_reamursingkat));
                lblSatuanSuhuConvert7.setText(" " + (char) 0x00B0 + getResources().getString(R.string.txt_romersingkat));
            }
            else if (otc == R.id.optSuhuConvert5){
                // These formulas fall as nil rises: input 0 gives 100, 212, 373.15, 671.67, 33, 80
                // and 60, while input 150 gives 0, 32, 273.15, 491.67, 0, 0 and 7.5.
                hasil1 = 100 - (2 * nil) / 3;
                hasil2 = 212 - (6 * nil) / 5;
                hasil3 = 373.15 - (2 * nil) / 3;
                hasil4 = 671.67 - (6 * nil) / 5;
                hasil5 = 33 - (11 * nil) / 50;
                hasil6 = 80 - (8 * nil) / 15;
                hasil7 = 60 - (7 * nil) / 20;

                lblSatuanSuhuConvert1.setText(" " + (char) 0x2103);
                lblSatuanSuhuConvert2.setText(" " + (char) 0x2109);
                lblSatuanSuhuConvert3.setText(" " + (char) 0x004B);
                lblSatuanSuhuConvert4.setText(" " + (char) 0x00B0 + (char)0x0052);
                lblSatuanSuhuConvert5.setText(" " + (char) 0x00B0 + (char)0x004E);
                lblSatuanSuhuConvert6.setText(" " + (char) 0x00B0 + getResources().getString(R.string.txt_reamursingkat));
                lblSatuanSuhuConvert7.setText(" " + (char) 0x00B0 + getResources().getString(R.string.txt_romersingkat));
            }
            else if (otc == R.id.optSuhuConvert6){
                // Input 33 gives 100, 212, 373.15, 671.67, 0, 80 and 60; hasil5 decreases as nil
                // rises because it is built from 33 - nil.
                hasil1 = (100 * nil)/33;
                hasil2 = (60 * nil)/11 + 32;
                hasil3 = (100 * nil)/33 + 273.15;
                hasil4 = (60 * nil)/11 + 491.67;
                hasil5 = (50 * (33 - nil)) / 11;
                hasil6 = (80 * nil) / 33;
                hasil7 = (35 * nil) / 22 + 7.5;

                lblSatuanSuhuConvert1.setText(" " + (char) 0x2103);
                lblSatuanSuhuConvert2.setText(" " + (char) 0x2109);
                lblSatuanSuhuConvert3.setText(" " + (char) 0x004B);
                lblSatuanSuhuConvert4.setText(" " + (char) 0x00B0 + (char)0x0052);
                lblSatuanSuhuConvert5.setText(" " + (char) 0x00B0 + (char)0x0044 + (char)0x0065);
                lblSatuanSuhuConvert6.setText(" " + (char) 0x00B0 + getResources().getString(R.string.txt_reamursingkat));
                lblSatuanSuhuConvert7.setText(" " + (char) 0x00B0 + getResources().getString(R.string.txt_romersingkat));
            }
            else if (otc == R.id.optSuhuConvert7){
                // Input 80 gives 100, 212, 373.15, 671.67, 0, 33 and 60.
                hasil1 = (5 * nil) / 4;
                hasil2 = (9 * nil) / 4 + 32;
                hasil3 = (5 * nil) / 4 + 273.15;
                hasil4 = (9 * nil) / 4 + 491.67;
                hasil5 = (15 * (80 - nil)) / 8;
                hasil6 = (33 * nil) / 80;
                hasil7 = (21 * nil) / 32 + 7.5;

                // Because this branch drops option 7, the suffixes shift: slot 6 takes the suffix
                // other branches put in slot 5, and slot 7 keeps romersingkat.
                lblSatuanSuhuConvert1.setText(" " + (char) 0x2103);
                lblSatuanSuhuConvert2.setText(" " + (char) 0x2109);
                lblSatuanSuhuConvert3.setText(" " + (char) 0x004B);
                lblSatuanSuhuConvert4.setText(" " + (char) 0x00B0 + (char)0x0052);
                lblSatuanSuhuConvert5.setText(" " + (char) 0x00B0 + (char)0x0044 + (char)0x0065);
                lblSatuanSuhuConvert6.setText(" " + (char) 0x00B0 + (char)0x004E);
                lblSatuanSuhuConvert7.setText(" " + (char) 0x00B0 + getResources().getString(R.string.txt_romersingkat));
            }
            else if (otc == R.id.optSuhuConvert8){
                // Each formula first subtracts 7.5 from nil, except hasil5, which uses 60 - nil;
                // input 60 gives 100, 212, 373.15, 671.67, 0, 33 and 80.
                hasil1 = ((nil - 7.5) * 40) / 21;
                hasil2 = ((nil - 7.5) * 24) / 7 + 32;
                hasil3 = ((nil - 7.5) * 40) / 21 + 273.15;
                hasil4 = ((nil - 7.5) * 24) / 7 + 491.67;
                hasil5 = 20 * (60 - nil) / 7;
                hasil6 = 22 * (nil - 7.5) / 35;
                hasil7 = (nil - 7.5) * 32 / 21;

                lblSatuanSuhuConvert1.setText(" " + (char) 0x2103);
                lblSatuanSuhuConvert2.setText(" " + (char) 0x2109);
                lblSatuanSuhuConvert3.setText(" " + (char) 0x004B);
                lblSatuanSuhuConvert4.setText(" " + (char) 0x00B0 + (char)0x0052);
                lblSatuanSuhuConvert5.setText(" " + (char) 0x00B0 + (char)0x0044 + (char)0x0065);
                lblSatuanSuhuConvert6.setText(" " + (char) 0x00B0 + (char)0x004E);
                // With option 8 itself omitted, the reamursingkat suffix moves into slot 7 where
                // other branches put romersingkat.
                lblSatuanSuhuConvert7.setText(" " + (char) 0x00B0 + getResources().getString(R.string.txt_reamursingkat));
            }
            else{
                // Reached when otc matches no option, such as -1 from an empty radio group;
                // blanking every label keeps results from an earlier conversion off the screen.
                lblHslSuhuConvert1.setText("");
                lblHslSuhuConvert2.setText("");
                lblHslSuhuConvert3.setText("");
                lblHslSuhuConvert4.setText("");
                lblHslSuhuConvert5.setText("");
                lblHslSuhuConvert6.setText("");
                lblHslSuhuConvert7.setText("");
                
                lblSatuanSuhuConvert1.setText("");
                lblSatuanSuhuConvert2.setText("");
                lblSatuanSuhuConvert3.setText("");
                lblSatuanSuhuConvert4.setText("");
                lblSatuanSuhuConvert5.setText("");
                lblSatuanSuhuConvert6.setText("");
                lblSatuanSuhuConvert7.setText("");
                Toast.makeText(getActivity(), R.string.msg_satuan, Toast.LENGTH_LONG).show();
                // Returning skips the shared write below, which would otherwise show hasil values
                // left over from the previous call.
                return;
            }
            // Shared by all eight branches; results are written only after the branch has set the
            // matching suffixes.
            lblHslSuhuConvert1.setText(ThitungHasil.getPembulatan5(hasil1));
            lblHslSuhuConvert2.setText(ThitungHasil.getPembulatan5(hasil2));
            lblHslSuhuConvert3.setText(ThitungHasil.getPembulatan5(hasil3));
            lblHslSuhuConvert4.setText(ThitungHasil.getPembulatan5(hasil4));
            lblHslSuhuConvert5.setText(ThitungHasil.getPembulatan5(hasil5));
            lblHslSuhuConvert6.setText(ThitungHasil.getPembulatan5(hasil6));
            lblHslSuhuConvert7.setText(ThitungHasil.getPembulatan5(hasil7));

        }
        catch (NumberFormatException nfe){
            // Empty or non-numeric input clears every label, then shows msg_kosong instead of the
            // msg_satuan toast used for a missing selection.
            lblHslSuhuConvert1.setText("");
            lblHslSuhuConvert2.setText("");
            lblHslSuhuConvert3.setText("");
            lblHslSuhuConvert4.setText("");
            lblHslSuhuConvert5.setText("");
            lblHslSuhuConvert6.setText("");
            lblHslSuhuConvert7.setText("");

            lblSatuanSuhuConvert1.setText("");
            lblSatuanSuhuConvert2.setText("");
            lblSatuanSuhuConvert3.setText("");
            lblSatuanSuhuConvert4.setText("");
            lblSatuanSuhuConvert5.setText("");
            lblSatuanSuhuConvert6.setText("");
            lblSatuanSuhuConvert7.setText("");
            Toast.makeText(getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        FragmentActivity a = getActivity();
        try{
            // Casting here makes a host without Analisis fail as soon as the fragment attaches,
            // not later when the callback is used.
            mCallback = (Suhu.Analisis)a;
        } catch (ClassCastException e) {
            // The rethrow replaces the cast's message with one naming the host activity and the
            // required interface.
            throw new ClassCastException(a.toString()
                    + " must implement Analisis");
        }
    }
}
