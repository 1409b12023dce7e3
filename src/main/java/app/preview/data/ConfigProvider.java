/*
 * Process-wide JSON map from rit id to config, written by PreviewConfigStore; every access locks
 * the class.
 */
package app.preview.data;

import com.bytedance.tools.ui.webview.a.d_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The rit configs loaded from the SDK in this run, by rit id.
 */
public class ConfigProvider {

    private static final JSONObject CONFIGS = new JSONObject();

    /**
     * Returns null while no config is loaded.
     */
    public static synchronized d_2 getInstance() {
        // A new d_2 is built from a string snapshot on each call, so later puts or removes leave
        // it unchanged.
        return CONFIGS.length() == 0 ? null : new d_2(CONFIGS.toString());
    }

    static synchronized void put(String ritId, JSONObject config) throws JSONException {
        CONFIGS.put(ritId, config);
    }

    static synchronized void remove(String ritId) {
        CONFIGS.remove(ritId);
    }
}
