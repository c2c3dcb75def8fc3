/*
 * Checks that ContainerMain keeps its TabHost and ViewPager in step, opens on the tab named by the
 * "caldelix.android.PILIHMAIN" extra, and starts the right container for each button. Each test
 * builds the activity through start, changes a tab or page, calls Layar.idle, and then asserts.
 * The button test walks a table of button ids and reads each started Intent back from the
 * Robolectric shadow.
 */
package caldelix.android.nsandro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContainerMainTest {

    /**
     * Builds the activity from an Intent whose int extra picks the opening tab, and runs it
     * through setup() so its views exist before the test looks them up.
     */
    private ContainerMain start(int tab) {
        Intent intent = new Intent("caldelix.android.nsandro.containertool")
                .putExtra("caldelix.android.PILIHMAIN", tab);
        ContainerMain tool = Robolectric.buildActivity(ContainerMain.class, intent).setup().get();
        // Layar.idle runs before the activity is returned, so the tab assertions in the tests see
        // the state that setup left.
        Layar.idle();
        return tool;
    }

    @Test
    public void tabsAndPagerFollowEachOther() {
        ContainerMain tool = start(0);
        TabHost tabs = (TabHost) tool.findViewById(android.R.id.tabhost);
        assertEquals(0, tabs.getCurrentTab());

        // Sets the tab first, then checks the pager, so this half tests the tab-to-pager
        // direction; the calls from 36 test the reverse direction.
        tabs.setCurrentTab(3);
        Layar.idle();
        assertEquals(3, tool.mViewPager.getCurrentItem());

        tool.mViewPager.setCurrentItem(1);
        Layar.idle();
        assertEquals(1, tabs.getCurrentTab());
        // The adapter is read directly, so the title checked is the one the pager serves for page
        // 1, whatever the tab widget shows.
        assertEquals("NUTRITIONAL STATUS", tool.mViewPager.getAdapter().getPageTitle(1));
    }

    @Test
    public void startingTabFollowsPilihMain() {
        assertEquals(3, ((TabHost) start(3).findViewById(android.R.id.tabhost)).getCurrentTab());
        // 7 is past the highest tab index the tests use (3), and the test expects the activity to
        // fall back to tab 0 rather than fail.
        assertEquals(0, ((TabHost) start(7).findViewById(android.R.id.tabhost)).getCurrentTab());
    }

    @Test
    public void everyButtonStartsItsContainerAtItsPage() {
        String k = "caldelix.android.nsandro.containerkhusus", s = "caldelix.android.nsandro.containerstatusgizi",
                e = "caldelix.android.nsandro.containerenergi", z = "caldelix.android.nsandro.containerzatgizi";
        // Each row holds a button id, the Intent action it must start, and the page index it must
        // pass; rows are grouped by container, and the page counts run 0 to 9, 0 to 7, 0 to 10 and
        // 0 to 2.
        Object[][] tabs = {
                {R.id.cmdTL, k, 0}, {R.id.cmdAS, k, 1}, {R.id.cmdEB, k, 2}, {R.id.cmdDS, k, 3},
                {R.id.cmdUL, k, 4}, {R.id.cmdAmputasi, k, 5}, {R.id.cmdOdem, k, 6},
                {R.id.cmdTLLila, k, 7}, {R.id.cmdLansia, k, 8}, {R.id.cmdPergelangan, k, 9},
                {R.id.cmdDewasa, s, 0}, {R.id.cmdRemaja, s, 1}, {R.id.cmdAnak, s, 2}, {R.id.cmdHamil, s, 3},
                {R.id.cmdLila, s, 4}, {R.id.cmdHead, s, 5}, {R.id.cmdSS, s, 6}, {R.id.cmdTricep, s, 7},
                {R.id.cmdEnergiHB, e, 0}, {R.id.cmdEnergiMJ, e, 1}, {R.id.cmdEnergiScho, e, 2},
                {R.id.cmdEnergiIJ, e, 3}, {R.id.cmdEnergiPSU, e, 4}, {R.id.cmdEnergiWHO, e, 5},
                {R.id.cmdEnergiJPEN, e, 6}, {R.id.cmdEnergiPerkeni, e, 7}, {R.id.cmdPerBB, e, 8},
                {R.id.cmdPengaturanEnergi, e, 9}, {R.id.cmdPengaturanBB, e, 10},
                {R.id.cmdZatGiziMakro, z, 0}, {R.id.cmdZatGiziCairan, z, 1}, {R.id.cmdZatGiziAKG, z, 2}};
        ContainerMain tool = start(0);
        TabHost tabHost = (TabHost) tool.findViewById(android.R.id.tabhost);
        for (Object[] row : tabs) {
            // The == comparison works because every row holds the same String objects k, s, e and
            // z; it maps them to tabs 0, 1, 2 and 3.
            int tab = row[1] == k ? 0 : row[1] == s ? 1 : row[1] == e ? 2 : 3;
            // The button's tab is selected and the UI left idle before the click, so the button is
            // on the shown page when it is clicked.
            tabHost.setCurrentTab(tab);
            Layar.idle();
            Layar.klik(tool, (Integer) row[0]);
            // getNextStartedActivity takes the next queued Intent off the queue, so each row reads
            // only the Intent its own click started; if a click started none, the call returns
            // null and getAction throws.
            Intent started = shadowOf(tool).getNextStartedActivity();
            assertEquals(row[1], started.getAction());
            // A missing extra reads as -1, which matches no expected page, so it fails the check.
            assertEquals(row[2], started.getIntExtra("caldelix.android.PILIHPARAMETER", -1));
        }
    }
}
