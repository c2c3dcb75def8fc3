package caldelix.android.nsandro;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import java.util.List;

/**
 * A {@link PreferenceActivity} that presents a set of application settings. On
 * extra-large screens, settings are split by category, with category headers
 * shown to the left of the list of settings.
 */
public class SettingsActivity extends AppCompatPreferenceActivity {
	/**
	 * Intent extra key; SettingsActivity itself never reads it.
	 */
	public static final String SETTINGTEMA = "caldelix.android.SETTING_TEMA";
	SharedPreferences sharedPref;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme has to be read and applied before super.onCreate, so this runs first.
		sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		String theme = sharedPref.getString("pref_theme", "1");
		// "1" is the default when pref_theme was never saved. Values other than 1 and 2 (and null,
		// mapped to 0) skip setTheme and keep the activity's declared theme. A stored value that
		// is not an integer makes parseInt throw here.
		switch (theme != null ? Integer.parseInt(theme) : 0) {
			case 1:	// Tema terang
				setTheme(android.R.style.Theme_Holo_Light_DarkActionBar);
				break;
			case 2:	// Tema gelap
				setTheme(android.R.style.Theme_Holo);
				break;
		}
		// Called only after setTheme, so the views built here use the chosen theme.
		super.onCreate(savedInstanceState);
	}

	/**
	 * Shows the two-pane settings UI on extra-large screens.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public boolean onIsMultiPane() {
		return isXLargeTablet(this);
	}

	/**
	 * Helper method to determine if the device has an extra-large screen. For
	 * example, 10" tablets are extra-large.
	 */
	private static boolean isXLargeTablet(Context context) {
		// The mask isolates the screen-size bits of screenLayout, and >= counts any size at or
		// above extra-large as two-pane.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@SuppressWarnings("deprecation")
	public void onBuildHeaders(List<Header> target) {
		loadHeadersFromResource(R.xml.pref_headers, target);
	}

	/**
	 * A preference value change listener that updates the preference's summary
	 * to reflect its new value.
	 */
	private static Preference.OnPreferenceChangeListener sBindPreferenceSummaryToValueListener = new Preference.OnPreferenceChangeListener() {
		@Override
		public boolean onPreferenceChange(Preference preference, Object value) {
			// value must be non-null. The initial binding passes "" for an unset key, so that case
			// still yields a string.
			String stringValue = value.toString();

			if (preference instanceof ListPreference) {
				// For list preferences, look up the correct display value in
				// the preference's 'entries' list.
				ListPreference listPreference = (ListPreference) preference;
				// findIndexOfValue gives -1 when no entry has this value, and the summary is then
				// cleared to null.
				int index = listPreference.findIndexOfValue(stringValue);

				// Set the summary to reflect the new value.
				preference
						.setSummary(index >= 0 ? listPreference.getEntries()[index]
								: null);

			} else {
				// For all other preferences, set the summary to the value's
				// simple string representation.
				preference.setSummary(stringValue);
			}
			// Returning true lets the new value be stored. Returning false would reject every
			// change to a bound preference.
			return true;
		}
	};

	/**
	 * Binds a preference's summary to its value. More specifically, when the
	 * preference's value is changed, its summary (line of text below the
	 * preference title) is updated to reflect the value. The summary is also
	 * immediately updated upon calling this method. The exact display format is
	 * dependent on the type of preference.
	 * 
	 * @see #sBindPreferenceSummaryToValueListener
	 */
	private static void bindPreferenceSummaryToValue(Preference preference) {
		// Set the listener to watch for value changes.
		preference
				.setOnPreferenceChangeListener(sBindPreferenceSummaryToValueListener);

		// Trigger the listener immediately with the preference's
		// current value.
		sBindPreferenceSummaryToValueListener.onPreferenceChange(
				preference,
				PreferenceManager.getDefaultSharedPreferences(
						preference.getContext()).getString(preference.getKey(),
						""));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean isValidFragment(String fragmentName) {
		// Only fragments named here may be opened from a header. A new settings fragment must be
		// added to this list or the activity refuses to load it.
		return PreferenceFragment.class.getName().equals(fragmentName)
				|| GeneralPreferenceFragment.class.getName().equals(fragmentName)
				|| FAPreferenceFragment.class.getName().equals(fragmentName)
				|| FSPreferenceFragment.class.getName().equals(fragmentName)
				|| PBPreferenceFragment.class.getName().equals(fragmentName);
	}

	/**
	 * This fragment shows general preferences only.
	 */
	@SuppressWarnings("deprecation")
	public static class GeneralPreferenceFragment extends PreferenceFragment {
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			addPreferencesFromResource(R.xml.pref_general);
			setHasOptionsMenu(true);

			// Bind the summaries of preferences to
			// their values. When their values change, their summaries are
			// updated to reflect the new value.
			bindPreferenceSummaryToValue(findPreference("pref_theme"));

		}
	}

	/**
	 * This fragment shows the preferences from pref_fa.
	 */
	@SuppressWarnings("deprecation")
	public static class FAPreferenceFragment extends PreferenceFragment {
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			addPreferencesFromResource(R.xml.pref_fa);
			setHasOptionsMenu(true);

			// Bind the summaries of preferences to
			// their values. When their values change, their summaries are
			// updated to reflect the new value.
			bindPreferenceSummaryToValue(findPreference("pref_fa0"));
			// Each key must exist in pref_fa and hold a string value. findPreference returns null
			// for a missing key, and a non-string stored value makes getString throw during
			// binding.
			bindPreferenceSummaryToValue(findPreference("pref_fa1"));
			bindPreferenceSummaryToValue(findPreference("pref_fa2"));
			bindPreferenceSummaryToValue(findPreference("pref_fa3"));
			bindPreferenceSummaryToValue(findPreference("pref_fa4"));
			bindPreferenceSummaryToValue(findPreference("pref_fa5"));
		}
	}

	/**
	 * This fragment shows the preferences from pref_fs.
	 */
	@SuppressWarnings("deprecation")
	public static class FSPreferenceFragment extends PreferenceFragment {
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			addPreferencesFromResource(R.xml.pref_fs);
			setHasOptionsMenu(true);

			// Bind the summaries of preferences
			// to their values. When their values change, their summaries are
			// updated to reflect the new value.
			bindPreferenceSummaryToValue(findPreference("pref_fs0"));
			// Same rule as in FAPreferenceFragment: every key must be defined in pref_fs.
			bindPreferenceSummaryToValue(findPreference("pref_fs1"));
			bindPreferenceSummaryToValue(findPreference("pref_fs2"));
			bindPreferenceSummaryToValue(findPreference("pref_fs3"));
			bindPreferenceSummaryToValue(findPreference("pref_fs4"));
			bindPreferenceSummaryToValue(findPreference("pref_fs5"));
		}
	}

	/**
	 * This fragment shows the preferences from pref_pb.
	 */
	@SuppressWarnings("deprecation")
	public static class PBPreferenceFragment extends PreferenceFragment {
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			addPreferencesFromResource(R.xml.pref_pb);
			setHasOptionsMenu(true);

			// Bind the summaries of preferences to
			// their values. When their values change, their summaries are
			// updated to reflect the new value.
			bindPreferenceSummaryToValue(findPreference("pref_pb1"));
			// Keys here start at pref_pb1, not pref_pb0, and must all be defined in pref_pb.
			bindPreferenceSummaryToValue(findPreference("pref_pb2"));
			bindPreferenceSummaryToValue(findPreference("pref_pb3"));
			bindPreferenceSummaryToValue(findPreference("pref_pb4"));
			bindPreferenceSummaryToValue(findPreference("pref_pb5"));
			bindPreferenceSummaryToValue(findPreference("pref_pb6"));
			bindPreferenceSummaryToValue(findPreference("pref_pb7"));
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The action-bar home button behaves exactly like the back button.
		if (id == android.R.id.home) {
			onBackPressed();
			return true;
		}
		else
			return super.onOptionsItemSelected(item);
	}
	
}
