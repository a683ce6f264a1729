// Stands in for universal-image-loader's IoUtils under the scrambled name the code uses.
package com.e.a.c;

import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class c_2 {
    public static boolean a(InputStream in, OutputStream out) throws IOException {
        return IoUtils.copyStream(in, out, null);
    }
}
