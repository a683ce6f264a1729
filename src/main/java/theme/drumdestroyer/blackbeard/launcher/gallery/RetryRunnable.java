/*
 * Runs once, five seconds after a retry tap, to see whether WallpaperCache has been filled. With
 * data, it opens WallpaperFragment on the first entry's variants and hides the spinner. Without
 * data, it either replaces the retry screen with a fresh RetryFragment or restores the retry
 * controls, depending on whether the fragment is still added.
 */
package theme.drumdestroyer.blackbeard.launcher.gallery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import java.util.ArrayList;

import theme.drumdestroyer.blackbeard.launcher.MainActivity;
import theme.drumdestroyer.blackbeard.launcher.R;
import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.WallpaperCache;
import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.WallpaperData;

final class RetryRunnable implements Runnable
{
    final RetryFragment fragment;

    RetryRunnable(RetryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Fragment f = new WallpaperFragment();
        Bundle args = new Bundle();
        ArrayList<WallpaperData> wallpapers = WallpaperCache.wallpapers;
        if(WallpaperCache.wallpapers == null) {
            // isAdded() picks the branch. An added fragment is replaced by a new RetryFragment; a
            // detached one only gets its spinner, button and text visibility reset.
            if(fragment.isAdded()) {
                ((MainActivity) fragment.getActivity()).showFragment(new RetryFragment(), "retry", false, 99, fragment.getString(R.string.retry));
            } else {
                fragment.progressSpinner.setVisibility(View.INVISIBLE);
                fragment.retryButton.setVisibility(View.VISIBLE);
                fragment.retryText.setVisibility(View.VISIBLE);
            }
        }else {
            // Same rule as the click path: the first cache entry's variants feed the grid.
            args.putSerializable("WallpaperFrag_data", wallpapers.get(0).variants);
            f.setArguments(args);
            ((MainActivity) fragment.getActivity()).showFragment(f, "wallpaper", true, 2, fragment.getString(R.string.drawer_wallpaper));
            fragment.progressSpinner.setVisibility(View.GONE);
        }
    }
}
