/*
 * Checks what launching the app does: it sets up the app's shared services and data, and it shows
 * the Home screen's cards, shortcuts and expandable panel. Each test launches MainActivity from a
 * main intent. It then reads the resulting state from static holders and from the activity's
 * views.
 */
package theme.drumdestroyer.blackbeard.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import theme.drumdestroyer.blackbeard.launcher.core.icon.IconLists;
import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.WallpaperCache;
import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.WallpaperData;

/** The app starts and shows Home. */
public class HomeTest extends AppTest {

    @Test
    public void appStartSetsUpServicesAndShowsHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The service start is read before the activity is launched, so it comes from the
        // application's own startup rather than from the activity. The test expects its command id
        // extra to be 1001.
        Intent artCommand = shadowOf(app).getNextStartedService();
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN));
        settle(1500);

        assertEquals("Home", activity.actionBar.getTitle().toString());
        assertTrue(ThemeApp.iconCache != null && com.nostra13.universalimageloader.core.ImageLoader.getInstance().isInited());
        assertEquals(1001, artCommand.getIntExtra("com.google.android.apps.muzei.api.extra.COMMAND_ID", 0));
        // The first cached wallpaper entry is cast to WallpaperData and must hold three variants.
        // The icon lists must hold 18 icons in all, with three in the sixth section.
        assertEquals(3, ((WallpaperData) WallpaperCache.wallpapers.get(0)).variants.size());
        assertEquals(18, IconLists.icons.size());
        assertEquals(3, IconLists.section6Icons.size());
        assertTrue(recorded("UX", "open", "MainActivity"));
        assertTrue(activity.applyAd.isReady());
    }

    @Test
    public void homeShowsCardsIconsAndMorePanel() throws Exception {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardview).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardview_pro).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_actions).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card3).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.card4).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_icon_4).getVisibility());

        // The More panel starts hidden and each press of the expand button toggles it. When shown,
        // its layout height must be positive, so a panel that opens with zero height fails here.
        View more = activity.findViewById(R.id.card_back_more);
        assertEquals(View.GONE, more.getVisibility());
        activity.findViewById(R.id.btn_expand).performClick();
        settle(1000);
        assertEquals(View.VISIBLE, more.getVisibility());
        assertTrue(more.getLayoutParams().height > 0);
        activity.findViewById(R.id.btn_expand).performClick();
        settle(1000);
        assertEquals(View.GONE, more.getVisibility());
        assertFalse(activity.isFinishing());

        // Making the Home view again on the same activity must give the same card visibility as
        // the first creation did.
        remakeView(activity, "home");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card3).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.card4).getVisibility());
    }
}
