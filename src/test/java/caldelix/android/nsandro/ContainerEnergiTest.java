/*
 * Robolectric tests for ContainerEnergi using the Layar helpers. Most tests start the container on
 * one numbered page, from 0 (Harris-Benedict) to 10 (kg a month). They fill that page's fields,
 * click its radios and its calculate button, then check the result labels, toasts, clipboard text
 * and view visibility or heights. Copying goes through the action_copy menu item, and clipboard,
 * toast or dialog are read only after Layar.idle(). Some tests re-create the activity with
 * Layar.putar() and carry on with the instance it returns. Two run under the large qualifier,
 * where a button list and one detail page share the screen.
 */
package caldelix.android.nsandro;

import static caldelix.android.nsandro.Layar.clipboard;
import static caldelix.android.nsandro.Layar.ketik;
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
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ContainerEnergiTest {

    /**
     * Wraps Layar.mulai with this container's class and key. halaman is the page index, 0 to 10 in
     * these tests.
     */
    private static ContainerEnergi mulai(int halaman) {
        return Layar.mulai(ContainerEnergi.class, "caldelix.android.nsandro.containerenergi", halaman);
    }

    /**
     * Clicks the copy item through the activity's shadow, then runs Layar.idle(). Every clipboard,
     * toast or dialog check below comes after this call.
     */
    private static void salin(ContainerEnergi a) {
        shadowOf(a).clickMenuItem(R.id.action_copy);
        Layar.idle();
    }

    /**
     * Builds the toast expected after copying a single value: the page's label string, a space,
     * then msg_copy. The JPEN test builds its own, with hsl_atas in between.
     */
    private static String disalin(ContainerEnergi a, int label) {
        return a.getString(label) + " " + a.getString(R.string.msg_copy);
    }

    @Test
    public void harrisBenedict() {
        ContainerEnergi a = mulai(0);
        ketik(a, R.id.txtUsiaEnergiHB, "30");
        ketik(a, R.id.txtTBEnergiHB, "170");
        ketik(a, R.id.txtBBEnergiHB, "70");
        ketik(a, R.id.txtFAEnergiHB, "1.2");
        ketik(a, R.id.txtFSEnergiHB, "1.1");
        klik(a, R.id.optJK1EnergiHB);
        // The expected BMR matches 66.47 + 13.75 × 70 + 5.003 × 170 − 6.755 × 30 = 1676.83. The
        // total is that times both factors: 1676.83 × 1.2 × 1.1 ≈ 2213.42.
        klik(a, R.id.cmdHitungEnergiHB);
        assertEquals("1676.83 kcal", teks(a, R.id.lblBMREnergiHB));
        assertEquals("2213.42 kcal", teks(a, R.id.lblEnergiHB));
        // The result block turns visible only after a calculation succeeds; the missing-sex test
        // checks that it stays INVISIBLE.
        assertEquals(View.VISIBLE, a.findViewById(R.id.lblHslEnergiHB).getVisibility());
    }

    @Test
    public void mifflinStJeor() {
        ContainerEnergi a = mulai(1);
        ketik(a, R.id.txtUsiaEnergiMJ, "30");
        ketik(a, R.id.txtTBEnergiMJ, "170");
        ketik(a, R.id.txtBBEnergiMJ, "70");
        ketik(a, R.id.txtFAEnergiMJ, "1.2");
        ketik(a, R.id.txtFSEnergiMJ, "1.1");
        klik(a, R.id.optJK1EnergiMJ);
        klik(a, R.id.cmdHitungEnergiMJ);
        // 1619.20 × 1.2 × 1.1 = 2137.344, shown to two decimals as 2137.34.
        assertEquals("1619.20 kcal", teks(a, R.id.lblBMREnergiMJ));
        assertEquals("2137.34 kcal", teks(a, R.id.lblEnergiMJ));
    }

    /** Adults' height term per cm: 2.83 for women, -0.1004 for men; the copy reads energi. */
    @Test
    public void schofieldAdultsAndItsCopy() {
        ContainerEnergi a = mulai(2);
        ketik(a, R.id.txtUsiaEnergiScho, "30");
        ketik(a, R.id.txtTBEnergiScho, "165");
        ketik(a, R.id.txtBBEnergiScho, "60");
        ketik(a, R.id.txtFAEnergiScho, "1.2");
        ketik(a, R.id.txtFSEnergiScho, "1.1");
        klik(a, R.id.optJK2EnergiScho);
        klik(a, R.id.cmdHitungEnergiScho);
        // Women's total: 1382.53 × 1.2 × 1.1 ≈ 1824.94. The clipboard then takes the number alone,
        // without the kcal suffix.
        assertEquals("1382.53 kcal", teks(a, R.id.lblBMREnergiScho));
        assertEquals("1824.94 kcal", teks(a, R.id.lblEnergiScho));
        salin(a);
        assertEquals("1824.94", clipboard(a));
        assertEquals(disalin(a, R.string.hsl_energi1), toast());

        // Only age, height, weight and sex change here; the factors stay 1.2 and 1.1 from the
        // first calculation.
        ketik(a, R.id.txtUsiaEnergiScho, "25");
        ketik(a, R.id.txtTBEnergiScho, "175");
        ketik(a, R.id.txtBBEnergiScho, "70");
        klik(a, R.id.optJK1EnergiScho);
        klik(a, R.id.cmdHitungEnergiScho);
        assertEquals("1742.22 kcal", teks(a, R.id.lblBMREnergiScho));

        // re-created, as a rotation does: the restored page calculates and is copied
        ContainerEnergi b = Layar.putar();
        // Age, height and weight are not entered again, so 1742.22 depends on the re-created page
        // keeping them. With both factors at 1, the copied total equals the BMR asserted before.
        // The sex radio has to be clicked again.
        ketik(b, R.id.txtFAEnergiScho, "1");
        ketik(b, R.id.txtFSEnergiScho, "1");
        klik(b, R.id.optJK1EnergiScho);
        klik(b, R.id.cmdHitungEnergiScho);
        salin(b);
        assertEquals("1742.22", clipboard(b));
    }

    @Test
    public void iretonJonesVentilated() {
        ContainerEnergi a = mulai(3);
        ketik(a, R.id.txtUsiaEnergiIJ, "40");
        ketik(a, R.id.txtBBEnergiIJ, "70");
        klik(a, R.id.optJK1EnergiIJ);
        klik(a, R.id.optKondisi1EnergiIJ);
        klik(a, R.id.checkKondisi2);
        klik(a, R.id.optVersi1EnergiIJ);
        klik(a, R.id.cmdHitungEnergiIJ);
        // Male, condition 1, the checkKondisi2 box and version 1 together give 3007, shown without
        // decimals.
        assertEquals("3007 kcal", teks(a, R.id.lblEnergiIJ));
    }

    /** The copy reads hasilEnergi under the RMR label. */
    @Test
    public void pennState1998AndItsCopy() {
        ContainerEnergi a = mulai(4);
        ketik(a, R.id.txtUsiaEnergiPSU, "30");
        ketik(a, R.id.txtTBEnergiPSU, "175");
        ketik(a, R.id.txtBBEnergiPSU, "70");
        // Tmax and Ve are inputs that only this page has, beside age, height and weight.
        ketik(a, R.id.txtTmaxEnergiPSU, "37");
        ketik(a, R.id.txtVeEnergiPSU, "10");
        klik(a, R.id.optJK1EnergiPSU);
        klik(a, R.id.optVersi1EnergiPSU);
        klik(a, R.id.cmdHitungEnergiPSU);
        assertEquals("2032.03 kcal", teks(a, R.id.lblEnergiPSU));
        salin(a);
        assertEquals("2032.03", clipboard(a));
        assertEquals(disalin(a, R.string.hsl_rmr1), toast());
    }

    /** Girls 11-18: 12.2 W + 746. */
    @Test
    public void whoEquationsGirl() {
        ContainerEnergi a = mulai(5);
        ketik(a, R.id.txtUsiaEnergiWHO, "15");
        ketik(a, R.id.txtBBEnergiWHO, "50");
        ketik(a, R.id.txtFAEnergiWHO, "1.5");
        ketik(a, R.id.txtFSEnergiWHO, "1");
        klik(a, R.id.optJK2EnergiWHO);
        klik(a, R.id.cmdHitungEnergiWHO);
        // 12.2 × 50 + 746 = 1356, and 1356 × 1.5 × 1 = 2034. The WHO page shows whole numbers.
        assertEquals("1356 kcal", teks(a, R.id.lblBMREnergiWHO));
        assertEquals("2034 kcal", teks(a, R.id.lblEnergiWHO));
    }

    @Test
    public void jpenRangeAndItsCopyDialog() {
        ContainerEnergi a = mulai(6);
        ketik(a, R.id.txtUsiaEnergiJPEN, "30");
        ketik(a, R.id.txtBBEnergiJPEN, "60");
        ketik(a, R.id.txtFAEnergiJPEN, "1.5");
        ketik(a, R.id.txtFSEnergiJPEN, "1");
        // No sex radio is clicked, yet the calculation succeeds, unlike Harris-Benedict. The range
        // is 25 to 30 kcal per kg: 60 × 25 = 1500 and 60 × 30 = 1800, each times 1.5 for 2250 -
        // 2700.
        klik(a, R.id.cmdHitungEnergiJPEN);
        assertEquals("1500 - 1800 kcal", teks(a, R.id.lblBMREnergiJPEN));
        assertEquals("2250 - 2700 kcal", teks(a, R.id.lblEnergiJPEN));
        // Because the result is a range, copy opens a list dialog instead of copying at once. Item
        // 0 gives the upper bound 2700, and the toast puts hsl_atas between the label and
        // msg_copy.
        salin(a);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(0);
        Layar.idle();
        assertEquals("2700", clipboard(a));
        assertEquals(a.getString(R.string.hsl_energi1) + " " + a.getString(R.string.hsl_atas) + " "
                + a.getString(R.string.msg_copy), toast());
    }

    /** A man over 40 takes height - 100 and loses 5 % for age 40-59. */
    @Test
    public void perkeni() {
        ContainerEnergi a = mulai(7);
        ketik(a, R.id.txtUsiaEnergiPerkeni, "45");
        // No weight is entered on this page; the result comes from age, height, sex and the two
        // factors.
        ketik(a, R.id.txtTBEnergiPerkeni, "170");
        ketik(a, R.id.txtFAEnergiPerkeni, "1.2");
        ketik(a, R.id.txtFSEnergiPerkeni, "1.1");
        klik(a, R.id.optJK1EnergiPerkeni);
        klik(a, R.id.cmdHitungEnergiPerkeni);
        assertEquals("2100 kcal", teks(a, R.id.lblBMREnergiPerkeni));
        assertEquals("2667 kcal", teks(a, R.id.lblEnergiPerkeni));
    }

    @Test
    public void kcalPerKgFromItsRadio() {
        ContainerEnergi a = mulai(8);
        ketik(a, R.id.txtBBPerBB, "60");
        // The fourth radio fills txtKaloriPerBB with 30 before any calculation, then 60 kg × 30 =
        // 1800.
        klik(a, R.id.optPerBB4);
        assertEquals("30", teks(a, R.id.txtKaloriPerBB));
        klik(a, R.id.cmdHitungPerBB);
        assertEquals("1800 kcal", teks(a, R.id.lblEnergiPerBB));
    }

    /** The copy reads hasilEnergi under the settings label. */
    @Test
    public void percentGainAndItsCopy() {
        ContainerEnergi a = mulai(9);
        ketik(a, R.id.txtEnergiPengaturan, "2000");
        ketik(a, R.id.txtPersenPengaturan, "10");
        klik(a, R.id.optEnergiPengaturan1);
        klik(a, R.id.cmdHitungPengaturan);
        // The first goal radio adds 10 % of 2000, giving 2200. The same click fills the monthly
        // estimate and sets lblHslHari to the gain text.
        assertEquals("2200 kcal", teks(a, R.id.lblEnergiPengaturan));
        assertEquals("0.8 kg/" + a.getString(R.string.hsl_bln), teks(a, R.id.lblHari));
        assertEquals(a.getString(R.string.hsl_harinaik), teks(a, R.id.lblHslHari));
        salin(a);
        assertEquals("2200", clipboard(a));
        assertEquals(disalin(a, R.string.hsl_pengaturan1), toast());
    }

    /** The goal radio relabels the weight field; the copy reads hasilEnergi. */
    @Test
    public void kgLossPerMonthAndItsCopy() {
        ContainerEnergi a = mulai(10);
        ketik(a, R.id.txtEnergiPengaturanBB, "2000");
        klik(a, R.id.optEnergiPengaturanBB2);
        assertEquals(a.getString(R.string.txt_perkiraanbb_turun), teks(a, R.id.lblPengaturanBB));
        ketik(a, R.id.txtPengaturanBB, "2");
        // Losing 2 kg a month takes 2000 down to 1500, a difference of 500 kcal.
        klik(a, R.id.cmdHitungPengaturanBB);
        assertEquals("1500 kcal", teks(a, R.id.lblEnergiPengaturanBB));
        salin(a);
        assertEquals("1500", clipboard(a));
        assertEquals(disalin(a, R.string.hsl_pengaturan1), toast());
    }

    /** Each page's activity radio takes the stored Settings value, its stress radio the default. */
    @Test
    public void factorRadiosTakeSettingsValues() {
        // Stores 1.25 under pref_fa2 before any page starts, so the activity radios read this
        // value instead of their default. commit() writes synchronously, so the value is in place
        // when the first page is created.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_fa2", "1.25").commit();
        // Each row holds the page index, the activity radio, the activity field, the stress radio
        // and the stress field. Pages 3, 4, 8, 9 and 10 have no row.
        int[][] halaman = {
                {0, R.id.optFA2EnergiHB, R.id.txtFAEnergiHB, R.id.optFS3EnergiHB, R.id.txtFSEnergiHB},
                {1, R.id.optFA2EnergiMJ, R.id.txtFAEnergiMJ, R.id.optFS3EnergiMJ, R.id.txtFSEnergiMJ},
                {2, R.id.optFA2EnergiScho, R.id.txtFAEnergiScho, R.id.optFS3EnergiScho, R.id.txtFSEnergiScho},
                {5, R.id.optFA2EnergiWHO, R.id.txtFAEnergiWHO, R.id.optFS3EnergiWHO, R.id.txtFSEnergiWHO},
                {6, R.id.optFA2EnergiJPEN, R.id.txtFAEnergiJPEN, R.id.optFS3EnergiJPEN, R.id.txtFSEnergiJPEN},
                {7, R.id.optFA2EnergiPerkeni, R.id.txtFAEnergiPerkeni, R.id.optFS3EnergiPerkeni,
                        R.id.txtFSEnergiPerkeni},
        };
        for (int[] h : halaman) {
            ContainerEnergi a = mulai(h[0]);
            klik(a, h[1]);
            // The "page N" message names the failing row. 1.3 is what the third stress radio
            // writes when nothing is stored for it.
            assertEquals("page " + h[0], "1.25", teks(a, h[2]));
            klik(a, h[3]);
            assertEquals("page " + h[0], "1.3", teks(a, h[4]));
        }
    }

    @Test
    @Config(qualifiers = "large")
    public void twoPaneSwitchesPagesAndCopiesTheShownOne() {
        ContainerEnergi a = mulai(0);
        // In the large layout, the button of the shown page is disabled and that page's fields are
        // present.
        assertFalse(a.findViewById(R.id.cmdEnergiHB).isEnabled());
        assertNotNull(a.findViewById(R.id.txtUsiaEnergiHB));
        klik(a, R.id.cmdEnergiScho);
        assertTrue(a.findViewById(R.id.cmdEnergiHB).isEnabled());
        assertFalse(a.findViewById(R.id.cmdEnergiScho).isEnabled());
        // After the switch, the Harris-Benedict fields are gone from the view tree, so only the
        // chosen page's detail is attached.
        assertNull(a.findViewById(R.id.txtUsiaEnergiHB));
        ketik(a, R.id.txtUsiaEnergiScho, "30");
        ketik(a, R.id.txtTBEnergiScho, "165");
        ketik(a, R.id.txtBBEnergiScho, "60");
        ketik(a, R.id.txtFAEnergiScho, "1");
        ketik(a, R.id.txtFSEnergiScho, "1");
        klik(a, R.id.optJK2EnergiScho);
        klik(a, R.id.cmdHitungEnergiScho);
        salin(a);
        assertEquals("1382.53", clipboard(a));
        assertEquals(disalin(a, R.string.hsl_energi1), toast());

        // re-created: one fragment a pane, and copy still reads Schofield
        a = Layar.putar();
        assertEquals(2, a.getSupportFragmentManager().getFragments().size());
        // Only FA changes, to 2, and sex is clicked again. Age, height, weight and FS of 1 come
        // from before, so the copy is 1382.53 × 2 = 2765.06.
        ketik(a, R.id.txtFAEnergiScho, "2");
        klik(a, R.id.optJK2EnergiScho);
        klik(a, R.id.cmdHitungEnergiScho);
        salin(a);
        assertEquals("2765.06", clipboard(a));
    }

    @Test
    public void missingSexThenEmptyFieldToasts() {
        ContainerEnergi a = mulai(0);
        ketik(a, R.id.txtUsiaEnergiHB, "30");
        ketik(a, R.id.txtTBEnergiHB, "170");
        ketik(a, R.id.txtBBEnergiHB, "70");
        ketik(a, R.id.txtFAEnergiHB, "1");
        ketik(a, R.id.txtFSEnergiHB, "1");
        // No sex radio is chosen: the msg_jk toast and the still-invisible result block show that
        // the calculation stopped.
        klik(a, R.id.cmdHitungEnergiHB);
        assertEquals(a.getString(R.string.msg_jk), toast());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.lblHslEnergiHB).getVisibility());
        klik(a, R.id.optJK2EnergiHB);
        // With a sex chosen, emptying the weight field gives msg_kosong and clears lblEnergiHB to
        // an empty string.
        ketik(a, R.id.txtBBEnergiHB, "");
        klik(a, R.id.cmdHitungEnergiHB);
        assertEquals(a.getString(R.string.msg_kosong), toast());
        assertEquals("", teks(a, R.id.lblEnergiHB));
    }

    /** Condition first, then version; breathing patients hide the version and use obesity. */
    @Test
    public void iretonJonesConditionAndVersion() {
        ContainerEnergi a = mulai(3);
        ketik(a, R.id.txtUsiaEnergiIJ, "40");
        ketik(a, R.id.txtBBEnergiIJ, "70");
        klik(a, R.id.optJK1EnergiIJ);
        // With no condition, the toast is msg_kondisi although no version is chosen either, so the
        // condition is checked first.
        klik(a, R.id.cmdHitungEnergiIJ);
        assertEquals(a.getString(R.string.msg_kondisi), toast());
        klik(a, R.id.optKondisi1EnergiIJ);
        klik(a, R.id.cmdHitungEnergiIJ);
        assertEquals(a.getString(R.string.msg_versi), toast());
        klik(a, R.id.optKondisi2EnergiIJ);
        // Condition 2 collapses the version group and checkKondisi1 by setting their layout height
        // to 0, not by changing visibility.
        assertEquals(0, a.findViewById(R.id.optVersiEnergiIJ).getLayoutParams().height);
        assertEquals(0, a.findViewById(R.id.checkKondisi1).getLayoutParams().height);
        klik(a, R.id.checkKondisi3);
        klik(a, R.id.cmdHitungEnergiIJ);
        // 1330 matches 629 − 11 × 40 + 25 × 70 − 609 with the checkKondisi3 box ticked.
        assertEquals("1330 kcal", teks(a, R.id.lblEnergiIJ));
    }

    /** Only version 2003 shows and asks the formula. */
    @Test
    public void pennStateFormulaOnlyIn2003() {
        ContainerEnergi a = mulai(4);
        ketik(a, R.id.txtUsiaEnergiPSU, "30");
        ketik(a, R.id.txtTBEnergiPSU, "175");
        ketik(a, R.id.txtBBEnergiPSU, "70");
        ketik(a, R.id.txtTmaxEnergiPSU, "37");
        ketik(a, R.id.txtVeEnergiPSU, "10");
        klik(a, R.id.optJK1EnergiPSU);
        klik(a, R.id.cmdHitungEnergiPSU);
        // With no version chosen the toast is msg_versi. Version 2 expands optRumusEnergiPSU to
        // WRAP_CONTENT and then asks for a formula with msg_rumus; version 3 collapses it back to
        // height 0.
        assertEquals(a.getString(R.string.msg_versi), toast());
        klik(a, R.id.optVersi2EnergiPSU);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT,
                a.findViewById(R.id.optRumusEnergiPSU).getLayoutParams().height);
        klik(a, R.id.cmdHitungEnergiPSU);
        assertEquals(a.getString(R.string.msg_rumus), toast());
        klik(a, R.id.optVersi3EnergiPSU);
        assertEquals(0, a.findViewById(R.id.optRumusEnergiPSU).getLayoutParams().height);
    }

    /** Both adjustment pages ask for the goal before computing. */
    @Test
    public void adjustmentPagesAskTheGoal() {
        ContainerEnergi a = mulai(9);
        ketik(a, R.id.txtEnergiPengaturan, "2000");
        ketik(a, R.id.txtPersenPengaturan, "10");
        klik(a, R.id.cmdHitungPengaturan);
        // The percent page with no goal shows msg_goal and keeps its result block invisible. The
        // kg page, below, leaves its result label empty.
        assertEquals(a.getString(R.string.msg_goal), toast());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.lblHslEnergiPengaturan).getVisibility());

        ContainerEnergi b = mulai(10);
        ketik(b, R.id.txtEnergiPengaturanBB, "2000");
        ketik(b, R.id.txtPengaturanBB, "2");
        klik(b, R.id.cmdHitungPengaturanBB);
        assertEquals(b.getString(R.string.msg_goal), toast());
        assertEquals("", teks(b, R.id.lblEnergiPengaturanBB));
    }

    /** Women under 150 cm take height - 100 at 25 kcal/kg; from 150 cm, 90 % of it. */
    @Test
    public void perkeniWomenHeightRule() {
        ContainerEnergi a = mulai(7);
        ketik(a, R.id.txtUsiaEnergiPerkeni, "30");
        ketik(a, R.id.txtTBEnergiPerkeni, "148");
        ketik(a, R.id.txtFAEnergiPerkeni, "1");
        ketik(a, R.id.txtFSEnergiPerkeni, "1");
        klik(a, R.id.optJK2EnergiPerkeni);
        klik(a, R.id.cmdHitungEnergiPerkeni);
        // 148 − 100 = 48 kg, and 48 × 25 = 1200. At 160 cm, (160 − 100) × 0.9 = 54 kg, and 54 × 25
        // = 1350.
        assertEquals("1200 kcal", teks(a, R.id.lblBMREnergiPerkeni));
        ketik(a, R.id.txtTBEnergiPerkeni, "160");
        klik(a, R.id.cmdHitungEnergiPerkeni);
        assertEquals("1350 kcal", teks(a, R.id.lblBMREnergiPerkeni));
    }
}
