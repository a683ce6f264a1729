/*
 * Opens the developer's store page when the more button is tapped, by firing an ACTION_VIEW intent
 * whose data is the URI held in the play_store_dev_id string resource.
 */
package theme.drumdestroyer.blackbeard.launcher.gallery;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.view.View;

import theme.drumdestroyer.blackbeard.launcher.R;

final class DevStoreClickListener implements View.OnClickListener {
    final HomeFragment home;

    DevStoreClickListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse(home.getString(R.string.play_store_dev_id)));
        try {
            home.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If no installed app can handle the URI, startActivity throws, and a short snackbar
            // with the playstore message is shown instead of the app crashing.
            Snackbar.make(home.getView(), home.getString(R.string.playstore), Snackbar.LENGTH_SHORT).show();
        }
    }
}
