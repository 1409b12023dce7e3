/*
 * Turns a SparseArray passed to apply into a success or failure callback. dispatch reads the type
 * code at key -99999987. For 10000 it builds a b_2 from the string at key 0 and passes it to
 * onConfig. For 10001 it passes the int at key 0 and the string at key 1 to onError, so the
 * message sits at a different key than in ConfigEventHandler. PreviewBridge.loadRitConfig hands an
 * instance to the SDK at key 0, and LoadRitConfigHandler subclasses it to release a waiting
 * thread.
 */
package app.preview.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.tools.ui.webview.a.b_2;

import java.util.function.Function;

import app.preview.data.ValueSetBuilder;

/**
 * 配置加载结果处理器抽象类。
 * 作为函数传递给 SDK 层，用于在加载广告配置后将解析结果或错误信息通知给上层业务。
 */
public abstract class ConfigResultHandler implements Function {

    @Override
    public Object apply(Object o) {
        return dispatch((SparseArray<Object>) o);
    }

    /**
     * 结果解析与分发调度。
     *
     * @param valueSet SDK 层透传的参数集合
     * @return 始终返回 null
     */
    public Object dispatch(SparseArray<Object> valueSet) {
        if (valueSet == null) {
            return null;
        }
        int code;
        String message;
        ValueSet set = ValueSetBuilder.from(valueSet).build();
        int type = set.intValue(-99999987);
        if (type == 10000) {
            String config = set.stringValue(0);
            b_2 configObj = new b_2(config);
            onConfig(configObj);
        } else if (type == 10001) {
            code = set.intValue(0);
            message = set.stringValue(1);
            onError(code, message);
        }
        return null;
    }

    /**
     * 配置拉取失败的回调处理。
     *
     * @param code    错误代码
     * @param message 错误提示
     */
    public abstract void onError(int code, String message);

    /**
     * 配置拉取成功的回调处理。
     *
     * @param config 解析后的配置对象
     */
    public abstract void onConfig(b_2 config);

}
