package caldelix.android.nsandro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * A container that is re-created, for example after a rotation, gets its fragments back from the
 * FragmentManager, and those are the ones shown. The containers point their fields at them, so
 * that the analisis callbacks and copy reach the shown pages and not fresh, unattached ones.
 */
final class Pulihkan {
    private Pulihkan() {
    }

    /**
     * With saved state, the fragment restored for pager position halaman (FragmentPagerAdapter
     * tags each page as android:switcher:pager id:position), or the one restored in
     * detail_container if it is of baru's class. Otherwise, and on a first start, baru.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity a, Bundle simpan, int halaman, T baru) {
        if (simpan == null) return baru;
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + halaman);
        if (f == null) f = a.getSupportFragmentManager().findFragmentById(R.id.detail_container);
        return baru.getClass().isInstance(f) ? (T) f : baru;
    }
}
