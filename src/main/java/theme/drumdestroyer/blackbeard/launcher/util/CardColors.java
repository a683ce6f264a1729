package theme.drumdestroyer.blackbeard.launcher.util;

import android.content.Context;

import theme.drumdestroyer.blackbeard.launcher.R;

/**
 * Card and row backgrounds follow the stored theme type.
 */
public final class CardColors {

    public static int getCardColor(Context context) {
        return context.getResources().getColor(ThemeUtils.getThemeType(context) == 0 ? R.color.card_background_light : R.color.card_background_dark);
    }
}
