package theme.drumdestroyer.blackbeard.launcher;

import android.support.v7.graphics.Palette;

/**
 * Tints the three floating buttons from the loaded image's palette.
 */
final class WallpaperPaletteListener implements Palette.PaletteAsyncListener {
    final WallpaperImageLoadListener imageListener;

    WallpaperPaletteListener(WallpaperImageLoadListener imageListener) {
        this.imageListener = imageListener;
    }

    @Override
    public final void onGenerated(Palette palette) {
        // With no vibrant swatch the buttons keep their current colour; otherwise all three get
        // the same RGB.
        Palette.Swatch swatch = palette.getVibrantSwatch();
        if (swatch != null) {
            imageListener.fabFirst.setColorNormal(swatch.getRgb());
            imageListener.fabSecond.setColorNormal(swatch.getRgb());
            imageListener.fabThird.setColorNormal(swatch.getRgb());
        }
    }
}
