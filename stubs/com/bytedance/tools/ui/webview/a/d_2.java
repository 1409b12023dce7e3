// Stand-in for the ad preview tool's config holder: a JSON string of config maps keyed by rit id.
package com.bytedance.tools.ui.webview.a;

import org.json.JSONException;
import org.json.JSONObject;

public class d_2 {
    private JSONObject configs = new JSONObject();

    public d_2(String configsJson) {
        try {
            if (configsJson != null) {
                configs = new JSONObject(configsJson);
            }
        } catch (JSONException ignored) {
        }
    }

    public JSONObject a(String ritId) {
        return configs.optJSONObject(ritId);
    }
}
