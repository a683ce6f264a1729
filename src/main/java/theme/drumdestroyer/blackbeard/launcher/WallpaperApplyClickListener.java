package theme.drumdestroyer.blackbeard.launcher;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;

/**
 * Apply button. On API 23 and up, the storage permission comes first; free users with a ready
 * interstitial see the ad before the wallpaper is saved and cropped.
 */
final class WallpaperApplyClickListener implements View.OnClickListener {
    final WallpaperFullActivity activity;

    WallpaperApplyClickListener(WallpaperFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                // Returns without saving; request code 3 tells this request apart from the save
                // button's 2.
                return;
            } else if (!ThemeApp.iconCache.isEnabled("pro_version") && activity.interstitial.isReady()) {
                activity.interstitial.show();
                // saveWallpaperAfterAd is false here and true in the save listener, which marks
                // which button led to the ad.
                activity.saveWallpaperAfterAd = false;
                return;
            } else {
                // SaveWallpaperTask runs only when no ad is shown.
                new SaveWallpaperTask(activity).execute();
            }
        } else if (!ThemeApp.iconCache.isEnabled("pro_version") && activity.interstitial.isReady()) {
            activity.interstitial.show();
            activity.saveWallpaperAfterAd = false;
        } else {
            new SaveWallpaperTask(activity).execute();
        }
    }
}
