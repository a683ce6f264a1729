package theme.drumdestroyer.blackbeard.launcher.gallery;

/**
 * Notified with the drawable resource id of the icon selected.
 */
public interface ItemSelectListener {
    void onItemSelected(int iconId);
}
