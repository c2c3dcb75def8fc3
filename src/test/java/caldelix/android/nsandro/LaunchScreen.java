/*
 * The test checks how the launch screen looks rather than how it behaves; its only assertion is
 * that exactly one activity answers the launcher intent. NATIVE graphics mode gives real drawing,
 * so the saved image holds the rendered pixels.
 */
package caldelix.android.nsandro;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

/**
 * Starts the app as a launcher does: resolves the MAIN/LAUNCHER intent against the manifest,
 * starts that activity and writes its screen to target/launcher.png. Run it alone, as the README
 * says; `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchScreen {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // setPackage limits the query to this app's own manifest.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        // The manifest gives only a class name, hence the unchecked cast.
        Class<? extends Activity> start =
                (Class<? extends Activity>) Class.forName(found.get(0).activityInfo.name);
        // visible() lays out the decor view, so its width and height are non-zero for
        // createBitmap.
        Activity activity = Robolectric.buildActivity(start, launcher).setup().visible().get();

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must exist there.
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
