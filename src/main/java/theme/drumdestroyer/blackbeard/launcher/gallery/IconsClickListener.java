/*
 * Switches from the home actions to the icons screen. It marks the icons entry in the navigation
 * drawer and shows a new IconsFragment tagged icons, passing the drawer_icons string along.
 */
package theme.drumdestroyer.blackbeard.launcher.gallery;

import android.view.View;

import theme.drumdestroyer.blackbeard.launcher.MainActivity;
import theme.drumdestroyer.blackbeard.launcher.R;

final class IconsClickListener implements View.OnClickListener {
    final HomeFragment home;

    IconsClickListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) home.getActivity()).navigationView.setCheckedItem(R.id.navigation_icons);
        ((MainActivity) home.getActivity()).showFragment(new IconsFragment(), "icons", true, 3, home.getString(R.string.drawer_icons));
    }
}
