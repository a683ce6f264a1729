/*
 * Holds one drawable resource id for a cell of IconsListAdapter.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

public final class IconItem {

    int iconRes;

    public IconItem(int iconRes) {
        this.iconRes = iconRes;
    }

}
