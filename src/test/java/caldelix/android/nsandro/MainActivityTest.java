/*
 * Checks MainActivity's navigation: category buttons and menu items start the right screens, the
 * About fragment hides the settings item while it is open, and About's links start store, web and
 * mail intents, or show toasts when nothing can handle them. Started intents are read from the
 * Robolectric shadow instead of being launched, and a ContainerMain built from a recorded intent
 * shows that the tab extra is honoured. The tests read internals through the fields FragmentAbout,
 * menuAtas and mViewPager.
 */
package caldelix.android.nsandro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /**
     * Idling commits the fragment transaction that the menu item started, so FragmentAbout is set
     * before it is returned.
     */
    private About openAbout(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.action_about);
        Layar.idle();
        return main.FragmentAbout;
    }

    @Test
    public void categoryOpensContainerMainAtItsTab() {
        MainActivity main = start();
        // The energy button asks for tab 2 through the PILIHMAIN extra.
        Layar.klik(main, R.id.cmdMainEnergi);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals("caldelix.android.nsandro.containertool", started.getAction());
        assertEquals(2, started.getIntExtra("caldelix.android.PILIHMAIN", -1));

        ContainerMain tool = Robolectric.buildActivity(ContainerMain.class, started).setup().get();
        // Tab host and pager must agree on the opened page.
        assertEquals(2, ((TabHost) tool.findViewById(android.R.id.tabhost)).getCurrentTab());
        assertEquals(2, tool.mViewPager.getCurrentItem());
    }

    @Test
    public void menuOpensConverterAgeToolsAndSettings() {
        MainActivity main = start();
        shadowOf(main).clickMenuItem(R.id.action_converter);
        assertEquals("caldelix.android.nsandro.containerconverter",
                shadowOf(main).getNextStartedActivity().getAction());
        shadowOf(main).clickMenuItem(R.id.action_penghitungumur);
        assertEquals("caldelix.android.nsandro.containerumur",
                shadowOf(main).getNextStartedActivity().getAction());
        shadowOf(main).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutHidesSettingsUntilBack() {
        MainActivity main = start();
        openAbout(main);
        // While About is open, the settings item is hidden.
        assertFalse(main.menuAtas.findItem(R.id.action_settings).isVisible());
        // Back pops About, which brings the settings item back and removes About's views.
        main.onBackPressed();
        Layar.idle();
        assertTrue(main.menuAtas.findItem(R.id.action_settings).isVisible());
        assertNull(main.findViewById(R.id.txtLinkNCC));
    }

    @Test
    public void homeRecreatedWithAboutOpenShowsWithoutAbout() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        openAbout(c.get());
        // Re-creating with About open comes back on the home screen, and About still opens again
        // afterwards.
        MainActivity main = c.recreate().get();
        Layar.idle();
        assertNull(main.findViewById(R.id.txtLinkNCC));
        assertTrue(main.menuAtas.findItem(R.id.action_settings).isVisible());
        openAbout(main);
        assertFalse(main.menuAtas.findItem(R.id.action_settings).isVisible());
    }

    @Test
    public void aboutLinksStartTheirIntents() {
        MainActivity main = start();
        openAbout(main);
        Layar.klik(main, R.id.txtLinkNCC);
        assertEquals("market://details?id=caldelix.android.nutrientcontentcount",
                shadowOf(main).getNextStartedActivity().getDataString());
        Layar.klik(main, R.id.txtLinkWL);
        assertEquals("market://details?id=caldelix.android.myweightlossdiet",
                shadowOf(main).getNextStartedActivity().getDataString());
        Layar.klik(main, R.id.txtLinkBlog);
        assertEquals("http://blog.example", shadowOf(main).getNextStartedActivity().getDataString());

        Layar.klik(main, R.id.txtLinkEmail);
        // The mail link wraps its intent in a chooser; the subject sits on the inner intent.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Email dari Ns. Andro", email.getStringExtra(Intent.EXTRA_SUBJECT));

        // rate takes a view argument and is called here with null.
        main.rate(null);
        assertEquals("market://details?id=caldelix.android.nsandro",
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void aboutWithoutStoreOrMailAppShowsItsToasts() {
        MainActivity main = start();
        openAbout(main);
        // With activity checks on, starting an intent that no activity resolves throws, so each
        // link falls back to its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        main.rate(null);
        assertEquals(main.getString(R.string.msg_rate), Layar.toast());
        Layar.klik(main, R.id.txtLinkEmail);
        assertEquals(main.getString(R.string.email_gagal), Layar.toast());
        Layar.klik(main, R.id.txtLinkWL);
        assertEquals(main.getString(R.string.msg_rate), Layar.toast());
        // No failed intent is recorded as started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
