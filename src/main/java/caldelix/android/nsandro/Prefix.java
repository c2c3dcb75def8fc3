/*
 * Shows a static screen: it only inflates R.layout.prefix and holds no state or behaviour of its
 * own.
 */
package caldelix.android.nsandro;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Prefix extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.prefix, container, false);
        return  view;
    }
}
