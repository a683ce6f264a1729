/*
 * Inflates a pager with a tab strip and gives the pager an IconsPagerAdapter, so each section is
 * one page. The tabs are then linked to the pager, so they take their titles from the adapter and
 * stay in step with swipes. Every start sends a UI/Open analytics event labelled icons.
 */
package theme.drumdestroyer.blackbeard.launcher.gallery;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;

import theme.drumdestroyer.blackbeard.launcher.AnalyticsTarget;
import theme.drumdestroyer.blackbeard.launcher.AnalyticsTrackers;
import theme.drumdestroyer.blackbeard.launcher.R;
import theme.drumdestroyer.blackbeard.launcher.adapter.IconsPagerAdapter;

/**
 * The icon sections as tabs over a pager, one icon grid per section.
 */
public final class IconsFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_icons, container, false);
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        ViewPager pager = (ViewPager) rootView.findViewById(R.id.icons_pager);
        // The pages are fragments nested inside this one, so they are managed by the child
        // fragment manager and follow this fragment's lifecycle.
        pager.setAdapter(new IconsPagerAdapter(getChildFragmentManager(), getActivity()));
        ((TabLayout) rootView.findViewById(R.id.icons_tabs)).setupWithViewPager(pager);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Sent on each start, so returning to the tabs counts as another open.
        AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP).send(new HitBuilders.EventBuilder("UI", "Open").setLabel("icons").build());
    }
}
