// Stands in for universal-image-loader's Md5FileNameGenerator under the scrambled name the code uses.
package com.e.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public final class c_2 extends Md5FileNameGenerator {
}
