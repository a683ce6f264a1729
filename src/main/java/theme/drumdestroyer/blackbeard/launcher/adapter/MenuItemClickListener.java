/*
 * Handles a choice from a theme card's popup menu, reading the card through the
 * ThemeMenuClickListener that opened it.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import theme.drumdestroyer.blackbeard.launcher.ApplyActivity;
import theme.drumdestroyer.blackbeard.launcher.MainActivity;
import theme.drumdestroyer.blackbeard.launcher.R;

final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final ThemeMenuClickListener parent;

    MenuItemClickListener(ThemeMenuClickListener parent) {
        this.parent = parent;
    }

    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The download item opens the store page for the card's package through a market: URI;
        // every other item opens ApplyActivity.
        if (menuItem.getItemId() == R.id.download) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + this.parent.adapter.items.get(this.parent.position).packageName));
            try {
                this.parent.adapter.context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Snackbar.make(MainActivity.currentActivity.getWindow().getDecorView().findViewById(android.R.id.content), this.parent.adapter.context.getString(R.string.playstore), Snackbar.LENGTH_SHORT).show();
            }
        } else {
            Intent intent = new Intent(this.parent.adapter.context, ApplyActivity.class);
            // ApplyActivity gets the card name and installed flag as the extras extra_name and
            // extra_installed.
            intent.putExtra("extra_name", this.parent.adapter.items.get(this.parent.position).name);
            intent.putExtra("extra_installed", this.parent.adapter.items.get(this.parent.position).installed);
            this.parent.adapter.context.startActivity(intent);
        }
        // True marks the click as handled.
        return true;
    }
}
