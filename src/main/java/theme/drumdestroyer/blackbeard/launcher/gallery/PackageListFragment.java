/*
 * Lists launchers as package cards, installed ones first. A tap either launches an installed
 * launcher or opens the apply screen for one that is not installed. It reads the same title and
 * package arrays as the launcher list, fills a ThemeAdapter from cards, and registers itself as
 * that adapter's click listener, so positions passed to onItemClick index straight into cards. No
 * ad is shown and no selected index is stored; the tap is handled at once.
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
import theme.drumdestroyer.blackbeard.launcher.adapter.OnItemClickListener;
import theme.drumdestroyer.blackbeard.launcher.adapter.PackageCard;
import theme.drumdestroyer.blackbeard.launcher.adapter.ThemeAdapter;
import theme.drumdestroyer.blackbeard.launcher.util.AppLaunchUtil;

public final class PackageListFragment extends Fragment implements OnItemClickListener {
    final ArrayList cards = new ArrayList();
    RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_launcher_list, container, false);
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).actionBar.setTitle(getString(R.string.drawer_launcher));
        // themePackages is read with every index of themeTitles, so it must be at least as long
        // and in the same order.
        String[] themeTitles = getResources().getStringArray(R.array.launcher_titles);
        String[] themePackages = getResources().getStringArray(R.array.launcher_packages);
        TypedArray themeCardImages = getResources().obtainTypedArray(R.array.launcher_card_icons);
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.column_count_card_launcher)));
        this.cards.clear();
        // Installed launchers are listed first, the rest after them
        for (int i = 0; i < themeTitles.length; i++) {
            // Only an exact match with the installed string counts as installed. For example,
            // titles A, B, C with only B installed give the cards B, A, C.
            if (AppLaunchUtil.getInstallStatus(getActivity(), themePackages[i]).equals(getString(R.string.installed))) {
                // Each card keeps the package name from themePackages next to its title, along
                // with the install status found here.
                PackageCard card = new PackageCard(themeTitles[i], themePackages[i], true);
                this.cards.add(card);
            }
        }
        for (int i = 0; i < themeTitles.length; i++) {
            // This is the negated test, so every title is placed once as long as its status does
            // not change between the two passes.
            if (!AppLaunchUtil.getInstallStatus(getActivity(), themePackages[i]).equals(getString(R.string.installed))) {
                PackageCard card = new PackageCard(themeTitles[i], themePackages[i], false);
                this.cards.add(card);
            }
        }
        ThemeAdapter themeAdapter = new ThemeAdapter(getActivity());
        // Replacing the adapter's items from cards keeps adapter positions equal to indices in
        // cards, which onItemClick depends on.
        themeAdapter.items.clear();
        themeAdapter.items.addAll(this.cards);
        themeAdapter.notifyDataSetChanged();
        // Taps on the adapter's items reach onItemClick below through this listener.
        themeAdapter.listener = this;
        this.recyclerView.setAdapter(themeAdapter);
        themeCardImages.recycle();
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onViewCreated, so recyclerView is already set when the
        // animation starts.
        YoYo.AnimationComposer animator = YoYo.with(Techniques.SlideInUp);
        animator.duration(1000);
        animator.playOn(this.recyclerView);
    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP).send(new HitBuilders.EventBuilder("UI", "Open").setLabel("launcher").build());
    }

    @Override
    public final void onItemClick(int position) {
        // position must be a valid index into cards. The card is looked up again for each field
        // read below.
        String name = ((PackageCard) this.cards.get(position)).name;
        AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP).send(new HitBuilders.EventBuilder("UX", "View Launcher").setLabel(name).build());
        // A card that is not installed goes to ApplyActivity with extra_installed set to false. An
        // installed card skips the apply screen and is launched directly.
        if (!((PackageCard) this.cards.get(position)).installed) {
            Intent applyIntent = new Intent(getActivity(), ApplyActivity.class);
            applyIntent.putExtra("extra_name", name);
            applyIntent.putExtra("extra_installed", ((PackageCard) this.cards.get(position)).installed);
            getActivity().startActivity(applyIntent);
            return;
        }
        AppLaunchUtil.launchApp(getActivity(), ((PackageCard) this.cards.get(position)).name);
    }
}
