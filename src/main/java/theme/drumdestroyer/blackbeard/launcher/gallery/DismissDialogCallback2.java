package theme.drumdestroyer.blackbeard.launcher.gallery;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialog callback used by WallpaperClickListener's no-connection dialog.
 */
final class DismissDialogCallback2 extends MaterialDialog.ButtonCallback {
    final HomeFragment home;

    DismissDialogCallback2(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onPositive(MaterialDialog materialDialog) {
        // Only dismisses the dialog; the user stays on the home screen.
        materialDialog.dismiss();
    }
}
