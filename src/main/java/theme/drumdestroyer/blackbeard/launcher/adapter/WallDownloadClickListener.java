/*
 * Click handler for a wallpaper row's apply button. It asks the loader it was given for the
 * wallpaper's full url and hands the result to a new DownloadCallback, which shows the download
 * dialog and then starts ApplyWallpaperTask. The view holder is kept so the download dialog's
 * cancel button can reach the row's image view.
 */
package theme.drumdestroyer.blackbeard.launcher.adapter;

import android.view.View;

import com.e.a.b.f_2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;

import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.WallpaperVariant;

final class WallDownloadClickListener implements View.OnClickListener {
    final WallpaperListAdapter adapter;
    final f_2 imageLoader;
    final WallpaperVariant wallpaper;
    final WallViewHolder holder;

    WallDownloadClickListener(WallpaperListAdapter wallpaperListAdapter, f_2 imageLoader, WallpaperVariant wallpaper, WallViewHolder viewHolder) {
        this.adapter = wallpaperListAdapter;
        this.imageLoader = imageLoader;
        this.wallpaper = wallpaper;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        f_2 loader = this.imageLoader;
        String url = this.wallpaper.url;
        // A fresh callback is made on each tap, so each download gets its own dialog wiring.
        DownloadCallback callback = new DownloadCallback(this);
        loader.c();
        // Load the full-size image without binding it to a view
        ImageSize targetSize = loader.b.a();
        DisplayImageOptions options = loader.b.r;
        loader.a(url, new NonViewAware(url, targetSize, ViewScaleType.CROP), options, callback, null);
    }
}
