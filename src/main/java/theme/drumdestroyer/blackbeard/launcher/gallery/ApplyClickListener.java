/*
 * Handles a tap on the apply action of the home screen. It marks the apply entry in the navigation
 * drawer, then swaps in a fragment chosen by whether LauncherSupportUtil reports support for the
 * current activity.
 */
package theme.drumdestroyer.blackbeard.launcher.gallery;

import android.view.View;

import theme.drumdestroyer.blackbeard.launcher.MainActivity;
import theme.drumdestroyer.blackbeard.launcher.R;
import theme.drumdestroyer.blackbeard.launcher.util.LauncherSupportUtil;

final class ApplyClickListener implements View.OnClickListener {
    final HomeFragment home;

    ApplyClickListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) home.getActivity()).navigationView.setCheckedItem(R.id.navigation_apply);
        // Both branches pass the same tag, flag, index and title string, so the only difference is
        // which fragment class is shown.
        if (LauncherSupportUtil.isSupported(home.getActivity())) {
            ((MainActivity) home.getActivity()).showFragment(new PackageListFragment(), "launcher", true, 1, home.getString(R.string.drawer_launcher));
        } else {
            ((MainActivity) home.getActivity()).showFragment(new LauncherListFragment(), "launcher", true, 1, home.getString(R.string.drawer_launcher));
        }
    }
}
