/*
 * Handles the save button of WallpaperFullActivity, passing the storage permission and ad checks
 * before calling activity.saveWallpaper.
 */
package theme.drumdestroyer.blackbeard.launcher;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;

/**
 * Save button. The gating matches apply, but it uses request code 2 and sets
 * saveWallpaperAfterAd to true.
 */
final class WallpaperSaveClickListener implements View.OnClickListener {
    final WallpaperFullActivity activity;

    WallpaperSaveClickListener(WallpaperFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // On API 23 and up, a missing storage permission starts a request and returns, and the
        // activity's permission result receives code 2. Free users, those without "pro_version" in
        // iconCache, who have a ready interstitial see the ad first. Everyone else saves at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                return;
            } else if (!ThemeApp.iconCache.isEnabled("pro_version") && this.activity.interstitial.isReady()) {
                this.activity.interstitial.show();
                this.activity.saveWallpaperAfterAd = true;
                return;
            } else {
                activity.saveWallpaper();
            }
        } else if (!ThemeApp.iconCache.isEnabled("pro_version") && activity.interstitial.isReady()) {
            activity.interstitial.show();
            activity.saveWallpaperAfterAd = true;
        } else {
            activity.saveWallpaper();
        }
    }
}
