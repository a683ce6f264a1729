package theme.drumdestroyer.blackbeard.launcher.gallery;

/**
 * Notified with the index of the item removed.
 */
public interface ItemRemoveListener {
    void onItemRemoved(int index);
}
