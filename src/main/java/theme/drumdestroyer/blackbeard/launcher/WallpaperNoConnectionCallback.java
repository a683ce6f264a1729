package theme.drumdestroyer.blackbeard.launcher;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;
import com.google.android.gms.analytics.HitBuilders;

/**
 * No-connection dialog callback. It logs an "open" event labelled "No Connection", dismisses the
 * dialog, then ends the activity.
 */
final class WallpaperNoConnectionCallback extends n {
    final WallpaperFullActivity activity;

    WallpaperNoConnectionCallback(WallpaperFullActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(h materialDialog) {
        AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP)
                .send(new HitBuilders.EventBuilder("Event", "open")
                        .setLabel("No Connection")
                        .build());
        // The dialog is dismissed before finish so it is not left on a closing window.
        materialDialog.dismiss();
        activity.finish();
    }
}
