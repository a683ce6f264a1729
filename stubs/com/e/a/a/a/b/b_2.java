// Stands in for universal-image-loader's HashCodeFileNameGenerator under the scrambled name the code uses.
package com.e.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

public final class b_2 extends HashCodeFileNameGenerator {
}
