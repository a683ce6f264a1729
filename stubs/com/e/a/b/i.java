// Stands in for universal-image-loader's ImageLoaderConfiguration.Builder under the scrambled name the code uses.
package com.e.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.concurrent.Executor;

/**
 * Fields are set directly, without the library's setters, so e and f (the custom-executor flags in
 * g_2 and l) are not tied to c and d being set.
 */
public final class i {
    public final Context b;
    public Executor c;
    public Executor d;
    public boolean e;
    public boolean f;
    public int g = ImageLoaderConfiguration.Builder.DEFAULT_THREAD_POOL_SIZE;
    public int h_3 = ImageLoaderConfiguration.Builder.DEFAULT_THREAD_PRIORITY;
    public boolean i;
    public QueueProcessingType j = ImageLoaderConfiguration.Builder.DEFAULT_TASK_PROCESSING_TYPE;
    public int k;
    public long l;
    public int m;
    public MemoryCache n;
    public DiskCache o;
    public FileNameGenerator p;
    public ImageDownloader q;
    public ImageDecoder r;
    public DisplayImageOptions s;
    public boolean t;

    public i(Context context) {
        this.b = context.getApplicationContext();
    }
}
