// Stand-in for the Umeng analytics SDK: records nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    /**
     * Records nothing, unlike Umeng, which counts the event.
     */
    public static void onEvent(Context context, String eventId) {
    }

    public static void onPause(Context context) {
    }
}
