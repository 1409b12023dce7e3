// Stand-in for the maker's analytics wrapper around Umeng: records nothing.
package cn.misatix.data.http.core.utils;

import android.content.Context;
import android.os.Build;

public class ZldMobclickAgent {
    /** keyValues: key, value, key, value, ... */
    public static void onEvent(Context context, String eventId, String... keyValues) {
    }

    public static void onEventOfNeesUserId(Context context, String eventId, String... keyValues) {
    }

    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
