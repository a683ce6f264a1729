/*
 * Routes a tap on the wallpaper action to one of three outcomes. With no network connection it
 * shows a themed dialog; with no cached wallpapers it shows a RetryFragment; otherwise it opens a
 * WallpaperFragment fed from WallpaperCache. The wallpaper entry in the navigation drawer is
 * marked before the check, in every case.
 */
package theme.drumdestroyer.blackbeard.launcher.gallery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import theme.drumdestroyer.blackbeard.launcher.MainActivity;
import theme.drumdestroyer.blackbeard.launcher.R;
import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.NetworkUtil;
import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.WallpaperCache;
import theme.drumdestroyer.blackbeard.launcher.util.ThemeUtils;

final class WallpaperClickListener implements View.OnClickListener {
    final HomeFragment home;

    WallpaperClickListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) home.getActivity()).navigationView.setCheckedItem(R.id.navigation_wallpaper);
        // The connection check comes first, so the cache is only consulted when the device is
        // online.
        if (!NetworkUtil.isConnected(home.getActivity())) {
            // The dialog uses the light theme when ThemeUtils reports type 0 and the dark theme
            // for any other value.
            new MaterialDialog.Builder(home.getActivity())
                    .title(home.getString(R.string.noconnection))
                    .content(home.getString(R.string.noconnection_msg))
                    .positiveText(R.string.okay)
                    .callback(new NoConnectionDismissCallback(home))
                    .theme(ThemeUtils.getThemeType(home.getActivity()) == 0 ? Theme.LIGHT : Theme.DARK)
                    .build()
                    .show();
        } else if (WallpaperCache.wallpapers == null) {
            ((MainActivity) home.getActivity()).showFragment(new RetryFragment(), "retry", false, 99, home.getString(R.string.retry));
        } else {
            // Only the first cached WallpaperData is passed on; its variants go under the key
            // WallpaperFrag_data, which the receiving fragment must read.
            Fragment fragment = new WallpaperFragment();
            Bundle data = new Bundle();
            // Only a null wallpapers list leads to the retry screen; a non-null but empty list
            // reaches get(0), which then throws IndexOutOfBoundsException.
            data.putSerializable("WallpaperFrag_data", WallpaperCache.wallpapers.get(0).variants);
            fragment.setArguments(data);
            ((MainActivity) home.getActivity()).showFragment(fragment, "wallpaper", true, 2, home.getString(R.string.drawer_wallpaper));
        }
    }
}
