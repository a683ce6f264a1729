/*
 * RecyclerView adapter that lists AppInfo entries from its public items list as cards showing the
 * app's name and icon, with a checkbox mirroring the entry's selected flag. Clicks report the
 * bound position through IconRequestClickListener to the adapter's listener. The adapter never
 * changes selected itself, so the checkbox changes only after that flag is updated and the adapter
 * is notified.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;

import theme.drumdestroyer.blackbeard.launcher.R;
import theme.drumdestroyer.blackbeard.launcher.util.CardColors;

public final class IconRequestAdapter extends RecyclerView.Adapter {

    Context context;
    public final ArrayList items;
    public OnItemClickListener listener;
    /**
     * Highest position whose card has bounced in. It starts at -1 so the first card animates.
     */
    private int lastAnimatedPosition = -1;

    public IconRequestAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_icon_request_list_item, null);
        return new AppViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder vh = (AppViewHolder) holder;
        vh.itemView.setOnClickListener(new IconRequestClickListener(this, position));

        vh.titleView.setText(((AppInfo) this.items.get(position)).name);
        vh.iconView.setImageDrawable(((AppInfo) this.items.get(position)).icon);
        vh.checkBox.setChecked(((AppInfo) this.items.get(position)).selected);
        vh.cardView.setCardBackgroundColor(CardColors.getCardColor(this.context));

        // Only positions bound for the first time animate. Example: with lastAnimatedPosition at
        // 4, binding position 2 again plays nothing, while binding position 5 animates and sets it
        // to 5.
        if (position > this.lastAnimatedPosition) {
            YoYo.AnimationComposer animator = YoYo.with(Techniques.BounceInUp);
            animator.duration(1000L);
            animator.playOn(vh.cardView);
            this.lastAnimatedPosition = position;
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

}
