/*
 * Fragment that computes an age in years, months and days from a typed birth date up to the
 * device's current date. onCreateView binds the widgets, and analisis and Kosong use them, so they
 * can run only after it. analisis parses day, month and year and reads today's date through
 * Calendar and SimpleDateFormat. It rejects impossible or future dates with a toast and Kosong;
 * otherwise it subtracts field by field with borrowing and shows the result beside today's date.
 * onAttach requires the host activity to implement the nested Analisis interface.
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
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * A simple {@link Fragment} subclass.
 */

public class HitungUmur extends Fragment {

    /**
     * Birth day, month and year as typed, and each must parse as an int.
     */
    EditText
            txtHitungUmurTanggal,
            txtHitungUmurBulan,
            txtHitungUmurTahun;

    /**
     * lblUmurSkrgThn, lblUmurSkrgBln, lblUmurSkrgHr and lblTglSkrg receive the computed values.
     * The other five are captions that are made visible only with a result.
     */
    TextView
            lblTglSkrg,
            lblUmurSkrgThn,
            lblUmurSkrgBln,
            lblUmurSkrgHr,
            lblHslTglSkrg,
            lblHslUmurSkrg,
            lblTahun,
            lblBulan,
            lblHari;

    /**
     * Set in onAttach to the host activity.
     */
    Analisis mCallback;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.hitungumur,container,false);

        // Every method below uses these references without null checks, so none of them may run
        // before this method has.
        txtHitungUmurTanggal = (EditText) v.findViewById(R.id.txtHitungUmurTanggal);
        txtHitungUmurBulan = (EditText) v.findViewById(R.id.txtHitungUmurBulan);
        txtHitungUmurTahun = (EditText) v.findViewById(R.id.txtHitungUmurTahun);
        lblTglSkrg = (TextView) v.findViewById(R.id.lblTglSkrg);
        lblUmurSkrgThn = (TextView) v.findViewById(R.id.lblUmurSkrgThn);
        lblUmurSkrgBln = (TextView) v.findViewById(R.id.lblUmurSkrgBln);
        lblUmurSkrgHr = (TextView) v.findViewById(R.id.lblUmurSkrgHr);
        lblHslTglSkrg = (TextView) v.findViewById(R.id.lblHslTglSkrg);
        lblHslUmurSkrg = (TextView) v.findViewById(R.id.lblHslUmurSkrg);
        lblTahun = (TextView) v.findViewById(R.id.lblTahun);
        lblBulan = (TextView) v.findViewById(R.id.lblBulan);
        lblHari = (TextView) v.findViewById(R.id.lblHari);

        return v;
    }

    /**
     * Hides the five captions and empties the four value labels, so a rejected input leaves no
     * earlier age on screen.
     */
    public void Kosong() {
        lblHslUmurSkrg.setVisibility(View.INVISIBLE);
        lblHslTglSkrg.setVisibility(View.INVISIBLE);
        lblTahun.setVisibility(View.INVISIBLE);
        lblBulan.setVisibility(View.INVISIBLE);
        lblHari.setVisibility(View.INVISIBLE);
        lblUmurSkrgThn.setText("");
        lblUmurSkrgBln.setText("");
        lblUmurSkrgHr.setText("");
        lblTglSkrg.setText("");
    }

    @SuppressLint("SimpleDateFormat")
    public void analisis() {
        // Declared outside the try, and left empty if the current month matches no branch.
        String blnNow ="";
        try {
            int dd = Integer.parseInt(txtHitungUmurTanggal.getText().toString());
            int mm = Integer.parseInt(txtHitungUmurBulan.getText().toString());
            int yyyy = Integer.parseInt(txtHitungUmurTahun.getText().toString());

            // Months outside 1 to 12 are rejected here. The day-range checks below rely on mm being
            // one of them.
            if (mm > 12 || mm < 1) {
                Kosong();
                Toast.makeText(getActivity(), R.string.kalender_bln, Toast.LENGTH_LONG).show();
            } else {
                Calendar c = Calendar.getInstance();
                // Day and month are zero-padded to two digits and the year to at least four, so
                // for four-digit years the string is exactly eight characters long.
                SimpleDateFormat sdfDate = new SimpleDateFormat("ddMMyyyy");
                Date now = c.getTime();
                String strDate = sdfDate.format(now);

                // Positions 0 and 1 hold the day, 2 and 3 the month, and 4 to 7 the year.
                char[] dates = new char[8];
                for (int i = 0; i < 8; i++) {
                    dates[i] = strDate.charAt(i);
                }

                String ddNow = "" + dates[0] + dates[1];
                String mmNow = "" + dates[2] + dates[3];
                String yyyyNow = "" + dates[4] + dates[5] + dates[6] + dates[7];

                // mmNow has two digits here, "01" to "12". The month names are fixed English
                // strings whatever the locale.
                if (mmNow.equals("01") || mmNow.equals("1")) {
                    blnNow="January";
                } else if (mmNow.equals("02") || mmNow.equals("2")) {
                    blnNow="February";
                } else if (mmNow.equals("03") || mmNow.equals("3")) {
                    blnNow="March";
                } else if (mmNow.equals("04") || mmNow.equals("4")) {
                    blnNow="April";
                } else if (mmNow.equals("05") || mmNow.equals("5")) {
                    blnNow="May";
                } else if (mmNow.equals("06") || mmNow.equals("6")) {
                    blnNow="June";
                } else if (mmNow.equals("07") || mmNow.equals("7")) {
                    blnNow="July";
                } else if (mmNow.equals("08") || mmNow.equals("8")) {
                    blnNow="August";
                } else if (mmNow.equals("09") || mmNow.equals("9")) {
                    blnNow="September";
                } else if (mmNow.equals("10")) {
                    blnNow="October";
                } else if (mmNow.equals("11")) {
                    blnNow="November";
                } else if (mmNow.equals("12")) {
                    blnNow="December";
                }

                // These are numeric forms of today. ddNowInt and mmNowInt are changed in place by
                // the borrow step below, while ddNow keeps the original day.
                int ddNowInt = Integer.parseInt(ddNow);
                int mmNowInt = Integer.parseInt(mmNow);
                int yyyyNowInt = Integer.parseInt(yyyyNow);
                // Prefix for the bad-day toasts, which echo the entered date as prefix, day, month
                // name and year.
                String tglSkrg = getResources().getString(R.string.kalender_tgl)+" ";
                String bln="";

                if (mm == 1) {
                    bln="January";
                } else if (mm == 2) {
                    bln="February";
                } else if (mm == 3) {
                    bln="March";
                } else if (mm == 4) {
                    bln="April";
                } else if (mm == 5) {
                    bln="May";
                } else if (mm == 6) {
                    bln="June";
                } else if (mm == 7) {
                    bln="July";
                } else if (mm == 8) {
                    bln="August";
                } else if (mm == 9) {
                    bln="September";
                } else if (mm == 10) {
                    bln="October";
                } else if (mm == 11) {
                    bln="November";
                } else if (mm == 12) {
                    bln="December";
                }

                String strBln = " " + bln + " ";
                // Day checks come first. A year divisible by 4 allows 29 days in February and
                // other years 28. The fourth branch lists February again, but any February day
                // over its limit has already been caught. The dd < 1 branch catches zero and
                // negative days.
                if (mm == 2 && yyyy % 4 == 0 && dd > 29) {
                    Kosong();
                    Toast.makeText(getActivity(), tglSkrg+dd + strBln + yyyy, Toast.LENGTH_LONG).show();
                } else if (mm == 2 && yyyy % 4 != 0 && dd > 28) {
                    Kosong();
                    Toast.makeText(getActivity(), tglSkrg+dd + strBln + yyyy, Toast.LENGTH_LONG).show();
                } else if ((mm == 1 || mm == 3 || mm == 5 || mm == 7 || mm == 8 || mm == 10 || mm == 12) && (dd > 31)) {
                    Kosong();
                    Toast.makeText(getActivity(), tglSkrg+dd + strBln + yyyy, Toast.LENGTH_LONG).show();
                } else if ((mm == 2 || mm == 4 || mm == 6 || mm == 9 || mm == 11) && (dd > 30)) {
                    Kosong();
                    Toast.makeText(getActivity(), tglSkrg+dd + strBln + yyyy, Toast.LENGTH_LONG).show();
                } else if (dd < 1) {
                    Kosong();
                    Toast.makeText(getActivity(), tglSkrg+dd + strBln + yyyy, Toast.LENGTH_LONG).show();
                } else if (yyyy > yyyyNowInt) {
                    Kosong();
                    Toast.makeText(getActivity(), R.string.kalender_valid, Toast.LENGTH_LONG).show();
                } else if (yyyy == yyyyNowInt && mm > mmNowInt) {
                    Kosong();
                    Toast.makeText(getActivity(), R.string.kalender_valid, Toast.LENGTH_LONG).show();
                } else if (yyyy == yyyyNowInt && mm == mmNowInt && dd > ddNowInt) {
                    Kosong();
                    Toast.makeText(getActivity(), R.string.kalender_valid, Toast.LENGTH_LONG).show();
                } else {
                    // Plain field differences. Either of the first two may go negative, and both
                    // are fixed up below.
                    int dateage = ddNowInt - dd;
                    int monthage = mmNowInt - mm;
                    int yearage = yyyyNowInt - yyyy;
                    // borrow the length of the previous month when the day difference is negative
                    if (dateage < 0) {
                        monthage--;
                        // mmNowInt becomes the month before today, and 0 stands for the previous
                        // December, which is why it gets 31 days. The leap test uses the current
                        // year, which is that month's year except for December.
                        mmNowInt--;
                        if (mmNowInt == 2 && yyyyNowInt % 4 == 0) {
                            ddNowInt = ddNowInt + 29;
                            dateage = ddNowInt - dd;
                        } else if (mmNowInt == 2 && yyyyNowInt % 4 != 0) {
                            ddNowInt = ddNowInt + 28;
                            dateage = ddNowInt - dd;
                        } else if (mmNowInt == 0 || mmNowInt == 1 || mmNowInt == 3 || mmNowInt == 5 || mmNowInt == 7 || mmNowInt == 8 || mmNowInt == 10 || mmNowInt == 12) {
                            ddNowInt = ddNowInt + 31;
                            dateage = ddNowInt - dd;
                        } else {
                            ddNowInt = ddNowInt + 30;
                            dateage = ddNowInt - dd;
                        }
                        // A birth day past the end of the borrowed month counts from that month's
                        // last day: born 31 January, on 1 March it is 1 month and 1 day.
                        if (dateage < 0) dateage = Integer.parseInt(ddNow);
                    }
                    // Borrow a year here. mmNowInt may already be decremented, so mmNowInt + 12 -
                    // mm equals monthage + 12. Example: today is day 10 of month 3 in a year not
                    // divisible by 4, and the birth is day 20 of month 5 two years earlier.
                    // dateage -10 borrows 28 days and becomes 18, and monthage becomes -3. This
                    // branch then gives yearage 1 and monthage 2 + 12 - 5 = 9, so the age is 1
                    // year, 9 months and 18 days.
                    if (monthage < 0) {
                        yearage--;
                        monthage = (mmNowInt + 12) - mm;
                    }

                    lblHslUmurSkrg.setVisibility(View.VISIBLE);
                    lblHslTglSkrg.setVisibility(View.VISIBLE);
                    lblTahun.setVisibility(View.VISIBLE);
                    lblBulan.setVisibility(View.VISIBLE);
                    lblHari.setVisibility(View.VISIBLE);

                    lblUmurSkrgThn.setText(Integer.toString(yearage) + " ");
                    lblUmurSkrgBln.setText(Integer.toString(monthage) + " ");
                    lblUmurSkrgHr.setText(Integer.toString(dateage) + " ");
                    // Today's date as day, English month name and year, with the day keeping any
                    // leading zero from the formatter.
                    lblTglSkrg.setText(ddNow+" "+blnNow+" "+yyyyNow);
                }
            }
        } catch (NumberFormatException e) {
            // Any empty or non-numeric field ends here.
            Kosong();
            Toast.makeText(getActivity(), R.string.msg_kosong, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The host activity must implement this, because onAttach casts to it.
     */
    public interface Analisis {
        void analisisHitungUmur(View v);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        try {
            // A host that does not implement Analisis fails here with a ClassCastException naming
            // the activity.
            mCallback = (Analisis) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement Analisis");
        }
    }

}
