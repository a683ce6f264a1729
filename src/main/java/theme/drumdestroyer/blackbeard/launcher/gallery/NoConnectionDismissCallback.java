/*
 * Button callback for the no-connection dialog opened by WallpaperClickListener; the positive
 * button just dismisses the dialog.
 */
package theme.drumdestroyer.blackbeard.launcher.gallery;

import com.afollestad.materialdialogs.MaterialDialog;

final class NoConnectionDismissCallback extends MaterialDialog.ButtonCallback {
    final HomeFragment home;

    NoConnectionDismissCallback(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onPositive(MaterialDialog materialDialog) {
        materialDialog.dismiss();
    }
}
