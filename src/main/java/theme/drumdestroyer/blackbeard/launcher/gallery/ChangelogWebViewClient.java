/*
 * Keeps navigation out of the changelog WebView by sending every non-null URL to an external
 * ACTION_VIEW activity.
 */
package theme.drumdestroyer.blackbeard.launcher.gallery;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ChangelogWebViewClient extends WebViewClient
{
    final ChangelogClickListener parent;

    ChangelogWebViewClient(ChangelogClickListener changelogClickListener) {
        super();
        parent = changelogClickListener;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean handled;
        // Returning true after starting the intent stops the WebView from loading the link itself.
        // A null URL returns false and is left to the WebView.
        if (url != null) {
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            view.getContext().startActivity(link);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
