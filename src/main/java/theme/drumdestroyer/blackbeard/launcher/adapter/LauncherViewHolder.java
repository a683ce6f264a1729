/*
 * Holds one launcher card's views, found once when the row is inflated, and a reference to its
 * adapter.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import theme.drumdestroyer.blackbeard.launcher.R;

public final class LauncherViewHolder extends RecyclerView.ViewHolder {

    public LauncherViewHolder(LauncherAdapter launcherAdapter, View view) {
        super(view);
        this.adapter = launcherAdapter;
        this.titleView = (TextView) view.findViewById(R.id.launcher_title);
        this.cardView = (CardView) view.findViewById(R.id.cardview1);
        this.iconView = (ImageView) view.findViewById(R.id.launcher_icon);
        this.applyView = (ImageView) view.findViewById(R.id.apply);
        this.headerView = view.findViewById(R.id.card_header);
        // Set once per holder rather than per bind; the listener reads the holder's position at
        // tap time, so recycling needs no new listener.
        this.itemView.setOnClickListener(new LauncherHeaderClickListener(this, this.adapter));
    }

    /**
     * Lets the card listener reach the adapter's shared click state.
     */
    final LauncherAdapter adapter;
    CardView cardView;
    ImageView iconView;
    ImageView applyView;
    TextView titleView;
    View headerView;
}
