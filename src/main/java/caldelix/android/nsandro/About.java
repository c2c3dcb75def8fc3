/*
 * Shows the About screen: onCreateView binds four link views, and onStart hides the settings menu
 * item and wires each link. Two links open store pages through the market scheme, one opens a web
 * page, and one opens an email chooser prefilled with recipients and subject. rateUs opens the
 * store page for this app's own package name. onActivityResult shows the result intent for request
 * 0, and onAttach requires the host activity to implement Rate.
 */
package caldelix.android.nsandro;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

public class About extends Fragment
{
    TextView txtLinkNCC, txtLinkWL, txtLinkEmail, txtLinkBlog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.about, container, false);

        txtLinkNCC = (TextView) view.findViewById(R.id.txtLinkNCC);
        txtLinkWL = (TextView) view.findViewById(R.id.txtLinkWL);
        txtLinkBlog = (TextView) view.findViewById(R.id.txtLinkBlog);
        txtLinkEmail = (TextView) view.findViewById(R.id.txtLinkEmail);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // sembunyikan item action_settings pada menu di atas
        MainActivity mainActivity = (MainActivity) getActivity();
        // The cast assumes MainActivity is the host; the settings item is hidden only when the
        // activity layout has fragment_container.
        if (mainActivity.findViewById(R.id.fragment_container) != null) {
            mainActivity.menuAtas.findItem(R.id.action_settings).setVisible(false);
        }

        txtLinkNCC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market scheme needs an installed app to handle it; without one,
                // startActivity throws ActivityNotFoundException, and a toast is shown instead.
                Uri appStoreData =
                        Uri.parse("market://details?id=caldelix.android.nutrientcontentcount");
                Intent intent = new Intent(Intent.ACTION_VIEW, appStoreData);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException err) {
                    Toast appStoreNotFound = Toast.makeText(getActivity().getBaseContext(),
                            R.string.msg_rate, Toast.LENGTH_SHORT);
                    appStoreNotFound.show();
                }
            }
        });

        txtLinkWL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri appStoreData =
                        Uri.parse("market://details?id=caldelix.android.myweightlossdiet");
                Intent intent = new Intent(Intent.ACTION_VIEW, appStoreData);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException err) {
                    Toast appStoreNotFound = Toast.makeText(getActivity().getBaseContext(),
                            R.string.msg_rate, Toast.LENGTH_SHORT);
                    appStoreNotFound.show();
                }
            }
        });

        txtLinkBlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the store links, this call has no catch, so it depends on a browser being
                // present.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://blog.example"));
                startActivity(i);
            }
        });

        txtLinkEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] teamNutriSoft = {"member1@mail.example", "member2@mail.example", "member3@mail.example"};
                Intent Email = new Intent(Intent.ACTION_SEND, Uri.parse("mailto:"));
                // The message/rfc822 type limits the chooser to apps that handle email messages.
                Email.setType("message/rfc822");
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mail.example"});
                Email.putExtra(Intent.EXTRA_CC, teamNutriSoft);
                Email.putExtra(Intent.EXTRA_SUBJECT, "Email dari Ns. Andro");

                try {
                    // The keyboard is hidden only when a view has focus, since its window token
                    // comes from that focused view.
                    if (getActivity().getCurrentFocus() != null)
                        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    startActivity(Intent.createChooser(Email, getResources().getText(R.string.email_pilih)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), R.string.email_gagal, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public void rateUs()
    {
        // Built from the running package name, so it always points to this app's own listing.
        Uri appStoreData =
                Uri.parse("market://details?id=" + getActivity().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, appStoreData);
        try
        {
            getActivity().startActivity(intent);
        }
        catch (ActivityNotFoundException err)
        {
            Toast appStoreNotFound = Toast.makeText(getActivity(),
                    R.string.msg_rate, Toast.LENGTH_SHORT);
            appStoreNotFound.show();
        }
    }

    @Override
    public void onActivityResult(int requestTentang,int responseTentang,Intent data)
    {
        // Only request code 0 with RESULT_OK is handled; the result intent is shown in URI form in
        // a long toast.
        if (responseTentang == FragmentActivity.RESULT_OK && requestTentang == 0)
        {
            String IdOrangnya = data.toURI();
            Toast.makeText(getActivity(),IdOrangnya, Toast.LENGTH_LONG).show();
        }
    }

    // Container Activity harus mengimplementasi interface ini
    public interface Rate
    {
        /**
         * onAttach requires the host activity to implement this interface.
         */
        public void rate(View view);
    }

    // Objek Rate ...
    Rate lCallback;

    /**
     * A host that does not implement Rate fails here at attach time, with a message naming the
     * activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        FragmentActivity activity = getActivity();
        try {
            lCallback = (Rate) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement Rate");
        }
    }
}
