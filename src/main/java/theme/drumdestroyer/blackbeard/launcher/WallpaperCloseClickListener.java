/*
 * Back button of WallpaperFullActivity: a click finishes the activity at once, without touching
 * the loading image, dialogs or bitmaps.
 */
package theme.drumdestroyer.blackbeard.launcher;

import android.view.View;

final class WallpaperCloseClickListener implements View.OnClickListener {
    final WallpaperFullActivity activity;

    WallpaperCloseClickListener(WallpaperFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
