package theme.drumdestroyer.blackbeard.launcher.core.wallpaper;

import java.util.ArrayList;

import theme.drumdestroyer.blackbeard.launcher.adapter.StringPair;

/**
 * The last wallpaper manifest received, null until a reply arrives.
 */
public final class WallpaperCache {
    public static ArrayList<WallpaperData> wallpapers;
    public static ArrayList<StringPair> stringPairs;
}
