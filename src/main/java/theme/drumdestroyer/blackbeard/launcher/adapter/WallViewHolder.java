/*
 * Caches the views of one wallpaper row: the thumbnail image, the apply button, the title, the
 * coloured bar and a progress bar. WallpaperListAdapter binds them, and the load callbacks reach
 * them later through this holder.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import theme.drumdestroyer.blackbeard.launcher.R;

public final class WallViewHolder extends RecyclerView.ViewHolder {
     View bar;
     ImageView image;
     ImageView applyButton;
     TextView title;
     ProgressBar progress;

    public WallViewHolder(View view) {
        super(view);
        this.image = (ImageView) view.findViewById(R.id.wall_image);
        this.applyButton = (ImageView) view.findViewById(R.id.apply);
        this.title = (TextView) view.findViewById(R.id.wall_title);
        this.bar = view.findViewById(R.id.wall_bar);
        this.progress = (ProgressBar) view.findViewById(R.id.progress);
    }

}
