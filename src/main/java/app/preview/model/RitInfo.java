/*
 * Loads one setting_rit row by rit id and parses its value into JSON and a rit type.
 */
package app.preview.model;

import android.content.Context;
import android.database.Cursor;

import org.json.JSONException;
import org.json.JSONObject;

import app.preview.data.CursorQuery;

/**
 * One setting_rit row: the rit id, its JSON value, and the rit type that value gives (-1 unknown).
 */
public class RitInfo {

    public String ritId;
    public JSONObject configJson;
    public int ritType = -1;

    /**
     * Returns null when the rit has no row.
     */
    public static RitInfo query(Context context, String ritId) {
        Cursor cursor = CursorQuery.query(context, "setting_rit", new String[]{"value"}, "rit = ?",
                new String[]{ritId}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first matching row is used.
            if (!cursor.moveToFirst()) {
                return null;
            }
            RitInfo info = new RitInfo();
            info.ritId = ritId;
            try {
                // If parsing throws, the info is still returned with null configJson and ritType
                // -1; a missing rit_type also gives -1.
                info.configJson = new JSONObject(cursor.getString(0));
                info.ritType = info.configJson.optInt("rit_type", -1);
            } catch (JSONException ignored) {
            }
            return info;
        } finally {
            // Closing the cursor also closes the database opened by CursorQuery.
            cursor.close();
        }
    }
}
