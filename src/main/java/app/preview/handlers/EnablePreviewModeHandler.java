/*
 * Forwards the boolean "enable" field of a JSON request to PreviewBridge.setAdvancePreviewMode and
 * always answers null. A request without that field changes nothing.
 */
package app.preview.handlers;

import org.json.JSONObject;

import app.preview.bridge.PreviewBridge;

public class EnablePreviewModeHandler extends com.bytedance.sdk.a.a.u2bc_2<JSONObject,JSONObject>
{
    public EnablePreviewModeHandler()
    {
    }

    @Override
    public JSONObject ʻ(JSONObject params, com.bytedance.sdk.a.a.u2bd_2 u2bd_2) throws Exception {
        if (params != null && params.has("enable")) {
            boolean enable = params.getBoolean("enable");
            PreviewBridge.setAdvancePreviewMode(enable);
        }
        return null;
    }
}
