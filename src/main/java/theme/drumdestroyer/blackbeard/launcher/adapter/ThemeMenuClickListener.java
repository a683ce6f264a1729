/*
 * Opens a theme card's popup menu anchored to its menu button and hands the chosen item to
 * MenuItemClickListener.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.View;
import android.widget.ImageView;

import theme.drumdestroyer.blackbeard.launcher.R;

final class ThemeMenuClickListener implements View.OnClickListener {
    final ThemeAdapter adapter;
    final ImageView menuButton;
    final int position;

    ThemeMenuClickListener(ThemeAdapter themeAdapter, ImageView menuButton, int position) {
        this.adapter = themeAdapter;
        this.menuButton = menuButton;
        this.position = position;
    }

    public final void onClick(View view) {
        PopupMenu menu = new PopupMenu(this.adapter.context, this.menuButton);
        // Installed cards get the apply_menu_installed menu, others apply_menu; the installed flag
        // is read at tap time from the item at the stored position.
        if (this.adapter.items.get(this.position).installed) {
            menu.getMenuInflater().inflate(R.menu.apply_menu_installed, menu.getMenu());
        } else {
            menu.getMenuInflater().inflate(R.menu.apply_menu, menu.getMenu());
        }
        menu.show();
        // Setting the listener after show is enough, since a choice can only come after the menu
        // is visible.
        menu.setOnMenuItemClickListener(new MenuItemClickListener(this));
    }
}
