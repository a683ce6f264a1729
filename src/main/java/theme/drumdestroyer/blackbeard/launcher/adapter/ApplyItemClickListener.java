/*
 * Click handler made for each bound row of ApplyListAdapter. It forwards the row position captured
 * at bind time to the adapter's listener, and does nothing while no listener is set.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

import android.view.View;

final class ApplyItemClickListener implements View.OnClickListener {
    final ApplyListAdapter adapter;
    final int position;

    ApplyItemClickListener(ApplyListAdapter applyListAdapter, int position) {
        this.adapter = applyListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onItemClick(this.position);
        }
    }
}
