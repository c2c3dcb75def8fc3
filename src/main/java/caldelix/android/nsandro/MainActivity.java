package caldelix.android.nsandro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * The home screen: the four categories of ContainerMain, the converter, the age tools, Settings
 * and About. About is shown in fragment_container and reads menuAtas, so it opens only from the
 * options menu, once that menu exists.
 */
public class MainActivity extends FragmentActivity implements About.Rate {
    Menu menuAtas;
    About FragmentAbout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate, as in every activity of the app.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        String tema = settings.getString("pref_theme", "1");
        if (tema != null) {
            switch (Integer.parseInt(tema)) {
                case 1:
                    setTheme(android.R.style.Theme_Holo_Light_DarkActionBar);
                    break;
                case 2:
                    setTheme(android.R.style.Theme_Holo);
                    break;
            }
        }
        super.onCreate(savedInstanceState);
        // A saved About is not brought back: it would start before the new menu sets menuAtas.
        if (savedInstanceState != null) getSupportFragmentManager().popBackStackImmediate();
        setContentView(R.layout.main);

        // About hides action_settings while it shows; back on the home the item shows again.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (menuAtas != null && getSupportFragmentManager().getBackStackEntryCount() == 0)
                    menuAtas.findItem(R.id.action_settings).setVisible(true);
            }
        });
    }

    /**
     * Opens ContainerMain at the tab of the pressed category (PILIHMAIN 0-3).
     */
    public void pilihKategori(View view) {
        int tab = 0;
        switch (view.getId()) {
            case R.id.cmdMainStatusGizi:
                tab = 1;
                break;
            case R.id.cmdMainEnergi:
                tab = 2;
                break;
            case R.id.cmdMainZatGizi:
                tab = 3;
                break;
        }
        startActivity(new Intent("caldelix.android.nsandro.containertool")
                .putExtra("caldelix.android.PILIHMAIN", tab));
    }

    @Override
    public void rate(View view) {
        FragmentAbout.rateUs();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        menuAtas = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_converter:
                startActivity(new Intent("caldelix.android.nsandro.containerconverter"));
                return true;
            case R.id.action_penghitungumur:
                startActivity(new Intent("caldelix.android.nsandro.containerumur"));
                return true;
            case R.id.action_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
            case R.id.action_about:
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    FragmentAbout = new About();
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.fragment_container, FragmentAbout)
                            .addToBackStack(null)
                            .commit();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
