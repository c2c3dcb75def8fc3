package caldelix.android.nsandro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Test helper: starts a screen from its intent as the app does, types, clicks the views that carry
 * the layouts' onClick, and reads labels, toasts and the clipboard.
 */
final class Layar {
    private static ActivityController<? extends Activity> terakhir;

    private Layar() {
    }

    static <T extends Activity> T mulai(Class<T> kelas, String aksi, int parameter) {
        Intent intent = new Intent(aksi).putExtra("caldelix.android.PILIHPARAMETER", parameter);
        ActivityController<T> c = Robolectric.buildActivity(kelas, intent).setup();
        terakhir = c;
        idle();
        return c.get();
    }

    /** Re-creates the screen that mulai started last, with its saved state, as a rotation does. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T putar() {
        T activity = (T) terakhir.recreate().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void ketik(Activity a, int id, String teks) {
        ((TextView) a.findViewById(id)).setText(teks);
    }

    static void klik(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static String teks(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String clipboard(Activity a) {
        ClipboardManager c = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        return c.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
