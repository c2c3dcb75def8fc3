/*
 * Drives ContainerStatusGizi through its eight pages, numbered 0 to 7 as passed to mulai: adult
 * BMI, BMI-for-age, the under-five growth tables, pregnancy weight gain, arm circumference, head
 * circumference, and the two skinfolds. Each test types values, clicks radio buttons and the
 * calculate button, then compares label text and toasts with expected numbers or string resources.
 * Rejected input is checked by the toast it raises and by labels left empty or hidden. The last
 * two tests cover the copy menu before and after Layar.putar re-creates the activity, once with
 * the pager and once in the two-pane "large" layout, where mViewPager is null.
 */
package caldelix.android.nsandro;

import static caldelix.android.nsandro.Layar.clipboard;
import static caldelix.android.nsandro.Layar.klik;
import static caldelix.android.nsandro.Layar.teks;
import static caldelix.android.nsandro.Layar.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ContainerStatusGiziTest {

    /**
     * Starts the activity on the given page through Layar.mulai, using the same action string that
     * ContainerMainTest expects for this container.
     */
    private static ContainerStatusGizi mulai(int halaman) {
        return Layar.mulai(ContainerStatusGizi.class, "caldelix.android.nsandro.containerstatusgizi", halaman);
    }

    /** Types each (id, text) pair. */
    private static void isi(ContainerStatusGizi a, Object... pasangan) {
        // The arguments must alternate an Integer view id and a String; a String in an id slot
        // throws ClassCastException, and an odd count throws ArrayIndexOutOfBoundsException at the
        // last id.
        for (int i = 0; i < pasangan.length; i += 2) {
            Layar.ketik(a, (Integer) pasangan[i], (String) pasangan[i + 1]);
        }
    }

    /**
     * Compares the label with the resolved resource text rather than a literal, so the check does
     * not depend on the language of the strings.
     */
    private static void adalah(ContainerStatusGizi a, int string, int id) {
        assertEquals(a.getString(string), teks(a, id));
    }

    private static void toastnya(ContainerStatusGizi a, int string) {
        // Reads whatever toast was shown last, so it must be called right after the click that
        // should raise it.
        assertEquals(a.getString(string), toast());
    }

    @Test
    public void dewasaGradesBmiUnderEachCutOffWithIdealOrAdjustedWeight() {
        ContainerStatusGizi a = mulai(0);
        isi(a, R.id.txtUsiaDewasa, "30", R.id.txtTBDewasa, "170", R.id.txtBBDewasa, "80");
        // Sex and one cut-off are both chosen before the first calculation. The same height and
        // weight are then graded three times, changing only the cut-off.
        klik(a, R.id.optJK1Dewasa);
        // 80 / 1.7^2 = 27.68; ideal (170 - 100) * 0.9 = 63; adjusted 63 + 0.25 * (80 - 63) = 67.25
        klik(a, R.id.optCutOffINDDewasa);
        klik(a, R.id.cmdHitungDewasa);
        assertEquals(": 27.68", teks(a, R.id.lblIMTDewasa));
        adalah(a, R.string.sg_giziobesitas, R.id.lblSGDewasa);
        // Under the IND and WHO 2004 cut-offs the label becomes the literal "ABW" and the adjusted
        // weight is shown; under the WHO cut-off the label is the hsl_bbi resource and the plain
        // ideal weight of 63 kg is shown.
        assertEquals("ABW", teks(a, R.id.lblHslBBIDewasa));
        assertEquals(": 67.25 kg", teks(a, R.id.lblBBIDewasa));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lblHslIMTDewasa).getVisibility());

        klik(a, R.id.optCutOffWHODewasa);
        klik(a, R.id.cmdHitungDewasa);
        adalah(a, R.string.sg_gizipreobes, R.id.lblSGDewasa);
        adalah(a, R.string.hsl_bbi, R.id.lblHslBBIDewasa);
        assertEquals(": 63 kg", teks(a, R.id.lblBBIDewasa));

        klik(a, R.id.optCutOffWHO2004Dewasa);
        klik(a, R.id.cmdHitungDewasa);
        adalah(a, R.string.sg_giziobese, R.id.lblSGDewasa);
        assertEquals(": 67.25 kg", teks(a, R.id.lblBBIDewasa));

        // Only the age changes here, so the toast comes from the adult age check alone; the check
        // must also clear the BMI label and hide its heading.
        isi(a, R.id.txtUsiaDewasa, "18");
        klik(a, R.id.cmdHitungDewasa);
        toastnya(a, R.string.msg_umurdewasa);
        assertEquals("", teks(a, R.id.lblIMTDewasa));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.lblHslIMTDewasa).getVisibility());
    }

    @Test
    public void remajaGradesBmiForAgeAndWeightForAgeUpToTenYears() {
        ContainerStatusGizi a = mulai(1);
        // 8 years 6 months = 102 months; 38 / 1.3^2 = 22.49, between +2 SD (20.1) and +3 SD (23.5)
        isi(a, R.id.txtUsiaRemaja, "8", R.id.txtUsiaBlnRemaja, "6", R.id.txtTBRemaja, "130",
                R.id.txtBBRemaja, "38");
        klik(a, R.id.optJK1Remaja);
        klik(a, R.id.cmdHitungRemaja);
        assertEquals(": 22.49", teks(a, R.id.lblIMTRemaja));
        adalah(a, R.string.sg_gizilebih, R.id.lblSGRemaja);
        assertEquals("15.9", teks(a, R.id.lblMedianRemaja));
        assertEquals(": 30 kg", teks(a, R.id.lblBBIRemaja));
        assertEquals("DBW: 25.5 kg", teks(a, R.id.lblDBWRemaja));
        // weight-for-age at 102 months: +2 SD is 37 kg
        adalah(a, R.string.sg_giziover, R.id.lblBBURemaja);
        assertEquals("26.7", teks(a, R.id.lblMedianWAZRemaja));

        // a girl of 14 (168 months): no DBW and no weight-for-age past 10 years
        isi(a, R.id.txtUsiaRemaja, "14", R.id.txtUsiaBlnRemaja, "0", R.id.txtTBRemaja, "155",
                R.id.txtBBRemaja, "50");
        klik(a, R.id.optJK2Remaja);
        klik(a, R.id.cmdHitungRemaja);
        // 50 / 1.55^2 = 50 / 2.4025 = 20.81, graded normal against a median of 19.6.
        assertEquals(": 20.81", teks(a, R.id.lblIMTRemaja));
        adalah(a, R.string.sg_gizinormal, R.id.lblSGRemaja);
        assertEquals("19.6", teks(a, R.id.lblMedianRemaja));
        assertEquals(": 49.5 kg", teks(a, R.id.lblBBIRemaja));
        assertEquals("DBW: N/A", teks(a, R.id.lblDBWRemaja));
        assertEquals("N/A", teks(a, R.id.lblBBURemaja));
        assertEquals("N/A", teks(a, R.id.lblMedianWAZRemaja));

        // A months value of 12 is rejected even though years is a valid 10, so the months field is
        // checked on its own.
        isi(a, R.id.txtUsiaRemaja, "10", R.id.txtUsiaBlnRemaja, "12");
        klik(a, R.id.cmdHitungRemaja);
        toastnya(a, R.string.msg_umurbln);
        assertEquals("", teks(a, R.id.lblIMTRemaja));
    }

    @Test
    public void balitaGradesWeightHeightBmiAndWeightForLength() {
        ContainerStatusGizi a = mulai(2);
        // boy of 1 year 6 months, measured lying (no shift under 24 months), 75 cm, 8 kg
        isi(a, R.id.txtUsiaBalita, "1", R.id.txtUsiaBlnBalita, "6", R.id.txtTBBalita, "75",
                R.id.txtBBBalita, "8");
        klik(a, R.id.optJK1Balita);
        // With no position chosen the calculation stops at msg_posisi and leaves every result
        // label empty.
        klik(a, R.id.cmdHitungBalita);
        toastnya(a, R.string.msg_posisi);
        assertEquals("", teks(a, R.id.lblIMTBalita));

        // optPosisi2 is the lying position, as the later week-based cases also show.
        klik(a, R.id.optPosisi2Balita);
        klik(a, R.id.cmdHitungBalita);
        // weight-for-age at 18 months: -3 SD 7.8, -2 SD 8.8
        adalah(a, R.string.sg_gizimoderateunder, R.id.lblBBUBalita);
        assertEquals("10.9", teks(a, R.id.lblMedianWAZBalita));
        // length-for-age: -2 SD 76.9
        adalah(a, R.string.sg_gizipendek, R.id.lblTBUBalita);
        assertEquals("76.9", teks(a, R.id.lblSDmin2HAZBalita));
        assertEquals("82.3", teks(a, R.id.lblMedianHAZBalita));
        // 8 / 0.75^2 = 14.22 against BMI-for-age at 18 months (-2 SD 13.9)
        assertEquals(": 14.22", teks(a, R.id.lblIMTBalita));
        adalah(a, R.string.sg_gizinormal, R.id.lblIMTUBalita);
        assertEquals("16.1", teks(a, R.id.lblMedianBalita));
        assertEquals("DBW: 10 kg", teks(a, R.id.lblDBWBalita));
        // weight-for-length at 75 cm: -3 SD 7.5, -2 SD 8.1
        adalah(a, R.string.sg_gizimoderatekurus, R.id.lblBBTBBalita);
        assertEquals("9.5", teks(a, R.id.lblMedianWHZBalita));
    }

    /** Runs the under-five page and checks the three TabelWHO medians it shows. */
    private static void balita(ContainerStatusGizi a, String tb, String bb, int jk, int posisi,
            String waz, String haz, String whz) {
        isi(a, R.id.txtTBBalita, tb, R.id.txtBBBalita, bb);
        // The sex and position buttons are clicked again on every call, so each case sets its own
        // state; the age is typed by the caller before the call.
        klik(a, jk);
        klik(a, posisi);
        klik(a, R.id.cmdHitungBalita);
        assertEquals(waz, teks(a, R.id.lblMedianWAZBalita));
        assertEquals(haz, teks(a, R.id.lblMedianHAZBalita));
        assertEquals(whz, teks(a, R.id.lblMedianWHZBalita));
    }

    @Test
    public void balitaReadsARowOfEachGrowthTable() {
        ContainerStatusGizi a = mulai(2);
        // by weeks: the weeks field opens and the year and month fields are set to 0
        klik(a, R.id.optUsia2Balita);
        assertTrue(a.findViewById(R.id.txtUsiaMgguBalita).isEnabled());
        assertFalse(a.findViewById(R.id.txtUsiaBalita).isEnabled());
        assertEquals("0", teks(a, R.id.txtUsiaBlnBalita));

        // boy of 6 weeks, standing: 57.3 + 0.7 = 58 cm; DBW ((6 / 4) / 2) + 4 = 4
        isi(a, R.id.txtUsiaMgguBalita, "6");
        balita(a, "57.3", "5", R.id.optJK1Balita, R.id.optPosisi1Balita, "4.9", "56.2", "5.4");
        // The BMI uses the shifted 58 cm, not the typed 57.3: 5 / 0.58^2 = 5 / 0.3364 = 14.86.
        assertEquals(": 14.86", teks(a, R.id.lblIMTBalita));
        assertEquals("15.6", teks(a, R.id.lblMedianBalita));
        assertEquals("DBW: 4 kg", teks(a, R.id.lblDBWBalita));
        // girl of 10 weeks, lying
        isi(a, R.id.txtUsiaMgguBalita, "10");
        balita(a, "60", "5.5", R.id.optJK2Balita, R.id.optPosisi2Balita, "5.4", "57.9", "5.9");

        // Switching back to year and month entry resets the weeks field to "0", so the weeks value
        // of 10 does not carry into the year-based cases.
        klik(a, R.id.optUsia1Balita);
        assertEquals("0", teks(a, R.id.txtUsiaMgguBalita));
        // girl of 1 year: 72.3 cm is looked up at 72.5
        isi(a, R.id.txtUsiaBalita, "1", R.id.txtUsiaBlnBalita, "0");
        balita(a, "72.3", "8.5", R.id.optJK2Balita, R.id.optPosisi2Balita, "8.9", "74.0", "8.7");
        // boy of 3 years lying: 96 - 0.7 = 95.3 cm, looked up at 95.5; DBW 3 * 2 + 8 = 14
        isi(a, R.id.txtUsiaBalita, "3", R.id.txtUsiaBlnBalita, "0");
        balita(a, "96", "14", R.id.optJK1Balita, R.id.optPosisi2Balita, "14.3", "96.1", "14.2");
        // Again the shifted length is used: 14 / 0.953^2 = 14 / 0.9082 = 15.41.
        assertEquals(": 15.41", teks(a, R.id.lblIMTBalita));
        assertEquals("DBW: 14 kg", teks(a, R.id.lblDBWBalita));
        // girl of 4 years 6 months, standing
        isi(a, R.id.txtUsiaBalita, "4", R.id.txtUsiaBlnBalita, "6");
        balita(a, "104", "17", R.id.optJK2Balita, R.id.optPosisi1Balita, "17.2", "106.2", "16.4");
    }

    @Test
    public void balitaRejectsAgesAndLeavesWeightForHeightOutsideItsRange() {
        ContainerStatusGizi a = mulai(2);
        isi(a, R.id.txtTBBalita, "90", R.id.txtBBBalita, "12");
        // The position is set once, so every toast below comes from a later check: age range, then
        // the months field, then weeks, then sex.
        klik(a, R.id.optPosisi1Balita);

        isi(a, R.id.txtUsiaBalita, "5", R.id.txtUsiaBlnBalita, "1");
        klik(a, R.id.cmdHitungBalita);
        toastnya(a, R.string.msg_umurbalita);
        isi(a, R.id.txtUsiaBalita, "2", R.id.txtUsiaBlnBalita, "12");
        klik(a, R.id.cmdHitungBalita);
        toastnya(a, R.string.msg_umurbln);
        // Years stays 2 and months becomes 0, so only the weeks value of 14 is left to fail.
        isi(a, R.id.txtUsiaBlnBalita, "0", R.id.txtUsiaMgguBalita, "14");
        klik(a, R.id.cmdHitungBalita);
        toastnya(a, R.string.msg_umurmggu);
        isi(a, R.id.txtUsiaMgguBalita, "0");
        klik(a, R.id.cmdHitungBalita);
        toastnya(a, R.string.msg_jk);
        // A failed sex check leaves the table labels empty, unlike the weight-for-height case
        // below.
        assertEquals("", teks(a, R.id.lblMedianWAZBalita));

        // a boy of 3 years standing at 64 cm: the other results stay, weight-for-height is N/A
        isi(a, R.id.txtUsiaBalita, "3", R.id.txtTBBalita, "64");
        klik(a, R.id.optJK1Balita);
        klik(a, R.id.cmdHitungBalita);
        // Here a toast appears and the other results are still filled in; only the
        // weight-for-height labels read N/A.
        toastnya(a, R.string.msg_whz);
        assertEquals("14.3", teks(a, R.id.lblMedianWAZBalita));
        assertEquals("N/A", teks(a, R.id.lblBBTBBalita));
        assertEquals("N/A", teks(a, R.id.lblMedianWHZBalita));
        // under 2 years the length range ends at 110 cm
        isi(a, R.id.txtUsiaBalita, "1", R.id.txtTBBalita, "111");
        klik(a, R.id.cmdHitungBalita);
        toastnya(a, R.string.msg_wlz);
        assertEquals("N/A", teks(a, R.id.lblMedianWHZBalita));
    }

    @Test
    public void hamilAdvisesWeightGainByBmiBand() {
        ContainerStatusGizi a = mulai(3);
        // 60 / 1.6^2 = 23.44 at 20 weeks
        isi(a, R.id.txtUsiaH, "25", R.id.txtUsiaHamil, "20", R.id.txtTBHamil, "160", R.id.txtBBHamil, "60");
        // No cut-off is chosen yet, so the calculation stops at msg_cutoff before any BMI is
        // shown.
        klik(a, R.id.cmdHitungHamil);
        toastnya(a, R.string.msg_cutoff);
        assertEquals("", teks(a, R.id.lblIMTHamil));

        klik(a, R.id.optCutOffINDHamil);
        klik(a, R.id.cmdHitungHamil);
        // This label has no ": " prefix, unlike the BMI labels on the other pages.
        assertEquals("23.44", teks(a, R.id.lblIMTHamil));
        adalah(a, R.string.sg_gizinormal, R.id.lblSGHamil);
        assertEquals("11.5 - 16 kg", teks(a, R.id.lblTotalBBHamil));
        assertEquals("8 kg", teks(a, R.id.lblPenambahanBBHamil));

        // The same BMI of 23.44 moves from normal to over under WHO 2004, and both the total-gain
        // range and the added-gain value change with it.
        klik(a, R.id.optCutOffWHO2004Hamil);
        klik(a, R.id.cmdHitungHamil);
        adalah(a, R.string.sg_giziover, R.id.lblSGHamil);
        assertEquals("7 - 11.5 kg", teks(a, R.id.lblTotalBBHamil));
        assertEquals("6 kg", teks(a, R.id.lblPenambahanBBHamil));
    }

    @Test
    public void lilaAgainstHarvardNhanesAndWho() {
        ContainerStatusGizi a = mulai(4);
        // Choosing Harvard disables the months field and sets it to "0", so Harvard ages are whole
        // years.
        klik(a, R.id.optReferenceHavardLILA);
        assertFalse(a.findViewById(R.id.txtUsiaBlnLILA).isEnabled());
        assertEquals("0", teks(a, R.id.txtUsiaBlnLILA));
        // Harvard, man of 30: median 31.9 cm, 25 / 31.9 = 78.37 %
        isi(a, R.id.txtUsiaLILA, "30", R.id.txtLilaLILA, "25");
        klik(a, R.id.optJK1LILA);
        klik(a, R.id.cmdHitungLILA);
        assertEquals(": 31.9 cm", teks(a, R.id.lblMedianLILA));
        assertEquals("78.37 %", teks(a, R.id.lblPersenMedianLILA));
        adalah(a, R.string.sg_gizikurang, R.id.lblSGLILA);

        // NHANES, woman of 42: the median is 29.7 cm (the mended row), so 84.18 %
        klik(a, R.id.optReferenceNHANESLILA);
        isi(a, R.id.txtUsiaLILA, "42");
        klik(a, R.id.optJK2LILA);
        klik(a, R.id.cmdHitungLILA);
        assertEquals(": 29.7 cm", teks(a, R.id.lblMedianLILA));
        assertEquals("84.18 %", teks(a, R.id.lblPersenMedianLILA));
        adalah(a, R.string.sg_gizikurang, R.id.lblSGLILA);

        // WHO, boy of 2 years: 12.5 cm between -3 SD 12 and -2 SD 13
        klik(a, R.id.optReferenceWHOLILA);
        assertTrue(a.findViewById(R.id.txtUsiaBlnLILA).isEnabled());
        isi(a, R.id.txtUsiaLILA, "2", R.id.txtLilaLILA, "12.5");
        klik(a, R.id.optJK1LILA);
        klik(a, R.id.cmdHitungLILA);
        adalah(a, R.string.sg_gizikurang, R.id.lblSGLILA);
        assertEquals("13.0", teks(a, R.id.lblSDmin2LILA));
        assertEquals("15.2", teks(a, R.id.lblMedianLILAWHO));
        // The WHO table must become visible for its SD and median labels to be seen.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tblLILA).getVisibility());
        assertEquals("", teks(a, R.id.lblPersenMedianLILA));
    }

    @Test
    public void lilaChecksReferenceAgeAndSex() {
        ContainerStatusGizi a = mulai(4);
        isi(a, R.id.txtUsiaLILA, "20", R.id.txtUsiaBlnLILA, "0", R.id.txtLilaLILA, "25");
        // No reference is chosen, so the first check to fail is the reference check, ahead of age
        // and sex.
        klik(a, R.id.cmdHitungLILA);
        toastnya(a, R.string.msg_reference);
        klik(a, R.id.optReferenceNHANESLILA);
        isi(a, R.id.txtUsiaLILA, "14");
        klik(a, R.id.cmdHitungLILA);
        // The test expects 14 to be outside the NHANES age range and 75 outside the Harvard range.
        toastnya(a, R.string.msg_umurlilanhanes);
        klik(a, R.id.optReferenceHavardLILA);
        isi(a, R.id.txtUsiaLILA, "75");
        klik(a, R.id.cmdHitungLILA);
        toastnya(a, R.string.msg_umurlilahavard);
        klik(a, R.id.optReferenceWHOLILA);
        // The test expects 0 years 2 months to be too young for WHO and 0 years 3 months to pass
        // the age check, which then stops at the missing sex.
        isi(a, R.id.txtUsiaLILA, "0", R.id.txtUsiaBlnLILA, "2");
        klik(a, R.id.cmdHitungLILA);
        toastnya(a, R.string.msg_umurlilawho);
        isi(a, R.id.txtUsiaBlnLILA, "3");
        klik(a, R.id.cmdHitungLILA);
        toastnya(a, R.string.msg_jk);
        // The result heading stays hidden after any of these rejections.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.lblHslSGLILA).getVisibility());
    }

    @Test
    public void headCircumferenceForAgeByMonthsOrWeeks() {
        ContainerStatusGizi a = mulai(5);
        // girl of 12 months: 48 cm is above +2 SD 47.6, below +3 SD 49
        isi(a, R.id.txtUsiaHead, "1", R.id.txtUsiaBlnHead, "0", R.id.txtHead, "48");
        klik(a, R.id.optJK2Head);
        klik(a, R.id.cmdHitungHead);
        adalah(a, R.string.sg_gizilebih, R.id.lblHCFA);
        assertEquals("44.9", teks(a, R.id.lblMedianHead));

        // boy of 6 weeks: 35 cm between -3 SD 34.6 and -2 SD 35.7
        klik(a, R.id.optUsia2Head);
        assertEquals("0", teks(a, R.id.txtUsiaHead));
        isi(a, R.id.txtUsiaMgguHead, "6", R.id.txtHead, "35");
        klik(a, R.id.optJK1Head);
        klik(a, R.id.cmdHitungHead);
        adalah(a, R.string.sg_gizikurang, R.id.lblHCFA);
        assertEquals("38.1", teks(a, R.id.lblMedianHead));

        // Switching back to month entry and typing 12 months trips the same msg_umurbln check as
        // the other pages, and the median is cleared.
        klik(a, R.id.optUsia1Head);
        isi(a, R.id.txtUsiaBlnHead, "12");
        klik(a, R.id.cmdHitungHead);
        toastnya(a, R.string.msg_umurbln);
        assertEquals("", teks(a, R.id.lblMedianHead));
    }

    @Test
    public void subscapularSkinfoldForAge() {
        ContainerStatusGizi a = mulai(6);
        // boy of 2 years: 12 mm is above +3 SD 11.6
        isi(a, R.id.txtUsiaSS, "2", R.id.txtUsiaBlnSS, "0", R.id.txtSSSS, "12");
        klik(a, R.id.optJK1SS);
        klik(a, R.id.cmdHitungSS);
        adalah(a, R.string.sg_giziobes, R.id.lblSS);
        assertEquals("5.9", teks(a, R.id.lblMedianSS));
        assertEquals("11.6", teks(a, R.id.lblSDplus3SS));

        // 5 years 1 month is past the page's age range, and the test expects the grading label to
        // be cleared.
        isi(a, R.id.txtUsiaSS, "5", R.id.txtUsiaBlnSS, "1");
        klik(a, R.id.cmdHitungSS);
        toastnya(a, R.string.msg_umur3m5y);
        assertEquals("", teks(a, R.id.lblSS));
    }

    @Test
    public void tricepSkinfoldForAge() {
        ContainerStatusGizi a = mulai(7);
        // girl of 3 years: 5 mm between -3 SD 4.4 and -2 SD 5.4
        isi(a, R.id.txtUsiaTS, "3", R.id.txtUsiaBlnTS, "0", R.id.txtTS, "5");
        // Age and measurement are valid, so the missing sex is the only cause of the msg_jk toast.
        klik(a, R.id.cmdHitungTS);
        toastnya(a, R.string.msg_jk);
        klik(a, R.id.optJK2TS);
        klik(a, R.id.cmdHitungTS);
        adalah(a, R.string.sg_gizikurang, R.id.lblTS);
        assertEquals("8.2", teks(a, R.id.lblMedianTS));
    }

    @Test
    public void copyTakesTheShownPageResultAndIsHiddenOnPregnancy() {
        ContainerStatusGizi a = mulai(1);
        isi(a, R.id.txtUsiaRemaja, "8", R.id.txtUsiaBlnRemaja, "6", R.id.txtTBRemaja, "130",
                R.id.txtBBRemaja, "38");
        klik(a, R.id.optJK1Remaja);
        klik(a, R.id.cmdHitungRemaja);
        // The copy menu on this page opens a three-item chooser; item 1 copies the DBW value 25.5
        // and the toast puts "DBW " before msg_copy.
        shadowOf(a).clickMenuItem(R.id.action_copy);
        AlertDialog pilihan = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(3, shadowOf(pilihan).getItems().length);
        shadowOf(pilihan).clickOnItem(1);
        assertEquals("25.5", clipboard(a));
        assertEquals("DBW " + a.getString(R.string.msg_copy), toast());

        // re-created, as a rotation does: the restored page calculates and is copied
        a = Layar.putar();
        // After re-creation the test clicks sex and calculate again before copying, so the copy
        // reads a fresh result on the restored page 1.
        klik(a, R.id.optJK1Remaja);
        klik(a, R.id.cmdHitungRemaja);
        shadowOf(a).clickMenuItem(R.id.action_copy);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("25.5", clipboard(a));

        // menuAtas is read directly; moving the pager to page 3 must hide the copy item, since the
        // pregnancy page offers nothing to copy.
        assertTrue(a.menuAtas.findItem(R.id.action_copy).isVisible());
        a.mViewPager.setCurrentItem(3);
        Layar.idle();
        assertFalse(a.menuAtas.findItem(R.id.action_copy).isVisible());
    }

    @Test
    @Config(qualifiers = "large")
    public void twoPaneListsPagesBesideAdultAndCopiesTheShownPage() {
        ContainerStatusGizi a = mulai(0);
        // In the large layout there is no pager; the button for the shown page is disabled and its
        // form is already in place.
        assertNull(a.mViewPager);
        assertFalse(a.findViewById(R.id.cmdDewasa).isEnabled());
        assertNotNull(a.findViewById(R.id.txtBBDewasa));

        // Picking another page swaps the form: the new button is disabled, the old one enabled
        // again, and the adult fields are gone.
        klik(a, R.id.cmdLila);
        assertFalse(a.findViewById(R.id.cmdLila).isEnabled());
        assertTrue(a.findViewById(R.id.cmdDewasa).isEnabled());
        assertNull(a.findViewById(R.id.txtBBDewasa));
        klik(a, R.id.optReferenceNHANESLILA);
        isi(a, R.id.txtUsiaLILA, "42", R.id.txtLilaLILA, "25");
        klik(a, R.id.optJK2LILA);
        klik(a, R.id.cmdHitungLILA);
        // On the arm page no chooser appears; the menu click copies the NHANES median 29.7 at
        // once, and the toast uses the hsl_medianlila label.
        shadowOf(a).clickMenuItem(R.id.action_copy);
        assertEquals("29.7", clipboard(a));
        assertEquals(a.getString(R.string.hsl_medianlila) + " " + a.getString(R.string.msg_copy), toast());

        // re-created: one fragment a pane, and copy still reads the arm page
        a = Layar.putar();
        assertEquals(2, a.getSupportFragmentManager().getFragments().size());
        klik(a, R.id.optReferenceNHANESLILA);
        klik(a, R.id.optJK2LILA);
        klik(a, R.id.cmdHitungLILA);
        shadowOf(a).clickMenuItem(R.id.action_copy);
        assertEquals("29.7", clipboard(a));

        // Opening the pregnancy page hides the copy item, and it stays hidden after re-creation,
        // so that state survives Layar.putar.
        klik(a, R.id.cmdHamil);
        assertFalse(a.menuAtas.findItem(R.id.action_copy).isVisible());
        a = Layar.putar();
        assertFalse(a.menuAtas.findItem(R.id.action_copy).isVisible());
    }
}
