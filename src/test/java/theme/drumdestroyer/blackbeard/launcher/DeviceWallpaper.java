package theme.drumdestroyer.blackbeard.launcher;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's wallpaper service. Robolectric 4.18.1's own WallpaperManager shadow names a class
 * that SDK 35 lacks, so the host keeps the bitmap it is given here instead.
 */
@Implements(WallpaperManager.class)
public class DeviceWallpaper {
    public static Bitmap current;

    @Implementation
    protected void setBitmap(Bitmap bitmap) {
        current = bitmap;
    }
}
