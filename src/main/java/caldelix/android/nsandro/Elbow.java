/*
 * Inflates the elbow layout into its container without attaching it and returns it; the fragment
 * has no fields, callbacks or calculation logic.
 */
package caldelix.android.nsandro;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Elbow extends Fragment {

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.elbow, container, false);

        return view;
    }
}
