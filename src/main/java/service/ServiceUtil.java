package service;

import android.content.Intent;

import com.google.gson.Gson;

import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

/**
 * The customer-service entries the server configures (stored under "service_config", a list of
 * {position, is_show, show_text}), and opening the service in WeChat.
 */
public class ServiceUtil {

    public static ServiceConfigBean getServiceConfig(int position) {
        ServiceConfigBean[] configs = new Gson().fromJson((String) SPCommonUtil.get("service_config", "[]"), ServiceConfigBean[].class);
        for (ServiceConfigBean config : configs) {
            if (config.position == position) {
                return config;
            }
        }
        return null;
    }

    public static boolean isServiceEnabled(int position) {
        ServiceConfigBean config = getServiceConfig(position);
        return config != null && config.is_show == 1;
    }

    /** Without the WeChat SDK the mini program can't be named, so WeChat itself is opened. */
    public static void openMiniProgram(BaseActivity activity, String appId, String path, String userName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    public static class ServiceConfigBean {
        public int position;
        public int is_show;
        public String show_text;

        public String getShow_text() {
            return show_text;
        }
    }
}
