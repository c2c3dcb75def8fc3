package caldelix.android.nsandro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("caldelix.android.nsandro");
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    @Test
    public void categoryOpensContainerMainAtItsTab() {
        MainActivity main = start();
        main.findViewById(R.id.cmdMainEnergi).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals("caldelix.android.nsandro.containertool", started.getAction());
        assertEquals(2, started.getIntExtra("caldelix.android.PILIHMAIN", -1));
    }

    @Test
    public void aboutHidesSettingsUntilBack() {
        MainActivity main = start();
        Menu menu = main.menuAtas;
        assertNotNull(menu);
        shadowOf(main).clickMenuItem(R.id.action_about);
        shadowOf(main.getMainLooper()).idle();
        assertFalse(menu.findItem(R.id.action_settings).isVisible());
        main.findViewById(R.id.txtLinkNCC).getRootView();
        main.onBackPressed();
        shadowOf(main.getMainLooper()).idle();
        assertTrue(menu.findItem(R.id.action_settings).isVisible());
    }
}
