/*
 * Positive button of WallpaperFullActivity's no-connection dialog. It records an "Event"/"open"
 * analytics hit labeled "No Connection", dismisses the dialog and then finishes the activity,
 * closing the full-screen wallpaper screen.
 */
package theme.drumdestroyer.blackbeard.launcher;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.analytics.HitBuilders;

final class WallpaperNoConnectionCallback extends MaterialDialog.ButtonCallback {
    final WallpaperFullActivity activity;

    WallpaperNoConnectionCallback(WallpaperFullActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPositive(MaterialDialog materialDialog) {
        AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP)
                .send(new HitBuilders.EventBuilder("Event", "open")
                        .setLabel("No Connection")
                        .build());
        materialDialog.dismiss();
        activity.finish();
    }
}
