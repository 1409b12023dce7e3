/*
 * Returns the channel string resource through the given context; its value is fixed by the build's
 * resources.
 */
package app.config;

import android.content.Context;

import cn.misatix.data.business.base.R;

/** The distribution channel this build ships on (a setting, res app_channel). */
public class ChannelUtil {
    public static String getChannel(Context context) {
        return context.getString(R.string.app_channel);
    }
}
