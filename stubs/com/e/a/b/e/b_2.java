// Stands in for universal-image-loader's ImageViewAware under the scrambled name the code uses.
package com.e.a.b.e;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public final class b_2 extends ImageViewAware {
    public b_2(ImageView imageView) {
        super(imageView);
    }
}
