/*
 * Tap handler for an installed theme card's open button: it passes the card name at the bind-time
 * position and the adapter's context to AppLaunchUtil.applyLauncher.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

import android.view.View;

import theme.drumdestroyer.blackbeard.launcher.util.AppLaunchUtil;

final class ThemeOpenClickListener implements View.OnClickListener {
    final ThemeAdapter adapter;
    final int position;

    ThemeOpenClickListener(ThemeAdapter themeAdapter, int position) {
        this.adapter = themeAdapter;
        this.position = position;
    }

    public final void onClick(View view) {
        AppLaunchUtil.applyLauncher(this.adapter.context, this.adapter.items.get(this.position).name);
    }
}
