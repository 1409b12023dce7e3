/*
 * Opens ToolsAdPreviewDetailActivity for the rit_id in a JSON request, passing the id as the
 * "rit_id" intent extra, and always answers null.
 */
package app.preview.handlers;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.tools.ui.webview.ToolsAdPreviewDetailActivity;

import org.json.JSONObject;

public class OpenPreviewDetailHandler extends com.bytedance.sdk.a.a.u2bc_2<JSONObject,JSONObject>
{

    public Activity activity;

    public OpenPreviewDetailHandler(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public JSONObject ʻ(JSONObject params, com.bytedance.sdk.a.a.u2bd_2 u2bd_2) throws Exception {
        if (params != null && params.has("rit_id")) {
            String ritId = params.getString("rit_id");
            // An empty id or a null activity skips the launch without notice, so the caller gets
            // null either way and cannot tell whether a page opened.
            if (!TextUtils.isEmpty(ritId) && this.activity != null) {
                Intent intent = new Intent(this.activity,ToolsAdPreviewDetailActivity.class);
                intent.putExtra("rit_id", ritId);
                this.activity.startActivity(intent);
            }
        }
        return null;
    }
}
