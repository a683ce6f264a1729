/*
 * A MaterialDialog button callback whose positive press dismisses the dialog that reported it. It
 * holds an IconsGridFragment passed in at construction.
 */
package theme.drumdestroyer.blackbeard.launcher.gallery;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * onPositive dismisses the dialog passed to it.
 */
final class DismissDialogCallback extends MaterialDialog.ButtonCallback {
    final IconsGridFragment fragment;

    DismissDialogCallback(IconsGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPositive(MaterialDialog dialog) {
        dialog.dismiss();
    }
}
