/*
 * Builds the icon data in the background. Each section array is resolved to drawable ids, and
 * every id gets a display name from its resource entry name. All ids and names are written to the
 * icon table in one replace, then the section lists and the combined list are handed back in a
 * single list. context must be set before execute. IconGridLoader treats a non-null
 * IconLists.icons as "built", which is why that list is assigned after the sections.
 */
package theme.drumdestroyer.blackbeard.launcher.core.icon;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;

import java.util.ArrayList;

import theme.drumdestroyer.blackbeard.launcher.R;

/**
 * Resolves the six section arrays (drawable names) to resource ids, fills the icon table, and then
 * publishes the lists in IconLists on the main thread, icons last.
 */
public final class IconUpdateTask extends AsyncTask<Void, Void, ArrayList<ArrayList<Integer>>> {
    public static final int[] SECTIONS = {R.array.icon_pack_section1, R.array.icon_pack_section2, R.array.icon_pack_section3,
            R.array.icon_pack_section4, R.array.icon_pack_section5, R.array.icon_pack_section6};
    public Context context;

    /** The drawables named in one section array; names without a drawable are skipped. */
    public static ArrayList<Integer> loadSection(Context context, int arrayRes) {
        Resources res = context.getResources();
        ArrayList<Integer> ids = new ArrayList<>();
        for (String name : res.getStringArray(arrayRes)) {
            // getIdentifier returns 0 when no drawable has that name, which is why the 0 check
            // skips it.
            int id = res.getIdentifier(name, "drawable", context.getPackageName());
            if (id != 0) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** "ic_google_maps" reads "Google Maps". */
    static String displayName(String drawableName) {
        StringBuilder name = new StringBuilder();
        // Only a leading "ic_" is removed, and only the first letter of each word is raised.
        // Double underscores make empty words, which are skipped: "ic_a__b" reads "A B" and
        // "ic_gMail" reads "GMail".
        for (String word : drawableName.replaceFirst("^ic_", "").split("_")) {
            if (word.isEmpty()) {
                continue;
            }
            if (name.length() > 0) {
                name.append(' ');
            }
            name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return name.toString();
    }

    @Override
    protected ArrayList<ArrayList<Integer>> doInBackground(Void... params) {
        ArrayList<ArrayList<Integer>> sections = new ArrayList<>();
        ArrayList<Integer> all = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (int arrayRes : SECTIONS) {
            ArrayList<Integer> section = loadSection(context, arrayRes);
            // An id listed in two sections is added twice to all. The table's UNIQUE icon column
            // with CONFLICT_IGNORE keeps only the first name for it.
            for (Integer id : section) {
                all.add(id);
                names.add(displayName(context.getResources().getResourceEntryName(id)));
            }
            sections.add(section);
        }
        // The table is filled before onPostExecute runs, so by the time the lists are published
        // the searchable rows exist too.
        IconCursors.getInstance(context).replaceIcons(all, names);
        // Added after the six sections so it sits at index 6, where onPostExecute reads the
        // combined list.
        sections.add(all);
        return sections;
    }

    @Override
    protected void onPostExecute(ArrayList<ArrayList<Integer>> sections) {
        IconLists.section1Icons = sections.get(0);
        IconLists.section2Icons = sections.get(1);
        IconLists.section3Icons = sections.get(2);
        IconLists.section4Icons = sections.get(3);
        IconLists.section5Icons = sections.get(4);
        IconLists.section6Icons = sections.get(5);
        IconLists.icons = sections.get(6);
    }
}
