// Stands in for universal-image-loader's NonViewAware under the scrambled name the code uses.
package com.e.a.b.e;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;

public final class c_2 extends NonViewAware {
    public c_2(String imageUri, ImageSize imageSize, ViewScaleType scaleType) {
        super(imageUri, imageSize, scaleType);
    }
}
