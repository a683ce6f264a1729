/*
 * Binds a list of launcher cards. Each card shows its name and icon, gets the shared card
 * background colour, and gets a header and title colour chosen by matching its name against
 * launcher string resources. Cards whose launcher is installed show an apply button that hands the
 * name to AppLaunchUtil. Taps on a whole card go through the holder's listener, which reads this
 * adapter's clickListener and lastClickTime, so the holder and adapter share that debounce state.
 * New positions play a one-time bounce animation.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;

import theme.drumdestroyer.blackbeard.launcher.R;
import theme.drumdestroyer.blackbeard.launcher.util.CardColors;

public final class LauncherAdapter extends RecyclerView.Adapter {
    /**
     * Receives whole-card taps through LauncherHeaderClickListener; it may stay null, and then
     * taps do nothing.
     */
    public ItemClickListener clickListener;
    /**
     * Shared by every holder for the 500 ms debounce. It starts at construction time, so a tap
     * within 500 ms of the adapter being created is ignored.
     */
    long lastClickTime = System.currentTimeMillis();
    Context context;
    /**
     * Filled by callers directly; the reference is final but the contents are not, so callers must
     * notify the adapter after changing them.
     */
    public final ArrayList<LauncherCard> items;
    /**
     * Starts at -1 so that position 0, the first bound, counts as new and animates.
     */
    private int lastAnimatedPosition = -1;

    /**
     * Runs for every position shown, including recycled holders, so each visual property that can
     * differ between cards is set again here.
     */
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only makes LauncherViewHolder instances.
        LauncherViewHolder launcherHolder = (LauncherViewHolder) holder;
        // Set on every bind, so a recycled card picks up the current colour from CardColors.
        launcherHolder.cardView.setCardBackgroundColor(CardColors.getCardColor(this.context));
        // On API 19 and below the card's corner radius is set to zero, giving square corners.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            launcherHolder.cardView.setRadius(0.0f);
        }
        // Reads the card at the given position; the list must hold at least position+1 items,
        // which holds while it matches what the adapter was last notified of.
        launcherHolder.titleView.setText(this.items.get(position).name);
        // iconRes is a drawable resource id that the image view loads.
        launcherHolder.iconView.setImageResource(this.items.get(position).iconRes);
        // Fetched once per bind and reused by every colour branch below.
        final Resources resources = this.context.getResources();

        // Invisible keeps the icon's space, so titles line up whether or not the card can be
        // applied.
        if (this.items.get(position).installed)
        {
            launcherHolder.applyView.setVisibility(View.VISIBLE);
            // The listener keeps the position from this bind; it reads the item name only when
            // tapped, from the list at that position.
            launcherHolder.applyView.setOnClickListener(new LauncherItemClickListener(this, position));
        } else {
            launcherHolder.applyView.setVisibility(View.INVISIBLE);
        }

        // Exact, locale-dependent name match, tested in order; the first equal string decides. Pro
        // variants share their base colour: an item named as R.string.launcher_ninepro gets
        // R.color.Nine for both header and title. A name matching no branch changes neither
        // colour.
        if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_action)))
        {
            launcherHolder.headerView.setBackgroundColor(resources.getColor(R.color.Action));
            launcherHolder.titleView.setTextColor(resources.getColor(R.color.Action));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_adw))) {
            launcherHolder.headerView.setBackgroundColor(resources.getColor(R.color.ADW));
            launcherHolder.titleView.setTextColor(resources.getColor(R.color.ADW));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_adwex))) {
            launcherHolder.headerView.setBackgroundColor(resources.getColor(R.color.ADWEX));
            launcherHolder.titleView.setTextColor(resources.getColor(R.color.ADWEX));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_apex))) {
            launcherHolder.headerView.setBackgroundColor(resources.getColor(R.color.Apex));
            launcherHolder.titleView.setTextColor(resources.getColor(R.color.Apex));
        }  else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_atom))) {
            launcherHolder.headerView.setBackgroundColor(resources.getColor(R.color.Atom));
            launcherHolder.titleView.setTextColor(resources.getColor(R.color.Atom));
        }  else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_aviate))) {
            launcherHolder.headerView.setBackgroundColor(resources.getColor(R.color.Aviate));
            launcherHolder.titleView.setTextColor(resources.getColor(R.color.Aviate));
        }  else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_cm12))) {
            launcherHolder.headerView.setBackgroundColor(resources.getColor(R.color.CM12));
            launcherHolder.titleView.setTextColor(resources.getColor(R.color.CM12));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_go))) {
            launcherHolder.headerView.setBackgroundColor(resources.getColor(R.color.GO));
            launcherHolder.titleView.setTextColor(resources.getColor(R.color.GO));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_inspire))) {
            launcherHolder.headerView.setBackgroundColor(resources.getColor(R.color.Inspire));
            launcherHolder.titleView.setTextColor(resources.getColor(R.color.Inspire));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_kk))) {
            launcherHolder.headerView.setBackgroundColor(resources.getColor(R.color.KK));
            launcherHolder.titleView.setTextColor(resources.getColor(R.color.KK));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_lucid))) {
            launcherHolder.headerView.setBackgroundColor(resources.getColor(R.color.Lucid));
            launcherHolder.titleView.setTextColor(resources.getColor(R.color.Lucid));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_lucidpro))) {
            launcherHolder.headerView.setBackgroundColor(resources.getColor(R.color.Lucid));
            launcherHolder.titleView.setTextColor(resources.getColor(R.color.Lucid));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_next))) {
            launcherHolder.headerView.setBackgroundColor(resources.getColor(R.color.Next));
            launcherHolder.titleView.setTextColor(resources.getColor(R.color.Next));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_nine))) {
            launcherHolder.headerView.setBackgroundColor(resources.getColor(R.color.Nine));
            launcherHolder.titleView.setTextColor(resources.getColor(R.color.Nine));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_ninepro))) {
            launcherHolder.headerView.setBackgroundColor(resources.getColor(R.color.Nine));
            launcherHolder.titleView.setTextColor(resources.getColor(R.color.Nine));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_nova))) {
            launcherHolder.headerView.setBackgroundColor(resources.getColor(R.color.Nova));
            launcherHolder.titleView.setTextColor(resources.getColor(R.color.Nova));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_solo))) {
            launcherHolder.headerView.setBackgroundColor(resources.getColor(R.color.Solo));
            launcherHolder.titleView.setTextColor(resources.getColor(R.color.Solo));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_smart))) {
            launcherHolder.headerView.setBackgroundColor(resources.getColor(R.color.Smart));
            launcherHolder.titleView.setTextColor(resources.getColor(R.color.Smart));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_smartpro))) {
            launcherHolder.headerView.setBackgroundColor(resources.getColor(R.color.Smart));
            launcherHolder.titleView.setTextColor(resources.getColor(R.color.Smart));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_themer))) {
            launcherHolder.headerView.setBackgroundColor(resources.getColor(R.color.Themer));
            launcherHolder.titleView.setTextColor(resources.getColor(R.color.Themer));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_tsf))) {
            launcherHolder.headerView.setBackgroundColor(resources.getColor(R.color.TSF));
            launcherHolder.titleView.setTextColor(resources.getColor(R.color.TSF));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_unicon))) {
            launcherHolder.headerView.setBackgroundColor(resources.getColor(R.color.Unicon));
            launcherHolder.titleView.setTextColor(resources.getColor(R.color.Unicon));
        }

        // Animate each card only the first time its position is shown.
        // Scrolling back to lower positions does not animate again. Notifying a data change does
        // not reset this counter either.
        if (position > this.lastAnimatedPosition) {
            // Example: after positions 0 to 7 are bound the counter is 7, so only binding position
            // 8 or above plays the one-second BounceInUp on the card.
            YoYo.AnimationComposer animator = YoYo.with(Techniques.BounceInUp);
            animator.duration(1000);
            animator.playOn(launcherHolder.cardView);
            this.lastAnimatedPosition = position;
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout's root layout_ attributes are dropped and
        // RecyclerView supplies default layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_launcher_list_item, null);
        // The holder keeps this adapter so its card click listener can reach clickListener and
        // lastClickTime.
        return new LauncherViewHolder(this, view);
    }

    public LauncherAdapter(Context context) {
        this.context = context;
        // Starts empty; getItemCount returns 0 until callers add cards.
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        // The RecyclerView binds positions 0 to size-1 from this count, so it must match items at
        // every layout.
        return this.items.size();
    }
}
