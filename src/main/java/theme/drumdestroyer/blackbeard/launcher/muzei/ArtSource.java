/*
 * Publishes the next wallpaper each time the host asks for an update. The list comes from
 * WallpaperCache or, while that is null, from the xxhdpi manifest downloaded and parsed here. Each
 * entry's variants are flattened into one list in manifest order. The current artwork's image URL
 * is looked up in that list, and the variant after it is published, going back to the first after
 * the last. A network or JSON error is logged and ends the update, so the current artwork stays.
 */
package theme.drumdestroyer.blackbeard.launcher.muzei;

import android.net.Uri;

import com.google.android.apps.muzei.api.Artwork;
import com.google.android.apps.muzei.api.MuzeiArtSource;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import theme.drumdestroyer.blackbeard.launcher.R;
import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.WallpaperCache;
import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.WallpaperData;
import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.WallpaperVariant;
import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.WallpaperParser;

/**
 * Art source for the art host: each update publishes the wallpaper after the current artwork, in
 * manifest order, wrapping round. The list is WallpaperCache's, or the manifest fetched here
 * while the cache is still empty.
 */
public class ArtSource extends MuzeiArtSource {

    public ArtSource() {
        super("ArtSource");
    }

    @Override
    protected void onTryUpdate(int reason) {
        // Only a null cache triggers the download; an empty non-null list goes on to the isEmpty
        // check and publishes nothing.
        ArrayList<WallpaperData> wallpapers = WallpaperCache.wallpapers;
        try {
            if (wallpapers == null) {
                // The parsed list is used only for this update and is not stored in the cache, so
                // each update while the cache is null downloads again.
                wallpapers = new WallpaperParser().parse(new JSONObject(fetch(getString(R.string.config_wallpaper_manifest_url_xxhdpi))));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            com.crashlytics.android.Crashlytics.logException(e);
            return;
        }
        ArrayList<WallpaperVariant> all = new ArrayList<WallpaperVariant>();
        for (WallpaperData data : wallpapers) {
            all.addAll(data.variants);
        }
        // With no variants there is nothing to publish, and the host keeps its current artwork.
        if (all.isEmpty()) {
            return;
        }
        int next = 0;
        Artwork current = getCurrentArtwork();
        // The loop does not stop at the first match, so a URL listed twice resolves to its last
        // position. With 3 variants and the current one at index 2, next is (2 + 1) % 3 = 0. With
        // no current artwork or no match, next stays 0.
        for (int i = 0; current != null && current.getImageUri() != null && i < all.size(); i++) {
            if (current.getImageUri().toString().equals(all.get(i).url)) {
                next = (i + 1) % all.size();
            }
        }
        WallpaperVariant wallpaper = all.get(next);
        publishArtwork(new Artwork.Builder().title(wallpaper.name).imageUri(Uri.parse(wallpaper.url)).build());
    }

    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // A non-200 status becomes an IOException, which onTryUpdate catches and logs.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            InputStream in = connection.getInputStream();
            try {
                // The \A delimiter makes the whole stream one token. An empty body returns "",
                // which then fails in the JSONObject constructor and is caught as a JSONException.
                Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
                return scanner.hasNext() ? scanner.next() : "";
            } finally {
                // The stream is closed and the connection disconnected in finally blocks, so both
                // happen even when reading throws.
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
