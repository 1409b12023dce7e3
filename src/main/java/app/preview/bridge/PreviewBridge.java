/*
 * Sends commands to the ad SDK through the Function that getExtra returns for a Bundle with action
 * 4. Each public method fetches that Function afresh, puts a distinct type code from 10001 to
 * 10007 at key -99999987 and its arguments at keys 0 to 4, then calls apply. When the ad manager
 * or the Function is absent, the call does nothing, and the query methods fall back to false or
 * leave state untouched. Callbacks travel inside the same array, and loadBaseInfo is the only
 * method that writes the two static fields.
 */
package app.preview.bridge;

import android.os.Bundle;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.Map;
import java.util.function.Function;

import app.preview.data.RitSaveCallback;
import app.preview.data.RitSaveRequest;
import app.preview.data.ValueSetBuilder;

public class PreviewBridge {

    /**
     * Filled from key 1 of the base-info reply. It keeps its previous value, initially null, until
     * loadBaseInfo gets a SparseArray or a ValueSet back.
     */
    public static String baseInfoValue;
    public static String baseInfoKey;
    
    /**
     * Sends type code 10001 with the flag at key 1, and ignores the return value of apply.
     */
    public static void setAdvancePreviewMode(boolean enabled) {
        TTAdManager adManager = TTAdSdk.getAdManager();
        if (adManager == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("action", 4);
        Function function = adManager.getExtra(Function.class, bundle);
        if (function != null) {
            ValueSetBuilder builder = ValueSetBuilder.create();
            builder.putBoolean(1, enabled);
            builder.putInt(-99999987,10001);
            function.apply(builder.build().sparseArray());
        }
    }

    /**
     * Reports true only when the SDK answers type code 10002 with a Boolean true. Any other reply,
     * including null, yields false.
     */
    public static boolean isAdvancePreviewMode() {
        TTAdManager adManager = TTAdSdk.getAdManager();
        if (adManager == null) {
            return false;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("action", 4);
        Function function = adManager.getExtra(Function.class, bundle);
        if (function != null) {
            SparseArray<Object> valueSet = new SparseArray<>();
            valueSet.put(-99999987,10002);
            Object result = function.apply(valueSet);
            if (result instanceof Boolean) {
                return (Boolean) result;
            }
        }
        return false;
    }

    public static void loadBaseInfo() {
        TTAdManager adManager = TTAdSdk.getAdManager();
        if (adManager == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("action", 4);
        Function function = adManager.getExtra(Function.class, bundle);
        if (function != null) {
            SparseArray<Object> valueSet = new SparseArray<>();
            valueSet.put(-99999987,10005);
            Object result = function.apply(valueSet);
            // The reply may come back as a raw SparseArray or as a built ValueSet. Both are read
            // the same way: key 0 into baseInfoKey and key 1 into baseInfoValue.
            if (result instanceof SparseArray) {
                ValueSet baseInfo = ValueSetBuilder.from((SparseArray<Object>) result).build();
                baseInfoKey = baseInfo.stringValue(0);
                baseInfoValue = baseInfo.stringValue(1);
            } else if (result instanceof ValueSet) {
                ValueSet baseInfo = (ValueSet) result;
                baseInfoKey = baseInfo.stringValue(0);
                baseInfoValue = baseInfo.stringValue(1);
            }
        }
    }

    public static void clearRitConfigs() {
        TTAdManager adManager = TTAdSdk.getAdManager();
        if (adManager == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("action", 4);
        Function function = adManager.getExtra(Function.class, bundle);
        if (function != null) {
            SparseArray<Object> valueSet = new SparseArray<>();
            valueSet.put(-99999987,10007);
            function.apply(valueSet);
        }
    }

    /**
     * Type code 10006 carries the map at key 0 and the callback, wrapped in a RitSaveRequest, at
     * key 1. This method itself never calls the callback.
     */
    public static void saveRitConfig(Map<String, Object> ritConfig, RitSaveCallback callback) {
        TTAdManager adManager = TTAdSdk.getAdManager();
        if (adManager == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("action", 4);
        Function function = adManager.getExtra(Function.class, bundle);
        if (function != null) {
            SparseArray<Object> valueSet = new SparseArray<>();
            valueSet.put(-99999987,10006);
            valueSet.put(0, ritConfig);
            valueSet.put(1, new RitSaveRequest(callback));
            function.apply(valueSet);
        }
    }

    public static void loadRitConfig(String ritId, String ritType, String imageMode, String previewExtra, ConfigResultHandler configResultCallback) {
        TTAdManager adManager = TTAdSdk.getAdManager();
        if (adManager == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("action", 4);
        Function function = adManager.getExtra(Function.class, bundle);
        // The request is built before the Function check, so with no Function it is dropped and
        // configResultCallback is never handed to the SDK. Key 0 holds the handler and keys 1 to 4
        // hold the four strings in parameter order.
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.putObject(0, configResultCallback);
        builder.putString(1, ritId);
        builder.putString(2, ritType);
        builder.putString(3, imageMode);
        builder.putString(4, previewExtra);
        builder.putInt(-99999987,10004);
        if (function != null) {
            function.apply(builder.build().sparseArray());
        }
    }

    /**
     * Sends type code 10003 with only the handler at key 0, so no rit id goes with the request.
     */
    public static void deleteRitConfig(ConfigEventHandler configEventCallback) {
        TTAdManager adManager = TTAdSdk.getAdManager();
        if (adManager == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("action", 4);
        Function function = adManager.getExtra(Function.class, bundle);
        if (function != null) {
            ValueSetBuilder builder = ValueSetBuilder.create();
            builder.putObject(0, configEventCallback);
            builder.putInt(-99999987,10003);
            function.apply(builder.build().sparseArray());
        }
    }

}
