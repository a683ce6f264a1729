package theme.drumdestroyer.blackbeard.launcher.gallery;

/**
 * Notified with i when an item is removed.
 */
public interface ItemRemoveListener {
    void onItemRemoved(int i);
}
