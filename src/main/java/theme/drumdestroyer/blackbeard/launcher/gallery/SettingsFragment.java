/*
 * Builds the settings screen from R.xml.preferences and wires its entries to listeners for cache
 * clearing, directory clearing, theme choice and changelog. The version and storage-size summaries
 * are filled once at creation, and each clear listener refreshes its own summary after a click.
 * formatSize turns byte counts into short decimal strings for those summaries. The themetype
 * integer resource sets the background colour and decides whether the theme entry is shown.
 */
package theme.drumdestroyer.blackbeard.launcher.gallery;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import theme.drumdestroyer.blackbeard.launcher.AnalyticsTarget;
import theme.drumdestroyer.blackbeard.launcher.AnalyticsTrackers;
import theme.drumdestroyer.blackbeard.launcher.R;
import theme.drumdestroyer.blackbeard.launcher.ThemeApp;

public final class SettingsFragment extends PreferenceFragment
{
    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP).send(new com.google.android.gms.analytics.HitBuilders.EventBuilder("UI", "Open").setLabel("settings").build());
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // themetype 0 gets the light background and 1 the dark one; any other value keeps the
        // superclass view's default.
        if(getResources().getInteger(R.integer.themetype) == 0) {
            v.setBackgroundColor(getResources().getColor(R.color.back_material_light));
        }
        if(getResources().getInteger(R.integer.themetype) == 1) {
            v.setBackgroundColor(getResources().getColor(R.color.back_material_dark));
        }
        return v;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.addPreferencesFromResource(R.xml.preferences);
        PreferenceCategory second = (PreferenceCategory) this.findPreference("category_second");

        Preference clearCache = this.findPreference(super.getString(R.string.pref_cache));
        Preference clearDirectory = this.findPreference(super.getString(R.string.pref_directory));
        Preference version = this.findPreference(super.getString(R.string.pref_version));
        Preference changelog = this.findPreference(super.getString(R.string.pref_changelog));
        Preference theme = this.findPreference(super.getString(R.string.pref_theme));
        boolean isDark = getResources().getInteger(R.integer.themetype) == 1;
        boolean isLight = getResources().getInteger(R.integer.themetype) == 0;
        // With a fixed light or dark themetype, the theme chooser is removed from the second
        // category, so it only appears for other values.
        if(isDark | isLight) {
            second.removePreference(theme);
        }
        // Stays null when no PackageManager is returned or the package lookup fails; the version
        // summary is then set to null.
        String versionName = null;
        PackageManager manager = super.getActivity().getPackageManager();
        try {
            if (manager != null) {
                PackageInfo info = manager.getPackageInfo(super.getActivity().getPackageName(), 0);
                versionName = info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            com.crashlytics.android.Crashlytics.getInstance().core.logException(e);
        }

        version.setSummary(versionName);

        // Sizes are measured only here. Later changes show only after a clear listener rewrites
        // its summary or the fragment is created again.
        long cache_size = ThemeApp.getCacheSize();
        long directory_size = ThemeApp.getWallpaperFolderSize();

        clearCache.setSummary("Clear locally cached image content. Currently: " + formatSize(cache_size));
        clearDirectory.setSummary("Clear local app directory content. Currently: " + formatSize(directory_size));

        clearCache.setOnPreferenceClickListener(new CacheClearListener(this, clearCache));
        clearDirectory.setOnPreferenceClickListener(new DirectoryClearListener(this, clearDirectory));
        theme.setOnPreferenceClickListener(new ThemeClickListener(this));
        changelog.setOnPreferenceClickListener(new ChangelogClickListener(this));
    }

    /**
     * Uses decimal units (base 1000). Values below 1000 print as bytes; larger ones are divided by
     * the largest power of 1000 not above them and printed with one decimal and a prefix. For
     * 1500, log(1500)/log(1000) is about 1.06; its integer part 1 picks k, and 1500/1000 gives
     * "1.5 kB". 999 gives "999 B".
     */
    public static String formatSize(long size) {
        String hrSize;
        final long base = 1000;
        if (size < base) {
            hrSize = size + " B";
        } else {
            final Double exp = Math.log(size) / Math.log(base);
            // For positive long values the integer exponent runs from 1 to 6, so it indexes one of
            // the six prefix letters.
            final String pre = "" + ("kMGTPE").charAt(exp.intValue() - 1);
            final Double result = size / Math.pow(base, exp.intValue());

            // String.format uses the default locale, so the decimal mark may be a comma.
            hrSize = String.format("%.1f %sB", result, pre);
        }
        return hrSize;
    }
}
