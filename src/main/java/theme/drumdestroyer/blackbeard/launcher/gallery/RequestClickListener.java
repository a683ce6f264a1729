/*
 * Switches from the home actions to the icon request screen. It marks the request entry in the
 * navigation drawer and shows a new IconRequestFragment tagged icon_request, passing the
 * drawer_request string along.
 */
package theme.drumdestroyer.blackbeard.launcher.gallery;

import android.view.View;

import theme.drumdestroyer.blackbeard.launcher.MainActivity;
import theme.drumdestroyer.blackbeard.launcher.R;

final class RequestClickListener implements View.OnClickListener {
    final HomeFragment home;

    RequestClickListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) home.getActivity()).navigationView.setCheckedItem(R.id.navigation_request);
        ((MainActivity) home.getActivity()).showFragment(new IconRequestFragment(), "icon_request", true, 4, home.getString(R.string.drawer_request));
    }
}
