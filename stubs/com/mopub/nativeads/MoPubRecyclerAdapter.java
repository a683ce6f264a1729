// Stand-in for the MoPub ads SDK (not served): wraps a list's adapter and, as no ads are served,
// shows the wrapped list unchanged.
package com.mopub.nativeads;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MoPubRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter original;
    private final MoPubNativeAdPositioning.MoPubClientPositioning positioning;
    private final List<MoPubStaticNativeAdRenderer> renderers = new ArrayList<MoPubStaticNativeAdRenderer>();
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    public MoPubRecyclerAdapter(Activity activity, RecyclerView.Adapter original, MoPubNativeAdPositioning.MoPubClientPositioning positioning) {
        this.original = original;
        this.positioning = positioning;
        setHasStableIds(original.hasStableIds());
        original.registerAdapterDataObserver(observer);
    }

    public void registerAdRenderer(MoPubStaticNativeAdRenderer renderer) {
        renderers.add(renderer);
    }

    public void loadAds(String adUnitId) {
        Log.i("MoPub", "No ads served for " + adUnitId + " (" + renderers.size() + " renderers, first slot "
                + positioning.fixedPositions + ", then every " + positioning.repeatInterval + ")");
    }

    // No position holds an ad.
    public boolean isAd(int position) {
        return false;
    }

    public void destroy() {
        original.unregisterAdapterDataObserver(observer);
        renderers.clear();
    }

    @Override
    public int getItemCount() {
        return original.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return original.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return original.getItemId(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return original.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        original.onBindViewHolder(holder, position);
    }
}
