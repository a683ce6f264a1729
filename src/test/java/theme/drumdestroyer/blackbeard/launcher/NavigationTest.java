/*
 * Drives MainActivity's navigation: the menus on the Home app cards, the Home shortcut buttons,
 * every drawer item, back handling, the icon request list and the contact form. Helpers open the
 * drawer and click an item's row, then read the fragment in the container, the action bar title
 * and which drawer item is checked. Outgoing actions are read from the next started activity, and
 * chooser intents are unwrapped to the send or mail intent inside them. The last test turns on
 * activity checks so that links with no handler are shown to be reported rather than thrown.
 */
package theme.drumdestroyer.blackbeard.launcher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

/** Home card menus, home shortcuts, the drawer and back, requests, contact, share and rate. */
public class NavigationTest extends AppTest {
    /**
     * Prefix of Play Store web links; a package name is appended to it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    private static MainActivity start() throws InterruptedException {
        return launch(new Intent(Intent.ACTION_MAIN));
    }

    /** Taps the drawer row of this item, as the user does. */
    private static void drawer(MainActivity a, int id) throws InterruptedException {
        // Opens the drawer without animation, finds the text view carrying the item's title, and
        // clicks that text's parent row.
        a.drawerLayout.openDrawer(GravityCompat.START, false);
        settle(300);
        View text = findText(a.navigationView, a.navigationView.getMenu().findItem(id).getTitle().toString());
        ((View) text.getParent()).performClick();
        settle(500);
    }

    private static void click(MainActivity a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        settle(500);
    }

    private static Intent next(MainActivity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * A chooser intent wraps the real intent in EXTRA_INTENT. This checks the outer action and
     * returns the inner intent.
     */
    private static Intent chosen(MainActivity a) {
        Intent chooser = next(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static String title(MainActivity a) {
        return String.valueOf(a.getSupportActionBar().getTitle());
    }

    /**
     * Names the current screen by the tag of the fragment in the container.
     */
    private static String screen(MainActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getTag();
    }

    private static boolean checked(MainActivity a, int id) {
        return a.navigationView.getMenu().findItem(id).isChecked();
    }

    private static boolean shown(MainActivity a, String text) {
        return findText(a.getWindow().getDecorView(), text) != null;
    }

    @Test
    public void appCardMenuOpensThatCardsStorePageAndSharesIt() throws Exception {
        MainActivity a = start();
        // Card buttons map by index to the home_title and home_link arrays. The second button's
        // Download opens the store page of the second link. The first button's Share sends the
        // first title as the subject, with a sentence ending in its store link.
        String[] titles = a.getResources().getStringArray(R.array.home_title);
        String[] links = a.getResources().getStringArray(R.array.home_link);

        click(a, R.id.Button2);
        pickFromPopup("Download");
        assertEquals(STORE + links[1], next(a).getDataString());

        click(a, R.id.Button1);
        pickFromPopup("Share");
        Intent send = chosen(a);
        assertEquals(titles[0], send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Check out " + titles[0] + " on Google Play Store " + STORE + links[0], send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void homeShortcutsOpenTheirScreensAndCheckTheirDrawerItem() throws Exception {
        MainActivity a = start();
        // Each row holds the shortcut button, the drawer item it must check, the title string and
        // the fragment tag. Back from each screen must return to the home fragment before the next
        // shortcut is tried.
        Object[][] shortcuts = {
                {R.id.actions_apply, R.id.navigation_apply, R.string.drawer_launcher, "launcher"},
                {R.id.actions_icons, R.id.navigation_icons, R.string.drawer_icons, "icons"},
                {R.id.actions_request, R.id.navigation_request, R.string.drawer_request, "icon_request"},
                {R.id.actions_wallpaper, R.id.navigation_wallpaper, R.string.drawer_wallpaper, "wallpaper"}};
        for (Object[] s : shortcuts) {
            click(a, (int) s[0]);
            assertEquals(s[3], screen(a));
            assertEquals(a.getString((int) s[2]), title(a));
            assertTrue(checked(a, (int) s[1]));
            a.onBackPressed();
            settle(500);
            assertEquals("home", screen(a));
        }
        // The more button opens the developer page string unchanged, without the STORE prefix.
        click(a, R.id.btn_more);
        assertEquals(a.getString(R.string.play_store_dev_id), next(a).getDataString());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndBackReturnsHomeThenLeaves() throws Exception {
        MainActivity a = start();
        View requestFab = a.findViewById(R.id.fab_request);
        View contactFab = a.findViewById(R.id.fab_contact);
        // Each row holds the drawer item, the expected title and the fragment tag. The request fab
        // must be visible only on the request screen, and the contact fab only on contact. The
        // contact item is exempt from the checked test.
        Object[][] items = {
                {R.id.navigation_apply, R.string.drawer_launcher, "launcher"},
                {R.id.navigation_wallpaper, R.string.drawer_wallpaper, "wallpaper"},
                {R.id.navigation_icons, R.string.drawer_icons, "icons"},
                {R.id.navigation_request, R.string.drawer_request, "icon_request"},
                {R.id.navigation_sub_contact, R.string.drawer_social, "contact"},
                {R.id.navigation_home, R.string.drawer_home, "home"}};
        for (Object[] item : items) {
            int id = (int) item[0];
            drawer(a, id);
            assertEquals(item[2], screen(a));
            assertEquals(a.getString((int) item[1]), title(a));
            assertEquals(id == R.id.navigation_request, requestFab.getVisibility() == View.VISIBLE);
            assertEquals(id == R.id.navigation_sub_contact, contactFab.getVisibility() == View.VISIBLE);
            assertTrue(id == R.id.navigation_sub_contact || checked(a, id));
        }

        // Settings, share and rate start something outside the container. Each is reached from the
        // icons screen and must leave the Home item checked afterwards.
        drawer(a, R.id.navigation_icons);
        drawer(a, R.id.navigation_sub_settings);
        assertEquals(new ComponentName(a, SettingsActivity.class), next(a).getComponent());
        assertTrue(checked(a, R.id.navigation_home));
        drawer(a, R.id.navigation_icons);
        drawer(a, R.id.navigation_sub_share);
        assertTrue(chosen(a).getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE + a.getPackageName()));
        assertTrue(checked(a, R.id.navigation_home));
        drawer(a, R.id.navigation_icons);
        drawer(a, R.id.navigation_sub_rate);
        assertEquals(STORE + a.getPackageName(), next(a).getDataString());
        assertTrue(checked(a, R.id.navigation_home));

        // Back from a screen other than Home returns to Home without finishing, and a second back
        // on Home finishes the activity.
        drawer(a, R.id.navigation_request);
        a.onBackPressed();
        settle(500);
        assertEquals("Home", title(a));
        assertTrue(checked(a, R.id.navigation_home));
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void requestListsAppsTogglesThemAndMailsTheSelection() throws Exception {
        // Two launchable activities are registered so the request list has known rows. Other
        // launchable apps may add rows too, hence the check for at least two.
        install("com.example.alpha", "com.example.alpha.Main", "Alpha");
        install("com.example.beta", "com.example.beta.Start", "Beta");
        MainActivity a = start();
        drawer(a, R.id.navigation_request);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.request_list);
        int count = list.getAdapter().getItemCount();
        assertTrue(count >= 2);
        View alpha = row(list, "Alpha");
        View beta = row(list, "Beta");
        assertNotNull(((ImageView) alpha.findViewById(R.id.app_icon)).getDrawable());

        // Alpha is clicked once. Beta is clicked twice, the second time on a row found again after
        // settling, so Beta ends unchecked while Alpha stays checked.
        alpha.performClick();
        beta.performClick();
        settle(300);
        list.findContainingItemView(findText(list, "Beta")).performClick();
        settle(300);
        assertTrue(((CheckBox) row(list, "Alpha").findViewById(R.id.app_checked)).isChecked());
        assertFalse(((CheckBox) row(list, "Beta").findViewById(R.id.app_checked)).isChecked());

        // The request fab mails the app's address. The body must name each checked app with its
        // component, and must not mention unchecked ones.
        click(a, R.id.fab_request);
        Intent mail = chosen(a);
        assertEquals(a.getString(R.string.app_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("Alpha") && body.contains("ComponentInfo{com.example.alpha/com.example.alpha.Main}"));
        assertFalse(body, body.contains("Beta"));

        // Removing the adapter position of Alpha's row shrinks the list by one and leaves Beta in
        // place.
        a.onItemRemoved(list.getChildAdapterPosition(row(list, "Alpha")));
        settle(300);
        assertEquals(count - 1, list.getAdapter().getItemCount());
        assertNull(findText(list, "Alpha"));
        assertNotNull(findText(list, "Beta"));
    }

    private static View row(RecyclerView list, String name) {
        return list.findContainingItemView(findText(list, name));
    }

    /**
     * Registers an activity with a label and a MAIN/LAUNCHER filter, so the package manager
     * reports it as a launchable app.
     */
    private static void install(String pkg, String activity, String label) throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(pkg, activity);
        pm.addActivityIfNotPresent(component).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
    }

    @Test
    public void contactMailsTheTypedMessageAndOpensLinks() throws Exception {
        MainActivity a = start();
        drawer(a, R.id.navigation_sub_contact);
        ((EditText) a.findViewById(R.id.editText)).setText("More skulls please");
        click(a, R.id.fab_contact);
        Intent mail = chosen(a);
        assertEquals("More skulls please", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(a.getString(R.string.app_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The typed text becomes the body of a mail to the app's address. Each pair below holds a
        // button id and the string resource of the address that button must open.
        int[][] links = {{R.id.web_chrome, R.string.app_website}, {R.id.web_blog, R.string.app_blog},
                {R.id.social_gplus, R.string.app_gplus}, {R.id.social_twitter, R.string.app_twitter}};
        for (int[] link : links) {
            click(a, link[0]);
            assertEquals(a.getString(link[1]), next(a).getDataString());
        }
    }

    // Nothing on the device can open a link
    @Test
    public void linksNothingCanOpenAreReportedNotCrashes() throws Exception {
        MainActivity a = start();
        // From here on, Robolectric throws ActivityNotFoundException for any started intent that
        // nothing resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String playstore = a.getString(R.string.playstore);
        // The failed store link shows the playstore message, which is gone after 3 s. The more
        // button and the rate item each show it again.
        click(a, R.id.Button2);
        pickFromPopup("Download");
        assertTrue(shown(a, playstore));
        settle(3000);
        assertFalse(shown(a, playstore));
        click(a, R.id.btn_more);
        assertTrue(shown(a, playstore));
        settle(3000);
        drawer(a, R.id.navigation_sub_rate);
        assertTrue(shown(a, playstore));

        drawer(a, R.id.navigation_sub_contact);
        // Logs are cleared so the check sees only what the social link logs: an error carrying
        // ActivityNotFoundException, after which the contact screen stays in place.
        ShadowLog.clear();
        click(a, R.id.social_twitter);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(item ->
                item.type == Log.ERROR && item.throwable instanceof ActivityNotFoundException));
        assertEquals(a.getString(R.string.drawer_social), title(a));
    }
}
