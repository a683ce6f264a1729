/*
 * Runs the app once the way a launcher would, for a run from the command line rather than as an
 * assertion-based test. System properties choose the intent's action and data, the launchers
 * installed and which one is home, how long to settle, and a list of view or drawer ids to tap in
 * turn. Each tap that starts another activity builds that activity from the recorded intent and
 * carries on there. Afterwards the test prints the action bar title, the visible texts of the
 * current screen and of any dialog still showing, then renders the screen at 1080 by 1920 and
 * writes it to target/start.png.
 */
package theme.drumdestroyer.blackbeard.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start: the device's part and no more. It serves the wallpaper-server stand-in,
 * launches ThemeApp and MainActivity as a launcher would (with -Daction=... and -Ddata=... when
 * given), lets the screen settle, prints the texts on screen and writes target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {
    @Test
    public void start() throws Exception {
        // Without -Daction, the intent is the plain ACTION_MAIN a launcher sends.
        Intent intent = new Intent(System.getProperty("action", Intent.ACTION_MAIN));
        if (System.getProperty("data") != null) {
            intent.setData(Uri.parse(System.getProperty("data")));
        }
        // -Dinstalled=pkg,pkg: launchers installed on the device; -Dhome=pkg: one of them is the default home app
        for (String pkg : System.getProperty("installed", "").split(",")) {
            // An empty -Dinstalled splits into one empty string, which this check skips.
            if (!pkg.isEmpty()) {
                installLauncher(pkg, pkg.equals(System.getProperty("home")));
            }
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // -Dsettle gives the wait in milliseconds; 5000 is used when it is missing.
        settle(Long.getLong("settle", 5000));
        // -Dtap=id,id: the drawer items or views with these ids tapped in turn, as the user does
        Activity shown = activity;
        for (String name : System.getProperty("tap", "").split(",")) {
            if (name.isEmpty()) {
                continue;
            }
            // Ids are resolved by name against the app's resources, so -Dtap=navigation_wallpaper
            // becomes R.id.navigation_wallpaper.
            int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
            // Ids found in the drawer menu act as drawer selections; any other id is looked up as
            // a view on the screen that is currently shown.
            if (activity.navigationView.getMenu().findItem(id) != null) {
                activity.navigationView.getMenu().performIdentifierAction(id, 0);
            } else {
                View view = shown.findViewById(id);
                // A tap on an inner view such as a text reaches the nearest parent that has a
                // click listener, as a finger would.
                while (!view.hasOnClickListeners()) {
                    view = (View) view.getParent();
                }
                view.performClick();
            }
            settle(1500);
            // When the tap started another activity, later taps and the final output apply to that
            // new screen.
            Intent next = shadowOf(shown).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                settle(1500);
            }
        }
        View root = shown.getWindow().getDecorView();
        // The title always comes from MainActivity, even after a tap has moved on to another
        // activity.
        System.out.println("== title: " + activity.getSupportActionBar().getTitle());
        printTexts(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            printTexts(dialog.getWindow().getDecorView());
        }
        // The decor view is measured and laid out at the exact bitmap size first, so drawing fills
        // all 1080 by 1920 pixels whatever its earlier size was.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/start.png");
    }

    static void printTexts(View view) {
        // Views that are not visible are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Texts print in depth-first order, parents before children, and empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
