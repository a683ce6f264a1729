/*
 * Listener for the full-size wallpaper download started by WallDownloadClickListener. When loading
 * starts it shows a cancellable progress dialog and keeps it in the adapter's downloadDialog
 * field. On failure it closes the dialog and shows an error Snackbar. On success it stores the
 * bitmap in the adapter, closes the dialog and starts ApplyWallpaperTask, which reads that stored
 * bitmap.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

import android.graphics.Bitmap;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import theme.drumdestroyer.blackbeard.launcher.MainActivity;
import theme.drumdestroyer.blackbeard.launcher.R;
import theme.drumdestroyer.blackbeard.launcher.util.ThemeUtils;

final class DownloadCallback extends SimpleImageLoadingListener {
    final WallDownloadClickListener parent;

    DownloadCallback(WallDownloadClickListener wallDownloadClickListener) {
        this.parent = wallDownloadClickListener;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        // Cancel is routed to DownloadDialogCallback, which reaches the loader and the view holder
        // through this listener's parent.
        this.parent.adapter.downloadDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(this.parent.adapter.context).title(this.parent.adapter.context.getString(R.string.wallpaper_dialog_downloading)).negativeText(this.parent.adapter.context.getString(R.string.cancel)).customView(R.layout.dialog_loading, false).callback(new DownloadDialogCallback(this)).theme(ThemeUtils.getThemeType(this.parent.adapter.context) == 0 ? com.afollestad.materialdialogs.Theme.LIGHT : com.afollestad.materialdialogs.Theme.DARK).build();
        this.parent.adapter.downloadDialog.show();
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        this.parent.adapter.downloadDialog.dismiss();
        Snackbar.make(MainActivity.currentActivity.getWindow().getDecorView().findViewById(android.R.id.content), R.string.wallpaper_error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // The bitmap must be stored before the task starts, because ApplyWallpaperTask reads it
        // from the adapter rather than receiving it as an argument.
        this.parent.adapter.wallpaperBitmap = bitmap;
        this.parent.adapter.downloadDialog.dismiss();
        new ApplyWallpaperTask(this.parent.adapter, this.parent.adapter.context, this.parent.wallpaper, view).execute();
    }
}
