package theme.drumdestroyer.blackbeard.launcher.core.wallpaper;

/**
 * Target width and height of the wallpaper being saved, handed from SaveWallpaperTask's
 * background work to its crop intent.
 */
public final class WallpaperAspect {
    public static int x;
    public static int y;
}
