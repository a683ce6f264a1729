/*
 * Tracks the thumbnail load for one wallpaper row. The row's progress bar is shown when loading
 * starts and hidden on failure or completion. On completion the title is set again, a Palette is
 * built in the background so VibrantPaletteListener can tint the bar, and the image fades in over
 * 500 ms.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.WallpaperVariant;

final class WallImageLoadCallback extends SimpleImageLoadingListener {
    final WallpaperListAdapter adapter;
    final WallViewHolder holder;
    final WallpaperVariant wallpaper;

    WallImageLoadCallback(WallpaperListAdapter wallpaperListAdapter, WallViewHolder wallViewHolder, WallpaperVariant wallpaper) {
        this.adapter = wallpaperListAdapter;
        this.holder = wallViewHolder;
        this.wallpaper = wallpaper;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        this.holder.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        this.holder.progress.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        this.holder.progress.setVisibility(View.GONE);
        // Also set on bind, so a failed or pending thumbnail still shows this row's name.
        this.holder.title.setText(this.wallpaper.name);
        // generateAsync returns at once. The bar colour changes later, when the palette is ready,
        // and stays the bound wall_bar colour if there is no vibrant swatch.
        Palette.generateAsync(bitmap, new VibrantPaletteListener(this));
        YoYo.AnimationComposer animator = YoYo.with(Techniques.FadeInUp);
        animator.duration(500L);
        animator.playOn(this.holder.image);
    }
}
