/*
 * Handles a JSON request to fetch one rit's preview config. ʻ passes rit_id, rit_type, image_mode
 * and preview_extra to PreviewBridge.loadRitConfig with an anonymous ConfigResultHandler. It then
 * blocks on a one-count latch until a callback fills the shared result and counts down. On
 * success, the config is saved through PreviewConfigStore together with the chosen image mode and
 * extra.
 */
package app.preview.handlers;

import android.content.Context;

import com.bytedance.tools.ui.webview.a.b_2;

import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

import app.preview.bridge.ConfigResultHandler;
import app.preview.bridge.PreviewBridge;
import app.preview.data.PreviewConfigStore;

/**
 * 广告位配置拉取与保存处理器。
 * 通过 PreviewBridge 请求广告位配置，并阻塞当前调用线程直到回调返回；
 * 成功时将获取到的配置及预览选项保存到 PreviewConfigStore。
 */
public class LoadRitConfigHandler extends com.bytedance.sdk.a.a.u2bc_2<JSONObject,JSONObject>
{

    public Context context;

    public LoadRitConfigHandler(Context context)
    {
        this.context = context;
    }

    @Override
    public JSONObject ʻ(JSONObject params, com.bytedance.sdk.a.a.u2bd_2 u2bd_2) throws Exception {
        JSONObject result = new JSONObject();
        if (params != null) {
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            // Missing fields become empty strings through optString, so they are sent as "" rather
            // than null.
            final String ritId = params.optString("rit_id");
            final String ritType = params.optString("rit_type");
            final String imageMode = params.optString("image_mode");
            final String previewExtra = params.optString("preview_extra");
            PreviewBridge.loadRitConfig(ritId, ritType, imageMode, previewExtra, new ConfigResultHandler() {
                @Override
                public void onError(int code, String message) {
                    try
                    {
                        result.put("code",code);
                        result.put("msg", message);
                    } catch (JSONException e){}
                    countDownLatch.countDown();
                }

                @Override
                public void onConfig(b_2 config) {
                    if (config == null || config.a() == null) {
                        // Going through onError sets code -3 and releases the latch, so every
                        // callback path counts down exactly once.
                        this.onError(-3,"config is null");
                    }
                    else {
                        try
                        {
                            result.put("code",1);
                            result.put("msg", "success");
                            PreviewConfigStore.saveConfig(context,ritId,imageMode,previewExtra,config.a());
                        } catch (JSONException e){}
                        countDownLatch.countDown();
                    }
                }
            });
            // countDown happens-before the return from await, so fields the callback wrote,
            // possibly on another thread, are visible when result is returned.
            countDownLatch.await();
        } else {
            result.put("code",10000);
            result.put("msg","params is null");
        }
        return result;
    }

}
