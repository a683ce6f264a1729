/*
 * Turns the manifest JSON into WallpaperData groups. It reads only with opt getters, so a missing
 * or mistyped field skips that entry or variant instead of throwing.
 */
package theme.drumdestroyer.blackbeard.launcher.core.wallpaper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the wallpaper manifest:
 * {"wallpapers": [{"name": "..", "variants": [{"name": "..", "url": "..", "thumb": ".."}]}]}.
 * Entries without a usable variant are left out; a missing thumb falls back to the url.
 */
public final class WallpaperParser {

    public ArrayList<WallpaperData> parse(JSONObject manifest) {
        ArrayList<WallpaperData> wallpapers = new ArrayList<WallpaperData>();
        JSONArray entries = manifest.optJSONArray("wallpapers");
        // A missing "wallpapers" array yields an empty list.
        for (int i = 0; entries != null && i < entries.length(); i++) {
            JSONObject entry = entries.optJSONObject(i);
            JSONArray variants = entry == null ? null : entry.optJSONArray("variants");
            if (variants == null) {
                continue;
            }
            WallpaperData data = new WallpaperData(entry.optString("name"));
            for (int j = 0; j < variants.length(); j++) {
                JSONObject variant = variants.optJSONObject(j);
                // A null variant or a missing url both give "", and the length check then drops
                // that variant.
                String url = variant == null ? "" : variant.optString("url");
                if (url.length() > 0) {
                    // A missing variant name becomes "".
                    data.variants.add(new WallpaperVariant(variant.optString("name"), url, variant.optString("thumb", url)));
                }
            }
            if (!data.variants.isEmpty()) {
                wallpapers.add(data);
            }
        }
        return wallpapers;
    }
}
