// Stands in for universal-image-loader's FailReason under the scrambled name the code uses.
package com.e.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

public final class b_2 {
    public final FailReason.FailType a;

    public b_2(FailReason reason) {
        this.a = reason.getType();
    }
}
