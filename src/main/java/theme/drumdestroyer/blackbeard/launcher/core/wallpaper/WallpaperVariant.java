package theme.drumdestroyer.blackbeard.launcher.core.wallpaper;

import java.io.Serializable;

/**
 * One wallpaper: its name, full image url and thumbnail url.
 */
public final class WallpaperVariant implements Serializable {
    public final String name;
    public final String url;
    public final String thumbUrl;

    public WallpaperVariant(String name, String url, String thumbUrl) {
        this.name = name;
        this.url = url;
        this.thumbUrl = thumbUrl;
    }
}
