/*
 * Selections persist in preferences across runs, but the full config goes only to the in-memory
 * ConfigProvider, so after a restart that map is empty until configs are saved again.
 */
package app.preview.data;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps each rit's selected preview options (image_mode, preview_extra) in preferences, and hands
 * the config loaded for it to ConfigProvider.
 */
public class PreviewConfigStore {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("preview_config", Context.MODE_PRIVATE);
    }

    public static void saveConfig(Context context, String ritId, String imageMode, String previewExtra,
                                  JSONObject config) throws JSONException {
        JSONObject select = new JSONObject();
        select.put("image_mode", imageMode);
        select.put("preview_extra", previewExtra);
        // Stored as, for example, {"image_mode":"a","preview_extra":"b"}; a null argument leaves
        // its key out, and apply() writes asynchronously.
        preferences(context).edit().putString(ritId, select.toString()).apply();
        ConfigProvider.put(ritId, config);
    }

    public static void removeConfig(Context context, String ritId) {
        preferences(context).edit().remove(ritId).apply();
        // Clears both stores together so they stay in step.
        ConfigProvider.remove(ritId);
    }

    /**
     * Returns null when nothing is saved for the rit.
     */
    public static JSONObject getSelectConfig(Context context, String ritId) {
        String select = preferences(context).getString(ritId, null);
        try {
            return select == null ? null : new JSONObject(select);
        } catch (JSONException e) {
            // Unreadable stored text also gives null.
            return null;
        }
    }
}
