// Stands in for universal-image-loader's DefaultConfigurationFactory under the scrambled name the code uses.
package com.e.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.concurrent.Executor;

public final class a_2 {
    public static Executor a(int threadPoolSize, int threadPriority, int processingOrder) {
        return DefaultConfigurationFactory.createExecutor(threadPoolSize, threadPriority, QueueProcessingType.values()[processingOrder]);
    }

    public static DiskCache a(Context context, FileNameGenerator fileNameGenerator, long diskCacheSize, int diskCacheFileCount) {
        return DefaultConfigurationFactory.createDiskCache(context, fileNameGenerator, diskCacheSize, diskCacheFileCount);
    }
}
