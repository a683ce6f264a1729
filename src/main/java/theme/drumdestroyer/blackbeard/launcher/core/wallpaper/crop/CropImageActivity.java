/*
 * Does the crop and wallpaper work off the main thread. onCreate shows a bare ProgressBar and
 * starts CropTask; the task's background step calls cropAndApply, and its onPostExecute sets the
 * result and finishes. cropAndApply reads the source file, cuts the centred window, scales it,
 * writes the PNG when an output is given, and sets the wallpaper last.
 */
package theme.drumdestroyer.blackbeard.launcher.core.wallpaper.crop;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ProgressBar;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Centre-crops the image file in the intent's data (a file Uri) to the "aspect_x"/"aspect_y" extras, scales it down
 * to at most "max_x" by "max_y", writes it as PNG to the "output" file Uri and sets it as the
 * wallpaper. A spinner shows meanwhile; the result is RESULT_OK with the output, or
 * RESULT_CANCELED when any step fails.
 */
public final class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(this));
        new CropTask(this).execute();
    }

    final void cropAndApply() throws IOException {
        Intent intent = getIntent();
        Bitmap source;
        // The data Uri is required; without it the NullPointerException is caught in CropTask and
        // the result is RESULT_CANCELED.
        InputStream in = new FileInputStream(intent.getData().getPath());
        try {
            source = BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
        // decodeStream returns null for data it cannot read, so that case becomes an IOException
        // and a cancelled result.
        if (source == null) {
            throw new IOException("Cannot decode " + intent.getData());
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int aspectX = intent.getIntExtra("aspect_x", 0);
        int aspectY = intent.getIntExtra("aspect_y", 0);
        // If either aspect is missing or not positive, the whole image is kept.
        if (aspectX > 0 && aspectY > 0) {
            // For example 1000x1000 at 9:16 keeps the middle 562x1000.
            if ((long) width * aspectY > (long) height * aspectX) {
                width = (int) ((long) height * aspectX / aspectY);
            } else {
                height = (int) ((long) width * aspectY / aspectX);
            }
        }
        // The offsets centre the window: (1000-562)/2 = 219 pixels are dropped on each side.
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        int maxX = intent.getIntExtra("max_x", 0);
        int maxY = intent.getIntExtra("max_y", 0);
        // Scaled down, keeping the aspect, until neither side is over its maximum.
        int scaledWidth = width;
        int scaledHeight = height;
        if (maxX > 0 && scaledWidth > maxX) {
            // Example: a 1080x1920 crop with maxima of 720x1280 gets height 1920*720/1080 = 1280
            // and width 720, so the height check below changes nothing. Math.max keeps a very thin
            // image from rounding a side down to 0.
            scaledHeight = Math.max(1, (int) ((long) scaledHeight * maxX / scaledWidth));
            scaledWidth = maxX;
        }
        if (maxY > 0 && scaledHeight > maxY) {
            scaledWidth = Math.max(1, (int) ((long) scaledWidth * maxY / scaledHeight));
            scaledHeight = maxY;
        }
        // A new scaled bitmap is made only when a size changed.
        if (scaledWidth != width || scaledHeight != height) {
            cropped = Bitmap.createScaledBitmap(cropped, scaledWidth, scaledHeight, true);
        }
        Uri output = intent.getParcelableExtra("output");
        // Without an output Uri nothing is written, but the wallpaper is still set.
        if (output != null) {
            OutputStream out = new FileOutputStream(output.getPath());
            try {
                cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        }
        // Runs after the file write, so a failed write skips setting the wallpaper.
        WallpaperManager.getInstance(this).setBitmap(cropped);
    }

    static final class CropTask extends AsyncTask<Void, Void, Boolean> {
        final CropImageActivity activity;

        CropTask(CropImageActivity activity) {
            this.activity = activity;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                activity.cropAndApply();
                return true;
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                com.crashlytics.android.Crashlytics.logException(e);
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean done) {
            if (done) {
                // Returns the output Uri from the starting intent unchanged, or null if none was
                // given.
                activity.setResult(RESULT_OK, new Intent().putExtra("output", (Uri) activity.getIntent().getParcelableExtra("output")));
            } else {
                activity.setResult(RESULT_CANCELED);
            }
            activity.finish();
        }
    }
}
