/*
 * Parses the wallpaper JSON into WallpaperCache.wallpapers and builds WallpaperCache.stringPairs,
 * pairing each wallpaper's name with its first variant's URL. The failure and retry callbacks do
 * nothing. After a failed request the cache keeps its earlier value, null if it was never loaded,
 * and the drawer and WallpaperShowRunnable treat null as the retry case.
 */
package theme.drumdestroyer.blackbeard.launcher;

import java.util.ArrayList;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.WallpaperCache;
import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.WallpaperParser;
import theme.drumdestroyer.blackbeard.launcher.adapter.StringPair;

final class WallpaperListCallback extends JsonHttpResponseHandler {
    WallpaperListCallback() {
        super();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        WallpaperParser parser = new WallpaperParser();
        WallpaperCache.wallpapers = parser.parse(response);
        // stringPairs is replaced on every success rather than appended to.
        WallpaperCache.stringPairs = new ArrayList<StringPair>();
        // Each wallpaper must have at least one variant, because an empty variants list throws at
        // get(0).
        for (int i = 0; i < WallpaperCache.wallpapers.size(); i++) {
            StringPair pair = new StringPair(WallpaperCache.wallpapers.get(i).name,
                    WallpaperCache.wallpapers.get(i).variants.get(0).url);
            WallpaperCache.stringPairs.add(pair);
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {

    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

    }

    @Override
    public final void onRetry(int value) {

    }
}
