package theme.drumdestroyer.blackbeard.launcher.core.wallpaper;

/**
 * Set when the wallpaper list shown came from WallpaperCache; reset on every intent MainActivity
 * handles.
 */
public final class WallpaperFlag {
    public static boolean active;
}
