// Stands in for androidanimations' YoYo.AnimationComposer (served) under its scrambled name:
// c is the duration in ms.
package com.daimajia.a.a;

import android.view.View;

import com.daimajia.androidanimations.library.YoYo;

public final class d_2 {
    private final b_2 technique;
    public long c = 1000L;

    d_2(b_2 technique) {
        this.technique = technique;
    }

    // Plays the animation on the view.
    public void a(View view) {
        YoYo.with(technique.technique()).duration(c).playOn(view);
    }
}
