/*
 * Binds theme cards for launchers. Each card shows its name, a header colour picked by matching
 * that name against launcher string resources, and an installed or not installed status. Installed
 * cards show an open button that applies the launcher through AppLaunchUtil, and every card has a
 * menu button whose popup offers a store download or the apply screen. Click listeners are created
 * anew on each bind and capture that bind's position.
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

public final class ThemeAdapter extends RecyclerView.Adapter {
    /**
     * Used for colours, strings and inflating menus, and passed on to launches started by the
     * click listeners.
     */
    Context context;
    /**
     * Filled by callers; after changing it they must notify the adapter, since listeners look
     * items up by stored position.
     */
    public final ArrayList<ThemeCard> items;
    /**
     * Gets whole-card taps via ThemeItemClickListener; when null, those taps are ignored.
     */
    public OnItemClickListener listener;
    /**
     * -1 makes position 0 count as new on its first bind.
     */
    private int lastAnimatedPosition = -1;

    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Holds because onCreateViewHolder only returns ThemeViewHolder instances.
        final ThemeViewHolder themeHolder = (ThemeViewHolder) holder;
        // A fresh listener replaces the recycled holder's old one, so the tap reports this bind's
        // position.
        themeHolder.itemView.setOnClickListener(new ThemeItemClickListener(this, position));
        // Colour comes from CardColors on each bind; on API 19 and below the corners are also
        // squared.
        themeHolder.cardView.setCardBackgroundColor(CardColors.getCardColor(this.context));
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            themeHolder.cardView.setRadius(0.0f);
        }
        themeHolder.titleView.setText(this.items.get(position).name);
        // Fetched once and reused by the colour branches.
        final Resources resources = this.context.getResources();
        // Exact, locale-dependent match against launcher string resources. Names not listed get
        // no header colour.
        if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_action)))
        {
            themeHolder.headerView.setBackgroundColor(resources.getColor(R.color.Action));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_adw))) {
            themeHolder.headerView.setBackgroundColor(resources.getColor(R.color.ADW));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_adwex))) {
            themeHolder.headerView.setBackgroundColor(resources.getColor(R.color.ADWEX));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_apex))) {
            themeHolder.headerView.setBackgroundColor(resources.getColor(R.color.Apex));
        }  else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_atom))) {
            themeHolder.headerView.setBackgroundColor(resources.getColor(R.color.Atom));
        }  else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_aviate))) {
            themeHolder.headerView.setBackgroundColor(resources.getColor(R.color.Aviate));
        }  else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_cm12))) {
            themeHolder.headerView.setBackgroundColor(resources.getColor(R.color.CM12));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_go))) {
            themeHolder.headerView.setBackgroundColor(resources.getColor(R.color.GO));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_inspire))) {
            themeHolder.headerView.setBackgroundColor(resources.getColor(R.color.Inspire));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_kk))) {
            themeHolder.headerView.setBackgroundColor(resources.getColor(R.color.KK));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_lucid))) {
            themeHolder.headerView.setBackgroundColor(resources.getColor(R.color.Lucid));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_lucidpro))) {
            themeHolder.headerView.setBackgroundColor(resources.getColor(R.color.Lucid));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_next))) {
            themeHolder.headerView.setBackgroundColor(resources.getColor(R.color.Next));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_nine))) {
            themeHolder.headerView.setBackgroundColor(resources.getColor(R.color.Nine));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_ninepro))) {
            themeHolder.headerView.setBackgroundColor(resources.getColor(R.color.Nine));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_nova))) {
            themeHolder.headerView.setBackgroundColor(resources.getColor(R.color.Nova));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_solo))) {
            themeHolder.headerView.setBackgroundColor(resources.getColor(R.color.Solo));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_smart))) {
            // The Smart Pro name shares R.color.Smart, just as Lucid Pro and Nine Pro share their
            // base colours.
            themeHolder.headerView.setBackgroundColor(resources.getColor(R.color.Smart));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_smartpro))) {
            themeHolder.headerView.setBackgroundColor(resources.getColor(R.color.Smart));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_themer))) {
            themeHolder.headerView.setBackgroundColor(resources.getColor(R.color.Themer));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_tsf))) {
            themeHolder.headerView.setBackgroundColor(resources.getColor(R.color.TSF));
        } else if (this.items.get(position).name.equals(this.context.getString(R.string.launcher_unicon))) {
            themeHolder.headerView.setBackgroundColor(resources.getColor(R.color.Unicon));
        } else {
            // Resetting to transparent matters for recycled holders: without it a card would keep
            // the colour of whatever item it showed before.
            themeHolder.headerView.setBackgroundColor(resources.getColor(R.color.transparent));
        }
        // Status text is fixed English, not a string resource; the open button stays INVISIBLE
        // rather than GONE so the layout keeps its space.
        if (this.items.get(position).installed)
        {
            themeHolder.statusView.setText("Installed");
            themeHolder.openView.setVisibility(View.VISIBLE);
            // Opens through AppLaunchUtil with the name at this bind's position.
            themeHolder.openView.setOnClickListener(new ThemeOpenClickListener(this, position));
        }
        else {
            themeHolder.statusView.setText("Not Installed");
            themeHolder.openView.setVisibility(View.INVISIBLE);
        }
        // The menu listener also gets the button itself, which the popup uses as its anchor.
        themeHolder.menuView.setOnClickListener(new ThemeMenuClickListener(this, themeHolder.menuView, position));
        // Animate each card only the first time its position is shown.
        // Each position animates only on its first bind, because the counter never decreases.
        if (position > this.lastAnimatedPosition) {
            // Example: a list bound in order 0, 1, 2 animates all three; rebinding 1 afterwards
            // finds 1 > 2 false and plays nothing.
            YoYo.AnimationComposer animator = YoYo.with(Techniques.BounceInUp);
            animator.duration(1000);
            animator.playOn(themeHolder.cardView);
            this.lastAnimatedPosition = position;
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the alternate list item layout; the null parent drops the root's layout_
        // attributes, so RecyclerView applies default layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_launcher_list_item_alt, null);
        return new ThemeViewHolder(view);
    }

    public ThemeAdapter(Context context) {
        this.context = context;
        // Starts empty; nothing is shown until callers add cards and notify.
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        // Must match items at every layout, since binding indexes items with positions below this
        // count.
        return this.items.size();
    }
}
