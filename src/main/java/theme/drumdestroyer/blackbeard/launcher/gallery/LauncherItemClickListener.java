/*
 * Handles a tap on a launcher card. It records the tapped position on the fragment. Unless the
 * pro_version flag is enabled and if the host's applyAd is ready, it shows that ad and stops.
 * Otherwise it opens the apply screen directly.
 */
package theme.drumdestroyer.blackbeard.launcher.gallery;

import theme.drumdestroyer.blackbeard.launcher.MainActivity;
import theme.drumdestroyer.blackbeard.launcher.ThemeApp;
import theme.drumdestroyer.blackbeard.launcher.adapter.ItemClickListener;

final class LauncherItemClickListener implements ItemClickListener {
    final LauncherListFragment fragment;

    LauncherItemClickListener(LauncherListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int position) {
        // openApplyActivity reads the card at this index, so the index must be set before that
        // call, whichever path leads to it.
        this.fragment.selectedIndex = position;
        // Without the pro version a loaded ad is shown before applying
        if (!ThemeApp.iconCache.isEnabled("pro_version")) {
            if (((MainActivity) this.fragment.getActivity()).applyAd.isReady()) {
                ((MainActivity) this.fragment.getActivity()).applyAd.show();
                return;
            }
        }
        this.fragment.openApplyActivity();
    }
}
