package theme.drumdestroyer.blackbeard.launcher.adapter;

/**
 * One launcher in LauncherListFragment's grid.
 */
public final class LauncherCard {
    public final String name;
    final int iconRes;
    public final boolean installed;

    /**
     * LauncherAdapter shows the launcher icon; the card picture is not shown.
     */
    public LauncherCard(String name, int cardIconRes, int iconRes, boolean installed) {
        this.name = name;
        this.iconRes = iconRes;
        this.installed = installed;
    }
}
