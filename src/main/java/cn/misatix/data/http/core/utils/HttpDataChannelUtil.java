/*
 * Holds an optional channel override in one static field shared across the process; getChannel
 * prefers it and otherwise asks ChannelUtil on every call.
 */
package cn.misatix.data.http.core.utils;

import android.content.Context;
import android.text.TextUtils;

import app.config.ChannelUtil;

/** The distribution channel the backend layer reports; the app's own channel until one is set. */
public class HttpDataChannelUtil {
    private static String channel;

    public static void setChannel(String value) {
        channel = value;
    }

    /**
     * Null or empty counts as unset, so setChannel("") restores the fallback.
     */
    public static String getChannel(Context context) {
        return TextUtils.isEmpty(channel) ? ChannelUtil.getChannel(context) : channel;
    }
}
