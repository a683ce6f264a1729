/*
 * Handles the apply button of ApplyActivity. When activity.installed is set, it passes
 * launcherName to AppLaunchUtil.applyLauncher. Otherwise one launcher gets a "not available"
 * dialog, and any other launcher has a download event logged before its Play Store page opens.
 */
package theme.drumdestroyer.blackbeard.launcher;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import theme.drumdestroyer.blackbeard.launcher.util.AppLaunchUtil;

final class ApplyClickListener implements View.OnClickListener {
    final ApplyActivity activity;

    ApplyClickListener(ApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.installed) {
            AppLaunchUtil.applyLauncher(activity, activity.launcherName);
        } else {
            // The check compares against the localized string, so launcherName must hold that
            // exact resource text for this branch to run. Because autoDismiss(false) is set, only
            // LauncherNotAvailableCallback's negative button closes the dialog.
            if (activity.launcherName.equals(activity.getString(R.string.launcher_cm12))) {
                new MaterialDialog.Builder(activity)
                                .title(activity.getString(R.string.launcher_na))
                                .autoDismiss(false)
                                .theme(activity.getDialogTheme())
                                .negativeText(R.string.okay)
                                .callback(new LauncherNotAvailableCallback(this))
                                .build().show();
            } else {
                // The analytics hit is sent before the store intent starts, with the launcher name
                // as its label.
                AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP)
                        .send(new com.google.android.gms.analytics.HitBuilders.EventBuilder("Download", "launcher")
                                .setLabel(activity.launcherName)
                                .build());
                // activity.packageId is appended as the id query parameter of the store details
                // URL.
                Intent intent = new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageId));
                activity.startActivity(intent);
            }
        }
    }
}
