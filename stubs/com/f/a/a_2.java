// Stands in for SystemBarTintManager (served) under its scrambled name: b() tints the status bar
// with the theme's colorPrimaryDark, which the served class has no member for.
package com.f.a;

import android.app.Activity;
import android.util.TypedValue;

import com.readystatesoftware.systembartint.SystemBarTintManager;

public class a_2 extends SystemBarTintManager {
    private final Activity activity;

    public a_2(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    // Tint colour: the theme's colorPrimaryDark.
    public void b() {
        TypedValue value = new TypedValue();
        if (activity.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.colorPrimaryDark, value, true)) {
            setStatusBarTintColor(value.data);
        }
    }
}
