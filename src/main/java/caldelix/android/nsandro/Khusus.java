/*
 * Inflates the khusus layout and, on attach, casts the host activity to
 * OnHeadlineSelectedListener. It throws a ClassCastException with a message if the host does not
 * implement it. The listener declares pilihParameter(View) for the host to provide.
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

public class Khusus extends Fragment {
    OnHeadlineSelectedListener mCallback;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.khusus, container, false);
    }

    //Metode untuk menerapkan interface
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity main = getActivity();
        try {
            mCallback = (OnHeadlineSelectedListener) main;
        } catch (ClassCastException e) {
            throw new ClassCastException(main.toString() + " must implement OnHeadlineSelectedListener");
        }
    }

    //Interface untuk menjembatani fragment dengan activity
    public interface OnHeadlineSelectedListener {
        void pilihParameter(View view);
    }

}
