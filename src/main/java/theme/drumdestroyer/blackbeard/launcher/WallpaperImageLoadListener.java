/*
 * Drives the full-screen wallpaper view through one image load. A progress dialog opens only when
 * the image is missing from the disk cache, and it closes on failure or success. On success the
 * bitmap is sized for the device, its palette tints the three floating buttons, and photoView
 * fades in. State is shared with WallpaperFullActivity through its dialog, downloadDialogOpen,
 * savedBitmap, originalBitmap, targetWidth and targetHeight fields. WallpaperDownloadCallback and
 * WallpaperPaletteListener reach back through this listener for imageLoader and the buttons.
 */
package theme.drumdestroyer.blackbeard.launcher;

import android.graphics.Bitmap;
import android.support.design.widget.Snackbar;
import android.support.v7.graphics.Palette;
import android.view.View;
import android.widget.ProgressBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;

import theme.drumdestroyer.blackbeard.launcher.util.ScreenUtil;

final class WallpaperImageLoadListener extends SimpleImageLoadingListener {
    final WallpaperFullActivity activity;
    /**
     * Kept so WallpaperDownloadCallback can cancel the display task on photoView when the user
     * cancels the download.
     */
    final ImageLoader imageLoader;
    /**
     * The three buttons are held so that WallpaperPaletteListener can recolor them once the
     * palette is ready.
     */
    final FloatingActionButton applyButton;
    final FloatingActionButton backButton;
    final FloatingActionButton saveButton;

    WallpaperImageLoadListener(WallpaperFullActivity activity, ImageLoader imageLoader, FloatingActionButton applyButton, FloatingActionButton backButton, FloatingActionButton saveButton) {
        super();
        this.activity = activity;
        this.imageLoader = imageLoader;
        this.applyButton = applyButton;
        this.backButton = backButton;
        this.saveButton = saveButton;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        File diskCachedFile;
        // The lookup uses the disk cache of the ImageLoader singleton, not the imageLoader field.
        // A cache entry whose file no longer exists counts as not cached.
        File cachedFile = ImageLoader.getInstance().getDiskCache().get(imageUri);
        if (cachedFile == null || !cachedFile.exists()) {
            diskCachedFile = null;
        } else {
            diskCachedFile = cachedFile;
        }
        // Only show the download progress dialog when the image is not cached on disk yet
        if (diskCachedFile == null) {
            // downloadDialogOpen marks that a progress dialog is open; the bitmap handler below uses
            // it to dismiss that dialog once.
            activity.downloadDialogOpen = true;
            // The dialog is not cancelable, so its negative button, handled by
            // WallpaperDownloadCallback, is the only way to leave it. The horizontal progress bar
            // in the custom layout is reset to 0 before the dialog shows.
            activity.dialog = new MaterialDialog.Builder(activity)
                    .title(R.string.wallpaper_dialog_downloading)
                    .negativeText(R.string.cancel)
                    .customView(R.layout.dialog_loading_full, false)
                    .callback(new WallpaperDownloadCallback(this))
                    .cancelable(false)
                    .theme(activity.getDialogTheme())
                    .build();
            ((ProgressBar) activity.dialog.getCustomView().findViewById(R.id.progressHorizontal)).setProgress(0);
            activity.dialog.show();
        }
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // The dismiss runs only when this listener opened the dialog, since a cached image never
        // opens one. Clearing the flag stops a second dismiss. The error Snackbar shows in both
        // cases.
        if (activity.downloadDialogOpen) {
            activity.dialog.dismiss();
            activity.downloadDialogOpen = false;
        }
        Snackbar.make(activity.findViewById(android.R.id.content), R.string.wallpaper_load_error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // This is the same guard as the failure path, so a cached image skips the dismiss.
        if (activity.downloadDialogOpen) {
            activity.dialog.dismiss();
            activity.downloadDialogOpen = false;
        }
        // The palette is built asynchronously. The buttons may therefore be recolored after the
        // sizing below has finished.
        Palette.generateAsync(loadedImage, new WallpaperPaletteListener(this));
        // These eight integer resources define four size tiers (small, medium, large and max),
        // each with a width and height.
        final int maxWidth = activity.getResources().getInteger(R.integer.wall_max_width);
        final int maxHeight = activity.getResources().getInteger(R.integer.wall_max_height);
        int largeWidth = activity.getResources().getInteger(R.integer.wall_large_width);
        int largeHeight = activity.getResources().getInteger(R.integer.wall_large_height);
        int normalWidth = activity.getResources().getInteger(R.integer.wall_medium_width);
        int normalHeight = activity.getResources().getInteger(R.integer.wall_medium_height);
        int smallWidth = activity.getResources().getInteger(R.integer.wall_small_width);
        int smallHeight = activity.getResources().getInteger(R.integer.wall_small_height);
        // savedBitmap keeps the full loaded image. originalBitmap gets either a center crop to
        // targetWidth by targetHeight or, at the max tier, the same bitmap uncropped.
        activity.savedBitmap = loadedImage;
        // Pick the wallpaper size from the screen size and density buckets
        if (ScreenUtil.getScreenSize(activity).equalsIgnoreCase("small") && (ScreenUtil.getDensity(activity).equalsIgnoreCase("hdpi") || ScreenUtil.getDensity(activity).equalsIgnoreCase("mdpi"))) {
            activity.targetHeight = smallHeight;
            activity.targetWidth = smallWidth;
            activity.originalBitmap = WallpaperFullActivity.centerCropBitmap(activity.savedBitmap, activity.targetWidth, activity.targetHeight);
        } else if (ScreenUtil.getScreenSize(activity).equalsIgnoreCase("normal") && (ScreenUtil.getDensity(activity).equalsIgnoreCase("hdpi") || ScreenUtil.getDensity(activity).equalsIgnoreCase("mdpi"))) {
            // Normal screens at hdpi or mdpi get the small tier, the same as small screens.
            activity.targetHeight = smallHeight;
            activity.targetWidth = smallWidth;
            activity.originalBitmap = WallpaperFullActivity.centerCropBitmap(activity.savedBitmap, activity.targetWidth, activity.targetHeight);
        } else if (ScreenUtil.getScreenSize(activity).equalsIgnoreCase("normal") && ScreenUtil.getDensity(activity).equalsIgnoreCase("xhdpi")) {
            activity.targetHeight = normalHeight;
            activity.targetWidth = normalWidth;
            activity.originalBitmap = WallpaperFullActivity.centerCropBitmap(activity.savedBitmap, activity.targetWidth, activity.targetHeight);
        } else if (ScreenUtil.getScreenSize(activity).equalsIgnoreCase("normal") && ScreenUtil.getDensity(activity).equalsIgnoreCase("xxhdpi")) {
            activity.targetHeight = largeHeight;
            activity.targetWidth = largeWidth;
            activity.originalBitmap = WallpaperFullActivity.centerCropBitmap(activity.savedBitmap, activity.targetWidth, activity.targetHeight);
        } else if (ScreenUtil.getScreenSize(activity).equalsIgnoreCase("normal") && ScreenUtil.getDensity(activity).equalsIgnoreCase("xxxhdpi")) {
            activity.targetHeight = maxHeight;
            activity.targetWidth = maxWidth;
            activity.originalBitmap = activity.savedBitmap;
        } else if (ScreenUtil.getScreenSize(activity).equalsIgnoreCase("large") && ScreenUtil.getDensity(activity).equalsIgnoreCase("hdpi")) {
            activity.targetHeight = normalHeight;
            activity.targetWidth = normalWidth;
            activity.originalBitmap = WallpaperFullActivity.centerCropBitmap(activity.savedBitmap, activity.targetWidth, activity.targetHeight);
        } else if (ScreenUtil.getScreenSize(activity).equalsIgnoreCase("large") && (ScreenUtil.getDensity(activity).equalsIgnoreCase("xxhdpi") || ScreenUtil.getDensity(activity).equalsIgnoreCase("xhdpi"))) {
            activity.targetHeight = largeHeight;
            activity.targetWidth = largeWidth;
            activity.originalBitmap = WallpaperFullActivity.centerCropBitmap(activity.savedBitmap, activity.targetWidth, activity.targetHeight);
        } else if (ScreenUtil.getScreenSize(activity).equalsIgnoreCase("large") && (ScreenUtil.getDensity(activity).equalsIgnoreCase("xxxhdpi") || ScreenUtil.getDensity(activity).equalsIgnoreCase("xxhdpi"))) {
            activity.targetHeight = maxHeight;
            activity.targetWidth = maxWidth;
            activity.originalBitmap = activity.savedBitmap;
        } else if (ScreenUtil.getScreenSize(activity).equalsIgnoreCase("xlarge") && ScreenUtil.getDensity(activity).equalsIgnoreCase("hdpi")) {
            activity.targetHeight = normalHeight;
            activity.targetWidth = normalWidth;
            activity.originalBitmap = WallpaperFullActivity.centerCropBitmap(activity.savedBitmap, activity.targetWidth, activity.targetHeight);
        } else if (ScreenUtil.getScreenSize(activity).equalsIgnoreCase("xlarge") && (ScreenUtil.getDensity(activity).equalsIgnoreCase("xxhdpi") || ScreenUtil.getDensity(activity).equalsIgnoreCase("xhdpi"))) {
            activity.targetHeight = largeHeight;
            activity.targetWidth = largeWidth;
            activity.originalBitmap = WallpaperFullActivity.centerCropBitmap(activity.savedBitmap, activity.targetWidth, activity.targetHeight);
        } else if (ScreenUtil.getScreenSize(activity).equalsIgnoreCase("xlarge") && (ScreenUtil.getDensity(activity).equalsIgnoreCase("xxxhdpi") || ScreenUtil.getDensity(activity).equalsIgnoreCase("xxhdpi"))) {
            activity.targetHeight = maxHeight;
            activity.targetWidth = maxWidth;
            activity.originalBitmap = activity.savedBitmap;
        } else {
            // This fallback keeps the full bitmap uncropped at the max tier size.
            activity.targetHeight = maxHeight;
            activity.targetWidth = maxWidth;
            activity.originalBitmap = activity.savedBitmap;
        }
        // The fade-in targets the static photoView only after sizing is done.
        YoYo.AnimationComposer fadeIn = YoYo.with(Techniques.FadeIn);
        fadeIn.duration(500L);
        // The 500 ms fade-in plays on the static photoView that WallpaperFullActivity shares.
        fadeIn.playOn(WallpaperFullActivity.photoView);
    }
}
