// Stands in for universal-image-loader's FuzzyKeyMemoryCache under the scrambled name the code uses.
package com.e.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.FuzzyKeyMemoryCache;

import java.util.Comparator;

public final class a_2 extends FuzzyKeyMemoryCache {
    public a_2(MemoryCache cache, Comparator<String> keyComparator) {
        super(cache, keyComparator);
    }
}
