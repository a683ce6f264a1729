/*
 * Saves the activity's original bitmap as a PNG in its wallpaper folder on a background thread,
 * then opens the crop screen for the saved file. onPreExecute shows a loading dialog that cannot
 * be dismissed by back press or outside taps; its Cancel button closes it through
 * ApplyDialogCallback, which reads the dialog field. doInBackground writes the file, returns the
 * source and crop-target URIs, and stores the target size in WallpaperAspect's static fields.
 * onPostExecute closes the dialog, builds the crop intent from the URIs and that size, and
 * finishes the activity.
 */
package theme.drumdestroyer.blackbeard.launcher;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.design.widget.Snackbar;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.WallpaperAspect;
import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.crop.CropImageActivity;
import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.crop.CropIntentBuilder;

final class SaveWallpaperTask extends AsyncTask {
    final WallpaperFullActivity activity;
    /**
     * Assigned in onPreExecute before any other method runs, so onPostExecute and
     * ApplyDialogCallback can both dismiss it.
     */
    MaterialDialog dialog;

    SaveWallpaperTask(WallpaperFullActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return saveImages();
    }

    @Override
    protected final void onPostExecute(Object _result) {
        // The list is either empty, when saving threw, or holds the source URI at index 0 and the
        // crop destination at index 1.
        List<Uri> result = (List) _result;
        this.dialog.dismiss();
        // Saving failed; the error has already been reported
        if (result.size() < 2) {
            return;
        }
        Uri src = result.get(0);
        Uri dstCrop = result.get(1);
        CropIntentBuilder builder = new CropIntentBuilder(src);
        Intent cropIntent = builder.intent;
        cropIntent.putExtra("output", dstCrop);
        // saveImages stored the target size in WallpaperAspect. onPostExecute runs after it, so
        // these values are already set.
        cropIntent.putExtra("aspect_x", WallpaperAspect.x);
        cropIntent.putExtra("aspect_y", WallpaperAspect.y);
        // The same size serves as both aspect and maximum size.
        cropIntent.putExtra("max_x", WallpaperAspect.x);
        cropIntent.putExtra("max_y", WallpaperAspect.y);
        cropIntent.setClass(activity, CropImageActivity.class);
        activity.startActivityForResult(cropIntent, 6709);
        this.activity.finish();
    }

    @Override
    protected final void onPreExecute() {
        // With cancelable(false), only the negative button (via ApplyDialogCallback) or
        // onPostExecute closes this dialog.
        this.dialog = new MaterialDialog.Builder(this.activity).title(R.string.wallpaper_dialog_apply).negativeText(this.activity.getString(R.string.cancel)).customView(R.layout.dialog_loading, false).callback(new ApplyDialogCallback(this)).cancelable(false).theme(this.activity.getDialogTheme()).build();
        this.dialog.show();
    }

    private List saveImages() {
        List<Uri> uriList = new ArrayList();
        try {
            File srcFile;
            // mkdirs also creates missing parent folders. Its result is not checked, so a folder
            // that cannot be made surfaces as an IOException when the output stream is opened
            // below.
            if (!this.activity.wallpaperDir.exists()) {
                this.activity.wallpaperDir.mkdirs();
            }
            srcFile = new File(this.activity.wallpaperDir, this.activity.wallpaper.name + ".png");
            File cropFile = new File(this.activity.wallpaperDir, this.activity.wallpaper.name + "_crop.png");
            // A previous crop file is deleted only when the source file also exists. For the name
            // sea, both sea.png and sea_crop.png are removed.
            if (srcFile.exists()) {
                srcFile.delete();
                cropFile.delete();
            }
            OutputStream out = new FileOutputStream(srcFile);
            // Bitmap.compress ignores the quality value for lossless PNG.
            this.activity.originalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            Uri src = Uri.parse("file://" + srcFile.toString());
            Uri dstCrop = Uri.parse("file://" + cropFile.toString());
            // Both URIs are added only after the write has finished, so onPostExecute sees either
            // both or neither.
            uriList.add(0, src);
            uriList.add(1, dstCrop);
            // Static fields carry the target size over to onPostExecute.
            WallpaperAspect.y = this.activity.targetHeight;
            WallpaperAspect.x = this.activity.targetWidth;
        } catch (IOException e) {
            // Any IOException ends up here, including one from opening the stream. The returned
            // list is then empty.
            Snackbar.make(this.activity.findViewById(android.R.id.content), this.activity.getString(R.string.wallpaper_error), Snackbar.LENGTH_SHORT).show();
            e.printStackTrace();
            com.crashlytics.android.Crashlytics.getInstance().core.logException(e);
        }
        return uriList;
    }
}
