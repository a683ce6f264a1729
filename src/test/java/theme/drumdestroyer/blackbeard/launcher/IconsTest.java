/*
 * Exercises the icon features: the changelog dialog on first run and from settings, the six tabbed
 * icon grids, and the preview dialog with its interstitial on a tap. It also covers picker mode,
 * which returns an icon to the calling app, and icon search through the content provider. Static
 * helpers find a tab's grid, tap a cell, and assert on the latest dialog or on the result handed
 * back. Picker mode is a static flag on IconRefresher, so it is cleared after every test to keep
 * one test's mode out of the next.
 */
package theme.drumdestroyer.blackbeard.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import theme.drumdestroyer.blackbeard.launcher.core.icon.IconLists;
import theme.drumdestroyer.blackbeard.launcher.core.icon.IconRefresher;
import theme.drumdestroyer.blackbeard.launcher.util.ThemeUtils;

/** Changelog, icon sections, preview, picker, search. */
public class IconsTest extends AppTest {
    @After
    public void leavePicker() {
        IconRefresher.setPickerMode(false);
    }

    /**
     * Returns the most recent dialog and fails the test unless one exists and is still showing.
     */
    static Dialog latest() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        assertTrue(d.isShowing());
        return d;
    }

    /** The changelog's page and the number of icons in its grid. */
    static void assertChangelog(Dialog d, String page) {
        // The dialog must carry the Changelog title and load the given asset page in its web view.
        // Its grid must list 18 icons, the same count HomeTest expects for the full icon list.
        assertNotNull(findText(d.getWindow().getDecorView(), "Changelog"));
        WebView web = d.findViewById(R.id.webview);
        assertEquals("file:///android_asset/" + page, shadowOf(web).getLastLoadedUrl());
        assertEquals(18, ((GridView) d.findViewById(R.id.icon_grid)).getAdapter().getCount());
    }

    /**
     * Moves the icons pager to the position without animation. It then finds that page's grid
     * fragment by the tag a support FragmentPagerAdapter gives its pages: "android:switcher:",
     * then the pager id, a colon and the position.
     */
    static RecyclerView page(MainActivity a, int position) throws InterruptedException {
        Fragment icons = a.getSupportFragmentManager().findFragmentByTag("icons");
        ViewPager pager = icons.getView().findViewById(R.id.icons_pager);
        pager.setCurrentItem(position, false);
        settle(300);
        Fragment grid = icons.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.icons_pager + ":" + position);
        return grid.getView().findViewById(R.id.recycler_view);
    }

    /**
     * Clicks the item view of the cell at that adapter position. The view holder is null, and the
     * call throws, if that cell has not been laid out.
     */
    static void tap(RecyclerView grid, int position) throws InterruptedException {
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle(300);
    }

    /**
     * Checks the preview dialog's name text, and checks that its image was created from the
     * expected drawable resource id.
     */
    static void assertIconDialog(String name, int icon) {
        Dialog d = latest();
        assertEquals(name, ((TextView) d.findViewById(R.id.icon_name)).getText().toString());
        assertEquals(icon, shadowOf(((ImageView) d.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
    }

    /**
     * In picker mode the chosen icon goes back to the caller. The activity finishes with
     * RESULT_OK, and its result intent carries the icon as a Bitmap extra plus a shortcut icon
     * resource whose resource name matches the expected drawable.
     */
    static void assertHandedBack(Activity a, int icon) {
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertTrue(result.getParcelableExtra("icon") instanceof Bitmap);
        Intent.ShortcutIconResource res = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
        assertEquals(a.getResources().getResourceName(icon), res.resourceName);
    }

    /** Started and shown, not yet settled (the snackbar lasts 2.75 s, the loading screen 3 s). */
    static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static void assertIconsShown(MainActivity a) {
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("icons").isVisible());
        assertTrue(a.navigationView.getMenu().findItem(R.id.navigation_icons).isChecked());
    }

    /**
     * True while a view with the not-found message text exists anywhere in the window.
     */
    static boolean snackbar(Activity a) {
        return findText(a.getWindow().getDecorView(), "Icon not found") != null;
    }

    @Test
    public void firstRunChangelogWithPageAndIcons_alsoFromSettings() throws Exception {
        // The first launch shows the changelog with the light page.
        launch(new Intent(Intent.ACTION_MAIN));
        assertChangelog(latest(), "changelog_light.html");

        // The changelog preference in settings opens the same dialog. Its web view client claims
        // an external link by returning true, and it starts an ACTION_VIEW intent for that address
        // from the settings activity.
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settle(300);
        PreferenceFragment f = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.content_frame);
        Preference p = f.findPreference(settings.getString(R.string.pref_changelog));
        p.getOnPreferenceClickListener().onPreferenceClick(p);
        settle(500);
        Dialog d = latest();
        assertChangelog(d, "changelog_light.html");
        WebView web = d.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/blog"));
        Intent link = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/blog", link.getDataString());
    }

    @Test
    public void changelogOncePerVersionAndFollowsTheme() throws Exception {
        launch(new Intent(Intent.ACTION_MAIN));
        // After the dialog is dismissed, a second launch shows no new dialog, so the latest dialog
        // is still the first one.
        Dialog first = latest();
        first.dismiss();
        launch(new Intent(Intent.ACTION_MAIN));
        assertSame(first, ShadowDialog.getLatestDialog());

        // Setting theme type 1 and clearing the preference file named by theme_title makes the
        // next launch show the changelog again, this time loading the dark page.
        ThemeUtils.setThemeType(app(), 1);
        app().getSharedPreferences(app().getString(R.string.theme_title), 0).edit().clear().commit();
        launch(new Intent(Intent.ACTION_MAIN));
        assertChangelog(latest(), "changelog_dark.html");
    }

    static android.app.Application app() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    @Test
    public void sixTabsEachAGridOfItsSection() throws Exception {
        MainActivity a = openFromDrawer(R.id.navigation_icons);
        assertEquals("Icons", a.actionBar.getTitle());
        TabLayout tabs = a.findViewById(R.id.icons_tabs);
        assertEquals(6, tabs.getTabCount());
        // Each of the six sections must hold three icons. Each tab's grid must show three items,
        // and the image of its third cell must come from the third id of its section, so tabs and
        // sections have to stay in the same order.
        List<ArrayList<Integer>> sections = Arrays.asList(IconLists.section1Icons, IconLists.section2Icons,
                IconLists.section3Icons, IconLists.section4Icons, IconLists.section5Icons, IconLists.section6Icons);
        String[] titles = {"System", "Communication", "Media", "Web", "Social", "Tools"};
        for (int i = 0; i < 6; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            assertEquals(3, sections.get(i).size());
            RecyclerView grid = page(a, i);
            assertEquals(3, grid.getAdapter().getItemCount());
            ImageView icon = grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.launcher_icon);
            assertEquals((int) sections.get(i).get(2), shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tapShowsPreview_freeUserAlsoGetsTheInterstitial() throws Exception {
        MainActivity a = openFromDrawer(R.id.navigation_icons);
        // The interstitial is ready before the first tap and is no longer ready after the first
        // preview. A later tap still opens its own preview dialog.
        assertTrue(a.iconsAd.isReady());
        RecyclerView grid = page(a, 3);
        tap(grid, 1);
        assertIconDialog("Maps", R.drawable.ic_maps);
        assertFalse(a.iconsAd.isReady());
        latest().dismiss();
        tap(grid, 2);
        assertIconDialog("Weather", R.drawable.ic_weather);
    }

    @Test
    public void pickerHandsTheTappedIconBack() throws Exception {
        // A GET_CONTENT launch opens directly on the icons screen in picker mode, and the third
        // cell of the second tab hands back ic_email.
        MainActivity a = launch(new Intent(Intent.ACTION_GET_CONTENT));
        assertIconsShown(a);
        tap(page(a, 1), 2);
        assertHandedBack(a, R.drawable.ic_email);
    }

    @Test
    public void pickerBeforeTheListsAreReady() throws Exception {
        // With the icon lists cleared, a pick-icon launch first shows the loading fragment and its
        // spinner, with no icons fragment yet. After 3.5 s, longer than the loading screen's 3 s,
        // the icons screen appears and the first cell hands back ic_settings.
        settle(500);
        IconLists.icons = null;
        MainActivity a = start(new Intent("org.adw.launcher.icons.ACTION_PICK_ICON"));
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("loading").isVisible());
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.base_progressSpinner).getVisibility());
        assertNull(a.getSupportFragmentManager().findFragmentByTag("icons"));
        settle(3500);
        assertIconsShown(a);
        tap(page(a, 0), 0);
        assertHandedBack(a, R.drawable.ic_settings);
    }

    /** The VIEW data a search suggestion for this text opens. */
    static Uri suggestion(String text) throws InterruptedException {
        // Queries the search provider's suggestion path for the text. The first row must be an
        // ACTION_VIEW suggestion, and its intent data column is parsed into the URI that the
        // search would open.
        settle(500);
        Cursor c = app().getContentResolver().query(Uri.parse("content://theme.drumdestroyer.blackbeard.launcher.iconsearch/"
                + SearchManager.SUGGEST_URI_PATH_QUERY + "/" + text), null, null, null, null);
        assertTrue(c.moveToFirst());
        assertEquals(Intent.ACTION_VIEW, c.getString(c.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_ACTION)));
        return Uri.parse(c.getString(c.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_DATA)));
    }

    @Test
    public void searchRowOpensPreview_orIsHandedBackInPickerMode() throws Exception {
        // Opening the suggestion URI for a partial name such as Calc shows the matching icon's
        // preview and leaves the activity running. With picker mode set, the same kind of launch
        // hands the icon back and finishes instead.
        MainActivity a = launch(new Intent(Intent.ACTION_VIEW, suggestion("Calc")));
        assertIconDialog("Calculator", R.drawable.ic_calculator);
        assertFalse(a.isFinishing());

        IconRefresher.setPickerMode(true);
        a = launch(new Intent(Intent.ACTION_VIEW, suggestion("Music")));
        assertHandedBack(a, R.drawable.ic_music);
    }

    @Test
    public void unknownIconAndMissingRowGiveNotFound() throws Exception {
        // An icon id the provider does not know makes the Icon not found snackbar appear. A
        // freshly opened icons screen does not show it. Selecting the app icon resource, which the
        // test expects to be missing from the lists, makes it appear again.
        MainActivity a = start(new Intent(Intent.ACTION_VIEW,
                Uri.parse("content://theme.drumdestroyer.blackbeard.launcher.iconsearch/icon/999")));
        settle(300);
        assertTrue(snackbar(a));

        a = openFromDrawer(R.id.navigation_icons);
        assertFalse(snackbar(a));
        a.onItemSelected(R.drawable.app_icon);
        settle(300);
        assertTrue(snackbar(a));
    }
}
