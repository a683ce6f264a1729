package theme.drumdestroyer.blackbeard.launcher.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/**
 * Compares the version code stored in prefs with the installed one.
 */
public final class FirstRunChecker {
    private static final String KEY_VERSION_CODE = "version_code";

    /**
     * Returns 0 on the first run of this version (new install or update) and stores the version
     * code, so the next call returns 1.
     */
    public static int checkFirstRun(Context context, SharedPreferences prefs) {
        int current;
        try {
            current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            com.crashlytics.android.Crashlytics.logException(e);
            return 1;
        }
        if (prefs.getInt(KEY_VERSION_CODE, -1) == current) {
            return 1;
        }
        prefs.edit().putInt(KEY_VERSION_CODE, current).apply();
        return 0;
    }
}
