/*
 * Supplies a fragment that only inflates the umur layout and has no widgets or logic of its own.
 * onAttach requires the host activity to implement OnHeadlineSelectedListener, keeping it in
 * mCallback, and otherwise throws a ClassCastException naming the activity.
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

public class Umur extends Fragment {

    OnHeadlineSelectedListener mCallback;

    public interface OnHeadlineSelectedListener{
        public void pilihParameter(View view);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.umur, container, false);
        return  view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is taken from getActivity rather than from the context argument.
        FragmentActivity activity = getActivity();
        try {
            mCallback =  (OnHeadlineSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }
}
