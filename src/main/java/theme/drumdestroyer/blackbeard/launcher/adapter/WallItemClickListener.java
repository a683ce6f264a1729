/*
 * Row click handler for WallpaperListAdapter. It reports the position bound with the row to the
 * adapter's listener, which is looked up at click time and skipped when null.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

import android.view.View;

final class WallItemClickListener implements View.OnClickListener {
    private final WallpaperListAdapter adapter;
    private final int position;

    WallItemClickListener(WallpaperListAdapter wallpaperListAdapter, int position) {
        this.adapter = wallpaperListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onItemClick(this.position);
        }
    }
}
