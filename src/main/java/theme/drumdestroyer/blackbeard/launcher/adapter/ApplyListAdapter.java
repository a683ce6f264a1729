/*
 * RecyclerView adapter that shows ApplyItem rows from its public items list, which callers fill
 * and then notify. Each bind wires a click listener carrying the position, tints the row with the
 * card colour from CardColors, sets the two texts, and may play a bounce animation.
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

public final class ApplyListAdapter extends RecyclerView.Adapter {

    Context context;
    public final ArrayList items;
    public OnItemClickListener listener;
    /**
     * Highest position already animated. It starts at -1 so that position 0 animates on its first
     * bind.
     */
    private int lastAnimatedPosition = -1;

    public ApplyListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_apply_item, null);
        return new ApplyViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ApplyViewHolder vh = (ApplyViewHolder) holder;
        vh.itemView.setOnClickListener(new ApplyItemClickListener(this, position));

        vh.row.setBackgroundColor(CardColors.getCardColor(this.context));
        vh.title.setText(((ApplyItem) this.items.get(position)).title);
        vh.content.setText(((ApplyItem) this.items.get(position)).content);

        // Animate each row only the first time it is shown
        if (position > this.lastAnimatedPosition) {
            YoYo.AnimationComposer animator = YoYo.with(Techniques.BounceInUp);
            animator.duration(1000L);
            animator.playOn(vh.row);
            // Example: after positions 0 to 7 have been shown this is 7, so rebinding position 3
            // while scrolling back skips the animation. The value is never reset, even if items is
            // replaced.
            this.lastAnimatedPosition = position;
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }


}
