/*
 * Forwards a tap on a whole theme card to the adapter's listener with the position captured at
 * bind time.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

import android.view.View;

final class ThemeItemClickListener implements View.OnClickListener {
    final ThemeAdapter adapter;
    final int position;

    ThemeItemClickListener(ThemeAdapter themeAdapter, int position) {
        this.adapter = themeAdapter;
        this.position = position;
    }

    public final void onClick(View view) {
        // The listener is read at tap time, so one set after binding still gets taps.
        if (this.adapter.listener != null) {
            this.adapter.listener.onItemClick(this.position);
        }
    }
}
