/*
 * Static access to the application object the utility library keeps, and to a string resource read
 * through it without a caller's context.
 */
package app.config;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import cn.misatix.data.business.base.R;

/** The application context, and the app's id on the Huawei store (a setting, res huawei_app_id). */
public class AppContextHolder {
    public static Context getAppContext() {
        return Utils.getApp();
    }

    public static String getAppId() {
        return getAppContext().getString(R.string.huawei_app_id);
    }
}
