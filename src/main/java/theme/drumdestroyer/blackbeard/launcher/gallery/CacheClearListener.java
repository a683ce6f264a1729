/*
 * Handles a click on the cache-clearing settings entry. It clears the app caches through ThemeApp,
 * shows a confirmation snackbar, then rewrites the entry's summary with the cache size measured
 * after the clear, formatted by SettingsFragment.formatSize.
 */
package theme.drumdestroyer.blackbeard.launcher.gallery;

import android.preference.Preference;
import android.support.design.widget.Snackbar;

import theme.drumdestroyer.blackbeard.launcher.ThemeApp;

final class CacheClearListener implements Preference.OnPreferenceClickListener
{
    final SettingsFragment settingsFragment;
    final Preference preference;

    CacheClearListener(SettingsFragment settingsFragment, Preference preference) {
        this.settingsFragment = settingsFragment;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Acts only when the clicked preference is the one this listener was built with; any other
        // preference passes through untouched.
        if (preference.equals(this.preference)) {
            ThemeApp.clearAppCaches(settingsFragment.getActivity());
            Snackbar.make(settingsFragment.getActivity().findViewById(android.R.id.content), "Cache Cleared Successfully", Snackbar.LENGTH_LONG).show();
            this.preference.setSummary("Clear locally cached image content. Currently: " + SettingsFragment.formatSize(ThemeApp.getCacheSize()));
        }
        // Returning false reports the click as not handled, so default preference handling still
        // runs.
        return false;
    }
}
