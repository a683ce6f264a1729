/*
 * Handles a click on the directory-clearing settings entry. It empties the wallpaper folder
 * through ThemeApp, confirms with a snackbar, then refreshes the entry's summary with the folder
 * size measured after clearing.
 */
package theme.drumdestroyer.blackbeard.launcher.gallery;

import android.preference.Preference;
import android.support.design.widget.Snackbar;

import theme.drumdestroyer.blackbeard.launcher.ThemeApp;

final class DirectoryClearListener implements Preference.OnPreferenceClickListener
{

    final SettingsFragment settingsFragment;
    final Preference preference;

    DirectoryClearListener(SettingsFragment settingsFragment, Preference preference) {
        this.settingsFragment = settingsFragment;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Only the preference passed at construction triggers the clear.
        if (preference.equals(this.preference)) {
            ThemeApp.clearWallpaperFolder();
            Snackbar.make(settingsFragment.getActivity().findViewById(android.R.id.content), "Directory Cleared Successfully", Snackbar.LENGTH_LONG).show();
            this.preference.setSummary("Clear local app directory content. Currently: " + SettingsFragment.formatSize(ThemeApp.getWallpaperFolderSize()));
        }
        // Returning false leaves the click reported as unhandled.
        return false;
    }
}
