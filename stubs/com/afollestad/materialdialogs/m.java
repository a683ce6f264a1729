// Stands in for material-dialogs' MaterialDialog.Builder (served) under its scrambled name.
package com.afollestad.materialdialogs;

import android.content.Context;
import android.view.View;

public class m extends MaterialDialog.Builder {
    public m(Context context) {
        super(context);
    }

    // Title.
    public m a(int titleRes) {
        title(titleRes);
        return this;
    }

    // Title.
    public m a(String title) {
        title(title);
        return this;
    }

    // Content.
    public m b(String content) {
        content(content);
        return this;
    }

    // Positive button text.
    public m b(int textRes) {
        positiveText(textRes);
        return this;
    }

    // Positive button text.
    public m c(String text) {
        positiveText(text);
        return this;
    }

    // Negative button text.
    public m c(int textRes) {
        negativeText(textRes);
        return this;
    }

    // Negative button text.
    public m d(String text) {
        negativeText(text);
        return this;
    }

    // Custom view from a layout.
    public m d(int layoutRes) {
        customView(layoutRes, false);
        return this;
    }

    public m a(n callback) {
        callback(callback);
        return this;
    }

    // Items.
    public m a(String[] items) {
        items((CharSequence[]) items);
        return this;
    }

    // Single choice over the items, starting at the given index.
    public m a(int selectedIndex, final s callback) {
        itemsCallbackSingleChoice(selectedIndex, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                return callback.a(which);
            }
        });
        return this;
    }

    // Buttons do not dismiss the dialog.
    public m b() {
        autoDismiss(false);
        return this;
    }

    // Not cancelable.
    public m c() {
        cancelable(false);
        return this;
    }

    // Theme: ae.a light, ae.b dark.
    public m e(int theme) {
        theme(theme == ae.a ? Theme.LIGHT : Theme.DARK);
        return this;
    }

    public h d() {
        return new h(this);
    }
}
