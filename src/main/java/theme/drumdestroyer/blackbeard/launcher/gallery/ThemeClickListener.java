/*
 * Shows a single-choice dialog of the app theme options. It is styled light or dark from the
 * current theme type, has that type preselected, and hands the pick to ThemeChoiceListener.
 */
package theme.drumdestroyer.blackbeard.launcher.gallery;

import android.preference.Preference;

import theme.drumdestroyer.blackbeard.launcher.R;
import theme.drumdestroyer.blackbeard.launcher.util.ThemeUtils;

final class ThemeClickListener implements Preference.OnPreferenceClickListener
{
    final SettingsFragment settingsFragment;

    ThemeClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(final Preference preference) {
        boolean isLight = ThemeUtils.getThemeType(settingsFragment.getActivity()) == 0;
        com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(settingsFragment.getActivity())
            .title("App Theme")
            .items(settingsFragment.getResources().getStringArray(R.array.app_theme_options))
            .itemsCallbackSingleChoice(ThemeUtils.getThemeType(settingsFragment.getActivity()), new ThemeChoiceListener(this))
            .positiveText("Choose")
            .theme(isLight ? com.afollestad.materialdialogs.Theme.LIGHT : com.afollestad.materialdialogs.Theme.DARK);
        // The current theme type is used as the preselected index, and ThemeChoiceListener stores
        // the picked index back as the type. The order of app_theme_options must therefore match
        // the type numbers.
        builder.build().show();
        return false;
    }
}
