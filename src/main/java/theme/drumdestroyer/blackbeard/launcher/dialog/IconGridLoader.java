/*
 * Picks the icon ids on a background thread and builds the grid's adapter in onPostExecute, which
 * runs on the UI thread. Each cell is an ImageView as wide as its column and with a fixed height.
 * Ids come from IconLists when the build has finished, else from a fresh resolve of the same
 * section arrays.
 */
package theme.drumdestroyer.blackbeard.launcher.dialog;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

import theme.drumdestroyer.blackbeard.launcher.core.icon.IconLists;
import theme.drumdestroyer.blackbeard.launcher.core.icon.IconUpdateTask;
import theme.drumdestroyer.blackbeard.launcher.util.DisplayUtil;

/**
 * Fills the changelog dialog's grid with the pack's icons: the built list when IconUpdateTask is
 * done, otherwise resolved here from the section arrays. activity must be set before execute.
 */
public final class IconGridLoader extends AsyncTask<Void, Void, ArrayList<Integer>> {
    public Activity activity;
    final GridView grid;

    /** The grid sits in the dialog's custom view; the dialog itself needs nothing more. */
    public IconGridLoader(GridView grid, com.afollestad.materialdialogs.MaterialDialog dialog) {
        this.grid = grid;
    }

    @Override
    protected ArrayList<Integer> doInBackground(Void... params) {
        if (IconLists.icons != null) {
            // Returns the shared list itself, so the adapter reads IconLists.icons directly.
            return IconLists.icons;
        }
        // The fallback list stays local, so IconLists remains unset and another loader resolves
        // the icons again. Ids repeated across sections are kept, the same as in IconUpdateTask's
        // combined list.
        ArrayList<Integer> icons = new ArrayList<>();
        for (int arrayRes : IconUpdateTask.SECTIONS) {
            icons.addAll(IconUpdateTask.loadSection(activity, arrayRes));
        }
        return icons;
    }

    @Override
    protected void onPostExecute(final ArrayList<Integer> icons) {
        // Converted once per load and used as every cell's height.
        final int size = DisplayUtil.dpToPx(activity, 48);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return icons.size();
            }

            @Override
            public Object getItem(int position) {
                return icons.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The drawable resource id doubles as the item id.
                return icons.get(position);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A non-null convertView is a cell this adapter made earlier, so the cast holds
                // and only the image is swapped.
                ImageView icon = (ImageView) convertView;
                if (icon == null) {
                    icon = new ImageView(parent.getContext());
                    icon.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
                    icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                icon.setImageResource(icons.get(position));
                return icon;
            }
        });
    }
}
