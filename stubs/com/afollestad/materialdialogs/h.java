// Stands in for material-dialogs' MaterialDialog (served) under its scrambled name.
package com.afollestad.materialdialogs;

public class h extends MaterialDialog {
    h(m builder) {
        super(builder);
    }

    // The custom view.
    public final android.view.View g() {
        return getCustomView();
    }
}
