/*
 * Lists every launchable activity on the device, sorted by display name, and lets the user mark
 * some and mail them as an icon request. onViewCreated fills the adapter, makes this fragment the
 * row click listener and makes it the click handler of the activity's request button. A row tap
 * flips that app's selected flag. A button click walks the same adapter items, writes one
 * appfilter-style entry for each selected app into the mail body, logs an event, opens a chooser
 * for the mail and may then show the activity's interstitial. The adapter field is the shared
 * state, so every handler needs onViewCreated to have run first.
 */
package theme.drumdestroyer.blackbeard.launcher.gallery;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;

import java.util.Collections;
import java.util.List;

import theme.drumdestroyer.blackbeard.launcher.AnalyticsTarget;
import theme.drumdestroyer.blackbeard.launcher.AnalyticsTrackers;
import theme.drumdestroyer.blackbeard.launcher.MainActivity;
import theme.drumdestroyer.blackbeard.launcher.R;
import theme.drumdestroyer.blackbeard.launcher.adapter.AppInfo;
import theme.drumdestroyer.blackbeard.launcher.adapter.IconRequestAdapter;
import theme.drumdestroyer.blackbeard.launcher.adapter.OnItemClickListener;

/**
 * Lists the installed launchable apps; a tap toggles an app, and the activity's request button
 * mails the selected apps with their components (in appfilter form) through a chooser.
 */
public final class IconRequestFragment extends Fragment implements OnItemClickListener, View.OnClickListener {
    /**
     * Null until onViewCreated runs; onItemClick, removeItem and onClick all read it without a
     * check.
     */
    IconRequestAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_icon_request, container, false);
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        adapter = new IconRequestAdapter(getActivity());
        PackageManager pm = getActivity().getPackageManager();
        // Each ResolveInfo is one launcher activity, so a package with two launcher activities
        // gives two rows, each with its own component.
        List<ResolveInfo> launchables = pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        // DisplayNameComparator compares the loaded labels, so rows appear in alphabetical order
        // of their labels.
        Collections.sort(launchables, new ResolveInfo.DisplayNameComparator(pm));
        for (ResolveInfo info : launchables) {
            // The activity class name is kept with the package because the mail names the full
            // component, not just the package.
            adapter.items.add(new AppInfo(String.valueOf(info.loadLabel(pm)), info.activityInfo.packageName, info.activityInfo.name, info.loadIcon(pm)));
        }
        // Set before the adapter is attached, so taps on the first rows shown already reach
        // onItemClick.
        adapter.listener = this;
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.request_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The button lives in the activity layout; other screens hide it again.
        FloatingActionButton requestButton = (FloatingActionButton) getActivity().findViewById(R.id.fab_request);
        requestButton.setVisibility(View.VISIBLE);
        // The button belongs to the activity, so this listener stays on it until another screen
        // replaces it.
        requestButton.setOnClickListener(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Sent on every start, so coming back to this screen counts as another open.
        AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP).send(new HitBuilders.EventBuilder("UI", "Open").setLabel("request").build());
    }

    @Override
    public final void onItemClick(int position) {
        AppInfo app = (AppInfo) adapter.items.get(position);
        // A second tap on the same row clears the mark again; only this row is rebound to show the
        // new state.
        app.selected = !app.selected;
        adapter.notifyItemChanged(position);
    }

    public final void removeItem(int index) {
        // Removes by position, so every later item moves up one place.
        adapter.items.remove(index);
        // Rows keep the position they were bound with, so all are bound again.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onClick(View v) {
        StringBuilder body = new StringBuilder();
        // For a selected app labelled Clock with package com.example.clock and activity
        // com.example.clock.Main, the body gets "<!-- Clock -->", then "<item
        // component="ComponentInfo{com.example.clock/com.example.clock.Main}" />", each on its own
        // line; with nothing selected the body stays empty and the mail is still offered.
        for (Object item : adapter.items) {
            AppInfo app = (AppInfo) item;
            if (app.selected) {
                body.append("<!-- ").append(app.name).append(" -->\n<item component=\"ComponentInfo{")
                        .append(app.packageName).append('/').append(app.activityName).append("}\" />\n");
            }
        }
        // The event is sent on every click, whether or not any app is selected.
        AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP).send(new HitBuilders.EventBuilder("UX", "Button").setLabel("icon_request").build());
        Intent mail = new Intent(Intent.ACTION_SEND);
        mail.setType("text/plain");
        mail.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.app_email)});
        // The app name fills the placeholder in the request_subject string.
        mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.request_subject, getString(R.string.app_name)));
        mail.putExtra(Intent.EXTRA_TEXT, body.toString());
        startActivity(Intent.createChooser(mail, "Send eMail.."));
        // Free users see the request interstitial (the slot is only made for them).
        MainActivity main = (MainActivity) getActivity();
        // isReady keeps an interstitial that has not finished loading from being shown; otherwise
        // the click just ends after the chooser.
        if (main.requestAd != null && main.requestAd.isReady()) {
            main.requestAd.show();
        }
    }
}
