/*
 * Background task that sets the bitmap already stored in WallpaperListAdapter.wallpaperBitmap as
 * the device wallpaper. onPreExecute shows a themed progress dialog on the UI thread and keeps it
 * in the adapter's shared downloadDialog field. doInBackground calls WallpaperManager off the UI
 * thread. onPostExecute dismisses that dialog and shows a Snackbar with either an error or the
 * wallpaper's name. DownloadCallback stores the bitmap before it calls execute.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.AsyncTask;
import android.support.design.widget.Snackbar;
import android.view.View;

import java.io.IOException;

import theme.drumdestroyer.blackbeard.launcher.MainActivity;
import theme.drumdestroyer.blackbeard.launcher.R;
import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.WallpaperVariant;
import theme.drumdestroyer.blackbeard.launcher.util.ThemeUtils;

final class ApplyWallpaperTask extends AsyncTask {
    final WallpaperListAdapter adapter;
    Context context;
    WallpaperVariant wallpaper;
    View view;
    /**
     * Set on the worker thread when setBitmap throws, and read in onPostExecute to pick the
     * message. It is false by default.
     */
    boolean failed;

    public ApplyWallpaperTask(WallpaperListAdapter wallpaperListAdapter, Context context, WallpaperVariant wallpaper, View view) {
        this.adapter = wallpaperListAdapter;
        this.context = context;
        this.wallpaper = wallpaper;
        this.view = view;
    }

    @Override
    protected final void onPreExecute() {
        // Theme type 0 gives the light dialog theme; any other value gives the dark one.
        adapter.downloadDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(this.adapter.context).title(this.adapter.context.getString(R.string.wallpaper_dialog_apply)).negativeText(this.adapter.context.getString(R.string.cancel)).customView(R.layout.dialog_loading, false).callback(new ApplyDialogCallback(this)).theme(ThemeUtils.getThemeType(this.adapter.context) == 0 ? com.afollestad.materialdialogs.Theme.LIGHT : com.afollestad.materialdialogs.Theme.DARK).build();
        this.adapter.downloadDialog.show();
    }

    private Void applyWallpaper() {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(MainActivity.currentActivity);
        try {
            // An IOException is logged and reported, and the user is told the wallpaper was not set.
            wallpaperManager.setBitmap(this.adapter.wallpaperBitmap);
        } catch (IOException e) {
            e.printStackTrace();
            com.crashlytics.android.Crashlytics.getInstance().core.logException(e);
            failed = true;
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return applyWallpaper();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Dismisses whatever dialog is in the adapter's shared field at this point, which
        // onPreExecute set.
        this.adapter.downloadDialog.dismiss();
        Snackbar.make(MainActivity.currentActivity.getWindow().getDecorView().findViewById(android.R.id.content), failed ? this.context.getString(R.string.wallpaper_error) : "Wallpaper " + this.wallpaper.name + " has been applied", Snackbar.LENGTH_LONG).show();
    }
}
