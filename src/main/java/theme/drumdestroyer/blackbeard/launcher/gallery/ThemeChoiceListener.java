package theme.drumdestroyer.blackbeard.launcher.gallery;

import theme.drumdestroyer.blackbeard.launcher.MainActivity;
import theme.drumdestroyer.blackbeard.launcher.util.ThemeUtils;

/**
 * Receives the index picked in the theme dialog.
 */
final class ThemeChoiceListener implements com.afollestad.materialdialogs.s
{
    final ThemeClickListener parent;

    ThemeChoiceListener(ThemeClickListener themeClickListener) {
        parent = themeClickListener;
    }

    @Override
    public final boolean a(int index) {
        // The choice is stored before the hosting activity is finished.
        ThemeUtils.setThemeType(MainActivity.currentActivity, index);
        parent.settingsFragment.getActivity().finish();
        return true;
    }
}
