/*
 * Deletes the saved preview config for the rit_id in a JSON request through
 * PreviewConfigStore.removeConfig. It answers with a code and msg: 1 on success, 10000 for an
 * empty id, and 10001 for null params.
 */
package app.preview.handlers;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import app.preview.data.PreviewConfigStore;

public class RemoveRitConfigHandler extends com.bytedance.sdk.a.a.u2bc_2<JSONObject,JSONObject>
{

    public Context context;

    public RemoveRitConfigHandler(Context context)
    {
        this.context = context;
    }

    @Override
    public JSONObject ʻ(JSONObject params, com.bytedance.sdk.a.a.u2bd_2 u2bd_2) throws Exception {
        JSONObject result = new JSONObject();
        if (params != null) {
            // optString yields "" for a missing key, so an absent rit_id and an empty one both get
            // 10000.
            String ritId = params.optString("rit_id");
            if (!TextUtils.isEmpty(ritId))
            {
                result.put("code",1);
                result.put("msg","success");
                PreviewConfigStore.removeConfig(this.context,ritId);
            } else {
                result.put("code",10000);
                result.put("msg","ritId is null");
            }
        } else {
            result.put("code",10001);
            result.put("msg","params is null");
        }
        return result;
    }

}
