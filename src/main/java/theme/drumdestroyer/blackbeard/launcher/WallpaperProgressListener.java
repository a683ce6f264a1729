/*
 * Copies image-download progress into the activity's dialog: a percentage on a horizontal bar and
 * both counts shown in KB, with text colours picked by theme type. It reads activity.dialog and
 * activity.downloadDialogOpen, so the activity must build the dialog with this custom view before
 * it sets the flag.
 */
package theme.drumdestroyer.blackbeard.launcher;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import theme.drumdestroyer.blackbeard.launcher.util.ThemeUtils;

/**
 * Mirrors progress, reported as current and total, into the dialog's custom view. It does nothing
 * unless activity.downloadDialogOpen is set.
 */
final class WallpaperProgressListener implements ImageLoadingProgressListener {
    final WallpaperFullActivity activity;

    WallpaperProgressListener(WallpaperFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressUpdate(String imageUri, View view, int current, int total) {
        if (activity.downloadDialogOpen) {
            // The child views are looked up again on every progress call rather than cached.
            View customView = activity.dialog.getCustomView();
            TextView currentLoadingSize = (TextView) customView.findViewById(R.id.current);
            TextView totalLoadingSize = (TextView) customView.findViewById(R.id.total);
            TextView slash = (TextView) customView.findViewById(R.id.slash);
            ProgressBar progressBar = (ProgressBar) customView.findViewById(R.id.progressHorizontal);
            // The counters, slash and bar are revealed on the first progress call.
            currentLoadingSize.setVisibility(View.VISIBLE);
            totalLoadingSize.setVisibility(View.VISIBLE);
            slash.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            // Float arithmetic avoids integer division: current 2500 of total 10000 gives 25. With
            // a total of 0 the quotient is Infinity or NaN, which Math.round turns into
            // Integer.MAX_VALUE or 0.
            progressBar.setProgress(Math.round(100.0F * current / total));
            // Theme type 0 selects the dark text colour, and every other value selects the light
            // one.
            if (ThemeUtils.getThemeType(activity) == 0) {
                currentLoadingSize.setTextColor(activity.getResources().getColor(R.color.mat_text_dark));
                totalLoadingSize.setTextColor(activity.getResources().getColor(R.color.mat_text_dark));
            } else {
                currentLoadingSize.setTextColor(activity.getResources().getColor(R.color.mat_text_light));
                totalLoadingSize.setTextColor(activity.getResources().getColor(R.color.mat_text_light));
            }
            // Integer division by 1000 truncates, so 2500 shows as 2 KB and any value under 1000
            // shows as 0 KB.
            currentLoadingSize.setText(Integer.toString(current / 1000) + " KB");
            totalLoadingSize.setText(Integer.toString(total / 1000) + " KB");
            // View.INVISIBLE keeps the spinner's layout space so the row does not shift.
            if (current > 5) {
                customView.findViewById(R.id.wall_progressSpinner).setVisibility(View.INVISIBLE);
            }
        }
    }
}
