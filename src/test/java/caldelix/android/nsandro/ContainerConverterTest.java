package caldelix.android.nsandro;

import static caldelix.android.nsandro.Layar.clipboard;
import static caldelix.android.nsandro.Layar.ketik;
import static caldelix.android.nsandro.Layar.klik;
import static caldelix.android.nsandro.Layar.teks;
import static caldelix.android.nsandro.Layar.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ContainerConverterTest {

    private static final String AKSI = "caldelix.android.nsandro.containerconverter";

    private ContainerConverter mulai(int halaman) {
        return Layar.mulai(ContainerConverter.class, AKSI, halaman);
    }

    private static void hasil(ContainerConverter a, String[] nilai, String[] satuan, int[] idNilai, int[] idSatuan) {
        for (int i = 0; i < nilai.length; i++) {
            assertEquals(nilai[i], teks(a, idNilai[i]));
            assertEquals(satuan[i], teks(a, idSatuan[i]));
        }
    }

    private static final int[] HSL_TB = {R.id.lblHslTBConvert1, R.id.lblHslTBConvert2, R.id.lblHslTBConvert3,
            R.id.lblHslTBConvert4, R.id.lblHslTBConvert5, R.id.lblHslTBConvert6, R.id.lblHslTBConvert7};
    private static final int[] SATUAN_TB = {R.id.lblSatuanTBConvert1, R.id.lblSatuanTBConvert2,
            R.id.lblSatuanTBConvert3, R.id.lblSatuanTBConvert4, R.id.lblSatuanTBConvert5,
            R.id.lblSatuanTBConvert6, R.id.lblSatuanTBConvert7};

    private static boolean copyTampil(ContainerConverter a) {
        return a.menuAtas.findItem(R.id.action_copy).isVisible();
    }

    @Test
    public void weightConvertsPoundsToOunceKilogramGram() {
        ContainerConverter a = mulai(0);
        klik(a, R.id.optBBConvert1);
        assertEquals("Weight (pound)", teks(a, R.id.lblBBConvert));
        ketik(a, R.id.txtBBConvert, "2");
        klik(a, R.id.cmdBBConvert);
        // 2 × 16, 2 × 0.45359, 2 × 453.5924
        hasil(a, new String[]{"32", "0.90718", "907.1848"}, new String[]{" oz", " kg", " g"},
                new int[]{R.id.lblHslBBConvert1, R.id.lblHslBBConvert2, R.id.lblHslBBConvert3},
                new int[]{R.id.lblSatuanBBConvert1, R.id.lblSatuanBBConvert2, R.id.lblSatuanBBConvert3});
    }

    @Test
    public void lengthConvertsInchesToTheOtherSevenUnits() {
        ContainerConverter a = mulai(1);
        klik(a, R.id.optTBConvert5);
        assertEquals("Length (inch)", teks(a, R.id.lblTBConvert));
        ketik(a, R.id.txtTBConvert, "36");
        klik(a, R.id.cmdTBConvert);
        // 36 in = 914.4 mm = 91.44 cm = 0.9144 m = 0.0009144 km = 3 ft = 1 yd = 36/63360 mi
        hasil(a, new String[]{"914.4", "91.44", "0.9144", "0.00091", "3", "1", "0.00057"},
                new String[]{" mm", " cm", " m", " km", " ft", " yd", " mi"}, HSL_TB, SATUAN_TB);
    }

    @Test
    public void dryVolumeStartsAndConvertsPints() {
        ContainerConverter a = mulai(2);
        klik(a, R.id.optVolumeDryConvert7);
        assertEquals("Volume (dry pint)", teks(a, R.id.lblVolumeDryConvert));
        ketik(a, R.id.txtVolumeDryConvert, "6");
        klik(a, R.id.cmdVolumeDryConvert);
        // 6 × 550.6104 ml; 3303.6624 / 1000 L; 6 / 2 qt; 6 / 8 gallons
        hasil(a, new String[]{"3303.6624", "3.30366", "3", "0.75"},
                new String[]{" ml", " L", " qt", " gallons"},
                new int[]{R.id.lblHslVolumeDryConvert1, R.id.lblHslVolumeDryConvert2,
                        R.id.lblHslVolumeDryConvert7, R.id.lblHslVolumeDryConvert8},
                new int[]{R.id.lblSatuanVolumeDryConvert1, R.id.lblSatuanVolumeDryConvert2,
                        R.id.lblSatuanVolumeDryConvert7, R.id.lblSatuanVolumeDryConvert8});
    }

    @Test
    public void liquidVolumeConvertsTeaspoons() {
        ContainerConverter a = mulai(3);
        klik(a, R.id.optVolumeLiqConvert7);
        assertEquals("Volume (teaspoon)", teks(a, R.id.lblVolumeLiqConvert));
        ketik(a, R.id.txtVolumeLiqConvert, "6");
        klik(a, R.id.cmdVolumeLiqConvert);
        // 6 × 4.928921 ml; 6/3 Tbsp, 6/6 oz, 6/48 cup, 6/96 pt, 6/192 qt, 6/768 gallons
        hasil(a, new String[]{"29.57353", "2", "1", "0.125", "0.0625", "0.03125", "0.00781"},
                new String[]{" ml (cc)", " Tbsp", " oz", " cup", " pt", " qt", " gallons"},
                new int[]{R.id.lblHslVolumeLiqConvert1, R.id.lblHslVolumeLiqConvert7, R.id.lblHslVolumeLiqConvert8,
                        R.id.lblHslVolumeLiqConvert9, R.id.lblHslVolumeLiqConvert10, R.id.lblHslVolumeLiqConvert11,
                        R.id.lblHslVolumeLiqConvert12},
                new int[]{R.id.lblSatuanVolumeLiqConvert1, R.id.lblSatuanVolumeLiqConvert7,
                        R.id.lblSatuanVolumeLiqConvert8, R.id.lblSatuanVolumeLiqConvert9,
                        R.id.lblSatuanVolumeLiqConvert10, R.id.lblSatuanVolumeLiqConvert11,
                        R.id.lblSatuanVolumeLiqConvert12});
    }

    @Test
    public void energyConvertsKcalToKjAndCopiesIt() {
        ContainerConverter a = mulai(4);
        assertTrue(copyTampil(a));
        klik(a, R.id.optEnergiConvert2);
        assertEquals("Energy (kcal)", teks(a, R.id.lblEnergiConvert));
        ketik(a, R.id.txtEnergiConvert, "10");
        klik(a, R.id.cmdEnergiConvert);
        assertEquals("41.84", teks(a, R.id.lblHslEnergiConvert1));
        assertEquals(" kJ", teks(a, R.id.lblSatuanEnergiConvert1));

        shadowOf(a).clickMenuItem(R.id.action_copy);
        assertEquals("41.84", clipboard(a));
        assertEquals("Energy copied", toast());

        // The copy item follows the page: hidden on temperature, shown again on energy.
        a.mViewPager.setCurrentItem(5);
        Layar.idle();
        assertFalse(copyTampil(a));
        a.mViewPager.setCurrentItem(4);
        Layar.idle();
        assertTrue(copyTampil(a));
    }

    @Test
    public void temperatureConvertsCelsiusToSevenScales() {
        ContainerConverter a = mulai(5);
        klik(a, R.id.optSuhuConvert1);
        assertEquals("Temperature (Celsius)", teks(a, R.id.lblSuhuConvert));
        ketik(a, R.id.txtSuhuConvert, "100");
        klik(a, R.id.cmdSuhuConvert);
        hasil(a, new String[]{"212", "373.15", "671.67", "0", "33", "80", "60"},
                new String[]{" \u2109", " K", " \u00B0R", " \u00B0De", " \u00B0N", " \u00B0R\u00E9", " \u00B0R\u00F8"},
                new int[]{R.id.lblHslSuhuConvert1, R.id.lblHslSuhuConvert2, R.id.lblHslSuhuConvert3,
                        R.id.lblHslSuhuConvert4, R.id.lblHslSuhuConvert5, R.id.lblHslSuhuConvert6,
                        R.id.lblHslSuhuConvert7},
                new int[]{R.id.lblSatuanSuhuConvert1, R.id.lblSatuanSuhuConvert2, R.id.lblSatuanSuhuConvert3,
                        R.id.lblSatuanSuhuConvert4, R.id.lblSatuanSuhuConvert5, R.id.lblSatuanSuhuConvert6,
                        R.id.lblSatuanSuhuConvert7});
    }

    @Test
    public void saltGivesSodiumInMilligramsAndSodiumGivesSaltInGrams() {
        ContainerConverter a = mulai(6);
        klik(a, R.id.optGaramConvert2);
        assertEquals("Salt (gram)", teks(a, R.id.lblGaramConvert));
        ketik(a, R.id.txtGaramConvert, "5");
        klik(a, R.id.cmdGaramConvert);
        // 5 g × 0.393 = 1.965 g = 1965 mg
        assertEquals("Sodium:", teks(a, R.id.lblGaramConvert1));
        assertEquals("1965", teks(a, R.id.lblHslGaramConvert1));
        assertEquals(" mg", teks(a, R.id.lblSatuanGaramConvert1));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lblGaramConvert1).getVisibility());

        klik(a, R.id.optGaramConvert1);
        assertEquals("Sodium (mg)", teks(a, R.id.lblGaramConvert));
        ketik(a, R.id.txtGaramConvert, "400");
        klik(a, R.id.cmdGaramConvert);
        // 400 mg × 2.54 = 1016 mg = 1.016 g
        assertEquals("Salt:", teks(a, R.id.lblGaramConvert1));
        assertEquals("1.016", teks(a, R.id.lblHslGaramConvert1));
        assertEquals(" g", teks(a, R.id.lblSatuanGaramConvert1));
    }

    @Test
    public void electrolyteConvertsCalciumMgToMeq() {
        ContainerConverter a = mulai(7);
        klik(a, R.id.optElektrolitConvert1);
        klik(a, R.id.optElektrolitUnit1);
        assertEquals("Calcium (mg)", teks(a, R.id.lblElektrolitConvert));
        ketik(a, R.id.txtElektrolitConvert, "80");
        klik(a, R.id.cmdElektrolitConvert);
        // 80 × 2 / 40
        assertEquals("4", teks(a, R.id.lblHslElektrolitConvert1));
        assertEquals(" mEq", teks(a, R.id.lblSatuanElektrolitConvert1));
    }

    @Test
    public void plasmaConvertsGlucoseAndCreatinine() {
        ContainerConverter a = mulai(8);
        klik(a, R.id.optPlasmaConvert1);
        klik(a, R.id.optPlasmaUnit1);
        assertEquals("Glucose (mg/dl)", teks(a, R.id.lblPlasmaConvert));
        ketik(a, R.id.txtPlasmaConvert, "180");
        klik(a, R.id.cmdPlasmaConvert);
        // 180 / 18
        assertEquals("10", teks(a, R.id.lblHslPlasmaConvert1));
        assertEquals(" mmol/L", teks(a, R.id.lblSatuanPlasmaConvert1));

        // Creatinine goes through 1000: 88 mmol/L × 1000 / 88
        klik(a, R.id.optPlasmaConvert4);
        klik(a, R.id.optPlasmaUnit2);
        ketik(a, R.id.txtPlasmaConvert, "88");
        klik(a, R.id.cmdPlasmaConvert);
        assertEquals("1000", teks(a, R.id.lblHslPlasmaConvert1));
        assertEquals(" mg/dl", teks(a, R.id.lblSatuanPlasmaConvert1));
    }

    @Test
    public void prefixPageShowsItsTableWithoutCopy() {
        ContainerConverter a = mulai(9);
        assertEquals(9, a.mViewPager.getCurrentItem());
        assertEquals("METRIC PREFIXES", a.mViewPager.getAdapter().getPageTitle(9).toString());
        assertTrue(a.FragmentPrefix.isVisible());
        View halaman = a.FragmentPrefix.getView();
        ArrayList<View> baris = new ArrayList<>();
        halaman.findViewsWithText(baris, "milli", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, baris.size());
        assertFalse(copyTampil(a));
    }

    @Test
    public void weightCopyOffersItsThreeResults() {
        ContainerConverter a = mulai(0);
        shadowOf(a).clickMenuItem(R.id.action_copy);
        assertEquals("No result to copy yet", toast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        klik(a, R.id.optBBConvert1);
        ketik(a, R.id.txtBBConvert, "2");
        klik(a, R.id.cmdBBConvert);
        shadowOf(a).clickMenuItem(R.id.action_copy);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertArrayEquals(new CharSequence[]{"ounce", "kilogram", "gram"}, shadowOf(dialog).getItems());
        shadowOf(dialog).clickOnItem(1);
        assertEquals("0.90718", clipboard(a));
        assertEquals("kilogram copied", toast());
    }

    @Test
    public void copyAfterTheConvertersStartAgainHasNothingToCopy() {
        ActivityController<ContainerConverter> c = Robolectric.buildActivity(ContainerConverter.class,
                new Intent(AKSI)).setup();
        ContainerConverter a = c.get();
        klik(a, R.id.optBBConvert1);
        ketik(a, R.id.txtBBConvert, "2");
        klik(a, R.id.cmdBBConvert);
        a.mViewPager.setCurrentItem(1);
        Layar.idle();
        klik(a, R.id.optTBConvert3);
        ketik(a, R.id.txtTBConvert, "5");
        klik(a, R.id.cmdTBConvert);

        c.pause().stop().restart().start().resume();
        Layar.idle();
        shadowOf(a).clickMenuItem(R.id.action_copy);
        assertEquals("No result to copy yet", toast());
        a.mViewPager.setCurrentItem(0);
        Layar.idle();
        shadowOf(a).clickMenuItem(R.id.action_copy);
        assertEquals("No result to copy yet", toast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void lengthCopyOffersItsSevenResults() {
        ContainerConverter a = mulai(1);
        klik(a, R.id.optTBConvert8);
        ketik(a, R.id.txtTBConvert, "1");
        klik(a, R.id.cmdTBConvert);
        shadowOf(a).clickMenuItem(R.id.action_copy);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertArrayEquals(new CharSequence[]{"millimetre", "centimetre", "metre", "kilometre", "inch", "foot", "yard"},
                shadowOf(dialog).getItems());
        shadowOf(dialog).clickOnItem(2);
        assertEquals("1609.344", clipboard(a));
        assertEquals("metre copied", toast());
        shadowOf(dialog).clickOnItem(6);
        assertEquals("1760", clipboard(a));

        // re-created, as a rotation does: the restored page converts and is copied
        ContainerConverter b = Layar.putar();
        klik(b, R.id.optTBConvert8);
        ketik(b, R.id.txtTBConvert, "2");
        klik(b, R.id.cmdTBConvert);
        shadowOf(b).clickMenuItem(R.id.action_copy);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(6);
        assertEquals("3520", clipboard(b));
    }

    @Test
    public void lengthAsksForUnitAndNumberAndThenHasNothingToCopy() {
        ContainerConverter a = mulai(1);
        ketik(a, R.id.txtTBConvert, "5");
        klik(a, R.id.cmdTBConvert);
        assertEquals("Choose a unit", toast());
        assertEquals("", teks(a, R.id.lblHslTBConvert1));

        klik(a, R.id.optTBConvert3);
        klik(a, R.id.cmdTBConvert);
        assertEquals("500", teks(a, R.id.lblHslTBConvert2));
        assertTrue(a.FragmentTB.tanda);

        ketik(a, R.id.txtTBConvert, "");
        klik(a, R.id.cmdTBConvert);
        assertEquals("Fill in every field with a number", toast());
        assertEquals("", teks(a, R.id.lblHslTBConvert2));
        assertEquals("", teks(a, R.id.lblSatuanTBConvert2));
        shadowOf(a).clickMenuItem(R.id.action_copy);
        assertEquals("No result to copy yet", toast());
    }

    @Test
    public void pagesAskForTheirMissingChoice() {
        ContainerConverter garam = mulai(6);
        ketik(garam, R.id.txtGaramConvert, "5");
        klik(garam, R.id.cmdGaramConvert);
        assertEquals("Choose a unit", toast());
        assertEquals(View.INVISIBLE, garam.findViewById(R.id.lblGaramConvert1).getVisibility());

        ContainerConverter elektrolit = mulai(7);
        ketik(elektrolit, R.id.txtElektrolitConvert, "80");
        klik(elektrolit, R.id.optElektrolitUnit1);
        klik(elektrolit, R.id.cmdElektrolitConvert);
        assertEquals("Choose an element", toast());
        ((RadioGroup) elektrolit.findViewById(R.id.optElektrolitUnit)).clearCheck();
        klik(elektrolit, R.id.optElektrolitConvert6);
        klik(elektrolit, R.id.cmdElektrolitConvert);
        assertEquals("Choose a unit", toast());
        assertEquals("Sodium ()", teks(elektrolit, R.id.lblElektrolitConvert));
        assertEquals("", teks(elektrolit, R.id.lblHslElektrolitConvert1));

        ContainerConverter plasma = mulai(8);
        ketik(plasma, R.id.txtPlasmaConvert, "180");
        klik(plasma, R.id.optPlasmaUnit1);
        klik(plasma, R.id.cmdPlasmaConvert);
        assertEquals("Choose a plasma value", toast());
        ((RadioGroup) plasma.findViewById(R.id.optPlasmaUnit)).clearCheck();
        klik(plasma, R.id.optPlasmaConvert1);
        klik(plasma, R.id.cmdPlasmaConvert);
        assertEquals("Choose a unit", toast());
        assertEquals("", teks(plasma, R.id.lblHslPlasmaConvert1));
    }

    @Test
    @Config(qualifiers = "large")
    public void twoPaneShowsListBesideWeightAndSwitchesPages() {
        ContainerConverter a = mulai(0);
        assertFalse(a.findViewById(R.id.cmdConverterBB).isEnabled());
        assertTrue(a.FragmentBB.isVisible());

        klik(a, R.id.cmdConverterTB);
        assertFalse(a.findViewById(R.id.cmdConverterTB).isEnabled());
        assertTrue(a.findViewById(R.id.cmdConverterBB).isEnabled());
        assertTrue(a.FragmentTB.isVisible());
        assertFalse(a.FragmentBB.isAdded());

        klik(a, R.id.optTBConvert8);
        ketik(a, R.id.txtTBConvert, "1");
        klik(a, R.id.cmdTBConvert);
        shadowOf(a).clickMenuItem(R.id.action_copy);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        assertEquals("5280", clipboard(a));

        // re-created: one fragment a pane, and Length is still the page that converts and copies
        a = Layar.putar();
        assertEquals(2, a.getSupportFragmentManager().getFragments().size());
        klik(a, R.id.optTBConvert8);
        ketik(a, R.id.txtTBConvert, "2");
        klik(a, R.id.cmdTBConvert);
        shadowOf(a).clickMenuItem(R.id.action_copy);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        assertEquals("10560", clipboard(a));

        klik(a, R.id.cmdConverterPrefix);
        assertTrue(a.FragmentPrefix.isVisible());
        assertFalse(copyTampil(a));
        assertFalse(copyTampil(Layar.putar()));
    }
}
