package theme.drumdestroyer.blackbeard.launcher.gallery;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;

/**
 * Dialog callback used by WallpaperClickListener's no-connection dialog.
 */
final class DismissDialogCallback2 extends n {
    final HomeFragment home;

    DismissDialogCallback2(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void a(h materialDialog) {
        // Only dismisses the dialog; the user stays on the home screen.
        materialDialog.dismiss();
    }
}
