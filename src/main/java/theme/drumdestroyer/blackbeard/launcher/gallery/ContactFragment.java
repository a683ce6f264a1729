/*
 * Runs the contact screen: a message field, an email floating button taken from the host
 * activity's layout, and links to a website, a blog and two social pages. A single onClick handles
 * every button by view id. Each branch first sends an analytics event, then either opens a mail
 * chooser with the typed message or opens a URL from string resources. The message is cleared when
 * the view is created and again on every resume, and an open event is sent on every start.
 */
package theme.drumdestroyer.blackbeard.launcher.gallery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.gms.analytics.HitBuilders;

import theme.drumdestroyer.blackbeard.launcher.AnalyticsTarget;
import theme.drumdestroyer.blackbeard.launcher.AnalyticsTrackers;
import theme.drumdestroyer.blackbeard.launcher.MainActivity;
import theme.drumdestroyer.blackbeard.launcher.R;

public final class ContactFragment extends Fragment implements View.OnClickListener {
    EditText messageField;
    FloatingActionButton contactButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contact, container, false);
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).actionBar.setTitle(getString(R.string.drawer_social));
        // The button is looked up on the activity, not on rootView, so the host layout must
        // contain R.id.fab_contact or the next line throws NullPointerException.
        this.contactButton = (FloatingActionButton) getActivity().findViewById(R.id.fab_contact);
        this.contactButton.setOnClickListener(this);
        this.messageField = (EditText) rootView.findViewById(R.id.editText);
        this.messageField.setText("");
        rootView.findViewById(R.id.web_chrome).setOnClickListener(this);
        rootView.findViewById(R.id.social_gplus).setOnClickListener(this);
        rootView.findViewById(R.id.social_twitter).setOnClickListener(this);
        rootView.findViewById(R.id.web_blog).setOnClickListener(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP).send(new HitBuilders.EventBuilder("UI", "Open").setLabel("contact").build());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clearing on resume means an unsent message is lost when the user returns, for example
        // after backing out of the mail chooser.
        this.messageField.setText("");
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_contact:
                AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP).send(new HitBuilders.EventBuilder("UX", "Button").setLabel("contact_email").build());
                String message = this.messageField.getText().toString();
                // ACTION_SEND with text/plain matches any app that accepts shared text, and the
                // chooser asks the user to pick one each time. EXTRA_EMAIL must be passed as a
                // String array.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{getActivity().getResources().getString(R.string.app_email)});
                i.putExtra(Intent.EXTRA_SUBJECT, "Theme Support for " + getActivity().getResources().getString(R.string.app_name));
                i.putExtra(Intent.EXTRA_TEXT, message);
                // The chooser is started through the activity, while openUrl starts its intents
                // through the fragment.
                getActivity().startActivity(Intent.createChooser(i, "Send eMail.."));
                return;
            case R.id.web_chrome:
                AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP).send(new HitBuilders.EventBuilder("UX", "Button").setLabel("visit_website").build());
                openUrl(getString(R.string.app_website));
                return;
            case R.id.web_blog:
                AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP).send(new HitBuilders.EventBuilder("UX", "Button").setLabel("visit_blog").build());
                openUrl(getString(R.string.app_blog));
                return;
            case R.id.social_gplus:
                AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP).send(new HitBuilders.EventBuilder("UX", "Button").setLabel("visit_gplus").build());
                openUrl(getString(R.string.app_gplus));
                return;
            case R.id.social_twitter:
                AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP).send(new HitBuilders.EventBuilder("UX", "Button").setLabel("visit_twitter").build());
                openUrl(getString(R.string.app_twitter));
                return;
            // Clicks from any id not listed above are ignored.
            default:
                return;
        }
    }

    /**
     * Any RuntimeException, including ActivityNotFoundException when no app handles the URL, is
     * printed and passed to Crashlytics instead of crashing the screen.
     */
    private void openUrl(String url) {
        try {
            // Uri.parse does not validate the string, so a malformed URL only shows up as the
            // caught exception when no activity matches it.
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            com.crashlytics.android.Crashlytics.getInstance().core.logException(ex);
        }
    }
}
