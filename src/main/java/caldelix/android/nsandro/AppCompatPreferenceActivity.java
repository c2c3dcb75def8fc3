package caldelix.android.nsandro;

import android.preference.PreferenceActivity;

/**
 * The base of SettingsActivity. SettingsActivity uses only what PreferenceActivity offers, with
 * the Holo themes, so nothing is added here.
 */
public abstract class AppCompatPreferenceActivity extends PreferenceActivity {
}
