// Stands in for universal-image-loader's DisplayImageOptions.Builder under the scrambled name the code uses.
package com.e.a.b;

import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public final class e_2 {
    public int a;
    public int b;
    public int c;
    public boolean g;
    public boolean h;
    public boolean i;
    public ImageScaleType j = ImageScaleType.IN_SAMPLE_POWER_OF_2;
    public final BitmapFactory.Options k = new BitmapFactory.Options();

    public DisplayImageOptions a() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(a)
                .showImageForEmptyUri(b)
                .showImageOnFail(c)
                .resetViewBeforeLoading(g)
                .cacheInMemory(h)
                .cacheOnDisk(i)
                .imageScaleType(j)
                .decodingOptions(k)
                .build();
    }
}
