/*
 * Shows the wallpaper screen in MainActivity while clearing the fragment stack. With no cached
 * wallpaper list, it hides the spinner and shows RetryFragment at index 0. Otherwise it sets
 * WallpaperFlag.active and passes the first wallpaper's variants to a new WallpaperFragment, as
 * the drawer's wallpaper entry does.
 */
package theme.drumdestroyer.blackbeard.launcher;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.WallpaperCache;
import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.WallpaperData;
import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.WallpaperFlag;
import theme.drumdestroyer.blackbeard.launcher.gallery.RetryFragment;
import theme.drumdestroyer.blackbeard.launcher.gallery.WallpaperFragment;

final class WallpaperShowRunnable implements Runnable {
    final MainActivity activity;

    WallpaperShowRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (WallpaperCache.wallpapers == null) {
            activity.progressSpinner.setVisibility(View.INVISIBLE);
            activity.showFragmentClearingStack(new RetryFragment(), "retry", false, 0, activity.getString(R.string.retry));
        } else {
            WallpaperFlag.active = true;
            Fragment fragment = new WallpaperFragment();
            Bundle data = new Bundle();
            activity.items = WallpaperCache.wallpapers;
            // get(0) throws on an empty list.
            MainActivity.wallpaperList = (WallpaperData) activity.items.get(0);
            data.putSerializable("WallpaperFrag_data", MainActivity.wallpaperList.variants);
            fragment.setArguments(data);
            activity.showFragmentClearingStack(fragment, "wallpaper", true, 2, activity.getString(R.string.drawer_wallpaper));
            // The drawer check uses activity.selectedIndex rather than the index 2 passed above.
            activity.navigationView.getMenu().getItem(activity.selectedIndex).setChecked(true);
        }
    }
}
