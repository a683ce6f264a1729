package theme.drumdestroyer.blackbeard.launcher.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class LauncherHeaderClickListener implements View.OnClickListener {

    final LauncherViewHolder holder;
    final LauncherAdapter adapter;

    LauncherHeaderClickListener(LauncherViewHolder launcherViewHolder, LauncherAdapter launcherAdapter) {
        this.holder = launcherViewHolder;
        this.adapter = launcherAdapter;
    }

    public final void onClick(View view) {
        // Ignore clicks that come within 500 ms of the previous one.
        long currentTime = System.currentTimeMillis();
        if (currentTime - this.holder.adapter.lastClickTime >= 500) {
            // Updated only for accepted clicks, so a burst of fast taps cannot keep extending the
            // block.
            this.holder.adapter.lastClickTime = currentTime;
            // Read at click time, so the value follows moves in the list. It is -1 while a
            // layout is pending, and then the click is dropped.
            if (this.holder.adapter.clickListener != null && this.holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                this.holder.adapter.clickListener.onItemClick(this.holder.getAdapterPosition());
            }
        }
    }
}
