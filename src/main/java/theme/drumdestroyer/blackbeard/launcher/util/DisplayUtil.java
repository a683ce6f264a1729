/*
 * Converts dp to pixels by the display density, rounded to the nearest pixel; for example, 10 dp
 * at density 3.0 gives 30 px.
 */
package theme.drumdestroyer.blackbeard.launcher.util;

import android.content.Context;

public final class DisplayUtil {

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
