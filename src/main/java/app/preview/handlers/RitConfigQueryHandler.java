/*
 * Answers a JSON query for one rit. It looks up the rit's type through RitInfo.query, the config
 * map through the instance held by ConfigProvider, and any saved image_mode and preview_extra
 * through PreviewConfigStore. These come back under rit_config with code 1. Every failure uses
 * code 10000 and differs only in msg.
 */
package app.preview.handlers;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.tools.ui.webview.a.d_2;

import org.json.JSONObject;

import app.preview.data.ConfigProvider;
import app.preview.model.RitInfo;

/**
 * 广告位配置查询处理器。
 * 根据传入的 rit_id 查询广告位类型、配置以及已保存的预览选项，并以 JSON 返回结果。
 */
public class RitConfigQueryHandler extends com.bytedance.sdk.a.a.u2bc_2<JSONObject,JSONObject>
{

    public Context context;

    public RitConfigQueryHandler(Context context)
    {
        this.context = context;
    }

    @Override
    public JSONObject ʻ(JSONObject params, com.bytedance.sdk.a.a.u2bd_2 u2bd_2) throws Exception {
        JSONObject result = new JSONObject();
        String ritId = "";
        if (params != null && params.has("rit_id"))
        {
            ritId = params.optString("rit_id");
        }
        // This runs even when ritId is empty. A ritType of -1 is treated the same as a missing
        // record.
        RitInfo info = RitInfo.query(this.context,ritId);
        d_2 configProvider = ConfigProvider.getInstance();
        if (!TextUtils.isEmpty(ritId) && configProvider!=null && info!=null && info.ritType!=-1) {
            JSONObject ritConfig = new JSONObject();
            ritConfig.put("rit_id",ritId);
            ritConfig.put("rit_type",info.ritType);
            JSONObject config = configProvider.a(ritId);
            ritConfig.put("config_map",config);
            // 合并并填充与该广告位ID配套的已保存预览选项（图片模式 & 扩展字段）
            if (context != null) {
                JSONObject select = app.preview.data.PreviewConfigStore.getSelectConfig(context, ritId);
                if (select != null) {
                    JSONObject selectConfig = new JSONObject();
                    if (select.has("image_mode")) selectConfig.put("image_mode", select.optString("image_mode"));
                    if (select.has("preview_extra")) selectConfig.put("preview_extra", select.optString("preview_extra"));
                    // config_select is added only when the stored object has at least one of the
                    // two keys, so an empty selection leaves it out.
                    if (selectConfig.length() > 0) {
                        ritConfig.put("config_select", selectConfig);
                    }
                }
            }
            result.put("code",1);
            result.put("msg","success");
            result.put("rit_config",ritConfig);
        } else if (TextUtils.isEmpty(ritId)) {
            result.put("code",10000);
            result.put("msg","ritId is empty");
        } else if (info == null || info.ritType == -1) {
            result.put("code",10000);
            result.put("msg","ritType is empty");
        } else {
            result.put("code",10000);
            result.put("msg","queryConfig is null");
        }
        return result;
    }

}
