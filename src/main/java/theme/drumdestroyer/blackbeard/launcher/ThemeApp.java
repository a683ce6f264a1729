/*
 * Sets up process-wide services when the application starts and offers static helpers for the
 * app's storage and database. onCreate runs its steps in a fixed order: crash reporting, the
 * static context, the image cache folder, analytics, the icon cache, an asynchronous wallpaper
 * manifest request, a command to the ArtSource service, the image loader configuration and an icon
 * update task. Most static helpers read appContext, so they must run after onCreate has set it.
 * The wallpaper and cache helpers build their folders from the same string resources, joined with
 * slashes under the external storage directory.
 */
package theme.drumdestroyer.blackbeard.launcher;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;

import com.e.a.b.e_2;
import com.e.a.b.f_2;
import com.e.a.b.g_2;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.FuzzyKeyMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.L;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.HttpContext;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import io.fabric.sdk.android.DefaultLogger;
import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.InitializationCallback;
import io.fabric.sdk.android.Kit;
import io.fabric.sdk.android.services.common.IdManager;
import io.fabric.sdk.android.services.concurrency.PriorityThreadPoolExecutor;
import theme.drumdestroyer.blackbeard.launcher.core.icon.IconLists;
import theme.drumdestroyer.blackbeard.launcher.core.icon.IconCursors;
import theme.drumdestroyer.blackbeard.launcher.core.icon.IconUpdateTask;
import theme.drumdestroyer.blackbeard.launcher.muzei.ArtSource;

public class ThemeApp extends MultiDexApplication {

    /**
     * Set in onCreate and read by the static helpers; it is null before that, so calling
     * fetchWallpaperManifest or the folder helpers earlier fails with a NullPointerException.
     */
    private static Context appContext;
    /**
     * Assigned in onCreate and read elsewhere, for example by WallpaperFullActivity when it checks
     * pro_version before creating ads.
     */
    public static theme.drumdestroyer.blackbeard.launcher.core.icon.IconCache iconCache;
    protected static ImageLoader imageLoader = ImageLoader.getInstance();
    private final String tag = "ThemeApp";
    /**
     * Folder that onCreate picks for the image loader's disk cache: the external cache path when
     * it can be used, otherwise the internal cache directory.
     */
    private File storageDir;

    @Override
    public void onCreate() {
        super.onCreate();

        // Register the kits and initialise the SDK
        Fabric.Builder builder = new Fabric.Builder(this);
        // builder.kits must still be unset here, because the check below throws if kits were already
        // assigned to this builder.
        Kit[] kits = {new Crashlytics()};
        if (builder.kits != null) {
            throw new IllegalStateException("Kits already set.");
        }
        builder.kits = kits;
        // Because debuggable is set false here, a builder with no logger gets the DefaultLogger
        // built with a byte argument below, not the no-argument one.
        builder.debuggable = false;
        if (builder.executorService == null) {
            builder.executorService = PriorityThreadPoolExecutor.create();
        }
        if (builder.handler == null) {
            builder.handler = new Handler(Looper.getMainLooper());
        }
        if (builder.logger == null) {
            if (builder.debuggable) {
                builder.logger = new DefaultLogger();
            } else {
                builder.logger = new DefaultLogger((byte) 0);
            }
        }
        // Falls back to the package name, so IdManager below gets a non-null app identifier even
        // when none was set.
        if (builder.appIdentifier == null) {
            builder.appIdentifier = builder.context.getPackageName();
        }
        if (builder.initializationCallback == null) {
            builder.initializationCallback = InitializationCallback.EMPTY;
        }
        // builder.kits was assigned above, so the map is always built from the kit list here. The
        // empty-map branch only covers an unset kit array.
        Map kitMap;
        if (builder.kits == null) {
            kitMap = new HashMap<>();
        } else {
            kitMap = Fabric.getKitMap(Arrays.asList(builder.kits));
        }
        // IdManager takes the kits from kitMap, so it has to be built after the map; the finished
        // Fabric instance is then registered through Fabric.with.
        IdManager idManager = new IdManager(builder.context, builder.appIdentifier, builder.appInstallIdentifier, kitMap.values());
        Fabric.with(new Fabric(builder.context, kitMap, builder.executorService, builder.handler, builder.logger, builder.debuggable, builder.initializationCallback, idManager));

        // This has to be set before fetchWallpaperManifest runs further down, because that method
        // reads appContext to look up the manifest URL.
        ThemeApp.appContext = getApplicationContext();

        Context context = ThemeApp.appContext;
        String external_main_folder = context.getResources().getString(R.string.main_external_storage_folder);
        String external_theme_folder = context.getResources().getString(R.string.theme_external_storage_folder);
        String external_cache_folder = context.getResources().getString(R.string.cache_external_storage_folder);

        // Example: resource values A, B and C give A/B/C, which is resolved below under the
        // external storage directory.
        String external_cache_path = external_main_folder + "/" + external_theme_folder + "/" + external_cache_folder;

        File appCacheDir = null;
        //noinspection ConstantConditions
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && com.e.a.c.h.a(context)) {
            // External storage is used only when it is mounted and com.e.a.c.h.a(context) returns
            // true; otherwise appCacheDir stays null.
            appCacheDir = new File(Environment.getExternalStorageDirectory(), external_cache_path);
        }
        // Falls back to the internal cache directory when external storage was skipped, or when
        // the folder does not exist and mkdirs cannot create it.
        if (appCacheDir == null || (!appCacheDir.exists() && !appCacheDir.mkdirs())) {
            appCacheDir = context.getCacheDir();
        }
        storageDir = appCacheDir;


        //Initiate Google Analytics Tracking
        AnalyticsTrackers.initialize(this);//For Google Analytics

        // Set after the analytics initialize call above; WallpaperFullActivity.onStart depends on
        // that call through getInstance and reads iconCache for its pro_version checks.
        ThemeApp.iconCache = theme.drumdestroyer.blackbeard.launcher.core.icon.IconCache.getInstance(ThemeApp.appContext);

        // The request is queued asynchronously and onCreate does not wait for it. The response
        // goes to WallpaperListCallback.
        fetchWallpaperManifest();

        // Sends ArtSource the Muzei HANDLE_COMMAND action with command id 1001 in the COMMAND_ID
        // extra; startService hands the command over without waiting for it.
        Intent startIntent = new Intent(this, ArtSource.class);
        startIntent.setAction("com.google.android.apps.muzei.api.action.HANDLE_COMMAND");
        startIntent.putExtra("com.google.android.apps.muzei.api.extra.COMMAND_ID", 1001);
        startService(startIntent);

        Context cont = getApplicationContext();
        // Configure the image loader once
        if (!imageLoader.isInited()) {
            // Default display options: the placeholder drawable goes into a, b and c, ARGB_8888 is
            // the decode config and ImageScaleType.NONE is used; defaultOptions.a() later becomes
            // the configuration's s.
            e_2 defaultOptions = new e_2();
            defaultOptions.g = false;
            defaultOptions.h = true;
            defaultOptions.i = true;
            defaultOptions.j = ImageScaleType.NONE;
            Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
            if (bitmapConfig == null) {
                throw new IllegalArgumentException("bitmapConfig can't be null");
            }
            defaultOptions.k.inPreferredConfig = bitmapConfig;
            defaultOptions.b = R.drawable.app_ic_wallpaper_placeholder;
            defaultOptions.a = R.drawable.app_ic_wallpaper_placeholder;
            defaultOptions.c = R.drawable.app_ic_wallpaper_placeholder;
            // Configuration filled in field by field; its context b is read further down by the
            // memory cache size and the downloader defaults.
            com.e.a.b.i imagecfg = new com.e.a.b.i(cont);
            // These L.w checks only log a warning and never stop the configuration.
            if (imagecfg.c != null || imagecfg.d != null) {
                L.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            // The two 3s set here go to createExecutor together with FIFO order below, for each
            // executor slot that is still empty.
            imagecfg.g = 3;
            if (imagecfg.c != null || imagecfg.d != null) {
                L.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            imagecfg.h_3 = 3;
            File cacheDir = storageDir;
            UnlimitedDiskCache aware = new UnlimitedDiskCache(cacheDir);
            if (imagecfg.l > 0L || imagecfg.m > 0) {
                L.w("diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
            }
            if (imagecfg.p != null) {
                L.w("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
            }
            // The disk cache is an UnlimitedDiskCache over storageDir, with the MD5 file names set
            // next, so cached wallpapers land in the folder chosen earlier in onCreate.
            imagecfg.o = aware;
            Md5FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
            if (imagecfg.o != null) {
                L.w("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
            }
            imagecfg.p = fileNameGenerator;
            QueueProcessingType processingOrder = QueueProcessingType.FIFO;
            if (imagecfg.c != null || imagecfg.d != null) {
                L.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            imagecfg.j = processingOrder;
            imagecfg.t = true;
            imagecfg.s = defaultOptions.a();
            // The object from f_2.a() receives the finished configuration at the end, once every
            // unset part below has a default.
            f_2 loader = f_2.a();
            // An executor slot that is still null gets a new executor built from the values above;
            // a slot that already holds one sets its flag, e or f, instead.
            if (imagecfg.c == null) {
                imagecfg.c = DefaultConfigurationFactory.createExecutor(imagecfg.g, imagecfg.h_3, imagecfg.j);
            } else {
                imagecfg.e = true;
            }
            if (imagecfg.d == null) {
                imagecfg.d = DefaultConfigurationFactory.createExecutor(imagecfg.g, imagecfg.h_3, imagecfg.j);
            } else {
                imagecfg.f = true;
            }
            // o already holds the UnlimitedDiskCache assigned above, so this default disk cache is
            // built only when no cache was assigned.
            if (imagecfg.o == null) {
                if (imagecfg.p == null) {
                    imagecfg.p = new HashCodeFileNameGenerator();
                }
                imagecfg.o = DefaultConfigurationFactory.createDiskCache(imagecfg.b, imagecfg.p, imagecfg.l, imagecfg.m);
            }
            if (imagecfg.n == null) {
                Context configContext = imagecfg.b;
                int memoryCacheSize = imagecfg.k;
                // With no size given, the cache takes one eighth of the heap class in bytes: a
                // memory class of 192 gives 192 * 1048576 / 8 = 25165824 bytes, or 24 MB. The
                // large memory class is used instead on Honeycomb and later when the application
                // info has FLAG_LARGE_HEAP.
                if (memoryCacheSize == 0) {
                    ActivityManager activityManager = (ActivityManager) configContext.getSystemService(Context.ACTIVITY_SERVICE);
                    int memoryClass = activityManager.getMemoryClass();
                    // One eighth of the available heap, using the large heap when the app requests it
                    memoryCacheSize = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
                            && (configContext.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0
                            ? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
                }
                imagecfg.n = new LruMemoryCache(memoryCacheSize);
            }
            // When i is true, the LRU cache is wrapped so that its keys are compared with the
            // fuzzy key comparator from MemoryCacheUtils.
            if (imagecfg.i) {
                imagecfg.n = new FuzzyKeyMemoryCache(imagecfg.n, MemoryCacheUtils.createFuzzyKeyComparator());
            }
            if (imagecfg.q == null) {
                Context configContext = imagecfg.b;
                imagecfg.q = new BaseImageDownloader(configContext);
            }
            // The decoder's logging follows t, which was set to true above.
            if (imagecfg.r == null) {
                boolean writeLogs = imagecfg.t;
                imagecfg.r = new BaseImageDecoder(writeLogs);
            }
            if (imagecfg.s == null) {
                imagecfg.s = new e_2().a();
            }
            // Hands the finished configuration, wrapped in g_2, to the loader from f_2.a(); the
            // isInited guard limits this block to a loader that has not been initialized yet.
            loader.a(new g_2(imagecfg, (byte) 0));
        }


        // The task is stored in IconLists.updateTask and given its context before execute is
        // called, so the static field already points to the running task.
        Context appContext = getAppContext();
        IconUpdateTask task = new IconUpdateTask();
        IconLists.updateTask = task;
        task.context = appContext;
        IconLists.updateTask.execute();

    }

    /**
     * Sends a GET for the manifest URL from the config_wallpaper_manifest_url_xxhdpi resource and
     * returns at once; WallpaperListCallback receives the response later on the client's threads.
     */
    public static void fetchWallpaperManifest() {
        String wp_manex = appContext.getResources().getString(R.string.config_wallpaper_manifest_url_xxhdpi);
        AsyncHttpClient client = new AsyncHttpClient();
        ResponseHandlerInterface responseHandler = new WallpaperListCallback();
        DefaultHttpClient httpClient = (DefaultHttpClient) client.getHttpClient();
        HttpContext httpContext = client.getHttpContext();
        // The null parameter list means no query string is added to the manifest URL.
        HttpUriRequest request = new HttpGet(AsyncHttpClient.getUrlWithQueryString(client.isUrlEncodingEnabled(), wp_manex, null));
        // Rejects a handler that is synchronous and not set to use a pool thread, before anything
        // is sent.
        if (responseHandler.getUseSynchronousMode() && !responseHandler.getUsePoolThread()) {
            throw new IllegalArgumentException("Synchronous ResponseHandler used in AsyncHttpClient. You should create your response handler in a looper thread or use SyncHttpClient instead.");
        }
        // The handler gets the request URI and headers before the task is submitted, so both are
        // set when the response reaches it.
        responseHandler.setRequestURI(request.getURI());
        responseHandler.setRequestHeaders(request.getAllHeaders());
        AsyncHttpRequest requestTask = new AsyncHttpRequest(httpClient, httpContext, request, responseHandler);
        // Submits the request to the client's thread pool without waiting; the RequestHandle made
        // next is not kept, so nothing here can cancel the request.
        client.getThreadPool().submit(requestTask);
        new RequestHandle(requestTask);
    }

    public static SQLiteDatabase getReadableDatabase() {
        // Goes through the IconCursors instance for appContext, so it needs onCreate to have run
        // first.
        return IconCursors.getInstance(appContext).getReadableDatabase();
    }


    public static Context getAppContext() {
        return ThemeApp.appContext;
    }

    public static long getWallpaperFolderSize() {
        // Adds up only the direct entries of the wallpaper folder and does not walk into
        // subfolders; a missing folder lists as null and gives 0. Example: files of 1000 and 2500
        // bytes give 3500.
        long size = 0;
        File f = new File(Environment.getExternalStorageDirectory(), appContext.getResources().getString(R.string.main_external_storage_folder) + "/" + appContext.getResources().getString(R.string.theme_external_storage_folder) + "/" + appContext.getResources().getString(R.string.wallpaper_external_storage_folder));
        File[] files = f.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.length();
            }
        }

        return size;
    }

    public static void clearWallpaperFolder() {
        // Deletes the whole wallpaper folder, the folder itself included; any exception goes to
        // Crashlytics and is not thrown to the caller.
        try {
            final File folder = new File(Environment.getExternalStorageDirectory(), appContext.getResources().getString(R.string.main_external_storage_folder) + "/" + appContext.getResources().getString(R.string.theme_external_storage_folder) + "/" + appContext.getResources().getString(R.string.wallpaper_external_storage_folder));
            if (folder.isDirectory()) {
                deleteRecursively(folder);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public static void clearAppCaches(Context context) {
        try {
            // Deletes the internal cache directory itself, then the external cache folder; these
            // are the two places onCreate can choose for the image loader's disk cache.
            File dir = context.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                deleteRecursively(dir);
            }
            File d = new File(Environment.getExternalStorageDirectory(), context.getResources().getString(R.string.main_external_storage_folder) + "/" + context.getResources().getString(R.string.theme_external_storage_folder) + "/" + context.getResources().getString(R.string.cache_external_storage_folder));
            if (d.isDirectory()) {
                deleteRecursively(d);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Memory and disk caches are cleared only when ImageLoader has been initialized, and only
        // after the folders above have been removed.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().clearMemoryCache();
            ImageLoader.getInstance().clearDiskCache();
        }
    }


    public static long getCacheSize() {
        long size = 0;
        // Adds the direct entries of the internal cache directory, then those of the external
        // cache folder; as in getWallpaperFolderSize, subfolders count only by File.length and are
        // not walked.
        for (File file : ThemeApp.getAppContext().getCacheDir().listFiles()) {
            size += file.length();
        }

        File f = new File(Environment.getExternalStorageDirectory(), appContext.getResources().getString(R.string.main_external_storage_folder) + "/" + appContext.getResources().getString(R.string.theme_external_storage_folder) + "/" + appContext.getResources().getString(R.string.cache_external_storage_folder));
        File[] files = f.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.length();
            }
        }
        return size;
    }

    /**
     * Deletes depth-first, children before their parent, and stops at the first child that fails,
     * returning false and leaving the rest in place; a plain file skips the loop and is deleted
     * directly. The callers here ignore the result.
     */
    private static boolean deleteRecursively(final File dir) {
        if (dir != null && dir.isDirectory()) {
            for (String aChild : dir.list()) {
                boolean success = deleteRecursively(new File(dir, aChild));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

}
