// Stands in for universal-image-loader's ImageSize under the scrambled name the code uses.
package com.e.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageSize;

public final class f extends ImageSize {
    public f(int width, int height) {
        super(width, height);
    }
}
