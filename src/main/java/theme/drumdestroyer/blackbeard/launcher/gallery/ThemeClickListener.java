package theme.drumdestroyer.blackbeard.launcher.gallery;

import android.preference.Preference;

import theme.drumdestroyer.blackbeard.launcher.R;
import theme.drumdestroyer.blackbeard.launcher.util.ThemeUtils;

/**
 * Opens a dialog listing the app theme options, preselected with the saved theme.
 */
final class ThemeClickListener implements Preference.OnPreferenceClickListener
{
    final SettingsFragment settingsFragment;

    ThemeClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(final Preference preference) {
        // Only theme type 0 counts as light. Every other value selects the second dialog style.
        boolean isLight = ThemeUtils.getThemeType(settingsFragment.getActivity()) == 0;
        com.afollestad.materialdialogs.m builder = new com.afollestad.materialdialogs.m(settingsFragment.getActivity())
            .a("App Theme")
            .a(settingsFragment.getResources().getStringArray(R.array.app_theme_options))
            .a(ThemeUtils.getThemeType(settingsFragment.getActivity()), new ThemeChoiceListener(this))
            .c("Choose")
            .e(isLight ? com.afollestad.materialdialogs.ae.a : com.afollestad.materialdialogs.ae.b);
        builder.d().show();
        // false: the click is not reported as consumed.
        return false;
    }
}
