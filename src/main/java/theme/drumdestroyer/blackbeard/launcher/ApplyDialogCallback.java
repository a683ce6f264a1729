package theme.drumdestroyer.blackbeard.launcher;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dismisses the task's loading dialog in onNegative, after the base handling.
 */
final class ApplyDialogCallback extends MaterialDialog.ButtonCallback {
    final SaveWallpaperTask task;

    ApplyDialogCallback(SaveWallpaperTask task) {
        this.task = task;
    }

    @Override
    public final void onNegative(MaterialDialog dialog) {
        super.onNegative(dialog);
        this.task.dialog.dismiss();
    }
}
