/*
 * Turns a SparseArray passed to apply into one of two callbacks. dispatch wraps it in a ValueSet
 * and reads the type code at key -99999987. Code 10000 sends the string at key 0, wrapped in a
 * d_2, to onConfig, and 10001 sends the string at key 0 to onMessage.
 * PreviewBridge.deleteRitConfig passes an instance at key 0.
 */
package app.preview.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.tools.ui.webview.a.d_2;

import java.util.function.Function;

import app.preview.data.ValueSetBuilder;

public abstract class ConfigEventHandler implements Function {


    @Override
    public Object apply(Object o) {
        return dispatch((SparseArray<Object>) o);
    }

    public Object dispatch(SparseArray<Object> valueSet) {
        if (valueSet == null) {
            return null;
        }
        ValueSet set = ValueSetBuilder.from(valueSet).build();
        // Any other type code, or a missing one, reaches neither callback, and the input is simply
        // dropped.
        int type = set.intValue(-99999987);
        if (type == 10000) {
            String config = set.stringValue(0);
            d_2 configObj = new d_2(config);
            onConfig(configObj);
        } else if (type == 10001) {
            onMessage(set.stringValue(0));
        }
        return null;
    }

    public abstract void onConfig(d_2 config);

    public abstract void onMessage(String message);
}
