/*
 * Reads the current configuration and display metrics on each call and maps them to qualifier
 * names, keeping no state. getScreenSize keeps only the size bits of screenLayout, and getDensity
 * compares the dpi against each bucket's upper limit in rising order.
 */
package theme.drumdestroyer.blackbeard.launcher.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Names of the screen's size class and density bucket, as resource qualifiers spell them.
 */
public final class ScreenUtil {

    public static String getScreenSize(Context context) {
        // screenLayout packs several fields into one int, so the mask leaves only the size class
        // before the switch.
        switch (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return "small";
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                return "normal";
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return "large";
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return "xlarge";
            default:
                // Any size value other than the four named ones, including an unset one, comes out
                // as undefined.
                return "undefined";
        }
    }

    /**
     * In-between densities (tvdpi, 280, 400, 560 ...) fall into the next larger bucket.
     */
    public static String getDensity(Context context) {
        // Each check is an upper limit tried in rising order. For example, 213 dpi (tvdpi) is
        // above 160 and at most 240, so it gives hdpi; 420 is above 320 and at most 480, so it
        // gives xxhdpi.
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_LOW) {
            return "ldpi";
        } else if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return "mdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            return "hdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            return "xhdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XXHIGH) {
            return "xxhdpi";
        }
        // Anything above the xxhigh limit, such as 560 or 640, ends here.
        return "xxxhdpi";
    }
}
