package theme.drumdestroyer.blackbeard.launcher;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;

/**
 * Callback for the launcher_na dialog. It acts only on the dialog it is handed.
 */
final class LauncherNotAvailableCallback extends n {
    final ApplyClickListener clickListener;

    LauncherNotAvailableCallback(ApplyClickListener listener) {
        super();
        this.clickListener = listener;
    }

    @Override
    public final void b(h materialDialog) {
        // Only the dialog is dismissed, and the apply screen stays open.
        materialDialog.dismiss();
    }
}
