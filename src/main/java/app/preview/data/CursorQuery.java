/*
 * Opens the preview settings database and runs queries whose cursor also owns the database
 * connection.
 */
package app.preview.data;

import android.content.Context;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

/**
 * The preview tool's settings database, which holds the setting_rit table (rit id, JSON value).
 */
public class CursorQuery {

    public static SQLiteDatabase database(Context context) {
        SQLiteDatabase db = context.openOrCreateDatabase("preview_settings.db", Context.MODE_PRIVATE, null);
        // Runs on every open; IF NOT EXISTS makes repeats harmless and stops first-run queries
        // from failing on a missing table.
        db.execSQL("CREATE TABLE IF NOT EXISTS setting_rit (rit TEXT, value TEXT)");
        return db;
    }

    /**
     * Returns null when there is no context or the query fails.
     */
    public static Cursor query(Context context, String table, String[] columns, String selection,
                               String[] selectionArgs, String groupBy, String having, String orderBy) {
        if (context == null) {
            return null;
        }
        SQLiteDatabase db = null;
        try {
            db = database(context);
            // Effectively final copy, so the anonymous wrapper can close it.
            final SQLiteDatabase openDb = db;
            // Closing the cursor closes the database it was read from.
            return new CursorWrapper(db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy)) {
                @Override
                public void close() {
                    super.close();
                    // Runs after super.close, so the cursor is released before its database;
                    // callers must close the cursor, or the database stays open.
                    openDb.close();
                }
            };
        } catch (SQLiteException e) {
            // db is null when opening failed; otherwise the query threw and no cursor owns the
            // database, so it is closed here.
            if (db != null) {
                db.close();
            }
            return null;
        }
    }
}
