// Stands in for material-dialogs' Theme (served) under its scrambled name: the dialog theme as the
// int m.e(int) takes.
package com.afollestad.materialdialogs;

public final class ae {
    public static final int a = 0;
    public static final int b = 1;
}
