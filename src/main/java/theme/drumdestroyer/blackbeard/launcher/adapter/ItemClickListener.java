/*
 * Callback that receives the adapter position of a tapped list card.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

public interface ItemClickListener {
    void onItemClick(int position);
}
