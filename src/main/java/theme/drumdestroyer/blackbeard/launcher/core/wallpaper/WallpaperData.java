package theme.drumdestroyer.blackbeard.launcher.core.wallpaper;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One manifest entry: a named group of wallpapers.
 */
public final class WallpaperData implements Serializable {
    public final String name;
    public final ArrayList<WallpaperVariant> variants = new ArrayList<WallpaperVariant>();

    public WallpaperData(String name) {
        this.name = name;
    }
}
