/*
 * Closes the launcher-not-available dialog built by ApplyClickListener. That dialog sets
 * autoDismiss(false), so this negative-button dismiss is what closes it.
 */
package theme.drumdestroyer.blackbeard.launcher;

import com.afollestad.materialdialogs.MaterialDialog;

final class LauncherNotAvailableCallback extends MaterialDialog.ButtonCallback {
    final ApplyClickListener clickListener;

    LauncherNotAvailableCallback(ApplyClickListener listener) {
        super();
        this.clickListener = listener;
    }

    @Override
    public final void onNegative(MaterialDialog materialDialog) {
        materialDialog.dismiss();
    }
}
