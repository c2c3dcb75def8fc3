/*
 * A fragment that only inflates the converter layout and, on attach, requires its host activity to
 * implement OnHeadlineSelectedListener, keeping it as mCallback, which the shown code never calls.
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

public class Converter extends Fragment {

    OnHeadlineSelectedListener mCallback;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return inflater.inflate(R.layout.converter, container, false); }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        try{
            mCallback = (OnHeadlineSelectedListener) activity;
        }catch (ClassCastException e){
            // Rethrown with a message naming the host, so a wrong host fails at attach rather than
            // at first use.
            throw new ClassCastException(activity.toString() + " must implement OnHeadlineSelectedListener");
        }
    }

    public interface OnHeadlineSelectedListener{
        void pilihParameter(View view);
    }
}
