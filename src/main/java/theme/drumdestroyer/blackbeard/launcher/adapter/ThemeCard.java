package theme.drumdestroyer.blackbeard.launcher.adapter;

/**
 * One launcher in ThemeAdapter's list: its title, package and install status.
 */
public class ThemeCard {
    public final String name;
    public final String packageName;
    public final boolean installed;

    public ThemeCard(String name, String packageName, boolean installed) {
        this.name = name;
        this.packageName = packageName;
        this.installed = installed;
    }
}
