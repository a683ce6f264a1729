/*
 * Shows a two-column grid of the wallpaper variants passed in under the WallpaperFrag_data
 * argument. The list feeds a WallpaperListAdapter. Unless pro_version is enabled, that adapter is
 * wrapped in a MoPub adapter that inserts native ads at positions taken from resources, and
 * WallpaperSpanSizeLookup widens each ad to the full row. The instance is retained across
 * configuration changes, so the list and the ad adapter field carry over between views. A tapped
 * item is tracked and opened in WallpaperFullActivity.
 */
package theme.drumdestroyer.blackbeard.launcher.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.e.a.b.f_2;
import com.mopub.nativeads.MoPubNativeAdPositioning;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.ViewBinder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import theme.drumdestroyer.blackbeard.launcher.AnalyticsTarget;
import theme.drumdestroyer.blackbeard.launcher.AnalyticsTrackers;
import theme.drumdestroyer.blackbeard.launcher.MainActivity;
import theme.drumdestroyer.blackbeard.launcher.R;
import theme.drumdestroyer.blackbeard.launcher.ThemeApp;
import theme.drumdestroyer.blackbeard.launcher.WallpaperFullActivity;
import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.WallpaperVariant;
import theme.drumdestroyer.blackbeard.launcher.adapter.OnItemClickListener;
import theme.drumdestroyer.blackbeard.launcher.adapter.WallpaperListAdapter;

public final class WallpaperFragment extends Fragment implements OnItemClickListener
{
    RecyclerView recyclerView;
    MoPubRecyclerAdapter adapter;
    GridLayoutManager layoutManager;
    /**
     * Read once in onCreate; because the instance is retained, it is not read again after a
     * rotation.
     */
    private ArrayList wallpapers;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        // Retained instances skip onCreate and onDestroy across configuration changes, while
        // onViewCreated runs again for each new view.
        setRetainInstance(true);
        // getArguments() must be non-null here; RetryFragment and RetryRunnable both set the
        // bundle before showing this fragment.
        wallpapers = (ArrayList) super.getArguments().getSerializable("WallpaperFrag_data");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wall_list, container, false);
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ((MainActivity) getActivity()).actionBar.setTitle(getString(R.string.drawer_wallpaper));
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // Two spans per row; WallpaperSpanSizeLookup relies on this when it gives ads 2 spans.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        WallpaperListAdapter listAdapter = new WallpaperListAdapter(getActivity(), wallpapers);
        // Item taps come back to onItemClick.
        listAdapter.listener = this;
        if (!ThemeApp.iconCache.isEnabled("pro_version")) {
            final ViewBinder viewBinder = new ViewBinder.Builder(R.layout.native_ad_item)
                    .mainImageId(R.id.native_main_image)
                    .iconImageId(R.id.native_icon_image)
                    .titleId(R.id.native_title)
            .privacyInformationIconImageId(R.id.native_ad_daa_icon_image)
                    .build();
            final MoPubStaticNativeAdRenderer adRenderer = new MoPubStaticNativeAdRenderer(viewBinder);

            final MoPubNativeAdPositioning.MoPubClientPositioning positioning = new MoPubNativeAdPositioning.MoPubClientPositioning();
            // The first ad goes at the ad_start_position index, and further ads repeat at the
            // ad_repeat_position interval; both values come from integer resources.
            positioning.addFixedPosition(getActivity().getResources().getInteger(R.integer.ad_start_position));
            positioning.enableRepeatingPositions(getActivity().getResources().getInteger(R.integer.ad_repeat_position));

            // A retained instance gets a new view on rotation; the adapter of the old one goes.
            if (adapter != null) {
                adapter.destroy();
            }
            // The MoPub adapter wraps listAdapter, so grid positions include ad slots.
            adapter = new MoPubRecyclerAdapter(MainActivity.currentActivity, listAdapter, positioning);
            // The span lookup reads this.adapter, so it is installed only on the ad path, where
            // that field is set.
            layoutManager.setSpanSizeLookup(new WallpaperSpanSizeLookup(this));
            adapter.registerAdRenderer(adRenderer);
            recyclerView.setAdapter(adapter);
            adapter.loadAds(getString(R.string.ad_wall_native));
        } else {
            recyclerView.setAdapter(listAdapter);
        }
    }

    @Override
    public final void onDestroy() {
        // Releases the ad adapter when the fragment is finally destroyed; because the instance is
        // retained, this does not run on rotation.
        if (!ThemeApp.iconCache.isEnabled("pro_version") && adapter != null) {
            adapter.destroy();
            adapter = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Sends a UI/Open event labelled wallpaper on every start.
        AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP).send(new com.google.android.gms.analytics.HitBuilders.EventBuilder("UI", "Open").setLabel("wallpaper").build());
    }

    @Override
    public final void onItemClick(int pos) {
        // List items must be WallpaperVariant for the tracked name and Serializable for the intent
        // extra.
        AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP).send(new com.google.android.gms.analytics.HitBuilders.EventBuilder("UX", "View Wallpaper").setLabel(((WallpaperVariant) wallpapers.get(pos)).name).build());
        // Stop the image loader's pending work before opening the full-size view
        final com.e.a.b.l loader = f_2.a().c;
        if(!loader.a.i_3) {
            ((ExecutorService) loader.b).shutdownNow();
        }
        if(!loader.a.j) {
            ((ExecutorService) loader.c).shutdownNow();
        }
        loader.e.clear();
        loader.f.clear();

        // The chosen variant reaches WallpaperFullActivity as a Serializable extra under
        // wallpaper_activity_data.
        Intent i = new Intent(getActivity(), WallpaperFullActivity.class);
        i.putExtra("wallpaper_activity_data", (Serializable) wallpapers.get(pos));
        startActivity(i);
    }
}
