/*
 * Robolectric tests that open ContainerKhusus on one of its pages, 0 (knee height) to 9 (wrist),
 * and check its height and weight estimates, input checks and copy behaviour. Inputs go in through
 * the Layar helpers, and results are read back as label text with units. Copying clicks
 * action_copy and idles before the clipboard or toast is read. The copy item's visibility is read
 * straight from the activity's menuAtas and the pager from mViewPager, so both fields must be
 * reachable from this package. Several messages are compared as literal English strings, so those
 * checks assume the default English resources.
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
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ContainerKhususTest {

    /**
     * Passes the page index to Layar.mulai together with this container's key.
     */
    private static ContainerKhusus buka(int halaman) {
        return Layar.mulai(ContainerKhusus.class, "caldelix.android.nsandro.containerkhusus", halaman);
    }

    /**
     * Reads whether the copy item is visible in the menu the activity holds in menuAtas.
     */
    private static boolean copyTerlihat(ContainerKhusus a) {
        return a.menuAtas.findItem(R.id.action_copy).isVisible();
    }

    private static void salin(ContainerKhusus a) {
        shadowOf(a).clickMenuItem(R.id.action_copy);
        Layar.idle();
    }

    @Test
    public void kneeHeightGivesHeight() {
        ContainerKhusus a = buka(0);
        ketik(a, R.id.txtUsiaTL, "70");
        ketik(a, R.id.txtTLTL, "50");
        klik(a, R.id.optJK1TL);
        klik(a, R.id.cmdHitungTL);
        // 64.19 - 0.04 * 70 + 2.02 * 50
        assertEquals("162.39 cm", teks(a, R.id.lblTBTL));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lblHslTBTL).getVisibility());

        // re-created, as a rotation does: the restored page calculates and is copied
        ContainerKhusus b = Layar.putar();
        // Age and knee height come from the restored page; only the sex radio is clicked again
        // before calculating.
        klik(b, R.id.optJK1TL);
        klik(b, R.id.cmdHitungTL);
        salin(b);
        assertEquals("162.39", clipboard(b));
    }

    @Test
    public void armSpanGivesHeightByAgeBand() {
        ContainerKhusus a = buka(1);
        ketik(a, R.id.txtUsiaAS, "10");
        ketik(a, R.id.txtASAS, "140");
        klik(a, R.id.optJK1AS);
        klik(a, R.id.cmdHitungAS);
        // (0.72 * 10 + 140) * 0.76 + 21.9
        assertEquals("133.77 cm", teks(a, R.id.lblTBAS));
        // 12 already takes the older band: (1.17 * 12 + 140) * 0.76 + 17.91
        ketik(a, R.id.txtUsiaAS, "12");
        klik(a, R.id.cmdHitungAS);
        assertEquals("134.98 cm", teks(a, R.id.lblTBAS));
    }

    @Test
    public void elbowPageHidesCopy() {
        ContainerKhusus a = buka(2);
        // buka(2) shows the elbow page, where copy is hidden. Copy returns on page 3 and hides
        // again on 2, so its visibility follows the shown page both ways. Each page change is
        // followed by Layar.idle() before the menu is read.
        assertEquals(2, a.mViewPager.getCurrentItem());
        assertFalse(copyTerlihat(a));
        a.mViewPager.setCurrentItem(3);
        Layar.idle();
        assertTrue(copyTerlihat(a));
        a.mViewPager.setCurrentItem(2);
        Layar.idle();
        assertFalse(copyTerlihat(a));
    }

    @Test
    public void demispanLooksUpRoundedValue() {
        ContainerKhusus a = buka(3);
        ketik(a, R.id.txtUsiaDS, "30");
        ketik(a, R.id.txtDSDS, "79.6");
        klik(a, R.id.optJK1DS);
        // This page shows a whole number in cm looked up from a table, not a decimal computed from
        // a formula.
        klik(a, R.id.cmdHitungDS);
        // 79.6 rounds to the row 80; men 16-54 years: 172
        assertEquals("172 cm", teks(a, R.id.lblTBDS));
    }

    @Test
    public void ulnaLooksUpHalfStep() {
        ContainerKhusus a = buka(4);
        ketik(a, R.id.txtUsiaUL, "70");
        ketik(a, R.id.txtULUL, "25.3");
        klik(a, R.id.optJK2UL);
        klik(a, R.id.cmdHitungUL);
        // 25.3 rounds to the row 25.5; women 65 years and over: 163
        assertEquals("163 cm", teks(a, R.id.lblTBUL));
    }

    @Test
    public void amputationGivesBothWeightsAndCopiesTheChosenOne() {
        ContainerKhusus a = buka(5);
        ketik(a, R.id.txtUsiaAMP, "30");
        ketik(a, R.id.txtTBAMP, "170");
        ketik(a, R.id.txtBBAmputasiAMP, "60");
        klik(a, R.id.optJK1AMP);
        klik(a, R.id.optAmpT11AMP);
        klik(a, R.id.cmdHitungAmputasi);
        // 60 * 100 / 93.5, and (170 - 100) * 0.9 - 6.5% of it
        assertEquals("64.17 kg", teks(a, R.id.lblBBAmputasiAMP));
        assertEquals("58.83 kg", teks(a, R.id.lblBBIAmputasiAMP));

        salin(a);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // Two weights are shown, so copy first asks which one. Item 1 is the ideal weight with
        // amputation, 58.83.
        shadowOf(dialog).clickOnItem(1);
        Layar.idle();
        assertEquals("58.83", clipboard(a));
        assertEquals("Ideal weight with amputation copied", toast());
    }

    @Test
    public void oedemaGivesDryWeight() {
        ContainerKhusus a = buka(6);
        ketik(a, R.id.txtBBOdem, "70");
        ketik(a, R.id.txtPersenOdem, "10");
        klik(a, R.id.cmdHitungOdem);
        // 70 / 1.1
        assertEquals("63.64 kg", teks(a, R.id.lblBBOdem));
    }

    @Test
    public void kneeHeightAndMuacGiveWeightWithPlusMinusMargin() {
        ContainerKhusus a = buka(7);
        ketik(a, R.id.txtUsiaTLLILA, "30");
        ketik(a, R.id.txtTLTLLILA, "50");
        ketik(a, R.id.txtLilaTLLILA, "30");
        klik(a, R.id.optJK1TLLILA);
        klik(a, R.id.optRas1TLLILA);
        klik(a, R.id.cmdHitungBBTL);
        // 1.09 * 50 + 3.14 * 30 - 83.72, margin 11.30 kg
        assertEquals("64.98 \u00b1 11.30 kg", teks(a, R.id.lblBBTLLILA));
    }

    @Test
    public void elderlyWeightGivesPlusMinusMargin() {
        ContainerKhusus a = buka(8);
        ketik(a, R.id.txtLilaBBLansia, "30");
        ketik(a, R.id.txtCCBBLansia, "35");
        klik(a, R.id.optJK1BBLansia);
        klik(a, R.id.cmdHitungLansia);
        // 2.31 * 30 + 1.50 * 35 - 50.10, margin 5.37 kg
        assertEquals("71.70 \u00b1 5.37 kg", teks(a, R.id.lblBBBBLansia));
    }

    @Test
    public void elderlyWeightWithSkinfoldAndKneeHeightIsCopied() {
        ContainerKhusus a = buka(8);
        ketik(a, R.id.txtLilaBBLansia, "30");
        ketik(a, R.id.txtCCBBLansia, "35");
        // Adding skinfold and knee height switches to the four-measure equation, with a smaller
        // margin. The test before leaves both fields empty, so they are optional.
        ketik(a, R.id.txtSSFBBLansia, "10");
        ketik(a, R.id.txtTLBBLansia, "50");
        klik(a, R.id.optJK1BBLansia);
        klik(a, R.id.cmdHitungLansia);
        // 1.73 * 30 + 0.98 * 35 + 0.37 * 10 + 1.16 * 50 - 81.69, margin 4.48 kg
        assertEquals("66.21 \u00b1 4.48 kg", teks(a, R.id.lblBBBBLansia));

        assertTrue(copyTerlihat(a));
        salin(a);
        // Only the estimate reaches the clipboard, not the ± margin.
        assertEquals("66.21", clipboard(a));
        assertEquals("Estimated weight copied", toast());
    }

    @Test
    public void wristGivesIdealWeight() {
        ContainerKhusus a = buka(9);
        ketik(a, R.id.txtTBPergelangan, "170");
        ketik(a, R.id.txtPergelangan, "16");
        klik(a, R.id.optJK1Pergelangan);
        klik(a, R.id.cmdHitungPergelangan);
        // ratio 10.625 > 10.4: (48 + 7 * 2.7) * 0.9
        assertEquals("60.21 kg", teks(a, R.id.lblBBPergelangan));
    }

    @Test
    public void missingInputShowsToastAndHidesResult() {
        ContainerKhusus a = buka(0);
        ketik(a, R.id.txtUsiaTL, "70");
        ketik(a, R.id.txtTLTL, "50");
        // All fields are filled but no sex is chosen: the sex toast appears and the height label
        // stays empty.
        klik(a, R.id.cmdHitungTL);
        assertEquals("Choose the sex", toast());
        assertEquals("", teks(a, R.id.lblTBTL));
        klik(a, R.id.optJK2TL);
        klik(a, R.id.cmdHitungTL);
        assertEquals(View.VISIBLE, a.findViewById(R.id.lblHslTBTL).getVisibility());
        // Emptying a field after a good result clears the label and hides the result block again,
        // so the earlier height does not stay on screen.
        ketik(a, R.id.txtTLTL, "");
        klik(a, R.id.cmdHitungTL);
        assertEquals("Fill in every field with a number", toast());
        assertEquals("", teks(a, R.id.lblTBTL));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.lblHslTBTL).getVisibility());

        ContainerKhusus lansia = buka(8);
        ketik(lansia, R.id.txtLilaBBLansia, "30");
        klik(lansia, R.id.optJK1BBLansia);
        // Only calf circumference is missing, and this page's message names both measures it
        // needs.
        klik(lansia, R.id.cmdHitungLansia);
        assertEquals("Fill in upper-arm and calf circumference with a number", toast());

        ContainerKhusus wrist = buka(9);
        ketik(wrist, R.id.txtTBPergelangan, "170");
        // A wrist of 0 is refused with the same message as an empty field. The height-to-wrist
        // ratio would otherwise divide by zero.
        ketik(wrist, R.id.txtPergelangan, "0");
        klik(wrist, R.id.optJK1Pergelangan);
        klik(wrist, R.id.cmdHitungPergelangan);
        assertEquals("Fill in every field with a number", toast());
        assertEquals(View.INVISIBLE, wrist.findViewById(R.id.lblHslBBPergelangan).getVisibility());
    }

    @Test
    public void heightTablesRefuseValuesOutsideThem() {
        ContainerKhusus a = buka(3);
        ketik(a, R.id.txtUsiaDS, "30");
        // Both limits are checked: first 65 cm against the 66 to 99 range, then age 15 against the
        // 16-year minimum. Each refusal leaves lblTBDS empty.
        ketik(a, R.id.txtDSDS, "65");
        klik(a, R.id.optJK1DS);
        klik(a, R.id.cmdHitungDS);
        assertEquals("Demispan must be 66 to 99 cm", toast());
        ketik(a, R.id.txtUsiaDS, "15");
        ketik(a, R.id.txtDSDS, "80");
        klik(a, R.id.cmdHitungDS);
        assertEquals("Age must be 16 years or more", toast());
        assertEquals("", teks(a, R.id.lblTBDS));

        ContainerKhusus ulna = buka(4);
        ketik(ulna, R.id.txtUsiaUL, "30");
        // 32.3 rounds to 32.5, past the last row
        ketik(ulna, R.id.txtULUL, "32.3");
        klik(ulna, R.id.optJK1UL);
        klik(ulna, R.id.cmdHitungUL);
        assertEquals("Ulna length must be 18.5 to 32 cm", toast());
        assertEquals("", teks(ulna, R.id.lblTBUL));
    }

    @Test
    public void kneeHeightAndMuacNameTheAgeOrMissingChoice() {
        ContainerKhusus a = buka(7);
        // 81 is one year past the 6 to 80 range. The second instance has no race chosen, and its
        // result block stays invisible.
        ketik(a, R.id.txtUsiaTLLILA, "81");
        ketik(a, R.id.txtTLTLLILA, "50");
        ketik(a, R.id.txtLilaTLLILA, "30");
        klik(a, R.id.optJK1TLLILA);
        klik(a, R.id.optRas1TLLILA);
        klik(a, R.id.cmdHitungBBTL);
        assertEquals("Age must be 6 to 80 years", toast());

        ContainerKhusus b = buka(7);
        ketik(b, R.id.txtUsiaTLLILA, "30");
        ketik(b, R.id.txtTLTLLILA, "50");
        ketik(b, R.id.txtLilaTLLILA, "30");
        klik(b, R.id.optJK1TLLILA);
        klik(b, R.id.cmdHitungBBTL);
        assertEquals("Choose the sex and the race", toast());
        assertEquals(View.INVISIBLE, b.findViewById(R.id.lblHslBBTLLILA).getVisibility());
    }

    @Test
    @Config(qualifiers = "large")
    public void twoPaneListSwitchesDetailAndDisablesItsButton() {
        ContainerKhusus a = buka(0);
        // The large layout has no pager. The list buttons switch the detail and disable the button
        // of the page being shown.
        assertNull(a.findViewById(R.id.pager));
        assertFalse(a.findViewById(R.id.cmdTL).isEnabled());
        assertNotNull(a.findViewById(R.id.txtTLTL));
        assertTrue(copyTerlihat(a));

        // Switching to the elbow page hides copy in two-pane mode too, and moving on to ulna
        // brings it back.
        klik(a, R.id.cmdEB);
        assertFalse(a.findViewById(R.id.cmdEB).isEnabled());
        assertTrue(a.findViewById(R.id.cmdTL).isEnabled());
        assertNull(a.findViewById(R.id.txtTLTL));
        assertFalse(copyTerlihat(a));

        klik(a, R.id.cmdUL);
        assertFalse(a.findViewById(R.id.cmdUL).isEnabled());
        assertTrue(a.findViewById(R.id.cmdEB).isEnabled());
        assertNotNull(a.findViewById(R.id.txtULUL));
        assertTrue(copyTerlihat(a));
    }

    @Test
    @Config(qualifiers = "large")
    public void twoPaneCopyReadsTheShownPage() {
        ContainerKhusus a = buka(0);
        klik(a, R.id.cmdOdem);
        ketik(a, R.id.txtBBOdem, "70");
        ketik(a, R.id.txtPersenOdem, "10");
        klik(a, R.id.cmdHitungOdem);
        assertEquals("63.64 kg", teks(a, R.id.lblBBOdem));
        salin(a);
        assertEquals("63.64", clipboard(a));
        assertEquals("Weight without oedema copied", toast());

        // re-created: one fragment a pane, and copy still reads the oedema page
        a = Layar.putar();
        assertEquals(2, a.getSupportFragmentManager().getFragments().size());
        // The weight of 70 is kept from before, so 70 / 1.3 ≈ 53.85.
        ketik(a, R.id.txtPersenOdem, "30");
        klik(a, R.id.cmdHitungOdem);
        salin(a);
        assertEquals("53.85", clipboard(a));
    }
}
