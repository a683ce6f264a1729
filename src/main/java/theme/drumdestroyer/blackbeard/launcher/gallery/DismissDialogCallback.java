package theme.drumdestroyer.blackbeard.launcher.gallery;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * onPositive dismisses the dialog passed to it.
 */
final class DismissDialogCallback extends MaterialDialog.ButtonCallback {
    final IconsGridFragment card;

    DismissDialogCallback(IconsGridFragment card) {
        this.card = card;
    }

    @Override
    public final void onPositive(MaterialDialog dialog) {
        dialog.dismiss();
    }
}
