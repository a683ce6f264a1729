// Stands in for universal-image-loader's ImageLoadingProgressListener under the scrambled name the code uses.
package com.e.a.b.f;

public interface b_2 {
    void a(int current, int total);
}
