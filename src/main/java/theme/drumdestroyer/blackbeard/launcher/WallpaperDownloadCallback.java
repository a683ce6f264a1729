package theme.drumdestroyer.blackbeard.launcher;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;

/**
 * Callback of the downloading dialog. It closes the dialog, passes photoView to imageLoader,
 * then finishes the activity.
 */
final class WallpaperDownloadCallback extends n {
    final WallpaperImageLoadListener imageListener;

    WallpaperDownloadCallback(WallpaperImageLoadListener imageListener) {
        super();
        this.imageListener = imageListener;
    }

    @Override
    public final void b(h materialDialog) {
        super.b(materialDialog);
        materialDialog.dismiss();
        imageListener.imageLoader.a(WallpaperFullActivity.photoView);
        // Finishing comes last, after the dialog and the view have been handled.
        imageListener.activity.finish();
    }
}
