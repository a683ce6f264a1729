/*
 * Tap handler for a launcher card's apply button: it looks up the card name at the position fixed
 * at bind time and passes it with the adapter's context to AppLaunchUtil.applyLauncher.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

import android.view.View;

import theme.drumdestroyer.blackbeard.launcher.util.AppLaunchUtil;

final class LauncherItemClickListener implements View.OnClickListener {

    final LauncherAdapter adapter;
    final int position;

    LauncherItemClickListener(LauncherAdapter launcherAdapter, int position) {
        this.adapter = launcherAdapter;
        this.position = position;
    }

    public final void onClick(View view) {
        AppLaunchUtil.applyLauncher(this.adapter.context, this.adapter.items.get(this.position).name);
    }
}
