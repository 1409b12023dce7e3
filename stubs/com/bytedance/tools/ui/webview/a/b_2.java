// Stand-in for the ad preview tool's loaded rit config: the JSON string the SDK answered, parsed.
package com.bytedance.tools.ui.webview.a;

import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {
    private JSONObject config;

    public b_2(String configJson) {
        try {
            config = configJson == null ? null : new JSONObject(configJson);
        } catch (JSONException ignored) {
        }
    }

    public JSONObject a() {
        return config;
    }
}
