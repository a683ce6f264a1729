package theme.drumdestroyer.blackbeard.launcher.adapter;

/**
 * The ThemeCard PackageListFragment builds from launcher_titles and launcher_packages.
 */
public final class PackageCard extends ThemeCard {

    public PackageCard(String name, String packageName, boolean installed) {
        super(name, packageName, installed);
    }
}
