// Stands in for universal-image-loader's fuzzy memory-cache key comparator (MemoryCacheUtils) under the
// scrambled name the code uses.
package com.e.a.c;

import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.util.Comparator;

public final class g implements Comparator<String> {
    private final Comparator<String> fuzzy = MemoryCacheUtils.createFuzzyKeyComparator();

    @Override
    public int compare(String key1, String key2) {
        return fuzzy.compare(key1, key2);
    }
}
