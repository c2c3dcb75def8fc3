/*
 * Drives ContainerUmur through Layar the way a user would: each test opens the activity at one
 * pager page, types a birth date or preterm ages into the fields, clicks the analysis button, and
 * reads back labels, toasts and visibility. Page 0 computes age from a birth date; the tests cover
 * rejected dates, a pinned clock and a date picked in Kalender. Page 1 computes the corrected age
 * of a preterm infant. Layar.putar re-creates only the activity that Layar.mulai started last, so
 * each rotating test opens its screen through mulai. The large-screen test checks the two-pane
 * layout, where buttons swap the shown fragment instead of paging.
 */
package caldelix.android.nsandro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ContainerUmurTest {

    /**
     * Intent action ContainerUmur is started with; Layar.mulai adds the page index as an extra so
     * the activity opens at that page.
     */
    private static final String AKSI = "caldelix.android.nsandro.containerumur";

    /**
     * Page 0 is the birth-date calculator and page 1 the preterm calculator, as the tests below
     * use them.
     */
    private static ContainerUmur mulai(int halaman) {
        return Layar.mulai(ContainerUmur.class, AKSI, halaman);
    }

    /**
     * The strings reach the fields as typed, so empty or out-of-range parts are left to the
     * activity's own checks.
     */
    private static void lahir(Activity a, String hari, String bulan, String tahun) {
        Layar.ketik(a, R.id.txtHitungUmurTanggal, hari);
        Layar.ketik(a, R.id.txtHitungUmurBulan, bulan);
        Layar.ketik(a, R.id.txtHitungUmurTahun, tahun);
        Layar.klik(a, R.id.cmdAnalisisHitungUmur);
    }

    /**
     * Each age label holds its number followed by one space, so the expected text appends a space;
     * lblTahun becomes visible only after a successful calculation.
     */
    private static void assertUmur(Activity a, Period umur) {
        assertEquals(umur.getYears() + " ", Layar.teks(a, R.id.lblUmurSkrgThn));
        assertEquals(umur.getMonths() + " ", Layar.teks(a, R.id.lblUmurSkrgBln));
        assertEquals(umur.getDays() + " ", Layar.teks(a, R.id.lblUmurSkrgHr));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lblTahun).getVisibility());
    }

    /**
     * Counterpart of assertUmur: the given toast is shown, the year-age and today labels are
     * emptied and the result block is hidden again.
     */
    private static void assertDitolak(Activity a, String pesan) {
        assertEquals(pesan, Layar.toast());
        assertEquals("", Layar.teks(a, R.id.lblUmurSkrgThn));
        assertEquals("", Layar.teks(a, R.id.lblTglSkrg));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.lblTahun).getVisibility());
    }

    @Test
    public void ageFromBirthDateWithTodayShown() {
        ContainerUmur a = mulai(0);
        // Read once before the click, so the expected age is measured against the same day the
        // activity sees.
        LocalDate hariIni = LocalDate.now();
        // Born on the 28th of December: the day and month borrows of the code follow the calendar
        // whenever the birth day is at most 28, so the expected age is the calendar period.
        lahir(a, "28", "12", "2000");
        assertUmur(a, Period.between(LocalDate.of(2000, 12, 28), hariIni));
        // Today's date appears with a zero-padded day, the full English month name and a
        // four-digit year.
        assertEquals(hariIni.format(DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.ENGLISH)),
                Layar.teks(a, R.id.lblTglSkrg));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lblHslTglSkrg).getVisibility());

        // re-created, as a rotation does: the restored page still works out the age
        a = Layar.putar();
        // The fields are typed again, so this checks that the restored page calculates, not that
        // typed text was kept.
        lahir(a, "28", "12", "2000");
        assertUmur(a, Period.between(LocalDate.of(2000, 12, 28), hariIni));
    }

    /** On 1 March a birth day past the end of February counts from February's last day. */
    @Test
    public void birthDayPastTheBorrowedMonthCountsFromItsEnd() {
        ContainerUmur a = mulai(0);
        // Only Calendar.getInstance is stubbed, with the other Calendar methods kept real, and
        // only inside the try block, so the activity's click sees the pinned day and the real
        // clock returns before the asserts.
        try (MockedStatic<Calendar> jam = Mockito.mockStatic(Calendar.class, Mockito.CALLS_REAL_METHODS)) {
            // Month constants of GregorianCalendar are zero-based, so Calendar.MARCH must be used
            // rather than 3.
            jam.when(Calendar::getInstance).thenReturn(new GregorianCalendar(2023, Calendar.MARCH, 1));
            lahir(a, "31", "1", "2023");
        }
        assertEquals("01 March 2023", Layar.teks(a, R.id.lblTglSkrg));
        // Period.between gives 0 years, 1 month, 1 day: one month after 31 January clamps to 28
        // February in this non-leap year, and 1 March is one day later.
        assertUmur(a, Period.between(LocalDate.of(2023, 1, 31), LocalDate.of(2023, 3, 1)));
    }

    @Test
    public void rejectedBirthDatesClearTheAge() {
        ContainerUmur a = mulai(0);
        // The not-found toast is this string, a space, then the date echoed back as day, English
        // month name and year.
        String tidakAda = a.getString(R.string.kalender_tgl) + " ";

        // Month 13 fails the month check first and gets the month message alone, with no date
        // echoed.
        lahir(a, "1", "13", "2000");
        assertDitolak(a, a.getString(R.string.kalender_bln));

        // April has 30 days, so the 31st is reported as not existing.
        lahir(a, "31", "4", "2001");
        assertDitolak(a, tidakAda + "31 April 2001");
        // The year 2001 is not divisible by 4, so February has no 29th.
        lahir(a, "29", "2", "2001");
        assertDitolak(a, tidakAda + "29 February 2001");
        // The 30th of February is refused even in a year divisible by 4.
        lahir(a, "30", "2", "2004");
        assertDitolak(a, tidakAda + "30 February 2004");
        // A year divisible by 4 has the 29th of February.
        lahir(a, "29", "2", "2004");
        // Only visibility is checked here, because the age depends on the day the test runs.
        assertEquals(View.VISIBLE, a.findViewById(R.id.lblTahun).getVisibility());

        // Tomorrow, computed at run time, is a birth date in the future and gets the validity
        // message.
        LocalDate besok = LocalDate.now().plusDays(1);
        lahir(a, "" + besok.getDayOfMonth(), "" + besok.getMonthValue(), "" + besok.getYear());
        assertDitolak(a, a.getString(R.string.kalender_valid));

        // An empty month field is refused with the empty-field message before any date check.
        lahir(a, "1", "", "2000");
        assertDitolak(a, a.getString(R.string.msg_kosong));
    }

    @Test
    public void birthDatePickedInKalenderFillsTheFields() {
        ContainerUmur a = mulai(0);
        // The shadow records each activity started for a result, so the test can build Kalender
        // itself and hand the result back.
        ShadowActivity layar = shadowOf(a);

        // First round: the user backs out of Kalender, and the canceled result must leave the date
        // fields untouched.
        Layar.klik(a, R.id.cmdKalender);
        ShadowActivity.IntentForResult batal = layar.getNextStartedActivityForResult();
        assertEquals(Kalender.class.getName(), batal.intent.getComponent().getClassName());
        // Kalender is built from the very intent that was recorded, so it gets the same extras
        // ContainerUmur sent.
        Kalender kalender = Robolectric.buildActivity(Kalender.class, batal.intent).setup().get();
        kalender.onBackPressed();
        // receiveResult calls ContainerUmur's onActivityResult, as the system would on return.
        layar.receiveResult(batal.intent, shadowOf(kalender).getResultCode(), shadowOf(kalender).getResultIntent());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(kalender).getResultCode());
        assertEquals("", Layar.teks(a, R.id.txtHitungUmurTahun));

        Layar.klik(a, R.id.cmdKalender);
        ShadowActivity.IntentForResult pilih = layar.getNextStartedActivityForResult();
        // visible() attaches and lays out the window, so the week rows have a size and the touch
        // in ketukHari lands on a row.
        kalender = Robolectric.buildActivity(Kalender.class, pilih.intent).setup().visible().get();
        // The CalendarView is expected to be the first child of the content frame.
        CalendarView kal = (CalendarView) ((ViewGroup) kalender.findViewById(android.R.id.content)).getChildAt(0);
        ketukHari(kal);
        // Tapping a day must finish Kalender at once, without any confirm step.
        assertTrue(kalender.isFinishing());
        // Result code 2 is what Kalender sets for a picked date; it is passed back unchanged
        // below.
        assertEquals(2, shadowOf(kalender).getResultCode());
        layar.receiveResult(pilih.intent, 2, shadowOf(kalender).getResultIntent());

        // The expected fields come from the calendar's selected date in the default time zone; the
        // month is zero-based, so 1 is added.
        Calendar dipilih = Calendar.getInstance();
        dipilih.setTimeInMillis(kal.getDate());
        assertEquals("" + dipilih.get(Calendar.DAY_OF_MONTH), Layar.teks(a, R.id.txtHitungUmurTanggal));
        assertEquals("" + (dipilih.get(Calendar.MONTH) + 1), Layar.teks(a, R.id.txtHitungUmurBulan));
        assertEquals("" + dipilih.get(Calendar.YEAR), Layar.teks(a, R.id.txtHitungUmurTahun));
    }

    /** Taps the first day of the first week row, as a finger would. */
    private static void ketukHari(CalendarView kal) {
        // Week rows are children of the ListView inside the CalendarView; the point 20,10 lies at
        // the top-left of the first row.
        View minggu = cariDaftar(kal).getChildAt(0);
        // Both events share one down time and the up follows 50 ms later, so the row handles them
        // as a single tap.
        long t = SystemClock.uptimeMillis();
        minggu.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 10, 0));
        minggu.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 10, 0));
        // Runs the callbacks the tap posted to the main looper, including the selection that
        // finishes Kalender.
        Layar.idle();
    }

    /**
     * Depth-first search that returns the first ListView in the tree, or null when there is none.
     */
    private static ListView cariDaftar(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView daftar = cariDaftar(((ViewGroup) v).getChildAt(i));
                if (daftar != null) {
                    return daftar;
                }
            }
        }
        return null;
    }

    @Test
    public void correctedAgeOfPretermInfantFromWeeksOrMonths() {
        // Page 1 opens the preterm calculator directly through the page extra.
        ContainerUmur a = mulai(1);
        assertEquals(1, a.mViewPager.getCurrentItem());

        // The weeks option enables the weeks field for the current age; the month options below
        // switch units.
        Layar.klik(a, R.id.optUsiaPrematur1);
        Layar.ketik(a, R.id.txtUsiaPrematurMinggu, "20");
        Layar.klik(a, R.id.optUsiaLahirPrematur1);
        Layar.ketik(a, R.id.txtUsiaLahirPrematurMinggu, "32");
        Layar.klik(a, R.id.cmdAnalisisPrematur);
        // 20 - (40 - 32)
        assertEquals("12 weeks", Layar.teks(a, R.id.lblUsiaKoreksi));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lblHslUsiaKoreksi).getVisibility());

        // Switching to months clears and disables the weeks field, so an old value cannot mix with
        // the new unit.
        Layar.klik(a, R.id.optUsiaPrematur2);
        assertEquals("", Layar.teks(a, R.id.txtUsiaPrematurMinggu));
        assertFalse(a.findViewById(R.id.txtUsiaPrematurMinggu).isEnabled());
        assertTrue(a.findViewById(R.id.txtUsiaPrematurBulan).isEnabled());
        Layar.ketik(a, R.id.txtUsiaPrematurBulan, "6");
        Layar.klik(a, R.id.optUsiaLahirPrematur2);
        Layar.ketik(a, R.id.txtUsiaLahirPrematurBulan, "8");
        Layar.klik(a, R.id.cmdAnalisisPrematur);
        // 6 * 4 - (40 - 8 * 4)
        assertEquals("16 weeks", Layar.teks(a, R.id.lblUsiaKoreksi));
    }

    @Test
    public void pretermChecksAgeLimitBirthLimitAndUnits() {
        ContainerUmur a = mulai(1);
        // With nothing filled in, the empty-field message comes first.
        Layar.klik(a, R.id.cmdAnalisisPrematur);
        assertEquals(a.getString(R.string.msg_kosong), Layar.toast());

        Layar.klik(a, R.id.optUsiaPrematur1);
        // 157 weeks is past the accepted current-age limit and gets the age-limit message.
        Layar.ketik(a, R.id.txtUsiaPrematurMinggu, "157");
        Layar.klik(a, R.id.cmdAnalisisPrematur);
        assertEquals(a.getString(R.string.msg_umurbalitaprematur), Layar.toast());

        // 156 weeks passes the age limit, so the message falls back to the empty birth-age field.
        Layar.ketik(a, R.id.txtUsiaPrematurMinggu, "156");
        Layar.klik(a, R.id.cmdAnalisisPrematur);
        assertEquals(a.getString(R.string.msg_kosong), Layar.toast());

        Layar.klik(a, R.id.optUsiaLahirPrematur1);
        // 156 - (40 - 37) = 153 weeks; 37 weeks is still accepted as a preterm birth age.
        Layar.ketik(a, R.id.txtUsiaLahirPrematurMinggu, "37");
        Layar.klik(a, R.id.cmdAnalisisPrematur);
        assertEquals("153 weeks", Layar.teks(a, R.id.lblUsiaKoreksi));

        // 38 weeks is refused as a birth age, which clears the result and hides its block.
        Layar.ketik(a, R.id.txtUsiaLahirPrematurMinggu, "38");
        Layar.klik(a, R.id.cmdAnalisisPrematur);
        assertEquals(a.getString(R.string.msg_umurprematur), Layar.toast());
        assertEquals("", Layar.teks(a, R.id.lblUsiaKoreksi));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.lblHslUsiaKoreksi).getVisibility());
    }

    /**
     * The large qualifier selects the two-pane layouts, so the activity has no pager.
     */
    @Test
    @Config(qualifiers = "large")
    public void twoPaneListBesideAgeCalculator() {
        ContainerUmur a = mulai(0);
        assertNull(a.mViewPager);
        // The button of the pane already shown is disabled, so it cannot be pressed again.
        assertFalse(a.findViewById(R.id.cmdHitungUmur).isEnabled());
        assertTrue(a.findViewById(R.id.cmdPrematur).isEnabled());
        assertNotNull(a.findViewById(R.id.txtHitungUmurTanggal));

        // Pressing the other button replaces the calculator fragment, so the birth-date fields
        // leave the tree.
        Layar.klik(a, R.id.cmdPrematur);
        assertFalse(a.findViewById(R.id.cmdPrematur).isEnabled());
        assertTrue(a.findViewById(R.id.cmdHitungUmur).isEnabled());
        assertNull(a.findViewById(R.id.txtHitungUmurTanggal));
        assertNotNull(a.findViewById(R.id.txtUsiaPrematurMinggu));

        Layar.klik(a, R.id.cmdHitungUmur);
        assertFalse(a.findViewById(R.id.cmdHitungUmur).isEnabled());
        assertNotNull(a.findViewById(R.id.txtHitungUmurTanggal));

        // re-created: one fragment a pane, and the shown calculator works out the age
        a = Layar.putar();
        // Re-creation must restore one fragment for each pane rather than stacking a new one on
        // top.
        assertEquals(2, a.getSupportFragmentManager().getFragments().size());
        lahir(a, "28", "12", "2000");
        assertUmur(a, Period.between(LocalDate.of(2000, 12, 28), LocalDate.now()));
    }
}
