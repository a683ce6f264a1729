/*
 * Opens the popup menu for one app card. The menu is anchored to the card's icon and inflated from
 * theme_menu, and the chosen item goes to a ThemeMenuItemClickListener, which gets this listener
 * and the tapped view.
 */
package theme.drumdestroyer.blackbeard.launcher.gallery;

import android.support.v7.widget.PopupMenu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageView;

import theme.drumdestroyer.blackbeard.launcher.R;

final class CardMenuClickListener implements View.OnClickListener {
    final HomeFragment home;
    final ImageView icon;

    CardMenuClickListener(HomeFragment home, ImageView icon) {
        this.home = home;
        this.icon = icon;
    }

    @Override
    public void onClick(final View v) {
        final PopupMenu popup = new PopupMenu(home.getActivity(), icon);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.theme_menu, popup.getMenu());
        popup.show();
        popup.setOnMenuItemClickListener(new ThemeMenuItemClickListener(this, v));
    }
}
