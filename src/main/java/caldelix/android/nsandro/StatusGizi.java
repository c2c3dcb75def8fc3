package caldelix.android.nsandro;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the statusgizi layout. Attaching fails unless the host activity implements
 * OnHeadlineSelectedListener.
 */
public class StatusGizi extends Fragment {
	
	OnHeadlineSelectedListener mCallback;

	// The container Activity must implement this interface so the frag can deliver messages
    public interface OnHeadlineSelectedListener {
        public void pilihParameter(View view);
    }
    
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	View view = inflater.inflate(R.layout.statusgizi, container, false);
		return view;
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host is taken from getActivity(), not from the context passed in, so the cast below
        // checks the activity.
        FragmentActivity a = getActivity();
        
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            mCallback = (OnHeadlineSelectedListener) a;
        } catch (ClassCastException e) {
            // Rethrown with a message naming the host that lacks the interface.
            throw new ClassCastException(a.toString() + " must implement OnHeadlineSelectedListener");
        }
    }

}
