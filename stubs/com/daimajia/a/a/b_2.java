// Stands in for androidanimations' Techniques (served) under its scrambled name.
package com.daimajia.a.a;

import com.daimajia.androidanimations.library.Techniques;

public enum b_2 {
    BounceInUp, DropOut, FadeIn, FadeInUp, SlideInUp;

    Techniques technique() {
        return Techniques.valueOf(name());
    }
}
