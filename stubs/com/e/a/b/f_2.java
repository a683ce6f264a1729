// Stands in for universal-image-loader's ImageLoader under the scrambled name the code uses where it reads the
// loader's configuration and engine; elsewhere the code calls ImageLoader itself.
package com.e.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.utils.L;

public final class f_2 {
    private static volatile f_2 instance;
    public volatile g_2 b;
    public volatile l c;

    public static f_2 a() {
        if (instance == null) {
            synchronized (f_2.class) {
                if (instance == null) {
                    instance = new f_2();
                }
            }
        }
        return instance;
    }

    public synchronized void a(g_2 configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("ImageLoader configuration can not be initialized with null");
        }
        if (b != null) {
            L.w("Try to initialize ImageLoader which had already been initialized before.");
            return;
        }
        // Unlike the library's init, which only makes its own engine, this also initialises the
        // library's ImageLoader singleton through l, and b is set only after that succeeds;
        // display and cancel calls below go to that singleton, not to c.
        c = new l(configuration, ImageLoader.getInstance());
        b = configuration;
    }

    public void c() {
        if (b == null) {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
    }

    public void a(ImageView view) {
        ImageLoader.getInstance().cancelDisplayTask(view);
    }

    public void a(String uri, ImageAware aware, DisplayImageOptions options, ImageLoadingListener listener, ImageLoadingProgressListener progress) {
        ImageLoader.getInstance().displayImage(uri, aware, options, listener, progress);
    }
}
