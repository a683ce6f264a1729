/*
 * Row holder for the app list: it looks up the title, card, card background, icon and checkbox
 * views once when the row is created, so binding code can set them without repeated lookups.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import theme.drumdestroyer.blackbeard.launcher.R;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    public AppViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.app_title);
        this.cardView = (CardView) view.findViewById(R.id.cardview);
        this.cardBack = (LinearLayout) view.findViewById(R.id.card_back);
        this.iconView = (ImageView) view.findViewById(R.id.app_icon);
        this.checkBox = (CheckBox) view.findViewById(R.id.app_checked);
    }

    /**
     * Package-private, so adapters in this package read these fields directly.
     */
    CardView cardView;
    LinearLayout cardBack;
    ImageView iconView;
    TextView titleView;
    CheckBox checkBox;
}
