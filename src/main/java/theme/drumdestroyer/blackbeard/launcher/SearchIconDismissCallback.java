/*
 * Positive-button callback for a MainActivity dialog: the positive button only dismisses it, and
 * other buttons keep ButtonCallback defaults.
 */
package theme.drumdestroyer.blackbeard.launcher;

import com.afollestad.materialdialogs.MaterialDialog;

final class SearchIconDismissCallback extends MaterialDialog.ButtonCallback {
    final MainActivity activity;

    SearchIconDismissCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPositive(MaterialDialog materialDialog) {
        materialDialog.dismiss();
    }
}
