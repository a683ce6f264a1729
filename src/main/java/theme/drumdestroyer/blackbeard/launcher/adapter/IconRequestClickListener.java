/*
 * Click handler that IconRequestAdapter attaches on each bind. It forwards the position captured
 * then to the adapter's listener, which is read at click time and skipped when null.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

import android.view.View;

final class IconRequestClickListener implements View.OnClickListener {
    final IconRequestAdapter adapter;
    final int position;

    IconRequestClickListener(IconRequestAdapter iconRequestAdapter, int position) {
        this.adapter = iconRequestAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onItemClick(this.position);
        }
    }
}
