/*
 * Holds the launcher_icon image view of one icons-grid cell. IconsListAdapter sets its image and
 * its pixel size on every bind.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import theme.drumdestroyer.blackbeard.launcher.R;

public final class IconViewHolder extends RecyclerView.ViewHolder {

    ImageView icon;

    public IconViewHolder(View itemView) {
        super(itemView);
        this.icon = (ImageView) itemView.findViewById(R.id.launcher_icon);
    }

}
