/*
 * Gives ads the full width of the two-column wallpaper grid: ad positions take 2 spans and
 * wallpaper items 1.
 */
package theme.drumdestroyer.blackbeard.launcher.gallery;

import android.support.v7.widget.GridLayoutManager;

final class WallpaperSpanSizeLookup extends GridLayoutManager.SpanSizeLookup
{
    final WallpaperFragment fragment;

    WallpaperSpanSizeLookup(WallpaperFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        // fragment.adapter must already be set when the layout asks for span sizes.
        return fragment.adapter.isAd(position) ? 2 : 1;
    }
}
