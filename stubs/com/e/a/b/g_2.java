// Stands in for universal-image-loader's ImageLoaderConfiguration under the scrambled name the code uses.
package com.e.a.b;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.concurrent.Executor;

public final class g_2 {
    public final boolean i_3;
    public final boolean j;
    public final DisplayImageOptions r;
    final Executor taskExecutor;
    final Executor taskExecutorForCachedImages;
    final int threadPoolSize;
    final int threadPriority;
    final QueueProcessingType processingOrder;
    final Resources resources;
    // The real configuration, all but the executors, which the engine adds when it starts.
    final ImageLoaderConfiguration.Builder real;

    public g_2(i builder, byte unused) {
        this.taskExecutor = builder.c;
        this.taskExecutorForCachedImages = builder.d;
        this.i_3 = builder.e;
        this.j = builder.f;
        this.threadPoolSize = builder.g;
        this.threadPriority = builder.h_3;
        this.processingOrder = builder.j;
        this.r = builder.s;
        this.resources = builder.b.getResources();
        // Only these builder fields reach the real configuration: i's p, k, l, m and i are not
        // passed on, while pool size, priority and order go only to l.
        this.real = new ImageLoaderConfiguration.Builder(builder.b)
                .memoryCache(builder.n)
                .diskCache(builder.o)
                .imageDownloader(builder.q)
                .imageDecoder(builder.r)
                .defaultDisplayImageOptions(builder.s);
        if (builder.t) {
            this.real.writeDebugLogs();
        }
    }

    // The largest image size to load: the screen size.
    public ImageSize a() {
        // The library prefers a maximum width and height set for the memory cache and falls back
        // to the screen only when they are zero; this always uses the screen.
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        return new ImageSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }
}
