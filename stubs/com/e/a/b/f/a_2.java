// Stands in for universal-image-loader's ImageLoadingListener under the scrambled name the code uses.
package com.e.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

public interface a_2 {
    void a(String imageUri);

    void a(com.e.a.b.a.b_2 failReason);

    void a(View view, Bitmap loadedImage);
}
