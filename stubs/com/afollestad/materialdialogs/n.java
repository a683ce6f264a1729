// Stands in for material-dialogs' ButtonCallback (served) under its scrambled name: a(h) positive,
// b(h) negative.
package com.afollestad.materialdialogs;

public abstract class n extends MaterialDialog.ButtonCallback {
    public void a(h dialog) {
        super.onPositive(dialog);
    }

    public void b(h dialog) {
        super.onNegative(dialog);
    }

    @Override
    public final void onPositive(MaterialDialog dialog) {
        a((h) dialog);
    }

    @Override
    public final void onNegative(MaterialDialog dialog) {
        b((h) dialog);
    }
}
