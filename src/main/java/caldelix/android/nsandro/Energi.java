/*
 * Inflates the energi layout and, on attach, requires its host activity to implement
 * OnHeadlineSelectedListener, keeping the cast host in mCallback. A host that does not implement
 * it makes onAttach throw a ClassCastException naming the host. The fragment holds no other state.
 */
package caldelix.android.nsandro;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Energi extends Fragment {

    public interface OnHeadlineSelectedListener {
        public void pilihParameter(View v);
    }

    OnHeadlineSelectedListener mCallback;

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.energi, container, false);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        FragmentActivity a = getActivity();

        try {
            mCallback = (OnHeadlineSelectedListener) a;
        } catch (ClassCastException e) {
            throw new ClassCastException(a.toString() + " must implement OnHeadlineSelectedListener");
        }
    }

}
