package theme.drumdestroyer.blackbeard.launcher.gallery;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;

/**
 * Callback a dismisses the dialog passed to it.
 */
final class DismissDialogCallback extends n {
    final IconsGridFragment card;

    DismissDialogCallback(IconsGridFragment card) {
        this.card = card;
    }

    @Override
    public final void a(h dialog) {
        dialog.dismiss();
    }
}
