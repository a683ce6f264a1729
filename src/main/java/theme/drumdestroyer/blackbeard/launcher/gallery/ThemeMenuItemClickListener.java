/*
 * Acts on the popup menu choice for one app card. The id of the tapped card button picks the
 * matching entry of the fragment's items list, whose value is used as a Play Store package id and
 * whose name is used as the app name. The download item opens that app's store page; any other
 * item shares a text with the name and store link through the system chooser.
 */
package theme.drumdestroyer.blackbeard.launcher.gallery;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;

import theme.drumdestroyer.blackbeard.launcher.MainActivity;
import theme.drumdestroyer.blackbeard.launcher.R;

final class ThemeMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final View clickedView;
    /**
     * Gives access to the HomeFragment and its items list through cardMenu.home.
     */
    final CardMenuClickListener cardMenu;

    ThemeMenuItemClickListener(CardMenuClickListener cardMenu, View clickedView) {
        this.cardMenu = cardMenu;
        this.clickedView = clickedView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Both strings start empty, so a view id that matches no button still leaves them defined;
        // the intents then carry a store link with no package.
        String link = "";
        String appName = "";
        // Button1 to Button10 map to indexes 0 to 9, so tapping Button3 reads items.get(2). The
        // index must be below items.size(), or get throws IndexOutOfBoundsException.
        if (clickedView.getId() == R.id.Button1) {
            link = cardMenu.home.items.get(0).value;
            appName = cardMenu.home.items.get(0).name;
        } else if (clickedView.getId() == R.id.Button2) {
            link = cardMenu.home.items.get(1).value;
            appName = cardMenu.home.items.get(1).name;
        } else if (clickedView.getId() == R.id.Button3) {
            link = cardMenu.home.items.get(2).value;
            appName = cardMenu.home.items.get(2).name;
        } else if (clickedView.getId() == R.id.Button4) {
            link = cardMenu.home.items.get(3).value;
            appName = cardMenu.home.items.get(3).name;
        } else if (clickedView.getId() == R.id.Button5) {
            link = cardMenu.home.items.get(4).value;
            appName = cardMenu.home.items.get(4).name;
        } else if (clickedView.getId() == R.id.Button6) {
            link = cardMenu.home.items.get(5).value;
            appName = cardMenu.home.items.get(5).name;
        } else if (clickedView.getId() == R.id.Button7) {
            link = cardMenu.home.items.get(6).value;
            appName = cardMenu.home.items.get(6).name;
        } else if (clickedView.getId() == R.id.Button8) {
            link = cardMenu.home.items.get(7).value;
            appName = cardMenu.home.items.get(7).name;
        } else if (clickedView.getId() == R.id.Button9) {
            link = cardMenu.home.items.get(8).value;
            appName = cardMenu.home.items.get(8).name;
        } else if (clickedView.getId() == R.id.Button10) {
            link = cardMenu.home.items.get(9).value;
            appName = cardMenu.home.items.get(9).name;
        }
        // Only the download id is tested, so every other menu item falls through to the share
        // branch.
        if (item.getItemId() == R.id.download) {
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setData((Uri.parse("https://play.google.com/store/apps/details?id=" + link)));
            try {
                cardMenu.home.getActivity().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // The snackbar is anchored to the content view of MainActivity.currentActivity,
                // not to the fragment's own view.
                Snackbar.make(MainActivity.currentActivity.getWindow().getDecorView().findViewById(android.R.id.content), cardMenu.home.getActivity().getString(R.string.playstore), Snackbar.LENGTH_SHORT).show();
            }
        } else {
            //Share
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, appName);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out " + appName + " on Google Play Store https://play.google.com/store/apps/details?id=" + link);
            // createChooser always shows the app picker, even when a default app for plain text is
            // set.
            cardMenu.home.getActivity().startActivity(Intent.createChooser(sendIntent, "Share to..."));
        }
        return true;
    }
}
