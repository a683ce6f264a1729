package theme.drumdestroyer.blackbeard.launcher.core.wallpaper.crop;

import android.content.Intent;
import android.net.Uri;

/**
 * Starts the intent for CropImageActivity with the image to crop as its data. The caller adds the
 * "output", "aspect_x"/"aspect_y" and "max_x"/"max_y" extras and the target class.
 */
public final class CropIntentBuilder {
    public final Intent intent;

    public CropIntentBuilder(Uri source) {
        intent = new Intent();
        intent.setData(source);
    }
}
