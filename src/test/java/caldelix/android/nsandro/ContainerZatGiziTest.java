/*
 * Exercises ContainerZatGizi's three pages through Layar: the macronutrient split from energy and
 * weight (page 0), the daily fluid need (page 1) and the AKG reference table (page 2). Tests type
 * values, pick radio options and spinner positions, click calculate, then read result labels,
 * toasts and the clipboard. The copy menu item depends on the page: a list dialog of five
 * macronutrient values, a direct copy of the fluid volume, and nothing on the table. Layar.putar
 * re-creates the activity that mulai started last, and the large-screen test checks the two-pane
 * layout.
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
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ContainerZatGiziTest {

    /**
     * Intent action ContainerZatGizi is started with; the page index travels as an extra added by
     * Layar.mulai.
     */
    private static final String AKSI = "caldelix.android.nsandro.containerzatgizi";

    private static ContainerZatGizi mulai(int halaman) {
        return Layar.mulai(ContainerZatGizi.class, AKSI, halaman);
    }

    private static void pilih(ContainerZatGizi a, int id, int posisi) {
        ((Spinner) a.findViewById(id)).setSelection(posisi);
        // setSelection delivers its item-selected callback through the looper, so idling lets
        // dependent fields update before the next line reads them.
        Layar.idle();
    }

    /** 2000 kcal, 60 kg: protein 15 %, fat 25 %, carbohydrate the rest. */
    private static void makroPersen(ContainerZatGizi a) {
        ketik(a, R.id.txtEnergiMakro, "2000");
        ketik(a, R.id.txtBBMakro, "60");
        // Option 1 of protein and of fat takes the value as a percent of energy.
        klik(a, R.id.optProtein1);
        ketik(a, R.id.txtPersenProtein, "15");
        klik(a, R.id.optLemak1);
        ketik(a, R.id.txtPersenLemak, "25");
        // Option 3 makes carbohydrate the rest of the energy.
        klik(a, R.id.optKH3);
        klik(a, R.id.cmdHitungMakro);
    }

    @Test
    public void makroSplitsEnergyByPercentWithCarbohydrateAsRest() {
        ContainerZatGizi a = mulai(0);
        makroPersen(a);
        // 300 kcal / 4 = 75 g; 500 kcal / 9 = 55.56 g; (2000 - 500 - 300) / 4 = 300 g
        assertEquals("75 g", teks(a, R.id.lblProtein));
        assertEquals("55.56 g", teks(a, R.id.lblLemak));
        assertEquals("300 g", teks(a, R.id.lblKH));
        // Protein calories are 75 g x 4 kcal = 300; non-protein calories are 2000 - 300 = 1700.
        assertEquals("300 kcal", teks(a, R.id.lblPC));
        assertEquals("1700 kcal", teks(a, R.id.lblNPC));
        // N = 75 / 6.25 = 12; 1700 / 12 = 141.7; 1200 / 1700 = 70.6 %; 500 / 1700 = 29.4 %
        assertEquals("142:1", teks(a, R.id.lblNPCN));
        // Ratios and percents are rounded to whole numbers: 141.7 shows as 142, 70.6 as 71.
        assertEquals("71%", teks(a, R.id.lblPersenKH));
        assertEquals("29%", teks(a, R.id.lblPersenL));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lblHslNPCN).getVisibility());

        // re-created, as a rotation does: the restored page calculates and is copied
        a = Layar.putar();
        makroPersen(a);
        assertEquals("300 g", teks(a, R.id.lblKH));
        // On the makro page, copy opens a list dialog; item 2 is the carbohydrate grams, copied
        // without the unit.
        shadowOf(a).clickMenuItem(R.id.action_copy);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("300", clipboard(a));
    }

    @Test
    public void makroPresetFillsGramPerKgAndRest() {
        ContainerZatGizi a = mulai(0);
        ketik(a, R.id.txtEnergiMakro, "2000");
        ketik(a, R.id.txtBBMakro, "60");
        // Template position 2 fills protein as 2 g per kg and fat as 15 % and makes carbohydrate
        // the rest.
        pilih(a, R.id.spTemplate, 2);
        assertEquals("2", teks(a, R.id.txtGramProtein));
        assertEquals("15", teks(a, R.id.txtPersenLemak));
        // The rest field is disabled, since its value comes out of the calculation.
        assertFalse(a.findViewById(R.id.txtPersenKH).isEnabled());
        klik(a, R.id.cmdHitungMakro);
        // 2 g x 60 kg = 120 g; 300 kcal / 9 = 33.33 g; (2000 - 300 - 480) / 4 = 305 g
        assertEquals("120 g", teks(a, R.id.lblProtein));
        assertEquals("33.33 g", teks(a, R.id.lblLemak));
        assertEquals("305 g", teks(a, R.id.lblKH));
        // 120 g x 4 kcal = 480 kcal of protein, leaving 2000 - 480 = 1520 non-protein kcal.
        assertEquals("480 kcal", teks(a, R.id.lblPC));
        assertEquals("1520 kcal", teks(a, R.id.lblNPC));
        // N = 19.2; 1520 / 19.2 = 79.2; 1220 / 1520 = 80.3 %; 300 / 1520 = 19.7 %
        assertEquals("79:1", teks(a, R.id.lblNPCN));
        assertEquals("80%", teks(a, R.id.lblPersenKH));
        assertEquals("20%", teks(a, R.id.lblPersenL));
    }

    @Test
    public void makroRejectsEmptyEnergyAndTwoRests() {
        ContainerZatGizi a = mulai(0);
        makroPersen(a);
        // Emptying energy clears the earlier results and hides their labels.
        ketik(a, R.id.txtEnergiMakro, "");
        klik(a, R.id.cmdHitungMakro);
        assertEquals("Fill in every field with a number", toast());
        assertEquals("", teks(a, R.id.lblProtein));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.lblHslProtein).getVisibility());

        ketik(a, R.id.txtEnergiMakro, "2000");
        // Option 3 of fat also marks fat as the rest, and carbohydrate already is, so the
        // calculation is refused.
        klik(a, R.id.optLemak3);
        klik(a, R.id.cmdHitungMakro);
        assertEquals("Only one nutrient can be the rest", toast());
        assertEquals("", teks(a, R.id.lblKH));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.lblHslKH).getVisibility());
    }

    @Test
    public void cairanByHollidaySegarAndByMlPerKg() {
        ContainerZatGizi a = mulai(1);
        ketik(a, R.id.txtBBCairan, "30");
        klik(a, R.id.optCairan1);
        klik(a, R.id.cmdHitungCairan);
        // 1500 mL for the first 20 kg, then 20 mL x 10 kg
        assertEquals("1700 mL", teks(a, R.id.lblCairan));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lblHslCairan).getVisibility());

        // 35 mL x 30 kg = 1050 mL.
        klik(a, R.id.optCairan2);
        ketik(a, R.id.txtMLCairan, "35");
        klik(a, R.id.cmdHitungCairan);
        assertEquals("1050 mL", teks(a, R.id.lblCairan));
    }

    @Test
    public void cairanAsksForMethodThenForRate() {
        ContainerZatGizi a = mulai(1);
        ketik(a, R.id.txtBBCairan, "30");
        // No method option is picked yet, so the method message comes first and nothing is shown.
        klik(a, R.id.cmdHitungCairan);
        assertEquals("Choose a method", toast());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.lblHslCairan).getVisibility());

        klik(a, R.id.optCairan2);
        // The mL-per-kg method needs its rate field, which is still empty.
        klik(a, R.id.cmdHitungCairan);
        assertEquals("Fill in every field with a number", toast());
        assertEquals("", teks(a, R.id.lblCairan));
    }

    @Test
    public void akgAddsPregnancyTrimesterOrLactationPeriod() {
        ContainerZatGizi a = mulai(2);
        pilih(a, R.id.spKelompokUmur, 17); // women 19-29
        assertEquals("Energy (kcal)", teks(a, R.id.lblGiziAKG3));
        // Row 3 shows energy for the selected group.
        assertEquals("2250", teks(a, R.id.txtGiziAKG3));

        // Checking pregnancy enables the trimester spinner.
        klik(a, R.id.checkHamil);
        assertTrue(a.findViewById(R.id.spKelompokUmurHamil).isEnabled());
        pilih(a, R.id.spKelompokUmurHamil, 1); // trimester 2
        // The second trimester raises energy from 2250 to 2550 kcal and sets protein to 76.
        assertEquals("2550", teks(a, R.id.txtGiziAKG3));
        assertEquals("76", teks(a, R.id.txtGiziAKG4));

        // Pregnancy is unchecked before lactation is checked, so only one addition applies.
        klik(a, R.id.checkHamil);
        klik(a, R.id.checkMenyusui);
        pilih(a, R.id.spKelompokUmurMenyusui, 1); // over 6 months
        // Lactation past six months gives 2650 kcal on the same table; row 10 changes too.
        assertEquals("2650", teks(a, R.id.txtGiziAKG3));
        assertEquals("2950", teks(a, R.id.txtGiziAKG10));
    }

    @Test
    public void akgInfantGroupDropsPregnancyAndShowsMissingMineralsAsDash() {
        ContainerZatGizi a = mulai(2);
        pilih(a, R.id.spKelompokUmur, 17);
        klik(a, R.id.checkHamil);
        // Choosing an infant group unchecks pregnancy and hides its table.
        pilih(a, R.id.spKelompokUmur, 1); // infants 0-6 months
        assertFalse(((CheckBox) a.findViewById(R.id.checkHamil)).isChecked());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tblHamil).getVisibility());

        // Position 2 switches the table to minerals and relabels its rows.
        pilih(a, R.id.spNutrient, 2); // minerals
        assertEquals("Calcium (mg)", teks(a, R.id.lblGiziAKG1));
        assertEquals("200", teks(a, R.id.txtGiziAKG1));
        assertEquals("Manganese (mg)", teks(a, R.id.lblGiziAKG6));
        // A mineral without a value for the group is shown as a dash.
        assertEquals("-", teks(a, R.id.txtGiziAKG6));
        // Rows past the end of the mineral list are left blank, label and value alike.
        assertEquals("", teks(a, R.id.lblGiziAKG14));
        assertEquals("", teks(a, R.id.txtGiziAKG14));
    }

    @Test
    public void copyOffersFiveMakroValues() {
        ContainerZatGizi a = mulai(0);
        makroPersen(a);
        shadowOf(a).clickMenuItem(R.id.action_copy);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog lists five values; item 4 is non-protein calories.
        assertEquals(5, dialog.getListView().getCount());
        shadowOf(dialog).clickOnItem(4);
        assertEquals("1700", clipboard(a));
        assertEquals("Non-protein calories copied", toast());
    }

    @Test
    public void copyOnTheAkgTableLeavesTheClipboardAlone() {
        ContainerZatGizi a = mulai(2);
        ClipboardManager papan = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // Pre-filled clip, so the test can see that copy on the table page neither overwrites it
        // nor shows a toast.
        papan.setPrimaryClip(ClipData.newPlainText("simple text", "1700"));
        shadowOf(a).clickMenuItem(R.id.action_copy);
        assertEquals("1700", clipboard(a));
        assertNull(toast());
    }

    @Test
    @Config(qualifiers = "large")
    public void twoPaneSwitchesToCairanAndCopiesItsVolume() {
        ContainerZatGizi a = mulai(1);
        // No pager exists in the large layout; the page extra picks which pane is shown.
        assertNull(a.findViewById(R.id.pager));
        assertFalse(a.findViewById(R.id.cmdZatGiziMakro).isEnabled());
        assertNotNull(a.findViewById(R.id.txtEnergiMakro));

        // The fluid button swaps the fragment, so the makro fields leave the tree.
        klik(a, R.id.cmdZatGiziCairan);
        assertFalse(a.findViewById(R.id.cmdZatGiziCairan).isEnabled());
        assertTrue(a.findViewById(R.id.cmdZatGiziMakro).isEnabled());
        assertNull(a.findViewById(R.id.txtEnergiMakro));

        ketik(a, R.id.txtBBCairan, "15");
        klik(a, R.id.optCairan1);
        klik(a, R.id.cmdHitungCairan);
        // 1000 mL for the first 10 kg, then 50 mL x 5 kg
        assertEquals("1250 mL", teks(a, R.id.lblCairan));
        // In two-pane mode with the fluid page shown, copy takes the volume directly, without a
        // dialog.
        shadowOf(a).clickMenuItem(R.id.action_copy);
        assertEquals("1250", clipboard(a));
        assertEquals("Fluid copied", toast());

        // re-created: one fragment a pane, and copy still reads the fluid page
        a = Layar.putar();
        // Re-creation restores one fragment for each pane rather than adding duplicates.
        assertEquals(2, a.getSupportFragmentManager().getFragments().size());
        ketik(a, R.id.txtBBCairan, "25");
        klik(a, R.id.optCairan1);
        klik(a, R.id.cmdHitungCairan);
        shadowOf(a).clickMenuItem(R.id.action_copy);
        // 1500 mL for the first 20 kg, then 20 mL x 5 kg = 1600.
        assertEquals("1600", clipboard(a));
    }
}
