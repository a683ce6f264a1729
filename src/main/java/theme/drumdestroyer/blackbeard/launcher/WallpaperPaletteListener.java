/*
 * Receives the palette built from the loaded wallpaper and paints the apply, back and save buttons
 * with its vibrant swatch color.
 */
package theme.drumdestroyer.blackbeard.launcher;

import android.support.v7.graphics.Palette;

final class WallpaperPaletteListener implements Palette.PaletteAsyncListener {
    final WallpaperImageLoadListener imageListener;

    WallpaperPaletteListener(WallpaperImageLoadListener imageListener) {
        this.imageListener = imageListener;
    }

    @Override
    public final void onGenerated(Palette palette) {
        Palette.Swatch swatch = palette.getVibrantSwatch();
        // With no vibrant swatch, as with a grayscale image, the buttons keep their current color.
        if (swatch != null) {
            imageListener.applyButton.setColorNormal(swatch.getRgb());
            imageListener.backButton.setColorNormal(swatch.getRgb());
            imageListener.saveButton.setColorNormal(swatch.getRgb());
        }
    }
}
