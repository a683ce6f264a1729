// Stands in for universal-image-loader's DisplayImageOptions under the scrambled name the code uses.
package com.e.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class d_2 {
    final DisplayImageOptions options;

    d_2(DisplayImageOptions options) {
        this.options = options;
    }
}
