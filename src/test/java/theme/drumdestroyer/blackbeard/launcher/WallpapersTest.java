/*
 * Tests drive the wallpaper features end to end against a local wallpaper server on port 18765.
 * Covered here are the grid list, its retry screen and its no-connection dialogs, the apply button
 * on each row, the full-screen view with save and apply, the crop step, and the Muzei art source.
 * Each full-screen test opens the list from the drawer, taps a row and builds
 * WallpaperFullActivity from the intent the list recorded. Tests that stop the server always
 * restart it in a finally block, and tests that check DeviceWallpaper.current set it to null
 * first, because both are shared across tests.
 */
package theme.drumdestroyer.blackbeard.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.apps.muzei.api.MuzeiArtSource;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.WallpaperCache;
import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.crop.CropImageActivity;
import theme.drumdestroyer.blackbeard.launcher.muzei.ArtSource;
import wallserver.WallpaperServer;

/** Wallpaper list, set from the list, full screen, save, crop and apply, art source. */
public class WallpapersTest extends AppTest {
    /**
     * The storage permission that saving and applying need to write wallpaper files.
     */
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";

    private static View row(MainActivity a, int position) {
        // Only rows the RecyclerView has already laid out have a view holder at their adapter
        // position.
        return ((RecyclerView) a.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(MainActivity a) {
        return a.actionBar.getTitle().toString();
    }

    private static boolean shown(String text) {
        // Searches every dialog shown so far and not only the latest, since the download dialog
        // may already have been followed by another one.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (findText(d.getWindow().getDecorView(), text) != null) {
                return true;
            }
        }
        return false;
    }

    /** A tap on row N opens the full-screen view as the app starts it. */
    private static WallpaperFullActivity full(int position) throws InterruptedException {
        // Always goes through the drawer, so position refers to the list order: 0 Ocean, 1 Ember,
        // 2 Forest.
        MainActivity a = openFromDrawer(R.id.navigation_wallpaper);
        row(a, position).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        WallpaperFullActivity f = Robolectric.buildActivity(WallpaperFullActivity.class, started).setup().get();
        // Leaves time for the full-size download before the caller checks the image.
        settle(2000);
        return f;
    }

    @Test
    public void listFromDrawerHomeActionAndSetWallpaperIntent() throws Exception {
        MainActivity a = openFromDrawer(R.id.navigation_wallpaper);
        assertEquals("Wallpapers", title(a));
        RecyclerView grid = (RecyclerView) a.findViewById(R.id.recycler_view);
        // The grid has two columns and holds the three wallpapers the server lists.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());
        View ember = row(a, 1);
        assertNotNull(findText(ember, "Ember"));
        assertTrue(((ImageView) ember.findViewById(R.id.wall_image)).getDrawable() instanceof BitmapDrawable);
        // The bar under a loaded thumbnail takes a red tone that matches the Ember image.
        assertTrue(reddish(((ColorDrawable) ember.findViewById(R.id.wall_bar).getBackground()).getColor()));
        // a recycled row shows its new wallpaper's name and a plain bar while the thumbnail loads
        ImageLoader.getInstance().clearMemoryCache();
        // Binds position 2 into the holder that showed position 1, the same thing scrolling does
        // when it recycles a row.
        grid.getAdapter().onBindViewHolder(grid.findViewHolderForAdapterPosition(1), 2);
        assertNotNull(findText(ember, "Forest"));
        assertEquals(0x99000000, ((ColorDrawable) ember.findViewById(R.id.wall_bar).getBackground()).getColor());

        a.navigationView.getMenu().performIdentifierAction(R.id.navigation_home, 0);
        settle(1000);
        // The wallpaper button on the Home screen opens the same list and also moves the drawer
        // check to it.
        a.findViewById(R.id.actions_wallpaper).performClick();
        settle(1500);
        assertEquals("Wallpapers", title(a));
        assertTrue(a.navigationView.getMenu().findItem(R.id.navigation_wallpaper).isChecked());
        assertNotNull(findText(row(a, 2), "Forest"));

        // A set-wallpaper request opens the app straight on the wallpaper list, with the drawer
        // item checked.
        MainActivity picked = launch(new Intent(Intent.ACTION_SET_WALLPAPER));
        settle(3000);
        assertEquals("Wallpapers", title(picked));
        assertTrue(picked.navigationView.getMenu().findItem(R.id.navigation_wallpaper).isChecked());
        assertNotNull(findText(row(picked, 0), "Ocean"));
    }

    private static boolean reddish(int color) {
        // A color counts as reddish when its red channel is more than twice its blue and its
        // green; for example red 204, green 51 and blue 34 pass, since 204 is above both 68 and
        // 102.
        return Color.red(color) > 2 * Color.blue(color) && Color.red(color) > 2 * Color.green(color);
    }

    @Test
    public void noConnectionShowsDialogsEverywhere() throws Exception {
        MainActivity a = openFromDrawer(R.id.navigation_wallpaper);
        // Connectivity is cut only after the list has loaded, so each later check hits the
        // no-connection path.
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        row(a, 0).performClick();
        WallpaperFullActivity f = Robolectric.buildActivity(WallpaperFullActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        settle(500);
        assertNoConnectionDialog();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(f.isFinishing());

        a.navigationView.getMenu().performIdentifierAction(R.id.navigation_home, 0);
        settle(500);
        // Both ways of reaching the list must show the dialog and leave the user on Home.
        for (Runnable open : new Runnable[] {
                () -> a.navigationView.getMenu().performIdentifierAction(R.id.navigation_wallpaper, 0),
                () -> a.findViewById(R.id.actions_wallpaper).performClick()}) {
            open.run();
            settle(500);
            assertNoConnectionDialog();
            ShadowDialog.getLatestDialog().dismiss();
            assertEquals("Home", title(a));
        }
        launch(new Intent(Intent.ACTION_SET_WALLPAPER));
        assertNoConnectionDialog();
    }

    private static void assertNoConnectionDialog() {
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "No connection"));
    }

    @Test
    public void noListYetShowsRetryThatFetchesAgain() throws Exception {
        MainActivity a = launch(new Intent(Intent.ACTION_MAIN));
        WallpaperServer.stop();
        try {
            // With the cached list cleared and the server down, opening the list cannot load
            // anything and shows the Retry screen.
            WallpaperCache.wallpapers = null;
            a.navigationView.getMenu().performIdentifierAction(R.id.navigation_wallpaper, 0);
            settle(500);
            assertEquals("Retry", title(a));

            MainActivity picked = launch(new Intent(Intent.ACTION_SET_WALLPAPER));
            settle(3000);
            assertEquals("Retry", title(picked));
            picked.findViewById(R.id.button_retry).performClick();
            // Retry runs a delayed check, so the wait must cover the delay of the main looper as
            // well.
            waitRetry();
            assertEquals("Retry", title(picked));
            assertEquals(View.VISIBLE, picked.findViewById(R.id.button_retry).getVisibility());

            // With the server back, the next retry loads the list and replaces the Retry screen.
            WallpaperServer.start(18765);
            picked.findViewById(R.id.button_retry).performClick();
            waitRetry();
            assertEquals("Wallpapers", title(picked));
            assertNotNull(findText(row(picked, 0), "Ocean"));

            // a retry left for Home before its check runs: the check is dropped with the screen
            WallpaperCache.wallpapers = null;
            // The retry is pressed and Home is chosen before its delayed check runs; Home must
            // stay, because the pending check goes away with the Retry screen.
            a.findViewById(R.id.button_retry).performClick();
            a.navigationView.getMenu().performIdentifierAction(R.id.navigation_home, 0);
            waitRetry();
            assertEquals("Home", title(a));
        } finally {
            // Restarts the server even when an assertion fails, since later tests need it.
            WallpaperServer.start(18765);
        }
    }

    private static void waitRetry() throws InterruptedException {
        settle(1000);
        // Moves the main looper's clock forward 4.5 seconds, so messages posted with delays up to
        // that length run now, with settling before and after.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        settle(1000);
    }

    @Test
    public void applyButtonOfARowSetsTheWallpaper() throws Exception {
        // Cleared first, so the width read below comes from this apply and not from an earlier
        // test.
        DeviceWallpaper.current = null;
        MainActivity a = openFromDrawer(R.id.navigation_wallpaper);
        row(a, 0).findViewById(R.id.apply).performClick();
        settle(2500);
        assertTrue(shown("Downloading wallpaper"));
        // The row's apply sets a 720-pixel-wide image as the device wallpaper.
        assertEquals(720, DeviceWallpaper.current.getWidth());
        assertNotNull(findText(a.getWindow().getDecorView(), "Wallpaper Ocean has been applied"));
    }

    @Test
    public void failedDownloadsCloseTheirDialogsAndSaySo() throws Exception {
        MainActivity a = openFromDrawer(R.id.navigation_wallpaper);
        WallpaperServer.stop();
        try {
            // Both image loader caches are emptied so that the downloads really go to the stopped
            // server and fail.
            ImageLoader.getInstance().clearMemoryCache();
            ImageLoader.getInstance().clearDiskCache();
            row(a, 0).findViewById(R.id.apply).performClick();
            settle(1500);
            // A failed download closes its progress dialog before it reports the failure.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertNotNull(findText(a.getWindow().getDecorView(), "The wallpaper could not be set"));

            row(a, 1).performClick();
            WallpaperFullActivity f = Robolectric.buildActivity(WallpaperFullActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
            settle(1500);
            assertFalse(f.dialog.isShowing());
            assertNotNull(findText(f.getWindow().getDecorView(), "The wallpaper could not be loaded"));
        } finally {
            WallpaperServer.start(18765);
        }
    }

    @Test
    public void tapOpensFullScreenViewThatCloses() throws Exception {
        WallpaperFullActivity f = full(1);
        assertTrue(shown("Downloading wallpaper"));
        assertTrue(f.dialog != null && !f.dialog.isShowing());
        assertTrue(WallpaperFullActivity.photoView.getDrawable() instanceof BitmapDrawable);
        // The target is twice the height wide, 2160 by 1920, and the downloaded bitmap already has
        // that width.
        assertEquals(2160, f.targetWidth);
        assertEquals(1920, f.targetHeight);
        assertEquals(2160, f.originalBitmap.getWidth());
        // The progress bar inside the finished download dialog stops at 100.
        assertEquals(100, ((ProgressBar) f.dialog.getCustomView().findViewById(R.id.progressHorizontal)).getProgress());
        for (int fab : new int[] {R.id.fab_apply, R.id.fab_save, R.id.fab_back}) {
            // All three buttons take the red tone of the Ember wallpaper shown here.
            assertTrue(reddish(((FloatingActionButton) f.findViewById(fab)).getColorNormal()));
        }
        f.findViewById(R.id.fab_back).performClick();
        assertTrue(f.isFinishing());
    }

    @Test
    public void saveButtonAsksPermissionThenWritesTheFile() throws Exception {
        WallpaperFullActivity f = full(2);
        f.findViewById(R.id.fab_save).performClick();
        // Saving without the permission asks for it with request code 2, and the result is then
        // fed back by hand.
        assertEquals(WRITE, shadowOf(f).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(2, shadowOf(f).getLastRequestedPermission().requestCode);
        // A denied result only shows a message and writes nothing.
        f.onRequestPermissionsResult(2, new String[] {WRITE}, new int[] {PackageManager.PERMISSION_DENIED});
        settle(300);
        assertNotNull(findText(f.getWindow().getDecorView(), "Permission was Denied"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        f.onRequestPermissionsResult(2, new String[] {WRITE}, new int[] {PackageManager.PERMISSION_GRANTED});
        settle(1500);
        // The file is named after the wallpaper, Forest, as a PNG in the activity's wallpaper
        // folder.
        File saved = new File(f.wallpaperDir, "Forest.png");
        assertTrue(saved.length() > 0);
        assertNotNull(findText(f.getWindow().getDecorView(), "Wallpaper saved to " + saved));
        // After writing the file, the app sends a media scan broadcast for it, so the image shows
        // up in the gallery.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());
    }

    @Test
    public void applyButtonSavesCropsAndSetsTheWallpaper() throws Exception {
        // Granted in advance so that apply can write its file without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        DeviceWallpaper.current = null;
        WallpaperFullActivity f = full(2);
        f.findViewById(R.id.fab_apply).performClick();
        settle(2000);
        Intent crop = shadowOf(f).getNextStartedActivityForResult().intent;
        // Apply saves the wallpaper, starts cropping for a result and closes the full-screen view.
        assertTrue(f.isFinishing());
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // The crop gets the same 2160 by 1920 target as the full-screen view.
        assertEquals(2160, crop.getIntExtra("max_x", 0));
        assertEquals(1920, crop.getIntExtra("aspect_y", 0));
        assertTrue(new File(f.wallpaperDir, "Forest.png").length() > 0);
        CropImageActivity c = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        settle(2000);
        // A successful crop writes a separate Forest_crop.png file and sets a device wallpaper of
        // the full target size.
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        assertTrue(new File(f.wallpaperDir, "Forest_crop.png").length() > 0);
        assertEquals(2160, DeviceWallpaper.current.getWidth());
        assertEquals(1920, DeviceWallpaper.current.getHeight());

        // The same crop intent is reused, pointing at a file that does not exist, to take the
        // failure path.
        crop.setData(Uri.fromFile(new File(f.wallpaperDir, "missing.png")));
        CropImageActivity failed = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        settle(1000);
        // A crop that cannot read its source returns RESULT_CANCELED and finishes.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(failed).getResultCode());
        assertTrue(failed.isFinishing());
    }

    @Test
    public void artSourcePublishesTheNextWallpaper() throws Exception {
        // This is the command id 1001 that makes the art source go on to its next artwork.
        Intent command = new Intent(RuntimeEnvironment.getApplication(), ArtSource.class)
                .setAction("com.google.android.apps.muzei.api.action.HANDLE_COMMAND")
                .putExtra("com.google.android.apps.muzei.api.extra.COMMAND_ID", 1001);
        // Each command is sent through a newly created service, so the move from Ocean to Ember
        // must come from state kept outside any single service instance.
        Robolectric.buildService(ArtSource.class, command).create().startCommand(0, 1);
        assertEquals("Ocean", MuzeiArtSource.lastPublished.getTitle());
        // The published image points at the local server's URL for the Ocean file.
        assertEquals("http://localhost:18765/ocean.png", MuzeiArtSource.lastPublished.getImageUri().toString());
        Robolectric.buildService(ArtSource.class, command).create().startCommand(0, 2);
        assertEquals("Ember", MuzeiArtSource.lastPublished.getTitle());
    }
}
