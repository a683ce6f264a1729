/*
 * Button callback for the wallpaper download dialog. Pressing the negative button dismisses the
 * dialog, then reaches the loader and the row's view holder through DownloadCallback's parent
 * WallDownloadClickListener.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

final class DownloadDialogCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {
    final DownloadCallback parent;

    DownloadDialogCallback(DownloadCallback downloadCallback) {
        this.parent = downloadCallback;
    }

    @Override
    public final void onNegative(com.afollestad.materialdialogs.MaterialDialog dialog) {
        super.onNegative(dialog);
        dialog.dismiss();
        // Cancel the running download
        this.parent.parent.imageLoader.a(this.parent.parent.holder.image);
    }
}
