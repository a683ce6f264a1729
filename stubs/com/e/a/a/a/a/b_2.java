// Stands in for universal-image-loader's UnlimitedDiskCache under the scrambled name the code uses.
package com.e.a.a.a.a;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import java.io.File;

public final class b_2 extends UnlimitedDiskCache {
    public b_2(File cacheDir) {
        super(cacheDir);
    }
}
