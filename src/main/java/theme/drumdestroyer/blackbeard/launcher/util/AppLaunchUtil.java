/*
 * Turns a launcher's display title into the action that applies this icon pack in that launcher or
 * opens it. applyLauncher compares the title with each launcher string in turn and sends that
 * launcher's intent or broadcast, carrying this app's package name. A title with no branch of its
 * own falls back to looking up its package and opening it. getPackage finds a package by its
 * position in two paired arrays, and launchApp uses it too. Every activity start goes through
 * start, which adds the new-task flag and turns a null or unhandled intent into an apply_failed
 * toast naming the title.
 */
package theme.drumdestroyer.blackbeard.launcher.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import theme.drumdestroyer.blackbeard.launcher.R;

/**
 * Launchers are named by their display titles (the launcher_* strings); launcher_titles and
 * launcher_packages map a title to its package.
 */
public final class AppLaunchUtil {

    /**
     * Sends the launcher's own icon-pack apply intent or broadcast naming this pack. Launchers
     * without one (TSF, Themer, Unicon) are opened, with a hint to pick the pack there.
     */
    public static void applyLauncher(Context context, String name) {
        // The launcher intents all use this package name to identify the icon pack.
        String pack = context.getPackageName();
        String appName = context.getString(R.string.app_name);
        PackageManager pm = context.getPackageManager();
        // Branches are tried in order and the first equal string wins, so two launcher strings
        // with the same text would both land in the earlier branch.
        if (name.equals(context.getString(R.string.launcher_adw))) {
            start(context, name, new Intent("org.adw.launcher.SET_THEME").putExtra("org.adw.launcher.theme.NAME", pack));
        } else if (name.equals(context.getString(R.string.launcher_adwex))) {
            start(context, name, new Intent("org.adwfreak.launcher.SET_THEME").putExtra("org.adwfreak.launcher.theme.NAME", pack));
        } else if (name.equals(context.getString(R.string.launcher_action))) {
            // getLaunchIntentForPackage gives null when that package has no launch intent, which
            // start turns into the failure toast.
            Intent action = pm.getLaunchIntentForPackage("com.actionlauncher.playstore");
            start(context, name, action == null ? null : action.putExtra("apply_icon_pack", pack));
        } else if (name.equals(context.getString(R.string.launcher_apex))) {
            start(context, name, new Intent("com.anddoes.launcher.SET_THEME").putExtra("com.anddoes.launcher.THEME_PACKAGE_NAME", pack));
        } else if (name.equals(context.getString(R.string.launcher_atom))) {
            // With setPackage, only that package can handle the intent, so if it is not installed,
            // start catches ActivityNotFoundException and shows the failure toast.
            start(context, name, new Intent("com.dlto.atom.launcher.intent.action.ACTION_VIEW_THEME_SETTINGS")
                    .setPackage("com.dlto.atom.launcher").putExtra("packageName", pack));
        } else if (name.equals(context.getString(R.string.launcher_aviate))) {
            start(context, name, new Intent("com.tul.aviate.SET_THEME").setPackage("com.tul.aviate").putExtra("THEME_PACKAGE", pack));
        } else if (name.equals(context.getString(R.string.launcher_cm12))) {
            // Names the chooser activity directly, so only that exact component can receive the
            // intent.
            start(context, name, new Intent(Intent.ACTION_MAIN)
                    .setComponent(new ComponentName("org.cyanogenmod.theme.chooser", "org.cyanogenmod.theme.chooser.ChooserActivity"))
                    .putExtra("pkgName", pack));
        } else if (name.equals(context.getString(R.string.launcher_go)) || name.equals(context.getString(R.string.launcher_next))) {
            // GO and Next (same makers) take the pack by broadcast, then are opened.
            context.sendBroadcast(new Intent("com.gau.go.launcherex.MyThemes.mythemeaction").putExtra("type", 1).putExtra("pkgname", pack));
            // The broadcast is sent before the launcher is opened, even when the package is
            // missing; in that case the launch intent is null and the failure toast follows. The
            // package opened depends on which of the two titles matched.
            start(context, name, pm.getLaunchIntentForPackage(name.equals(context.getString(R.string.launcher_go)) ? "com.gau.go.launcherex" : "com.gtp.nextlauncher"));
        } else if (name.equals(context.getString(R.string.launcher_inspire))) {
            context.sendBroadcast(new Intent("com.bam.android.inspirelauncher.action.ACTION_SET_THEME").putExtra("icon_pack_name", pack));
            // The same broadcast-then-open order as GO and Next, with the failure toast if the
            // launcher cannot be opened.
            start(context, name, pm.getLaunchIntentForPackage("com.bam.android.inspirelauncher"));
        } else if (name.equals(context.getString(R.string.launcher_kk))) {
            start(context, name, new Intent("com.kk.launcher.APPLY_ICON_THEME")
                    .putExtra("com.kk.launcher.theme.EXTRA_PKG", pack).putExtra("com.kk.launcher.theme.EXTRA_NAME", appName));
        } else if (name.equals(context.getString(R.string.launcher_lucid)) || name.equals(context.getString(R.string.launcher_lucidpro))) {
            // The free and paid titles share one intent, so either one sends the same apply
            // action.
            start(context, name, new Intent("com.powerpoint45.action.APPLY_THEME").putExtra("icontheme", pack));
        } else if (name.equals(context.getString(R.string.launcher_nine)) || name.equals(context.getString(R.string.launcher_ninepro))) {
            // Both titles share this intent; the launch extra is sent as true.
            start(context, name, new Intent("com.gridappsinc.launcher.action.THEME").putExtra("iconpkg", pack).putExtra("launch", true));
        } else if (name.equals(context.getString(R.string.launcher_nova))) {
            start(context, name, new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME").setPackage("com.teslacoilsw.launcher")
                    .putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO")
                    .putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE", pack));
        } else if (name.equals(context.getString(R.string.launcher_smart)) || name.equals(context.getString(R.string.launcher_smartpro))) {
            start(context, name, new Intent("ginlemon.smartlauncher.setGSLTHEME").putExtra("package", pack));
        } else if (name.equals(context.getString(R.string.launcher_solo))) {
            context.sendBroadcast(new Intent("home.solo.launcher.free.APPLY_THEME")
                    .putExtra("EXTRA_PACKAGENAME", pack).putExtra("EXTRA_THEMENAME", appName));
            // Only the free package is opened after the broadcast.
            start(context, name, pm.getLaunchIntentForPackage("home.solo.launcher.free"));
        } else {
            // A title that is not in launcher_titles gives a null package and a null intent, so
            // only the failure toast appears.
            String launcherPackage = getPackage(context, name);
            Intent open = launcherPackage == null ? null : pm.getLaunchIntentForPackage(launcherPackage);
            if (open != null) {
                // The hint is shown only when the launcher can be opened, so the user never gets
                // both the hint and the failure toast.
                Toast.makeText(context, context.getString(R.string.apply_manual, appName, name), Toast.LENGTH_LONG).show();
            }
            start(context, name, open);
        }
    }

    /**
     * Returns the installed or not installed string, which callers compare with R.string.installed.
     */
    public static String getInstallStatus(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, which
        // selects the not_installed string.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return context.getString(R.string.installed);
        } catch (PackageManager.NameNotFoundException e) {
            return context.getString(R.string.not_installed);
        }
    }

    /**
     * Opens the launcher named by the title, or its store page when it cannot be launched.
     */
    public static void launchApp(Context context, String name) {
        String launcherPackage = getPackage(context, name);
        // The store page is used both when the title is not listed and when the listed package has
        // no launch intent.
        Intent launch = launcherPackage == null ? null : context.getPackageManager().getLaunchIntentForPackage(launcherPackage);
        if (launch == null) {
            launch = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + launcherPackage));
        }
        start(context, name, launch);
    }

    /**
     * The package listed for the launcher title, or null for a title not in launcher_titles.
     */
    public static String getPackage(Context context, String name) {
        String[] titles = context.getResources().getStringArray(R.array.launcher_titles);
        String[] packages = context.getResources().getStringArray(R.array.launcher_packages);
        // The two arrays are paired by index: titles[i] goes with packages[i]. If a title appears
        // twice, the first one found is used.
        for (int i = 0; i < titles.length; i++) {
            if (titles[i].equals(name)) {
                return packages[i];
            }
        }
        return null;
    }

    /**
     * A null intent (no launch intent) or one nothing handles ends in the apply_failed toast.
     */
    private static void start(Context context, String name, Intent intent) {
        // The new-task flag lets the start work when the context is not an activity.
        if (intent != null) {
            try {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            } catch (ActivityNotFoundException ignored) {
            }
        }
        // Reached when the intent is null or when no activity can handle it.
        Toast.makeText(context, context.getString(R.string.apply_failed, name), Toast.LENGTH_SHORT).show();
    }
}
