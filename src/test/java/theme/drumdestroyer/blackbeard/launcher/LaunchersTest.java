/*
 * Covers the Apply screen reached from the drawer and the per-launcher ApplyActivity. The tests
 * install launcher packages, open the Apply item, and lay out the list at a fixed size so cards
 * can be read by position. In these tests the launcher list appears when no installed launcher is
 * marked as home, and the package list appears when one is. Card clicks, overflow menu picks and
 * the ApplyActivity button then lead to apply intents, broadcasts, store links, toasts or dialogs,
 * which are read back through Robolectric's shadows.
 */
package theme.drumdestroyer.blackbeard.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import theme.drumdestroyer.blackbeard.launcher.gallery.LauncherListFragment;
import theme.drumdestroyer.blackbeard.launcher.gallery.PackageListFragment;

/** The launcher list from the drawer's Apply, and applying a launcher. */
public class LaunchersTest extends AppTest {
    /**
     * The package name that apply intents and broadcasts must carry as the theme to apply.
     */
    static final String PACK = "theme.drumdestroyer.blackbeard.launcher";

    /** The card at a position of the list, laid out on the screen. */
    static View card(Activity activity, int position) {
        // A RecyclerView creates its children only during layout, so the list is measured and laid
        // out at 1080 by 1920 before a child is read. The index is a child index, which equals the
        // adapter position only while the list sits at the top and the card is on screen.
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    static String title(View card) {
        return ((TextView) card.findViewById(R.id.launcher_title)).getText().toString();
    }

    /** The list's view made again on the same fragment holds each launcher once. */
    static void assertEachLauncherOnceInANewView(MainActivity activity) {
        // Making the view again on the same fragment must not add the launchers a second time, so
        // the item count must equal the length of the launcher_titles array.
        remakeView(activity, "launcher");
        assertEquals(activity.getResources().getStringArray(R.array.launcher_titles).length,
                ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    static ApplyActivity start(Intent intent) throws Exception {
        // Builds ApplyActivity through its lifecycle from the given intent and settles before
        // returning it.
        ApplyActivity activity = Robolectric.buildActivity(ApplyActivity.class, intent).setup().get();
        settle(300);
        return activity;
    }

    @Test
    public void launcherListShowsInstalledFirstAndOpensApplyAfterTheAd() throws Exception {
        // Two launchers are installed and neither is marked as home, so the launcher list appears.
        // The two installed cards come ahead of the uninstalled one.
        installLauncher("com.teslacoilsw.launcher", false);
        installLauncher("com.gridappsinc.launcher", false);
        MainActivity activity = openFromDrawer(R.id.navigation_apply);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("launcher") instanceof LauncherListFragment);
        assertEquals("Apply", activity.actionBar.getTitle().toString());

        View nova = card(activity, 0);
        assertEquals("Nova", title(nova));
        assertEquals("Nine", title(card(activity, 1)));
        View adw = card(activity, 2);
        assertEquals("ADW", title(adw));
        // Each card takes its title or header colour from the colour resource named after that
        // launcher. An uninstalled card keeps its apply button INVISIBLE, so the button still
        // takes up space.
        assertEquals(activity.getResources().getColor(R.color.Nova), ((TextView) nova.findViewById(R.id.launcher_title)).getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.ADW), ((ColorDrawable) adw.findViewById(R.id.card_header).getBackground()).getColor());
        assertEquals(View.VISIBLE, nova.findViewById(R.id.apply).getVisibility());
        assertEquals(View.INVISIBLE, adw.findViewById(R.id.apply).getVisibility());

        // The apply button sends the launcher's own apply action, with this pack's package name as
        // an extra.
        nova.findViewById(R.id.apply).performClick();
        Intent applied = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", applied.getAction());
        assertEquals(PACK, applied.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"));

        // a free user: the interstitial first, the apply screen once it is dismissed
        adw.performClick();
        // No activity starts at the click. The details intent appears only after settling,
        // carrying the launcher name and an installed flag of false, and the view is recorded
        // under UX.
        assertFalse(activity.applyAd.isReady());
        assertNull(shadowOf(activity).getNextStartedActivity());
        settle(500);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplyActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("ADW", details.getStringExtra("extra_name"));
        assertFalse(details.getBooleanExtra("extra_installed", true));
        assertTrue(recorded("UX", "View Launcher", "ADW"));
        assertEachLauncherOnceInANewView(activity);
    }

    @Test
    public void packageListWhenHomeIsAListedLauncher() throws Exception {
        // Marking one listed launcher as home switches Apply to the package list. In this setup
        // the home launcher's card comes first, the other installed launcher follows with an
        // Installed status, and the uninstalled one shows Not Installed and hides its open button.
        installLauncher("com.anddoes.launcher", true);
        installLauncher("com.gau.go.launcherex", false);
        MainActivity activity = openFromDrawer(R.id.navigation_apply);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("launcher") instanceof PackageListFragment);

        View apex = card(activity, 0);
        View go = card(activity, 1);
        View adw = card(activity, 2);
        assertEquals("Apex", title(apex));
        assertEquals("GO", title(go));
        assertEquals("ADW", title(adw));
        assertEquals("Installed", ((TextView) go.findViewById(R.id.launcher_status)).getText().toString());
        assertEquals("Not Installed", ((TextView) adw.findViewById(R.id.launcher_status)).getText().toString());
        assertEquals(activity.getResources().getColor(R.color.Apex), ((ColorDrawable) apex.findViewById(R.id.card_header).getBackground()).getColor());
        assertEquals(View.INVISIBLE, adw.findViewById(R.id.launcher_open).getVisibility());

        // the open button applies directly: GO takes the pack by broadcast, then is opened
        go.findViewById(R.id.launcher_open).performClick();
        Intent broadcast = shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.gau.go.launcherex.MyThemes.mythemeaction", broadcast.getAction());
        assertEquals(PACK, broadcast.getStringExtra("pkgname"));
        assertEquals("com.gau.go.launcherex", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

        // In the package list, clicking an uninstalled card starts the details screen at once,
        // with no interstitial step.
        adw.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplyActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("ADW", details.getStringExtra("extra_name"));
        assertEachLauncherOnceInANewView(activity);
    }

    @Test
    public void applyFromTheMenuSendsTheLaunchersIntentOrOpensTheStore() throws Exception {
        installLauncher("com.teslacoilsw.launcher", true);
        MainActivity activity = openFromDrawer(R.id.navigation_apply);

        // The overflow menu's Apply item starts ApplyActivity. That intent is replayed into a real
        // ApplyActivity, and its button sends the apply action addressed to the launcher's
        // package.
        card(activity, 0).findViewById(R.id.launcher_menu).performClick();
        pickFromPopup("Apply");
        ApplyActivity nova = start(shadowOf(activity).getNextStartedActivity());
        assertNotNull(findText(nova.getWindow().getDecorView(), "Installed"));
        nova.findViewById(R.id.apply_button).performClick();
        Intent applied = shadowOf(nova).getNextStartedActivity();
        assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", applied.getAction());
        assertEquals("com.teslacoilsw.launcher", applied.getPackage());
        assertEquals(PACK, applied.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"));

        View adw = card(activity, 1);
        assertEquals("ADW", title(adw));
        adw.findViewById(R.id.launcher_menu).performClick();
        pickFromPopup("Details");
        ApplyActivity details = start(shadowOf(activity).getNextStartedActivity());
        // For an uninstalled launcher the button reads Get. It opens the Play Store web page for
        // that package and records a Download event.
        assertEquals("Get", ((TextView) details.findViewById(R.id.apply_button)).getText().toString());
        details.findViewById(R.id.apply_button).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=org.adw.launcher",
                shadowOf(details).getNextStartedActivity().getDataString());
        assertTrue(recorded("Download", "launcher", "ADW"));
    }

    @Test
    public void notInstalledBranches() throws Exception {
        MainActivity activity = openFromDrawer(R.id.navigation_apply);
        // CM12 cannot be had: the not-available dialog, which its button closes; nothing opens
        ApplyActivity cm12 = start(new Intent(activity, ApplyActivity.class).putExtra("extra_name", "CM12"));
        cm12.findViewById(R.id.apply_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(), "This theme is not available for CM12 yet"));
        assertNull(shadowOf(cm12).getNextStartedActivity());
        findText(dialog.getWindow().getDecorView(), "OK").performClick();
        assertFalse(dialog.isShowing());
        assertFalse(cm12.isFinishing());

        // the package list's Download item opens the store page of that package
        installLauncher("com.teslacoilsw.launcher", true);
        activity = openFromDrawer(R.id.navigation_apply);
        // In the package list the fifth card, at index 4, must be this launcher. Its Download item
        // opens a market: URI, not the web store address that ApplyActivity uses.
        View atom = card(activity, 4);
        assertEquals("Atom", title(atom));
        atom.findViewById(R.id.launcher_menu).performClick();
        pickFromPopup("Download");
        assertEquals("market://details?id=com.dlto.atom.launcher", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void applyFallsBackToOpeningOrAMessage() throws Exception {
        installLauncher("com.tsf.shell", false);
        installLauncher("com.teslacoilsw.launcher", false);
        MainActivity activity = openFromDrawer(R.id.navigation_apply);
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException for any intent
        // that nothing resolves, so ApplyActivity has to handle that case itself.
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);

        // TSF has no apply intent: it is opened with a hint to pick the pack there
        ApplyActivity tsf = start(new Intent(activity, ApplyActivity.class).putExtra("extra_name", "TSF").putExtra("extra_installed", true));
        tsf.findViewById(R.id.apply_button).performClick();
        assertEquals("com.tsf.shell", shadowOf(tsf).getNextStartedActivity().getComponent().getPackageName());
        assertEquals("Choose Blackbeard in the icon settings of TSF", ShadowToast.getTextOfLatestToast());

        // a launcher that takes no apply intent: a message, not a crash
        ApplyActivity nova = start(new Intent(activity, ApplyActivity.class).putExtra("extra_name", "Nova").putExtra("extra_installed", true));
        // With activity checks on, the apply action finds no handler. ApplyActivity then shows a
        // toast and the test carries on without an exception.
        nova.findViewById(R.id.apply_button).performClick();
        assertEquals("Nova could not be opened", ShadowToast.getTextOfLatestToast());
    }
}
