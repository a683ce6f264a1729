package theme.drumdestroyer.blackbeard.launcher.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import theme.drumdestroyer.blackbeard.launcher.R;

/**
 * The one stored app theme: type 0 is light, 1 is dark. Nothing stored reads as light.
 */
public final class ThemeUtils {
    private static final String KEY_THEME_TYPE = "theme_type";

    public static void setThemeType(Context context, int type) {
        prefs(context).edit().putInt(KEY_THEME_TYPE, type).apply();
    }

    public static int getThemeType(Context context) {
        return prefs(context).getInt(KEY_THEME_TYPE, 0);
    }

    /**
     * Must run before super.onCreate and setContentView, so the views inflate with the theme.
     */
    public static void applyTheme(Activity activity) {
        activity.setTheme(getThemeType(activity) == 0 ? R.style.Theme_Blackbeard_Light : R.style.Theme_Blackbeard_Dark);
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
