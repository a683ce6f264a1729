// Stands in for universal-image-loader's L (logger) under the scrambled name the code uses.
package com.e.a.c;

import com.nostra13.universalimageloader.utils.L;

public final class e {
    public static void c(String message) {
        L.w(message);
    }
}
