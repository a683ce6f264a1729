// Stands in for universal-image-loader's BaseImageDecoder under the scrambled name the code uses.
package com.e.a.b.b;

import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;

public final class a_2 extends BaseImageDecoder {
    public a_2(boolean loggingEnabled) {
        super(loggingEnabled);
    }
}
