package theme.drumdestroyer.blackbeard.launcher;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;

/**
 * Dismisses the task's loading dialog in callback b, after the base handling.
 */
final class ApplyDialogCallback extends n {
    final SaveWallpaperTask task;

    ApplyDialogCallback(SaveWallpaperTask task) {
        this.task = task;
    }

    @Override
    public final void b(h dialog) {
        super.b(dialog);
        this.task.dialog.dismiss();
    }
}
