/*
 * Answers search queries from ThemeApp's readable database. A UriMatcher, filled once in the
 * static block, picks the SQL for each URI. getType uses the same matching to give an item MIME
 * type or the suggestion type. The write methods throw, so callers can only read.
 */
package theme.drumdestroyer.blackbeard.launcher.core.icon;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import theme.drumdestroyer.blackbeard.launcher.ThemeApp;

/**
 * Read-only view of the icon table. content://AUTHORITY/icon/ROWID is one row; search_suggest_query
 * lists the icons whose name contains the typed text, each opening its icon row URI with VIEW.
 * Other URIs give no cursor.
 */
public final class IconSearchProvider extends ContentProvider {
    public static final String AUTHORITY = "theme.drumdestroyer.blackbeard.launcher.iconsearch";
    private static final int ICON = 1;
    private static final int SUGGEST = 2;
    private static final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        matcher.addURI(AUTHORITY, "icon/#", ICON);
        matcher.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_QUERY, SUGGEST);
        // With this pattern the typed text arrives as the last path segment; without it, query
        // reads the text from selectionArgs.
        matcher.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_QUERY + "/*", SUGGEST);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        switch (matcher.match(uri)) {
            case ICON:
                // The # pattern guarantees a numeric last segment, which is bound as a parameter
                // rather than joined into the SQL.
                return ThemeApp.getReadableDatabase().rawQuery("SELECT " + IconCursors.COLUMNS + " FROM " + IconCursors.TABLE
                        + " WHERE _id = ?", new String[]{uri.getLastPathSegment()});
            case SUGGEST:
                // For example, .../search_suggest_query/maps gives "maps" and the filter "%maps%".
                // With no segment and no selectionArgs the text is "", and "%%" matches every
                // non-null name. A % or _ typed by the user also acts as a wildcard.
                String text = uri.getPathSegments().size() > 1 ? uri.getLastPathSegment()
                        : selectionArgs != null && selectionArgs.length > 0 ? selectionArgs[0] : "";
                return ThemeApp.getReadableDatabase().rawQuery("SELECT " + IconCursors.COLUMNS
                        + ", ? AS " + SearchManager.SUGGEST_COLUMN_INTENT_ACTION
                        + ", ? || _id AS " + SearchManager.SUGGEST_COLUMN_INTENT_DATA
                        + " FROM " + IconCursors.TABLE + " WHERE name LIKE ? ORDER BY name",
                        new String[]{Intent.ACTION_VIEW, "content://" + AUTHORITY + "/icon/", "%" + text + "%"});
            default:
                // Unmatched URIs return no cursor rather than throwing.
                return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        switch (matcher.match(uri)) {
            case ICON:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + ".icon";
            case SUGGEST:
                return SearchManager.SUGGEST_MIME_TYPE;
            default:
                return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("The icon table is read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The icon table is read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The icon table is read-only");
    }
}
