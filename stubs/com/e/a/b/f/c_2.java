// Stands in for universal-image-loader's SimpleImageLoadingListener under the scrambled name the code uses.
package com.e.a.b.f;

public abstract class c_2 implements a_2 {
}
