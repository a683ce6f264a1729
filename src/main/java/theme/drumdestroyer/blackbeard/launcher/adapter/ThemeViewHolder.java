/*
 * Looks up one card's header, texts and icons a single time when the row is inflated, so binding
 * reuses the fields instead of searching the layout again. The casts require that those ids name a
 * CardView, two TextViews and two ImageViews in the card layout.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import theme.drumdestroyer.blackbeard.launcher.R;

/**
 * Holds one ThemeAdapter card's views; ThemeAdapter sets every listener on bind.
 */
public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    CardView cardView;
    View headerView;
    TextView titleView;
    TextView statusView;
    ImageView openView;
    ImageView menuView;

    public ThemeViewHolder(View view) {
        super(view);
        // An id missing from the layout leaves its field null.
        this.cardView = (CardView) view.findViewById(R.id.cardview1);
        this.headerView = view.findViewById(R.id.card_header);
        this.titleView = (TextView) view.findViewById(R.id.launcher_title);
        this.statusView = (TextView) view.findViewById(R.id.launcher_status);
        this.openView = (ImageView) view.findViewById(R.id.launcher_open);
        this.menuView = (ImageView) view.findViewById(R.id.launcher_menu);
    }
}
