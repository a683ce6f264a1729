// Stands in for universal-image-loader's ImageLoaderEngine under the scrambled name the code uses. It owns
// the task executors (the real engine gets them as custom executors that pass each task on here), and,
// like the real engine, remakes the ones it made itself once they are shut down. The maps are the real
// engine's own.
package com.e.a.b;

import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.ReentrantLock;

public final class l {
    public final g_2 a;
    public volatile Executor b;
    public volatile Executor c;
    public final Map<Integer, String> e;
    public final Map<String, ReentrantLock> f;

    @SuppressWarnings("unchecked")
    l(g_2 config, ImageLoader loader) {
        this.a = config;
        this.b = config.taskExecutor;
        this.c = config.taskExecutorForCachedImages;
        loader.init(config.real.taskExecutor(new TaskRunner(false)).taskExecutorForCachedImages(new TaskRunner(true)).build());
        Object engine = read(loader, "engine");
        this.e = (Map<Integer, String>) read(engine, "cacheKeysForImageAwares");
        this.f = (Map<String, ReentrantLock>) read(engine, "uriLocks");
    }

    synchronized void execute(Runnable task, boolean cachedImage) {
        if (!a.i_3 && ((ExecutorService) b).isShutdown()) {
            b = DefaultConfigurationFactory.createExecutor(a.threadPoolSize, a.threadPriority, a.processingOrder);
        }
        if (!a.j && ((ExecutorService) c).isShutdown()) {
            c = DefaultConfigurationFactory.createExecutor(a.threadPoolSize, a.threadPriority, a.processingOrder);
        }
        (cachedImage ? c : b).execute(task);
    }

    private static Object read(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private final class TaskRunner implements Executor {
        private final boolean cachedImage;

        TaskRunner(boolean cachedImage) {
            this.cachedImage = cachedImage;
        }

        @Override
        public void execute(Runnable task) {
            l.this.execute(task, cachedImage);
        }
    }
}
