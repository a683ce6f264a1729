// Stands in for universal-image-loader's LruMemoryCache under the scrambled name the code uses.
package com.e.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

public final class b_2 extends LruMemoryCache {
    public b_2(int maxSize) {
        super(maxSize);
    }
}
