/*
 * Builds a grid of launcher cards from parallel resource arrays (titles, package names, card
 * images and icons) and opens the apply screen for the chosen card. onViewCreated checks each
 * package's install status, orders the cards with installed ones first, and copies them into a
 * LauncherAdapter whose clicks go to LauncherItemClickListener. That listener stores the tapped
 * position in selectedIndex and may then call openApplyActivity, which looks the card up in cards
 * by that index. For this to work, cards and the adapter's items must stay in the same order.
 */
package theme.drumdestroyer.blackbeard.launcher.gallery;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;

import theme.drumdestroyer.blackbeard.launcher.AnalyticsTarget;
import theme.drumdestroyer.blackbeard.launcher.AnalyticsTrackers;
import theme.drumdestroyer.blackbeard.launcher.ApplyActivity;
import theme.drumdestroyer.blackbeard.launcher.MainActivity;
import theme.drumdestroyer.blackbeard.launcher.R;
import theme.drumdestroyer.blackbeard.launcher.adapter.LauncherAdapter;
import theme.drumdestroyer.blackbeard.launcher.adapter.LauncherCard;
import theme.drumdestroyer.blackbeard.launcher.util.AppLaunchUtil;

public final class LauncherListFragment extends Fragment {
    /**
     * Held in display order. Adapter positions index into this list, not into the resource arrays.
     */
    final ArrayList cards = new ArrayList();
    RecyclerView recyclerView;
    /**
     * Set by LauncherItemClickListener before openApplyActivity reads it.
     */
    int selectedIndex;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_launcher_list, container, false);
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).actionBar.setTitle(getString(R.string.drawer_launcher));
        // All four arrays are read with the same index i, so they must match in order, and each
        // must be at least as long as themeTitles. getResourceId returns -1 for an entry that is
        // not a resource.
        String[] themeTitles = getResources().getStringArray(R.array.launcher_titles);
        String[] themePackages = getResources().getStringArray(R.array.launcher_packages);
        TypedArray themeCardImages = getResources().obtainTypedArray(R.array.launcher_card_icons);
        TypedArray themeImages = getResources().obtainTypedArray(R.array.launcher_icons);
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.column_count_card_launcher)));
        this.cards.clear();
        // Installed launchers are listed first, the rest after them
        for (int i = 0; i < themeTitles.length; i++) {
            // The status is compared with the installed string resource, so getInstallStatus must
            // return exactly that text. For example, titles A, B, C with only C installed yield
            // the cards C, A, B.
            if (AppLaunchUtil.getInstallStatus(getActivity(), themePackages[i]).equals(getString(R.string.installed))) {
                LauncherCard card = new LauncherCard(themeTitles[i], themeCardImages.getResourceId(i, -1), themeImages.getResourceId(i, -1), true);
                this.cards.add(card);
            }
        }
        for (int i = 0; i < themeTitles.length; i++) {
            // This is the same test negated, so each title lands in exactly one of the two passes
            // as long as its status does not change between them.
            if (!AppLaunchUtil.getInstallStatus(getActivity(), themePackages[i]).equals(getString(R.string.installed))) {
                LauncherCard card = new LauncherCard(themeTitles[i], themeCardImages.getResourceId(i, -1), themeImages.getResourceId(i, -1), false);
                this.cards.add(card);
            }
        }
        LauncherAdapter adapter = new LauncherAdapter(getActivity());
        // The adapter's items are replaced from cards so that adapter positions equal indices in
        // cards.
        adapter.items.clear();
        adapter.items.addAll(this.cards);
        adapter.notifyDataSetChanged();
        adapter.clickListener = new LauncherItemClickListener(this);
        this.recyclerView.setAdapter(adapter);
        // The TypedArrays are recycled only after every getResourceId call and must not be read
        // afterwards.
        themeCardImages.recycle();
        themeImages.recycle();
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public final void openApplyActivity() {
        String name = ((LauncherCard) this.cards.get(this.selectedIndex)).name;
        AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP).send(new HitBuilders.EventBuilder("UX", "View Launcher").setLabel(name).build());
        Intent applyIntent = new Intent(getActivity(), ApplyActivity.class);
        applyIntent.putExtra("extra_name", name);
        // installed was fixed when the card was built and is not checked again here.
        applyIntent.putExtra("extra_installed", ((LauncherCard) this.cards.get(this.selectedIndex)).installed);
        getActivity().startActivity(applyIntent);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onViewCreated, so recyclerView is already assigned when the
        // slide-in animation plays on it.
        YoYo.AnimationComposer animator = YoYo.with(Techniques.SlideInUp);
        animator.duration(1000);
        animator.playOn(this.recyclerView);
    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP).send(new HitBuilders.EventBuilder("UI", "Open").setLabel("launcher").build());
    }
}
