/*
 * RecyclerView adapter for the icons grid. Each cell shows the drawable resource from its
 * IconItem, is resized by the screen density name from ScreenUtil, and bounces in the first time
 * its position is bound. Clicks go through IconClickListener to the adapter's listener.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;

import theme.drumdestroyer.blackbeard.launcher.R;
import theme.drumdestroyer.blackbeard.launcher.util.DisplayUtil;
import theme.drumdestroyer.blackbeard.launcher.util.ScreenUtil;

public final class IconsListAdapter extends RecyclerView.Adapter {

    Context context;
    public final ArrayList items;
    public OnItemClickListener listener;
    private int lastAnimatedPosition = -1;
    /**
     * Scratch values recomputed on every bind and shared by all rows. They hold dp, not pixels.
     */
    private int iconHeight;
    private int iconWidth;

    public IconsListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_icons_list_item, null);
        return new IconViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        IconViewHolder vh = (IconViewHolder) holder;
        vh.itemView.setOnClickListener(new IconClickListener(this, position));

        vh.icon.setImageResource(((IconItem) this.items.get(position)).iconRes);
        // Icon size in dp depends on the screen density bucket
        this.iconHeight = 96;
        this.iconWidth = 96;
        // hdpi and xhdpi use 72 dp. xxhdpi and any other name keep the 96 dp set just above, so
        // the xxhdpi case changes nothing.
        switch (ScreenUtil.getDensity(this.context)) {
            case "xxhdpi":
                this.iconWidth = 96;
                this.iconHeight = 96;
                break;
            case "hdpi":
                this.iconWidth = 72;
                this.iconHeight = 72;
                break;
            case "xhdpi":
                this.iconWidth = 72;
                this.iconHeight = 72;
                break;
            default:
                break;
        }
        // DisplayUtil converts the dp sizes to pixels for this context, so on hdpi both sides get
        // the pixel count for 72 dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(this.context, this.iconWidth), DisplayUtil.dpToPx(this.context, this.iconHeight));
        vh.icon.setLayoutParams(params);

        // Same first-bind-only rule as the other adapters: positions at or below
        // lastAnimatedPosition are rebound without animation.
        if (position > this.lastAnimatedPosition) {
            YoYo.AnimationComposer animator = YoYo.with(Techniques.BounceInUp);
            animator.duration(1000L);
            animator.playOn(vh.icon);
            this.lastAnimatedPosition = position;
        }
    }


    @Override
    public final int getItemCount() {
        return this.items.size();
    }

}
