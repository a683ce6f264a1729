/*
 * Shows one wallpaper full screen and lets the user save it, with an interstitial ad in front of
 * the save for users without pro_version. onCreate reads the WallpaperVariant from the intent and
 * wires three buttons to listener objects. It then starts loading the ad and either shows a
 * no-connection dialog or loads the image into photoView. After a permission result, the save
 * either runs at once or waits behind the ad, and saveWallpaperAfterAd tells
 * onInterstitialDismissed which save to run. saveWallpaper copies the image into the wallpaper
 * folder, and centerCropBitmap scales a bitmap to cover a target size.
 */
package theme.drumdestroyer.blackbeard.launcher;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.afollestad.materialdialogs.Theme;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.NetworkUtil;
import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.ScaleMode;
import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.WallpaperVariant;
import theme.drumdestroyer.blackbeard.launcher.util.ThemeUtils;
import uk.co.senab.photoview.PhotoView;

public class WallpaperFullActivity extends AppCompatActivity implements MoPubInterstitial.InterstitialAdListener {

    /**
     * Static, so it holds the view of the most recently created instance of this activity.
     */
    public static PhotoView photoView;
    public MoPubInterstitial interstitial;
    File wallpaperDir;
    WallpaperVariant wallpaper;
    Bitmap originalBitmap;
    Bitmap savedBitmap;
    int targetWidth;
    int targetHeight;
    com.afollestad.materialdialogs.MaterialDialog dialog;
    /**
     * true makes onInterstitialDismissed call saveWallpaper; false makes it start
     * SaveWallpaperTask.
     */
    Boolean saveWallpaperAfterAd = false;
    Boolean downloadDialogOpen = false;


    @Override
    public void onCreate(Bundle icicle) {
        ThemeUtils.applyTheme(this);
        super.onCreate(icicle);
        // Built from the same three resource folders as ThemeApp's wallpaper helpers, so files
        // saved here are counted by getWallpaperFolderSize and removed by clearWallpaperFolder.
        this.wallpaperDir = new File(Environment.getExternalStorageDirectory(), super.getResources().getString(R.string.main_external_storage_folder) + "/" + super.getResources().getString(R.string.theme_external_storage_folder) + "/" + super.getResources().getString(R.string.wallpaper_external_storage_folder));
        setContentView(R.layout.activity_wallpaper_full);

        FloatingActionButton btnApply = (FloatingActionButton) findViewById(R.id.fab_apply);
        btnApply.setIcon(R.drawable.app_ic_menu_set_as);
        btnApply.setOnClickListener(new WallpaperApplyClickListener(this));

        FloatingActionButton btnSave = (FloatingActionButton) findViewById(R.id.fab_save);
        btnSave.setIcon(R.drawable.app_ic_menu_save);
        btnSave.setOnClickListener(new WallpaperSaveClickListener(this));

        FloatingActionButton btnBack = (FloatingActionButton) findViewById(R.id.fab_back);
        btnBack.setIcon(R.drawable.app_ic_menu_exit);
        btnBack.setOnClickListener(new WallpaperCloseClickListener(this));

        photoView = (PhotoView) findViewById(R.id.wp_image);
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        wallpaper = (WallpaperVariant) getIntent().getSerializableExtra("wallpaper_activity_data");
        assert wallpaper != null;

        // interstitial is created only for non-pro users and stays null otherwise; each use of it
        // in this class sits behind the same pro_version check.
        if (!ThemeApp.iconCache.isEnabled("pro_version")) {
            interstitial = new MoPubInterstitial(this, getString(R.string.ad_walls));
            interstitial.setInterstitialAdListener(this);
            interstitial.load();
        }


        // Without a connection only the dialog is shown and the image is not requested here; the
        // dialog's callback decides what happens next.
        if (!NetworkUtil.isConnected(this)) {
            new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                    .title(getString(R.string.noconnection))
                    .content(getString(R.string.noconnection_msg))
                    .positiveText(R.string.okay)
                    .callback(new WallpaperNoConnectionCallback(this))
                    .theme(getDialogTheme())
                    .build()
                    .show();
        } else {
            ImageLoader imageLoader = ImageLoader.getInstance();
            // Null display options make ImageLoader use the defaults from ThemeApp's
            // configuration, placeholder included; the load listener is given the three buttons.
            imageLoader.displayImage(wallpaper.url, new ImageViewAware(photoView), null, new WallpaperImageLoadListener(this, imageLoader, btnApply, btnBack, btnSave), new WallpaperProgressListener(this));
        }
    }

    final Theme getDialogTheme() {
        // Theme type 0 gives the light dialog theme; any other value gives the dark one.
        return ThemeUtils.getThemeType(this) == 0 ? Theme.LIGHT : Theme.DARK;
    }



    @Override
    public void onDestroy() {
        // The ad is destroyed before super.onDestroy and set to null, so the null checks elsewhere
        // treat it as gone.
        if (!ThemeApp.iconCache.isEnabled("pro_version")) {
            if (interstitial != null) {
                interstitial.destroy();
                interstitial = null;
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading is retried here and in onStart whenever the ad is not ready, because
        // onInterstitialFailed does nothing.
        if (!ThemeApp.iconCache.isEnabled("pro_version")) {
            if (interstitial != null) {
                if (!interstitial.isReady()) {
                    interstitial.load();
                }

            }
        }
    }

    /**
     * Every start sends a UX open event labelled wallpaperfull; getInstance throws unless
     * ThemeApp.onCreate has already called AnalyticsTrackers.initialize.
     */
    @Override
    public void onStart() {
        super.onStart();
        //Google Analytics
        AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP).send(
                new com.google.android.gms.analytics.HitBuilders.EventBuilder("UX", "open")
                        .setLabel("wallpaperfull")
                        .build()
        );
        if (!ThemeApp.iconCache.isEnabled("pro_version")) {
            if (interstitial != null) {
                if (!interstitial.isReady()) {
                    interstitial.load();
                }

            }
        }
    }


    @Override
    public void onSaveInstanceState(Bundle out) {
        // Stores the wallpaper under the same key that the intent extra uses.
        out.putSerializable("wallpaper_activity_data", wallpaper);
        out.putParcelable("bitmap", savedBitmap);
        super.onSaveInstanceState(out);
    }

    /**
     * Scales b by one percentage so its width matches width, and if its height is still short, by
     * a larger percentage so its height matches height; both sides get the same factor, so the
     * aspect ratio holds. Example: 1000x500 for 1080x1920 gives 8 percent and height 540, then 284
     * percent, for a 3840x1920 result.
     */
    static Bitmap centerCropBitmap(Bitmap b, int width, int height) {
        int bWidth = b.getWidth();
        int bHeight = b.getHeight();
        float percentage = (float) (width - bWidth) / (float) bWidth * 100.0F;
        float scaleHeight = ((float) bHeight * percentage) / 100.0F + (float) bHeight;
        float scaleWidth = (float) width;
        if (scaleHeight < (float) height) {
            percentage = ((float) height - scaleHeight) / (float) bHeight * 100.0F + percentage;
            scaleHeight = (float) bHeight + ((float) bHeight * percentage) / 100.0F;
            scaleWidth = (percentage * (float) bWidth) / 100.0F + (float) bWidth;
        }
        int targetHeight = (int) scaleHeight;
        int targetWidth = (int) scaleWidth;
        // scaleMode is fixed to FIT, so the CROP branch is skipped and src covers the whole
        // bitmap.
        int scaleMode = ScaleMode.FIT;
        int srcWidth = b.getWidth();
        int srcHeight = b.getHeight();
        Rect src;
        if (scaleMode == ScaleMode.CROP) {
            float targetRatio = (float) targetWidth / targetHeight;
            // Example: a 2000x1000 source with a target ratio of 1.0 keeps the 1000-wide centre
            // strip, Rect(500, 0, 1500, 1000).
            if ((float) srcWidth / srcHeight > targetRatio) {
                int cropWidth = (int) (srcHeight * targetRatio);
                int left = (srcWidth - cropWidth) / 2;
                src = new Rect(left, 0, cropWidth + left, srcHeight);
            } else {
                int cropHeight = (int) (srcWidth / targetRatio);
                int top = (srcHeight - cropHeight) / 2;
                src = new Rect(0, top, srcWidth, cropHeight + top);
            }
        } else {
            src = new Rect(0, 0, srcWidth, srcHeight);
        }
        Rect dst = new Rect(0, 0, targetWidth, targetHeight);
        Bitmap scaled = Bitmap.createBitmap(dst.width(), dst.height(), Bitmap.Config.ARGB_8888);
        new Canvas(scaled).drawBitmap(b, src, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
        // Only a result taller than height is cropped, around its centre, to width by height.
        // Example: 1000x2000 for 1080x1920 scales to 1080x2160 and is cut from y = 120 to
        // 1080x1920; the 3840x1920 case above comes back as is.
        if (scaled.getHeight() > height) {
            return Bitmap.createBitmap(scaled, (scaled.getWidth() - width) / 2, (scaled.getHeight() - height) / 2, width, height);
        } else {
            return scaled;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Request code 2 leads to saveWallpaper and request code 3 leads to SaveWallpaperTask.
        // Each code sets saveWallpaperAfterAd to match before showing the ad.
        switch (requestCode) {
            // A grant needs exactly one result, equal to PERMISSION_GRANTED; any other outcome
            // shows the Permission was Denied snackbar.
            case 2: {
                // If request is cancelled, the result arrays are empty.

                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!ThemeApp.iconCache.isEnabled("pro_version")) {
                        // When the ad is ready, non-pro users see it first and the save is left to
                        // onInterstitialDismissed; when it is not ready, the save runs now without
                        // the ad.
                        if (interstitial.isReady()) {
                            interstitial.show();
                            saveWallpaperAfterAd = true;
                        } else {
                            saveWallpaper();
                        }
                    } else {
                        saveWallpaper();
                    }
                } else {
                    Snackbar.make(findViewById(android.R.id.content), "Permission was Denied", Snackbar.LENGTH_LONG).show();
                }
                break;
            }

            case 3: {
                // If request is cancelled, the result arrays are empty.

                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!ThemeApp.iconCache.isEnabled("pro_version")) {
                        if (interstitial.isReady()) {
                            interstitial.show();
                            // false makes the dismissal start SaveWallpaperTask, the same task the
                            // paths without the ad run.
                            saveWallpaperAfterAd = false;
                        } else {
                            new SaveWallpaperTask(WallpaperFullActivity.this).execute();
                        }
                    } else {
                        new SaveWallpaperTask(WallpaperFullActivity.this).execute();
                    }
                } else {
                    Snackbar.make(findViewById(android.R.id.content), "Permission was Denied", Snackbar.LENGTH_LONG).show();
                }
                break;
            }
        }
    }

    /**
     * Writes the image bytes unchanged to the wallpaper's name plus .png in wallpaperDir,
     * replacing an older file of that name. It reads ImageLoader's disk cache file when one exists
     * and otherwise downloads the URL with BaseImageDownloader.
     */
    public final void saveWallpaper() {
        if (!this.wallpaperDir.exists()) {
            this.wallpaperDir.mkdirs();
        }

        File file = new File(this.wallpaperDir, this.wallpaper.name + ".png");
        if (file.exists()) {
            file.delete();
        }

        try {
            File cachedFile = ImageLoader.getInstance().getDiskCache().get(this.wallpaper.url);
            InputStream in;
            if (cachedFile != null && cachedFile.exists()) {
                in = new FileInputStream(cachedFile);
            } else {
                in = new BaseImageDownloader(this).getStream(this.wallpaper.url, null);
            }

            // A null stream writes nothing and shows no snackbar, but the media broadcast below is
            // still sent.
            if (in != null) {
                try {
                    OutputStream out = new FileOutputStream(file);
                    try {
                        IoUtils.copyStream(in, out, null);
                        Snackbar.make(getWindow().findViewById(android.R.id.content), getString(R.string.wallpaper_toast_saved) + file.toString(), Snackbar.LENGTH_LONG).show();
                    } finally {
                        // Both streams are closed in finally blocks, the output before the input,
                        // even when copying throws.
                        out.close();
                    }
                } finally {
                    in.close();
                }
            }
        } catch (IOException | NullPointerException e) {
            // Failures are printed and reported to Crashlytics, not rethrown; a copy that fails
            // midway can leave a partly written file.
            e.printStackTrace();
            com.crashlytics.android.Crashlytics.getInstance().core.logException(e);
        }


        // Before KitKat the whole folder is announced with ACTION_MEDIA_MOUNTED; from KitKat on,
        // only the saved file is passed to the media scanner.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + this.wallpaperDir.toString())));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }

    }


    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {

    }

    /**
     * Nothing is retried here; a new load starts in onStart or onResume when the ad is not ready.
     */
    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

    }

    /**
     * The deferred save runs only when the ad is dismissed. Which one runs depends on
     * saveWallpaperAfterAd.
     */
    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        // saveWallpaperAfterAd starts false, so unless it was set true, as the code-2 permission
        // path does, a dismissal starts SaveWallpaperTask.
        if (saveWallpaperAfterAd) {
            saveWallpaper();
        } else {
            new SaveWallpaperTask(WallpaperFullActivity.this).execute();
        }
    }
}
