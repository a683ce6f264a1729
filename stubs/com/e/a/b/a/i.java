// Stands in for universal-image-loader's ViewScaleType under the scrambled name the code uses.
package com.e.a.b.a;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

public final class i {
    public static final ViewScaleType b = ViewScaleType.CROP;
}
