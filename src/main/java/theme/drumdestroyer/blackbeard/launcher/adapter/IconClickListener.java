/*
 * Per-cell click handler for IconsListAdapter. It keeps the position bound into that cell and
 * reports it to the adapter's listener, ignoring clicks while the listener is null.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

import android.view.View;

final class IconClickListener implements View.OnClickListener {
    final IconsListAdapter adapter;
    final int position;

    IconClickListener(IconsListAdapter iconsListAdapter, int position) {
        this.adapter = iconsListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onItemClick(this.position);
        }
    }
}
