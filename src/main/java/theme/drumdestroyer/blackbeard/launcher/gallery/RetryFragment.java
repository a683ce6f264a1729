/*
 * Shows a retry screen when the wallpaper list is not yet available. Tapping retry hides the
 * button and text and shows the activity's progress spinner. If WallpaperCache already holds data,
 * WallpaperFragment opens at once. Otherwise ThemeApp is asked to fetch the manifest, and a
 * RetryRunnable is posted on the handler to check the cache again five seconds later. When the
 * view is destroyed, the handler's queue is cleared and the spinner hidden.
 */
package theme.drumdestroyer.blackbeard.launcher.gallery;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import theme.drumdestroyer.blackbeard.launcher.AnalyticsTarget;
import theme.drumdestroyer.blackbeard.launcher.AnalyticsTrackers;
import theme.drumdestroyer.blackbeard.launcher.MainActivity;
import theme.drumdestroyer.blackbeard.launcher.R;
import theme.drumdestroyer.blackbeard.launcher.ThemeApp;
import theme.drumdestroyer.blackbeard.launcher.core.wallpaper.WallpaperCache;

public final class RetryFragment extends Fragment implements View.OnClickListener
{
    ProgressBar progressSpinner;
    Button retryButton;
    TextView retryText;
    /**
     * Created with the fragment, so posted runnables run on the looper of the thread that built
     * it, normally the main thread.
     */
    Handler handler = new Handler();

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallpaper_retry, container, false);
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).actionBar.setTitle(getString(R.string.retry));
        Bundle bundle = super.getArguments();
        retryText = (TextView) view.findViewById(R.id.text_retry);
        retryButton = (Button) view.findViewById(R.id.button_retry);
        // The spinner is looked up in the activity's layout, not this fragment's, so it outlives
        // this view and has to be hidden explicitly in onDestroyView.
        progressSpinner = (ProgressBar) getActivity().findViewById(R.id.base_progressSpinner);
        retryButton.setOnClickListener(this);
        // A message passed in the arguments replaces the layout's default text; without arguments
        // the default stays.
        if (bundle != null && bundle.get("") != null) {
            String text = bundle.getString("");
            retryText.setText(text);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Logs a UI/Open event labelled retry each time the fragment starts.
        AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP).send(new com.google.android.gms.analytics.HitBuilders.EventBuilder("UI", "Open").setLabel("retry").build());
    }

    @Override
    public final void onClick(View view) {
        progressSpinner.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.INVISIBLE);
        retryText.setVisibility(View.INVISIBLE);
        // Cache already filled: open the grid now. Only the first entry's variants are passed on, so a
        // non-null list needs at least one entry.
        if (WallpaperCache.wallpapers != null) {
            progressSpinner.setVisibility(View.GONE);
            Fragment f = new WallpaperFragment();
            Bundle args = new Bundle();
            args.putSerializable("WallpaperFrag_data", WallpaperCache.wallpapers.get(0).variants);
            f.setArguments(args);
            ((MainActivity) getActivity()).showFragment(f, "wallpaper", true, 2, getString(R.string.drawer_wallpaper));
        } else {
            // Not cached yet: the fetch is started and the cache looked at again after 5000 ms;
            // the fetch result is checked later, not awaited.
            ThemeApp.fetchWallpaperManifest();
            RetryRunnable r = new RetryRunnable(this);
            handler.postDelayed(r, 5000);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // A pending second look would otherwise run on a fragment that is no longer attached.
        handler.removeCallbacksAndMessages(null);
        progressSpinner.setVisibility(View.GONE);
    }
}
