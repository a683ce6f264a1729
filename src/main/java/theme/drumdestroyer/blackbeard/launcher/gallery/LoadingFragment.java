/*
 * Stands in while content loads. It shows the host activity's spinner when its view is created,
 * hides it again when the view is destroyed, and sends an open event on each start. The spinner
 * belongs to the activity layout, so the host must contain R.id.base_progressSpinner.
 */
package theme.drumdestroyer.blackbeard.launcher.gallery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.android.gms.analytics.HitBuilders;

import theme.drumdestroyer.blackbeard.launcher.AnalyticsTarget;
import theme.drumdestroyer.blackbeard.launcher.AnalyticsTrackers;
import theme.drumdestroyer.blackbeard.launcher.R;

public final class LoadingFragment extends Fragment {
    ProgressBar progressBar;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loading, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The spinner is kept in a field so that onDestroyView hides the same view it showed here.
        this.progressBar = (ProgressBar) getActivity().findViewById(R.id.base_progressSpinner);
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP).send(new HitBuilders.EventBuilder("UI", "open").setLabel("loading").build());
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The spinner is hidden again when the view goes.
        this.progressBar.setVisibility(View.INVISIBLE);
    }
}
