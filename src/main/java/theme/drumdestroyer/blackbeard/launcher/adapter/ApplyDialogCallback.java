/*
 * Button callback for the progress dialog that ApplyWallpaperTask shows. Pressing the negative
 * (cancel) button runs the base handler and then dismisses the dialog.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

final class ApplyDialogCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {
    final ApplyWallpaperTask parent;

    ApplyDialogCallback(ApplyWallpaperTask applyWallpaperTask) {
        this.parent = applyWallpaperTask;
    }

    @Override
    public final void onNegative(com.afollestad.materialdialogs.MaterialDialog dialog) {
        super.onNegative(dialog);
        dialog.dismiss();
    }
}
