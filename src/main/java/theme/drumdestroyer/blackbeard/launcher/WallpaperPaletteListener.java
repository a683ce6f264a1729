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
    public final void onGenerated(Palette data) {
        // With no vibrant swatch the buttons keep their current colour; otherwise all three get
        // the same RGB.
        Palette.Swatch bitmap = data.getVibrantSwatch();
        if (bitmap != null) {
            imageListener.fabFirst.setColorNormal(bitmap.getRgb());
            imageListener.fabSecond.setColorNormal(bitmap.getRgb());
            imageListener.fabThird.setColorNormal(bitmap.getRgb());
        }
    }
}
