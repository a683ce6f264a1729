// Stands in for material-dialogs' ListCallbackSingleChoice (served) under its scrambled name:
// a(index) gets the chosen index; true lets the dialog close.
package com.afollestad.materialdialogs;

public interface s {
    boolean a(int index);
}
