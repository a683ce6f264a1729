// Stands in for universal-image-loader's DiskCache under the scrambled name the code uses.
package com.e.a.a.a;

import com.nostra13.universalimageloader.cache.disc.DiskCache;

import java.io.File;

public final class a_2 {
    private final DiskCache cache;

    public a_2(DiskCache cache) {
        this.cache = cache;
    }

    public File a(String imageUri) {
        return cache.get(imageUri);
    }
}
