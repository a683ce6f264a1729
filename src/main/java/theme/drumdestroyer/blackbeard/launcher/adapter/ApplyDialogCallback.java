package theme.drumdestroyer.blackbeard.launcher.adapter;

/**
 * Only closes the applying dialog. The running task is not stopped.
 */
final class ApplyDialogCallback extends com.afollestad.materialdialogs.n {
    final ApplyWallpaperTask parent;

    ApplyDialogCallback(ApplyWallpaperTask applyWallpaperTask) {
        this.parent = applyWallpaperTask;
    }

    @Override
    public final void b(com.afollestad.materialdialogs.h dialog) {
        super.b(dialog);
        dialog.dismiss();
    }
}
