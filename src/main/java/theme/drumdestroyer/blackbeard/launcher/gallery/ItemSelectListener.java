package theme.drumdestroyer.blackbeard.launcher.gallery;

/**
 * Notified with i when an item is selected.
 */
public interface ItemSelectListener {
    void onItemSelected(int i);
}
