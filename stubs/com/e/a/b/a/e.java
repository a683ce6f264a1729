// Stands in for universal-image-loader's ImageScaleType under the scrambled name the code uses.
package com.e.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public final class e {
    public static final ImageScaleType a = ImageScaleType.NONE;
}
