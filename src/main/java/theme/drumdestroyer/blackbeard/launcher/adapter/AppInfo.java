/*
 * Plain holder for one app entry: display name, package, activity and icon, plus a selected flag
 * that each new instance starts as false.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

import android.graphics.drawable.Drawable;

public final class AppInfo {

    public AppInfo(String name, String packageName, String activityName, Drawable icon) {
        this.name = name;
        this.packageName = packageName;
        this.activityName = activityName;
        this.icon = icon;
        this.selected = false;
    }

    public String name = null;
    public String packageName = null;
    public String activityName = null;
    public boolean selected = false;
    Drawable icon;
}
