// Stands in for universal-image-loader's BaseImageDownloader under the scrambled name the code uses.
package com.e.a.b.d;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;

public final class a_2 extends BaseImageDownloader {
    public a_2(Context context) {
        super(context);
    }

    public InputStream a(String imageUri, Object extra) throws IOException {
        return getStream(imageUri, extra);
    }
}
