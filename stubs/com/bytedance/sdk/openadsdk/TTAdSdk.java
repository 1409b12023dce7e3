// Stand-in for the ad SDK's entry point: shows no ads; its preview tool keeps the mode it is told
// and answers rit config loads from the request, through the handler it is given.
package com.bytedance.sdk.openadsdk;

import android.os.Bundle;
import android.util.SparseArray;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public final class TTAdSdk {
    private static final int TYPE = -99999987;
    private static volatile boolean advancePreviewMode;

    private static final Function<Object, Object> PREVIEW_TOOL = request -> {
        SparseArray<?> values = (SparseArray<?>) request;
        Object type = values.get(TYPE);
        if (Integer.valueOf(10001).equals(type)) {
            advancePreviewMode = Boolean.TRUE.equals(values.get(1));
        } else if (Integer.valueOf(10002).equals(type)) {
            return advancePreviewMode;
        } else if (Integer.valueOf(10004).equals(type)) {
            ((Function) values.get(0)).apply(loadRitConfig(values));
        }
        return null;
    };

    private static final TTAdManager AD_MANAGER = new TTAdManager() {
        @Override
        public <T> T getExtra(Class<T> type, Bundle bundle) {
            if (type == Function.class && bundle != null && bundle.getInt("action") == 4) {
                return type.cast(PREVIEW_TOOL);
            }
            return null;
        }
    };

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    private static SparseArray<Object> loadRitConfig(SparseArray<?> request) {
        SparseArray<Object> answer = new SparseArray<>();
        if (!advancePreviewMode) {
            answer.put(TYPE, 10001);
            answer.put(0, -1);
            answer.put(1, "advance preview mode is off");
            return answer;
        }
        Map<String, Object> config = new HashMap<>();
        config.put("rit_id", request.get(1));
        config.put("rit_type", request.get(2));
        config.put("image_mode", request.get(3));
        config.put("preview_extra", request.get(4));
        answer.put(TYPE, 10000);
        answer.put(0, new JSONObject(config).toString());
        return answer;
    }
}
