package theme.drumdestroyer.blackbeard.launcher.core.icon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;

/**
 * Hands a picked icon back to the app that asked for it, as a bitmap ("icon", read by launchers)
 * and as a shortcut icon resource, and closes the picker.
 */
public final class IconApplier {

    public static void applyIcon(Activity activity, int iconRes) {
        Intent result = new Intent();
        result.putExtra("icon", BitmapFactory.decodeResource(activity.getResources(), iconRes));
        result.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(activity, iconRes));
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
