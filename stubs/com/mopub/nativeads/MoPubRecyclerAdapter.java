// Stand-in for the MoPub ads SDK (not served): wraps a list's adapter and, as no ads are served,
// shows the wrapped list unchanged.
package com.mopub.nativeads;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;

public class MoPubRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter original;

    public MoPubRecyclerAdapter(Activity activity, RecyclerView.Adapter original, MoPubNativeAdPositioning.MoPubClientPositioning positioning) {
        this.original = original;
    }

    public void registerAdRenderer(MoPubStaticNativeAdRenderer renderer) {
    }

    public void loadAds(String adUnitId) {
        Log.i("MoPub", "No ads served for " + adUnitId);
    }

    // No position holds an ad.
    public boolean isAd(int position) {
        return false;
    }

    public void destroy() {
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return original.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        original.onBindViewHolder(holder, position);
    }
}
