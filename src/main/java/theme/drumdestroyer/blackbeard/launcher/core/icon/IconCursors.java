package theme.drumdestroyer.blackbeard.launcher.core.icon;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * The icon table: one row per drawable of the pack (resource id and display name). The first
 * instance made, by getInstance or the constructor, is the one every later lookup uses.
 */
public final class IconCursors extends SQLiteOpenHelper {
    static final String TABLE = "icons";
    /** Row id, resource id and name, under the search-suggestion column names. */
    static final String COLUMNS = "_id, icon AS suggest_icon_1, name AS suggest_text_1";
    private static IconCursors instance;

    public IconCursors(Context context) {
        super(context.getApplicationContext(), "icons.db", null, 1);
        synchronized (IconCursors.class) {
            if (instance == null) {
                instance = this;
            }
        }
    }

    public static IconCursors getInstance(Context context) {
        synchronized (IconCursors.class) {
            return instance != null ? instance : new IconCursors(context);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY, icon INTEGER UNIQUE, name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /** Replaces the table with the given icons; names.get(i) is the name of icons.get(i). */
    void replaceIcons(List<Integer> icons, List<String> names) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(TABLE, null, null);
            for (int i = 0; i < icons.size(); i++) {
                ContentValues row = new ContentValues();
                row.put("icon", icons.get(i));
                row.put("name", names.get(i));
                db.insertWithOnConflict(TABLE, null, row, SQLiteDatabase.CONFLICT_IGNORE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The row of a drawable resource id, positioned on it (no row: the cursor is empty). */
    public static Cursor getCursor(int iconRes) {
        Cursor cursor = instance.getReadableDatabase().rawQuery("SELECT " + COLUMNS + " FROM " + TABLE + " WHERE icon = ?",
                new String[]{String.valueOf(iconRes)});
        cursor.moveToFirst();
        return cursor;
    }
}
