/*
 * Fragment that shows a grid of icon drawables whose resource ids arrive as a serializable list
 * under the "IconsGrid" argument. The host activity must implement ItemSelectListener, which is
 * checked in onAttach. A tap takes one of three paths. Without the pro_version flag and with the
 * activity's ad ready, the icon is reported to the host and the ad is shown. In picker mode, the
 * icon is applied once through IconApplier. Otherwise a dialog shows the icon and its name from
 * IconCursors, and the view is logged to analytics.
 */
package theme.drumdestroyer.blackbeard.launcher.gallery;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import theme.drumdestroyer.blackbeard.launcher.AnalyticsTarget;
import theme.drumdestroyer.blackbeard.launcher.AnalyticsTrackers;
import theme.drumdestroyer.blackbeard.launcher.MainActivity;
import theme.drumdestroyer.blackbeard.launcher.R;
import theme.drumdestroyer.blackbeard.launcher.ThemeApp;
import theme.drumdestroyer.blackbeard.launcher.core.icon.IconApplier;
import theme.drumdestroyer.blackbeard.launcher.core.icon.IconCursors;
import theme.drumdestroyer.blackbeard.launcher.core.icon.IconRefresher;
import theme.drumdestroyer.blackbeard.launcher.adapter.IconItem;
import theme.drumdestroyer.blackbeard.launcher.adapter.IconsListAdapter;
import theme.drumdestroyer.blackbeard.launcher.adapter.OnItemClickListener;
import theme.drumdestroyer.blackbeard.launcher.util.ThemeUtils;

public final class IconsGridFragment extends Fragment implements OnItemClickListener {

    private ArrayList iconIds;
    RecyclerView recyclerView;
    /**
     * The host activity, cast in onAttach. It is used only on the ad path of onItemClick.
     */
    ItemSelectListener listener;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the interface fails here at attach time with a
            // ClassCastException naming the activity, instead of failing later on a tap.
            listener = (ItemSelectListener) activity;
        } catch (ClassCastException e) {

            throw new ClassCastException(activity.toString()
                    + " must implement OnAdFullSelectedListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onItemClick also uses this list to map a position back to a resource id, so its order
        // must match the adapter items built from it in onViewCreated.
        iconIds = (ArrayList) getArguments().getSerializable("IconsGrid");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_icons_grid, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        this.recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.column_count_icon));
        this.recyclerView.setLayoutManager(layoutManager);

        ArrayList items = new ArrayList();
        // A null or empty list yields an empty grid rather than an error.
        if (iconIds != null) {
            if (iconIds.size() != 0) {
                for (int i = 0; i < iconIds.size(); i++) {
                    items.add(new IconItem(((Integer) iconIds.get(i)).intValue()));
                }
            }
        }
        IconsListAdapter adapter = new IconsListAdapter(getActivity());
        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();

        // Positions this listener receives index iconIds directly. Example: with three ids, a tap
        // on the second cell gives position 1 and the second id.
        adapter.listener = this;
        this.recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onItemClick(int position) {
        final Integer iconRes = (Integer) iconIds.get(position);
        // Non-pro users see the interstitial ad first when one is ready
        if (!ThemeApp.iconCache.isEnabled("pro_version") && ((MainActivity) getActivity()).iconsAd.isReady()) {
            // On this path the host is notified and the ad is shown; neither picker mode nor the
            // preview dialog runs.
            listener.onItemSelected(iconRes);
            ((MainActivity) getActivity()).iconsAd.show();
        } else if (IconRefresher.pickerMode) {
            // The picker flag is cleared before applying, so only one tap applies. Later taps
            // open the preview dialog.
            IconRefresher.setPickerMode(false);
            IconApplier.applyIcon(getActivity(), iconRes);
        } else {
            new IconCursors(getActivity());
            final Cursor cursor = IconCursors.getCursor(iconRes.intValue());
            try {
                // The display name comes from the suggest_text_1 column and is used for both the
                // analytics label and the dialog text.
                final String nicename = cursor.getString(cursor.getColumnIndex("suggest_text_1"));
                AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP)
                        .send(new com.google.android.gms.analytics.HitBuilders.EventBuilder("UX", "View Icon").setLabel(nicename).build());
                // The Close button's DismissDialogCallback is handed this fragment, and the dialog
                // theme follows ThemeUtils, with 0 meaning light.
                com.afollestad.materialdialogs.MaterialDialog iconDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(getActivity()).customView(R.layout.dialog_icon, false).theme(ThemeUtils.getThemeType(getActivity()) == 0 ? com.afollestad.materialdialogs.Theme.LIGHT : com.afollestad.materialdialogs.Theme.DARK).positiveText(R.string.close).callback(new DismissDialogCallback(this)).build();
                View dialogLayout = iconDialog.getCustomView();
                TextView name = (TextView) dialogLayout.findViewById(R.id.icon_name);
                ImageView icon = (ImageView) dialogLayout.findViewById(R.id.icon);
                name.setText(nicename);
                icon.setImageResource(iconRes.intValue());
                iconDialog.show();
            } catch (Exception e) {
                // Any exception from reading the cursor or building the dialog, such as one caused
                // by a null cursor, ends here and shows the not-found Snackbar instead of the
                // dialog.
                Snackbar.make(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), R.string.icon_dialog_not_found, Snackbar.LENGTH_LONG).show();
            }
        }
    }

}
