package theme.drumdestroyer.blackbeard.launcher.core.wallpaper;

/**
 * How WallpaperFullActivity.centerCropBitmap picks its source rectangle.
 */
public final class ScaleMode {
    public static final int FIT = 0;
    public static final int CROP = 1;
}
