/*
 * RecyclerView adapter for the wallpaper list. Each bind resets the row's title and bar colour,
 * wires a row click listener and an apply-button listener, and starts a thumbnail load whose
 * WallImageLoadCallback updates the row. The adapter also holds state shared by the download and
 * apply steps: the downloaded bitmap and the dialog currently on screen.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.e.a.b.f_2;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.List;

import theme.drumdestroyer.blackbeard.launcher.R;
import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.WallpaperVariant;

public final class WallpaperListAdapter extends RecyclerView.Adapter {

    Context context;
    private final List wallpapers;
    private final String tag = "WallListAdapter";
    public OnItemClickListener listener;
    /**
     * Written by DownloadCallback after a successful download and read by ApplyWallpaperTask. It
     * holds only the latest download.
     */
    Bitmap wallpaperBitmap;
    /**
     * Shared slot for the dialog shown first by DownloadCallback and then by ApplyWallpaperTask.
     * Each one replaces the previous value and later dismisses whatever is stored.
     */
    com.afollestad.materialdialogs.MaterialDialog downloadDialog;

    public WallpaperListAdapter(Context context, List wallpapers) {
        this.context = context;
        this.wallpapers = wallpapers;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_wall_list_item, null);
        return new WallViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallViewHolder vh = (WallViewHolder) holder;
        vh.itemView.setOnClickListener(new WallItemClickListener(this, position));
        WallpaperVariant wallpaper = (WallpaperVariant) this.wallpapers.get(position);
        f_2 loader = f_2.a();

        vh.applyButton.setOnClickListener(new WallDownloadClickListener(this, loader, wallpaper, vh));
        vh.title.setText(wallpaper.name);
        vh.bar.setBackgroundResource(R.color.wall_bar);

        // Rows load only wallpaper.thumbUrl. The full image at wallpaper.url is fetched only when the
        // apply button is tapped.
        loader.a(wallpaper.thumbUrl, new ImageViewAware(vh.image), null, new WallImageLoadCallback(this, vh, wallpaper), null);

    }

    @Override
    public final int getItemCount() {
        return this.wallpapers.size();
    }
}
