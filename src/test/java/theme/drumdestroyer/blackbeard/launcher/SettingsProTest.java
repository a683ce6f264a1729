/*
 * Tests drive the settings screen, the Pro purchase, the light and dark themes and activity
 * recreation through real MainActivity and SettingsActivity instances. Each test starts
 * MainActivity through start(), opens settings through the drawer with openSettings(), and presses
 * preferences with click(). The billing store keeps its answers in static fields shared across
 * tests, so resetStore returns it to unpaid and available after each one. Some tests also write
 * static app state, such as the saved theme or MainActivity.wallpaperList, and then read it back
 * through a new activity instance.
 */
package theme.drumdestroyer.blackbeard.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.vending.billing.InAppBillingStore;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import theme.drumdestroyer.blackbeard.launcher.core.icon.IconCache;
import theme.drumdestroyer.blackbeard.launcher.util.ThemeUtils;

/** Settings, the Pro purchase, themes and recreation. */
public class SettingsProTest extends AppTest {

    /** The store stand-in keeps its answers in statics: back to unpaid and available. */
    @After
    public void resetStore() throws Exception {
        // The owned set is static and private, so reflection is the only way to empty it;
        // otherwise a product marked owned in one test would still read as bought in every later
        // test.
        Field owned = InAppBillingStore.class.getDeclaredField("owned");
        owned.setAccessible(true);
        ((Set<?>) owned.get(null)).clear();
        // Tests that switch billing off would otherwise leave it unavailable for the tests that
        // run after them.
        InAppBillingStore.setAvailable(true);
    }

    static ActivityController<MainActivity> start() throws Exception {
        // setup() takes the activity through create, start and resume before the caller gets it.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        settle(1500);
        return c;
    }

    static ActivityController<SettingsActivity> openSettings(MainActivity main) {
        // Goes through the drawer item rather than building the intent by hand, so the test also
        // covers how MainActivity starts the settings screen.
        main.navigationView.getMenu().performIdentifierAction(R.id.navigation_sub_settings, 0);
        // Builds the settings screen from the exact intent MainActivity recorded as started, so
        // any extras the app adds reach SettingsActivity.
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    static Preference click(SettingsActivity s, String key) {
        // Preferences are looked up in the fragment placed in R.id.content_frame, so this works
        // only once setup() has attached that fragment.
        Preference p = ((PreferenceFragment) s.getFragmentManager().findFragmentById(R.id.content_frame)).findPreference(key);
        // Calls the preference's click listener directly and hands the preference back, so the
        // caller can read the summary the listener has just rewritten.
        p.getOnPreferenceClickListener().onPreferenceClick(p);
        return p;
    }

    @Test
    public void settingsShowsAndClearsSizesChangelogAndSavesTheme() throws Exception {
        MainActivity main = start().get();
        // Builds the app's wallpaper folder on external storage from the same three string
        // resources the app uses, so the directory preference counts this file.
        File wall = new File(Environment.getExternalStorageDirectory(), main.getString(R.string.main_external_storage_folder) + "/"
                + main.getString(R.string.theme_external_storage_folder) + "/" + main.getString(R.string.wallpaper_external_storage_folder));
        wall.mkdirs();
        // The 2500 bytes and the 1500 bytes written below give distinct sizes, so each summary can
        // be checked against its own folder.
        Files.write(new File(wall, "w.png").toPath(), new byte[2500]);
        Files.write(new File(main.getCacheDir(), "c.bin").toPath(), new byte[1500]);
        SettingsActivity s = openSettings(main).get();
        // Opening settings must leave the drawer check on Home.
        assertTrue(main.navigationView.getMenu().findItem(R.id.navigation_home).isChecked());
        assertNotNull(findText(s.getWindow().getDecorView(), "Settings"));
        PreferenceFragment f = (PreferenceFragment) s.getFragmentManager().findFragmentById(R.id.content_frame);
        assertEquals("1.0", f.findPreference("pref_version").getSummary());
        // Sizes use 1000-byte kilobytes: 1500 bytes reads 1.5 kB, while 1024-byte units would give
        // about 1.46.
        assertEquals("Clear locally cached image content. Currently: 1.5 kB", f.findPreference("pref_cache").getSummary());
        assertEquals("Clear local app directory content. Currently: 2.5 kB", f.findPreference("pref_directory").getSummary());

        // Each click clears its folder and rewrites its own summary before returning, so the new
        // text is available at once.
        assertEquals("Clear locally cached image content. Currently: 0 B", click(s, "pref_cache").getSummary());
        assertEquals("Clear local app directory content. Currently: 0 B", click(s, "pref_directory").getSummary());
        // Clearing the directory removes the wallpaper folder itself, not only the file inside it.
        assertFalse(wall.exists());
        settle(300);
        assertNotNull(findText(s.getWindow().getDecorView(), "Directory Cleared Successfully"));
        // again, with nothing left to clear
        assertEquals("Clear local app directory content. Currently: 0 B", click(s, "pref_directory").getSummary());

        click(s, "pref_theme");
        MaterialDialog themes = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Index 0 is the light theme, which is selected while nothing else has been saved.
        assertEquals(0, themes.getSelectedIndex());
        themes.setSelectedIndex(1);
        themes.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(1, ThemeUtils.getThemeType(main));
        // Saving a theme closes the settings screen, so the theme can take effect when the user
        // returns.
        assertTrue(s.isFinishing());
    }

    @Test
    public void proCardRunsPurchaseStoreAnswersUnpaidAdsStay() throws Exception {
        MainActivity main = start().get();
        // The purchase click depends on billing setup, which must already be finished once start()
        // returns.
        assertTrue(main.billingHelper.setupDone);
        main.findViewById(R.id.cardview_pro).performClick();
        settle(300);
        assertEquals(main.getString(R.string.billing_not_purchased), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, main.findViewById(R.id.cardview_pro).getVisibility());
        // All three ads stay loaded while the store reports Pro as unpaid.
        assertTrue(main.applyAd.isReady() && main.iconsAd.isReady() && main.requestAd.isReady());
        assertFalse(ThemeApp.iconCache.isEnabled("pro_version"));
    }

    @Test
    public void ownedProHidesCardAndAds() throws Exception {
        ActivityController<MainActivity> c = start();
        // Marking the product owned before the click makes the store answer this purchase as
        // already bought.
        InAppBillingStore.markOwned("pro_version");
        c.get().findViewById(R.id.cardview_pro).performClick();
        settle(500);
        // The activity is read again after settling rather than kept from before the purchase.
        MainActivity main = c.get();
        assertEquals(View.GONE, main.findViewById(R.id.cardview_pro).getVisibility());
        // Once Pro is owned, the card is removed from the layout (GONE) and all three ad fields
        // are cleared to null.
        assertTrue(main.applyAd == null && main.iconsAd == null && main.requestAd == null);
    }

    @Test
    public void billingUnavailableShowsItsMessage() throws Exception {
        // Set before start() so that billing setup already sees the store as unavailable.
        InAppBillingStore.setAvailable(false);
        MainActivity main = start().get();
        main.findViewById(R.id.cardview_pro).performClick();
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The message is formatted with the product id, so the expected text is built from the
        // same resource and argument.
        assertEquals(main.getString(R.string.billing_unavailable, "pro_version"), d.getContentView().getText().toString());
        assertNotNull(main.applyAd);
    }

    @Test
    public void nothingButTheStoreCanPassThePurchaseCheck() throws Exception {
        // a purchase flag left in the cache, or given as a start flag, is not a purchase
        RuntimeEnvironment.getApplication().getSharedPreferences("purchases", 0).edit().putBoolean("pro_version", true).commit();
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("pro_version", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle(1000);
        // The card, the ads and the icon cache all still read as unpaid, so neither the saved flag
        // nor the extra counts as a purchase.
        assertEquals(View.VISIBLE, main.findViewById(R.id.cardview_pro).getVisibility());
        assertNotNull(main.applyAd);
        assertFalse(IconCache.getInstance(main).isEnabled("pro_version"));
    }

    @Test
    public void savedDarkChoiceRecreatesMainWithDarkCardsTextAndDialogs() throws Exception {
        ActivityController<MainActivity> c = start();
        MainActivity light = c.get();
        int lightCard = ((CardView) light.findViewById(R.id.cardview)).getCardBackgroundColor().getDefaultColor();
        // Only the theme is saved here; pause and resume then make MainActivity notice the change
        // and rebuild itself.
        ThemeUtils.setThemeType(light, 1);
        c.pause().resume();
        settle(500);
        MainActivity dark = c.get();
        // The controller holds a new activity instance, which shows that a recreation happened
        // rather than a live restyle.
        assertTrue(light != dark);
        int darkCard = ((CardView) dark.findViewById(R.id.cardview)).getCardBackgroundColor().getDefaultColor();
        assertEquals(dark.getResources().getColor(R.color.card_background_dark), darkCard);
        assertTrue(lightCard != darkCard);
        // Opaque white title text on the dark card.
        assertEquals(0xFFFFFFFF, ((TextView) dark.findViewById(R.id.card_title)).getCurrentTextColor());
        SettingsActivity s = openSettings(dark).get();
        click(s, "pref_changelog");
        MaterialDialog log = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Under the dark theme, the changelog dialog loads its own dark-variant HTML asset.
        assertEquals("file:///android_asset/changelog_dark.html", shadowOf((WebView) log.findViewById(R.id.webview)).getLastLoadedUrl());
        // A red channel above 128 shows that the dialog title uses a light text color on the dark
        // background.
        assertTrue(android.graphics.Color.red(log.getTitleView().getCurrentTextColor()) > 128);
        click(s, "pref_theme");
        // The theme dialog opens with the saved dark choice already selected.
        assertEquals(1, ((MaterialDialog) ShadowDialog.getLatestDialog()).getSelectedIndex());
    }

    @Test
    public void recreationKeepsTitleCheckScrollingAndWallpaperList() throws Exception {
        ActivityController<MainActivity> c = start();
        c.get().navigationView.getMenu().performIdentifierAction(R.id.navigation_wallpaper, 0);
        settle(1000);
        c.recreate();
        settle(500);
        MainActivity main = c.get();
        assertEquals("Wallpapers", main.actionBar.getTitle().toString());
        // Item 2 of the drawer menu is the wallpaper entry, so its check must survive recreation.
        assertTrue(main.navigationView.getMenu().getItem(2).isChecked());
        // Wallpapers lets the toolbar scroll away and come back at once when scrolled up.
        assertEquals(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS,
                ((AppBarLayout.LayoutParams) main.toolbar.getLayoutParams()).getScrollFlags());

        // process gone: only the saved state brings the list back
        Bundle saved = new Bundle();
        // The bundle is filled before the activity is torn down, just as the system would do
        // before killing the process.
        c.saveInstanceState(saved).pause().stop().destroy();
        String name = MainActivity.wallpaperList.name;
        // Clearing the static list leaves the saved bundle as the only place the new activity can
        // get the list from.
        MainActivity.wallpaperList = null;
        c = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup(saved);
        assertEquals(name, MainActivity.wallpaperList.name);
        assertEquals("Wallpapers", c.get().actionBar.getTitle().toString());

        // a screen with no drawer entry (contact, 99) survives with its title, pinned toolbar
        c.get().navigationView.getMenu().performIdentifierAction(R.id.navigation_sub_contact, 0);
        c.recreate();
        assertEquals("Contact", c.get().actionBar.getTitle().toString());
        // A scroll flag value of 0 keeps the toolbar pinned on the contact screen.
        assertEquals(0, ((AppBarLayout.LayoutParams) c.get().toolbar.getLayoutParams()).getScrollFlags());
    }
}
