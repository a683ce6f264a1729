package theme.drumdestroyer.blackbeard.launcher;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Callback of the downloading dialog. It closes the dialog, passes photoView to imageLoader,
 * then finishes the activity.
 */
final class WallpaperDownloadCallback extends MaterialDialog.ButtonCallback {
    final WallpaperImageLoadListener imageListener;

    WallpaperDownloadCallback(WallpaperImageLoadListener imageListener) {
        super();
        this.imageListener = imageListener;
    }

    @Override
    public final void onNegative(MaterialDialog materialDialog) {
        super.onNegative(materialDialog);
        materialDialog.dismiss();
        imageListener.imageLoader.cancelDisplayTask(WallpaperFullActivity.photoView);
        // Finishing comes last, after the dialog and the view have been handled.
        imageListener.activity.finish();
    }
}
