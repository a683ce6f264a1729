/*
 * Receives the Palette generated from a loaded wallpaper thumbnail and tints that row's bar with
 * the vibrant swatch colour. When there is no vibrant swatch, the bar keeps the colour set at bind
 * time.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

import android.support.v7.graphics.Palette;

final class VibrantPaletteListener implements Palette.PaletteAsyncListener {
    final WallImageLoadCallback parent;

    VibrantPaletteListener(WallImageLoadCallback wallImageLoadCallback){
        parent = wallImageLoadCallback;
    }

    @Override
    public final void onGenerated(Palette palette) {
        Palette.Swatch vibrant = palette.getVibrantSwatch();
        if (vibrant != null) {
            this.parent.holder.bar.setBackgroundColor(vibrant.getRgb());
        }
    }
}
