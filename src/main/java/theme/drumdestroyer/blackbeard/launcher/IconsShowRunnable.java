package theme.drumdestroyer.blackbeard.launcher;

import theme.drumdestroyer.blackbeard.launcher.core.icon.IconRefresher;
import theme.drumdestroyer.blackbeard.launcher.gallery.IconsFragment;

/**
 * Shows the icons screen with the stack cleared and re-checks the drawer item at selectedIndex.
 */
final class IconsShowRunnable implements Runnable {
    final MainActivity activity;

    IconsShowRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.showFragmentClearingStack(new IconsFragment(), "icons", true, 3, activity.getString(R.string.drawer_icons));
        activity.navigationView.getMenu().getItem(activity.selectedIndex).setChecked(true);
        // Picker mode is set only after the icons fragment has been handed to the activity.
        IconRefresher.setPickerMode(true);
    }
}
