/*
 * Runs the theme's main screen: a navigation drawer and toolbar around one fragment container
 * whose content is swapped by showFragment or showFragmentClearingStack. Each swap also records
 * the drawer index, sets the toolbar title and shows or hides the floating buttons based on that
 * title. onCreate applies the theme, puts in the home fragment and, on a first run, a changelog
 * dialog, then passes the launch intent to handleIntent, which onNewIntent reuses for later
 * intents. Search views, set-wallpaper requests and icon-picker requests each end in a dialog or a
 * fragment swap. The title, drawer index, toolbar scroll mode and the static wallpaperList survive
 * recreation through the saved bundle, and three interstitial ad slots exist only while the
 * "pro_version" flag is off.
 */
package theme.drumdestroyer.blackbeard.launcher;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.android.gms.analytics.HitBuilders;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import theme.drumdestroyer.blackbeard.launcher.core.icon.IconApplier;
import theme.drumdestroyer.blackbeard.launcher.core.icon.IconLists;
import theme.drumdestroyer.blackbeard.launcher.core.icon.IconCursors;
import theme.drumdestroyer.blackbeard.launcher.core.icon.IconRefresher;
import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.NetworkUtil;
import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.WallpaperData;
import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.WallpaperFlag;
import theme.drumdestroyer.blackbeard.launcher.dialog.IconGridLoader;
import theme.drumdestroyer.blackbeard.launcher.gallery.HomeFragment;
import theme.drumdestroyer.blackbeard.launcher.gallery.IconRequestFragment;
import theme.drumdestroyer.blackbeard.launcher.gallery.IconsFragment;
import theme.drumdestroyer.blackbeard.launcher.gallery.ItemRemoveListener;
import theme.drumdestroyer.blackbeard.launcher.gallery.ItemSelectListener;
import theme.drumdestroyer.blackbeard.launcher.gallery.LauncherListFragment;
import theme.drumdestroyer.blackbeard.launcher.gallery.LoadingFragment;
import theme.drumdestroyer.blackbeard.launcher.util.FirstRunChecker;
import theme.drumdestroyer.blackbeard.launcher.util.ThemeUtils;
import theme.drumdestroyer.blackbeard.launcher.util.activity.ThemedActivity;

/**
 * This activity is the interstitial listener for all three ad slots and the selection and removal
 * callback for icon fragments, so those events arrive here and are handed to fragments found by
 * tag.
 */
public class MainActivity extends ThemedActivity implements MoPubInterstitial.InterstitialAdListener, ItemSelectListener, ItemRemoveListener {

    private final String tag = "MainActivity";
    /**
     * This field is static, so it outlives a single instance; onSaveInstanceState writes it only
     * when it is non-null, and a recreated onCreate overwrites it from the bundle.
     */
    public static WallpaperData wallpaperList;
    /**
     * This is set to the newest instance in onCreate; showNoConnectionDialog builds its dialog on
     * this reference.
     */
    public static Activity currentActivity;
    /**
     * This is taken at construction and used to find fragments by the tags "icon_request" and
     * "launcher".
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();
    private final String listCacheKey = "list_cache";
    /**
     * The handler is created with the activity, so the runnables that handleIntent posts with a
     * 3000 ms delay run on the same looper as the UI.
     */
    private Handler handler = new Handler();
    private String selectedStateKey = "state_selected";
    private String titleStateKey = "state_selected_title";
    private String collapseStateKey = "state_selected_collapse";
    /**
     * This is the position of the checked drawer item, set by both fragment-swap methods, saved,
     * and checked again on restore unless it equals 99.
     */
    int selectedIndex;
    public ArrayList items;
    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    CoordinatorLayout coordinatorLayout;
    AppBarLayout appBarLayout;
    FloatingActionButton requestFab, contactFab;
    public ActionBar actionBar;
    /**
     * This is true when the toolbar scrolls away with the content; onRestoreInstanceState turns it
     * back into scroll flags.
     */
    boolean scrollable;
    //Ad Spots
    public MoPubInterstitial applyAd, iconsAd, requestAd;
    // Loading spinner
    ProgressBar progressSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The resource integer is copied into ThemeUtils before applyTheme, and values other than
        // 0 or 1 leave the stored type unchanged. All of this runs before super.onCreate so the
        // theme is in place before any view is inflated.
        if (getResources().getInteger(R.integer.themetype) == 0) {
            ThemeUtils.setThemeType(this, 0);
        } else if (getResources().getInteger(R.integer.themetype) == 1) {
            ThemeUtils.setThemeType(this, 1);
        }
        ThemeUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Get the tracker
        AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP).set("&cd", tag);

        //Initialize fragment and layout content
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The drawer icon replaces the up arrow, and a tap on it arrives in
            // onOptionsItemSelected as android.R.id.home, which opens the drawer.
            actionBar.setHomeAsUpIndicator(R.drawable.app_ic_drawer_menu);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // On API 19 and below, the translucent-status flag is ORed into the existing window
        // attributes, so all other window flags are kept.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();

            WindowManager.LayoutParams winParams = window.getAttributes();

            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;

            window.setAttributes(winParams);

            // create our manager instance after the content view is set
            com.f.a.a_2 tintManager = new com.f.a.a_2(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.b();
        }

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        // MainNavigationListener handles drawer selections and receives this activity and the
        // navigation view.
        navigationView.setNavigationItemSelectedListener(new MainNavigationListener(this, navigationView));
        progressSpinner = (ProgressBar) findViewById(R.id.base_progressSpinner);
        requestFab = (FloatingActionButton) findViewById(R.id.fab_request);
        contactFab = (FloatingActionButton) findViewById(R.id.fab_contact);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.main_content);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        // The screen starts pinned, which matches the scroll flags of 0 given to the home fragment
        // below.
        scrollable = false;

        currentActivity = this;

        // Only a fresh start installs the home fragment and runs the first-run check. After
        // recreation the framework restores the fragment, and the wallpaper list and drawer index
        // come back from the bundle instead.
        if (savedInstanceState == null) {
            //Initialize the fragment
            fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, new HomeFragment(), "home")
                    .commit();
            // The title is set directly here, so updateFabs does not run on a fresh start and the
            // buttons keep the visibility the layout gives them.
            actionBar.setTitle(getString(R.string.drawer_home));

            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
            params.setScrollFlags(0);

            // Preferences are stored in a file named after the theme title.
            SharedPreferences prefs = getSharedPreferences(getResources().getString(R.string.theme_title), Context.MODE_PRIVATE);

            // When checkFirstRun returns 0, both image-loader caches are emptied and the changelog
            // dialog with its icon grid is built and shown.
            if (FirstRunChecker.checkFirstRun(this, prefs) == 0) {

                ImageLoader imageLoader = ImageLoader.getInstance();
                imageLoader.clearDiskCache();
                imageLoader.clearMemoryCache();

                //Show changelog
                MaterialDialog changelog = new MaterialDialog.Builder(this)
                        .title(R.string.changelog)
                        .customView(R.layout.dialog_changelog, false)
                        .positiveText(getResources().getString(R.string.close))
                        .theme(getDialogTheme())
                        .build();

                View view = changelog.getCustomView();
                WebView webView = (WebView) view.findViewById(R.id.webview);
                // Theme type 0 selects the light changelog page and any other value selects the
                // dark page, the same split that getDialogTheme uses.
                int theme = ThemeUtils.getThemeType(this);
                webView.setBackgroundColor(getResources().getColor(R.color.transparent));
                if (theme == 0) {
                    webView.loadUrl("file:///android_asset/changelog_light.html");
                } else {
                    webView.loadUrl("file:///android_asset/changelog_dark.html");
                }

                //Show icons;
                GridView gv = (GridView) view.findViewById(R.id.icon_grid);
                gv.setNumColumns(this.getResources().getInteger(R.integer.column_count_icon_dialog));
                gv.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                // The loader gets both the grid and the dialog, and its activity field is assigned
                // before execute is called.
                IconGridLoader task = new IconGridLoader(gv, changelog);
                task.activity = this;
                task.execute();

                changelog.show();

            }

        } else {
            // Bundle.get returns null when no list was saved, so a null can replace a
            // wallpaperList left by an earlier instance.
            wallpaperList = (WallpaperData) savedInstanceState.get(listCacheKey);
            selectedIndex = savedInstanceState.getInt(selectedStateKey);
        }

        //Handle intents
        Intent intent = getIntent();
        // This runs on every creation, including recreation, so the launch intent's action is
        // dispatched again each time.
        handleIntent(intent);

        // Prep Ad Spots
        if (!ThemeApp.iconCache.isEnabled("pro_version")) {
            // Each slot starts loading at once, and onResume later reloads any slot that is not
            // ready.
            applyAd = new MoPubInterstitial(this, getString(R.string.ad_apply));
            applyAd.setInterstitialAdListener(this);
            applyAd.load();

            iconsAd = new MoPubInterstitial(this, getString(R.string.ad_icons));
            iconsAd.setInterstitialAdListener(this);
            iconsAd.load();

            requestAd = new MoPubInterstitial(this, getString(R.string.ad_request));
            requestAd.setInterstitialAdListener(this);
            requestAd.load();
        }
    }

    //Kills ad when not needed
    @Override
    public void onDestroy() {
        // The same flag check as in onCreate guards this; each slot is destroyed and then nulled,
        // so later null checks skip it.
        if (!ThemeApp.iconCache.isEnabled("pro_version")) {
            if (applyAd != null) {
                applyAd.destroy();
                applyAd = null;
            }
            if (iconsAd != null) {
                iconsAd.destroy();
                iconsAd = null;
            }
            if (requestAd != null) {
                requestAd.destroy();
                requestAd = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        //Track app open
        AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP).send(
                new HitBuilders.EventBuilder("UX", "open")
                        .setLabel(tag).build());
    }

    @Override
    protected void onResume() {
        super.onResume();
        //Load ad spots that are expired
        if (!ThemeApp.iconCache.isEnabled("pro_version")) {
            // Any slot that exists but is not ready is loaded again. In pro mode the slots were
            // never created, so they are null and skipped.
            if (iconsAd != null && !iconsAd.isReady()) {
                iconsAd.load();
            }
            if (applyAd != null && !applyAd.isReady()) {
                applyAd.load();
            }
            if (requestAd != null && !requestAd.isReady()) {
                requestAd.load();
            }
        }
    }

    //Saves the cache instance
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // A null list is not written, so a later restore reads null for this key.
        if (wallpaperList != null) {
            outState.putSerializable(listCacheKey, wallpaperList);
        }
        // The title is stored as text because restore uses it both for the toolbar and for
        // choosing which buttons to show.
        outState.putString(titleStateKey, String.valueOf(actionBar.getTitle()));
        outState.putInt(selectedStateKey, selectedIndex);
        outState.putBoolean(collapseStateKey, scrollable);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        selectedIndex = savedInstanceState.getInt(selectedStateKey, 0);
        // "Home" is the fallback title when none was saved, and it is also what drives updateFabs
        // on the next line.
        actionBar.setTitle(savedInstanceState.getString(titleStateKey, "Home"));
        updateFabs(savedInstanceState.getString(titleStateKey, "Home"));
        Menu navigationViewMenu = navigationView.getMenu();
        // The value 99 skips checking a drawer item. Any other value is used as a menu position
        // and must be below the menu's item count.
        if (selectedIndex != 99) {
            navigationViewMenu.getItem(selectedIndex).setChecked(true);
        }
        scrollable = savedInstanceState.getBoolean(collapseStateKey);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        // This reapplies the saved scroll mode with the same flag pair that showFragment uses.
        if (scrollable) {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        } else {
            params.setScrollFlags(0);
        }
    }

    @Override
    public void onBackPressed() {
        // Closing the drawer does not consume the press, so the title check below still runs in
        // the same call.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        // Any title other than "Home" (case ignored) returns to the home fragment and checks
        // drawer item 0. Only on the home title does the default back behaviour run.
        if (!actionBar.getTitle().toString().equalsIgnoreCase("Home")) {
            showFragment(new HomeFragment(), "home", false, 0, getString(R.string.drawer_home));
            Menu navigationViewMenu = navigationView.getMenu();
            navigationViewMenu.getItem(0).setChecked(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The container content is replaced without adding to the back stack. A commit exception, such
     * as one thrown after state has been saved, is logged to Crashlytics, and the toolbar, title
     * and index updates still run.
     */
    public final void showFragment(Fragment fragment, String fragTag, boolean scroll, int index, String title) {
        FragmentTransaction transaction = super.getSupportFragmentManager().beginTransaction();
        //Initialize the fragment
        scrollable = scroll;
        transaction.replace(R.id.fragment_container, fragment, fragTag);
        try {
            transaction.commit();
        } catch (Exception e) {
            com.crashlytics.android.Crashlytics.logException(e);
        }

        CoordinatorLayout.LayoutParams coordParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();

        AppBarLayout.Behavior behaviour = (AppBarLayout.Behavior) coordParams.getBehavior();
        // A consumed fling with vertical velocity -1000 is reported to the app bar behaviour so
        // the toolbar comes back into view before the new flags apply. The cast requires the app
        // bar's layout behaviour to be an AppBarLayout.Behavior.
        behaviour.onNestedFling(coordinatorLayout, appBarLayout, null, 0, -1000, true);

        // When scroll is true, the toolbar scrolls off and reappears on any downward scroll; when
        // false, flags of 0 pin it.
        if (scroll) {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        } else {
            params.setScrollFlags(0);
        }

        selectedIndex = index;
        actionBar.setTitle(title);
        updateFabs(title);
    }

    /**
     * This moves the stored index to 0 but changes neither the checked drawer item nor the
     * fragment.
     */
    final void resetSelection() {
        selectedIndex = 0;
    }

    /**
     * Unlike showFragment, this leaves the toolbar scroll flags and app bar position untouched and
     * silently drops commit exceptions. disallowAddToBackStack makes any addToBackStack call on
     * this transaction throw.
     */
    public final void showFragmentClearingStack(Fragment fragment, String fragTag, boolean scroll, int index, String title) {
        FragmentTransaction transaction = super.getSupportFragmentManager().beginTransaction();
        scrollable = scroll;
        transaction.disallowAddToBackStack();
        transaction.replace(R.id.fragment_container, fragment, fragTag);
        try {
            transaction.commit();
        } catch (Exception ignored) {
        }
        selectedIndex = index;
        actionBar.setTitle(title);
        updateFabs(title);
    }

    /**
     * Button visibility is chosen by comparing the title text. Home hides both buttons, request
     * hides only the contact button and leaves the request button as it was, social shows the
     * contact button with its icon, and any other title, such as "Loading", hides both.
     */
    private void updateFabs(String title) {
        if (title.equals(getString(R.string.drawer_home))) {
            requestFab.setVisibility(View.GONE);
            contactFab.setVisibility(View.GONE);
            return;
        }
        if (title.equals(getString(R.string.drawer_request))) {
            contactFab.setVisibility(View.GONE);
            return;
        }
        if (title.equals(getString(R.string.drawer_social))) {
            requestFab.setVisibility(View.GONE);
            contactFab.setVisibility(View.VISIBLE);
            contactFab.setImageResource(R.drawable.contact_fab_icon);
            return;
        }
        requestFab.setVisibility(View.GONE);
        contactFab.setVisibility(View.GONE);
    }

    /**
     * The dialog is built on the static currentActivity, and NoConnectionDismissCallback handles
     * its dismissal.
     */
    final void showNoConnectionDialog() {
        new MaterialDialog.Builder(currentActivity)
                .title(getString(R.string.noconnection))
                .content(getString(R.string.noconnection_msg))
                .positiveText(R.string.okay)
                .callback(new NoConnectionDismissCallback(this))
                .theme(getDialogTheme())
                .build()
                .show();
    }

    private Theme getDialogTheme() {
        return ThemeUtils.getThemeType(this) ==
                0 ? Theme.LIGHT : Theme.DARK;
    }

    /**
     * A later intent delivered to the running activity goes through the same dispatch as the
     * launch intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        handleIntent(intent);
    }

    /**
     * Three separate checks run in order on the action. The reset of WallpaperFlag.active between
     * them happens for every intent, whatever its action.
     */
    private void handleIntent(Intent intent) {
        String intent_action = intent.getAction();

        // Special case if intent is VIEW, search through it
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            // The intent's data URI is queried, and the first row's SUGGEST_COLUMN_ICON_1 value is
            // read as a drawable resource id.
            Cursor c = managedQuery(intent.getData(), null, null, null, null);
            // In picker mode the found icon is applied directly, and a null cursor does nothing.
            if (IconRefresher.pickerMode) {
                if (c != null) {
                    c.moveToFirst();
                    int drawableRes = c.getInt(c.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_ICON_1));
                    IconApplier.applyIcon(this, drawableRes);
                }
            } else {
                // Outside picker mode a preview dialog is shown. Any failure reading the row,
                // including a null cursor, an empty result or a missing icon column, falls to the
                // catch and shows a snackbar.
                try {
                    c.moveToFirst();
                    final int drawableRes = c.getInt(c.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_ICON_1));
                    String iconName = c.getString(c.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1));
                    MaterialDialog iconDialog = new MaterialDialog.Builder(this)
                            .customView(R.layout.dialog_icon, false)
                            .theme(getDialogTheme())
                            .positiveText(R.string.close)
                            .callback(new SearchIconDismissCallback(this))
                            .build();
                    View v = iconDialog.getCustomView();
                    TextView name = (TextView) v.findViewById(R.id.icon_name);
                    ImageView icon = (ImageView) v.findViewById(R.id.icon);
                    name.setText(iconName);
                    icon.setImageResource(drawableRes);
                    iconDialog.show();
                } catch (Exception e) {
                    Snackbar.make(this.findViewById(android.R.id.content), getString(R.string.icon_dialog_not_found), Snackbar.LENGTH_LONG).show();
                }
            }
        }

        WallpaperFlag.active = false;

        // A set-wallpaper request without a network connection shows the no-connection dialog.
        // With a connection, a loading fragment appears and WallpaperShowRunnable runs 3000 ms
        // later.
        if (intent_action != null && intent_action.equalsIgnoreCase(Intent.ACTION_SET_WALLPAPER)) {
            if (!NetworkUtil.isConnected(this)) {
                showNoConnectionDialog();
            } else {
                showFragmentClearingStack(new LoadingFragment(), "loading", false, 0, "Loading");
                handler.postDelayed(new WallpaperShowRunnable(this), 3000);
            }
        }

        // Four picker actions share one path. If IconLists.icons is still null, a loading fragment
        // is shown and IconsShowRunnable is posted for 3000 ms later; otherwise the icons fragment
        // opens at drawer index 3 with picker mode on.
        if (intent_action != null && (intent_action.equalsIgnoreCase(Intent.ACTION_GET_CONTENT) ||
                intent_action.equalsIgnoreCase(Intent.ACTION_PICK) ||
                intent_action.equalsIgnoreCase("org.adw.launcher.icons.ACTION_PICK_ICON") ||
                intent_action.equalsIgnoreCase("com.novalauncher.THEME"))) {
            if (IconLists.icons == null) {
                showFragmentClearingStack(new LoadingFragment(), "loading", false, 0, "Loading");
                handler.postDelayed(new IconsShowRunnable(this), 3000);
            } else {
                showFragmentClearingStack(new IconsFragment(), "icons", true, 3, getString(R.string.drawer_icons));
                Menu navigationViewMenu = navigationView.getMenu();
                // showFragmentClearingStack has just set selectedIndex to 3, so this checks the
                // icons item.
                navigationViewMenu.getItem(selectedIndex).setChecked(true);
                IconRefresher.setPickerMode(true);
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared on every prepare, so the toolbar carries no option items and only
        // the home button reaches onOptionsItemSelected.
        menu.clear();
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean success;
        switch (item.getItemId()) {
            case android.R.id.home:
                drawerLayout.openDrawer(GravityCompat.START);
                success = true;
                break;
            default:
                success = super.onOptionsItemSelected(item);
                break;
        }
        return success;
    }

    @Override
    public final void onItemSelected(int iconId) {
        // Picker mode is one-shot: it is switched off before the icon is applied, so the next
        // selection opens a preview instead.
        if (IconRefresher.pickerMode) {
            IconRefresher.setPickerMode(false);
            IconApplier.applyIcon(this, iconId);
        } else {
            // The cursor for the chosen resource id is read in a try block whose finally closes
            // it, whether or not the dialog opened.
            Cursor c = new IconCursors(this).getCursor(iconId);
            try {
                String iconName = c.getString(c.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1));
                AnalyticsTrackers
                        .getInstance().getTracker(AnalyticsTarget.APP)
                        .send(new HitBuilders.EventBuilder("UX", "View Icon").setLabel(iconName).build());
                MaterialDialog iconDialog = new MaterialDialog.Builder(this)
                        .customView(R.layout.dialog_icon, false)
                        .theme(getDialogTheme())
                        .positiveText(R.string.close)
                        .callback(new IconPreviewDismissCallback(this))
                        .build();
                View v = iconDialog.getCustomView();
                TextView name = (TextView) v.findViewById(R.id.icon_name);
                ImageView icon = (ImageView) v.findViewById(R.id.icon);
                name.setText(iconName);
                icon.setImageResource(iconId);
                iconDialog.show();
            } catch (Exception e) {
                Snackbar.make(
                        findViewById(android.R.id.content),
                        R.string.icon_dialog_not_found,
                        Snackbar.LENGTH_LONG)
                        .show();
            } finally {
                c.close();
            }
        }

        // After either path, the icons ad slot is reloaded if it exists and is not ready.
        if (iconsAd != null && !iconsAd.isReady()) {
            iconsAd.load();
        }
    }

    @Override
    public final void onItemRemoved(int index) {
        // Removal is passed to the fragment tagged "icon_request", and nothing happens when that
        // fragment is not present.
        IconRequestFragment requestFragment = (IconRequestFragment) fragmentManager.findFragmentByTag("icon_request");
        if (requestFragment != null) {
            requestFragment.removeItem(index);
        }
    }

    /**
     * The loaded, failed, shown and clicked events need no action here.
     */
    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        // Dismissing any of the three ads calls openApplyActivity on the fragment tagged
        // "launcher" when it is present; otherwise nothing happens.
        LauncherListFragment fragment = (LauncherListFragment) fragmentManager.findFragmentByTag("launcher");
        if (fragment != null) {
            fragment.openApplyActivity();
        }
    }
}
