/*
 * Routes drawer selections in MainActivity. It closes the drawer if it is open, then maps the menu
 * id either to a fragment shown through activity.showFragment or to an outside intent. Fragment
 * entries pass a tag, a back-stack flag, an index (0 to 4 for main entries, 99 for retry and
 * contact) and a toolbar title. Settings, share and rate start intents after calling
 * resetSelection and checking home. Unknown ids return false, so NavigationView does not mark them
 * selected.
 */
package theme.drumdestroyer.blackbeard.launcher;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.view.MenuItem;

import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.NetworkUtil;
import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.WallpaperCache;
import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.WallpaperData;
import theme.drumdestroyer.blackbeard.launcher.gallery.ContactFragment;
import theme.drumdestroyer.blackbeard.launcher.gallery.HomeFragment;
import theme.drumdestroyer.blackbeard.launcher.gallery.IconRequestFragment;
import theme.drumdestroyer.blackbeard.launcher.gallery.IconsFragment;
import theme.drumdestroyer.blackbeard.launcher.gallery.LauncherListFragment;
import theme.drumdestroyer.blackbeard.launcher.gallery.PackageListFragment;
import theme.drumdestroyer.blackbeard.launcher.gallery.RetryFragment;
import theme.drumdestroyer.blackbeard.launcher.gallery.WallpaperFragment;
import theme.drumdestroyer.blackbeard.launcher.util.LauncherSupportUtil;

final class MainNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    final MainActivity activity;
    final NavigationView navigationView;

    MainNavigationListener(MainActivity activity, NavigationView navigationView) {
        this.activity = activity;
        this.navigationView = navigationView;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // The drawer is closed before the switch, so it also closes for ids that end up returning
        // false.
        if (activity.drawerLayout.isDrawerOpen(GravityCompat.START))
            activity.drawerLayout.closeDrawer(GravityCompat.START);
        switch (menuItem.getItemId()) {
            case R.id.navigation_home: {
                menuItem.setChecked(true);
                activity.showFragment(new HomeFragment(), "home", false, 0, activity.getString(R.string.drawer_home));
                return true;
            }
            case R.id.navigation_apply: {
                menuItem.setChecked(true);
                // Both fragment choices use the "launcher" tag and index 1, so either one fills
                // the same drawer slot.
                if (LauncherSupportUtil.isSupported(activity)) {
                    activity.showFragment(new PackageListFragment(), "launcher", true, 1, activity.getString(R.string.drawer_launcher));
                } else {
                    activity.showFragment(new LauncherListFragment(), "launcher", true, 1, activity.getString(R.string.drawer_launcher));
                }
                return true;
            }
            case R.id.navigation_wallpaper: {
                // There are three outcomes. With no network, a dialog appears and the item stays
                // unchecked. If WallpaperCache.wallpapers is still null because the list was never
                // parsed, RetryFragment is shown with index 99. Otherwise the first
                // WallpaperData's variants go to WallpaperFragment. The connectivity check reads
                // the static MainActivity.currentActivity.
                if (!NetworkUtil.isConnected(MainActivity.currentActivity)) {
                    activity.showNoConnectionDialog();
                } else if (WallpaperCache.wallpapers == null) {
                    activity.showFragment(new RetryFragment(), "retry", false, 99, activity.getString(R.string.retry));
                } else {
                    menuItem.setChecked(true);
                    Fragment fragment = new WallpaperFragment();
                    Bundle data = new Bundle();
                    activity.items = WallpaperCache.wallpapers;
                    // get(0) requires a non-empty list, and an empty parsed list throws here.
                    // WallpaperShowRunnable repeats these same steps with the same argument key.
                    MainActivity.wallpaperList = (WallpaperData) activity.items.get(0);
                    data.putSerializable("WallpaperFrag_data", MainActivity.wallpaperList.variants);
                    fragment.setArguments(data);
                    activity.showFragment(fragment, "wallpaper", true, 2, activity.getString(R.string.drawer_wallpaper));
                }
                return true;
            }
            case R.id.navigation_icons: {
                menuItem.setChecked(true);
                activity.showFragment(new IconsFragment(), "icons", true, 3, activity.getString(R.string.drawer_icons));
                return true;
            }
            case R.id.navigation_request: {
                menuItem.setChecked(true);
                activity.showFragment(new IconRequestFragment(), "icon_request", true, 4, activity.getString(R.string.drawer_request));
                return true;
            }
            // Contact neither checks its menu item nor adds a drawer index other than 99.
            case R.id.navigation_sub_contact: {
                activity.showFragment(new ContactFragment(), "contact", false, 99, activity.getString(R.string.drawer_social));
                return true;
            }
            case R.id.navigation_sub_settings: {
                // Home is checked so the drawer does not stay on the tapped action entry once the
                // settings screen opens.
                activity.resetSelection();
                navigationView.setCheckedItem(R.id.navigation_home);
                Intent intent = new Intent(activity, SettingsActivity.class);
                activity.startActivity(intent);
                return true;
            }
            case R.id.navigation_sub_share: {
                activity.resetSelection();
                navigationView.setCheckedItem(R.id.navigation_home);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Check out " + activity.getString(R.string.app_name) + " on Google Play Store https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                // The chooser lets the user pick any app that accepts plain text.
                activity.startActivity(Intent.createChooser(intent, "Share to..."));
                return true;
            }
            case R.id.navigation_sub_rate: {
                activity.resetSelection();
                navigationView.setCheckedItem(R.id.navigation_home);
                Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                // If no app can open the store link, startActivity throws
                // ActivityNotFoundException. The handler shows a short Snackbar with
                // R.string.playstore instead.
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException exception) {
                    Snackbar.make(activity.findViewById(android.R.id.content),
                            activity.getString(R.string.playstore), Snackbar.LENGTH_SHORT).show();
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
}
