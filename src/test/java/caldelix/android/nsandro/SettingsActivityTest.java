/*
 * Covers SettingsActivity as a PreferenceActivity with headers: it opens from MainActivity's menu,
 * lists four header pages with their preference keys, rejects a fragment it does not list, shows
 * stored values as summaries and finishes on the home button. It also checks the theme
 * ContainerMain takes from pref_theme. page() opens one fragment directly through
 * EXTRA_SHOW_FRAGMENT.
 */
package caldelix.android.nsandro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private SettingsActivity fromMainMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        Intent started = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
    }

    /**
     * EXTRA_SHOW_FRAGMENT makes the activity run its fragment check at start, which the refusal
     * test relies on.
     */
    private PreferenceFragment page(Class<?> fragment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
                .putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, fragment.getName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        Layar.idle();
        return (PreferenceFragment) settings.getFragmentManager().getFragments().get(0);
    }

    @Test
    public void listsFourHeadersAndEachOpensItsPage() {
        SettingsActivity settings = fromMainMenu();
        assertEquals(4, settings.getListAdapter().getCount());
        String[] keys = {"pref_theme", "pref_fa5", "pref_fs0", "pref_pb7"};
        for (int i = 0; i < 4; i++) {
            PreferenceActivity.Header header = (PreferenceActivity.Header) settings.getListAdapter().getItem(i);
            settings.onHeaderClick(header, i);
            // The header click only queues the fragment, so transactions run before the page is
            // read.
            settings.getFragmentManager().executePendingTransactions();
            PreferenceFragment page = (PreferenceFragment) settings.getFragmentManager().getFragments().get(0);
            assertTrue(keys[i], page.findPreference(keys[i]) != null);
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesAFragmentItDoesNotList() {
        page(About.class);
    }

    @Test
    public void valueIsStoredUnderItsKeyAndShownAsSummary() {
        PreferenceFragment fa = page(SettingsActivity.FAPreferenceFragment.class);
        EditTextPreference fa2 = (EditTextPreference) fa.findPreference("pref_fa2");
        assertEquals("1.2", fa2.getSummary());
        // The change listener is called by hand, as the framework would be, and the value is
        // stored only when it returns true.
        if (fa2.getOnPreferenceChangeListener().onPreferenceChange(fa2, "1.25"))
            fa2.setText("1.25");
        assertEquals("1.25", fa2.getSummary());
        assertEquals("1.25", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("pref_fa2", null));

        ListPreference theme = (ListPreference) page(SettingsActivity.GeneralPreferenceFragment.class)
                .findPreference("pref_theme");
        // The list summary shows the entry label for the stored value, not the value itself.
        assertEquals("Light", theme.getSummary());
        if (theme.getOnPreferenceChangeListener().onPreferenceChange(theme, "2"))
            theme.setValue("2");
        assertEquals("Dark", theme.getSummary());
    }

    @Test
    public void themeFollowsThePreference() {
        // commit writes synchronously, so the activity built next reads the new theme.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_theme", "2").commit();
        ContainerMain dark = Robolectric.buildActivity(ContainerMain.class).setup().get();
        assertEquals(android.R.style.Theme_Holo, dark.getThemeResId());

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_theme", "1").commit();
        ContainerMain light = Robolectric.buildActivity(ContainerMain.class).setup().get();
        assertEquals(android.R.style.Theme_Holo_Light_DarkActionBar, light.getThemeResId());
    }

    @Test
    public void homeButtonGoesBack() {
        SettingsActivity settings = fromMainMenu();
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
    }
}
