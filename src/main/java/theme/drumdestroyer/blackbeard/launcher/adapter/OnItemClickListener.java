/*
 * Callback the list adapters use to report the position of a tapped row.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

public interface OnItemClickListener {
    void onItemClick(int position);
}
