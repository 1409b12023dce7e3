/*
 * Reads JSON configs the server stored in SPCommonUtil and parses them with Gson on every call,
 * with nothing cached: customer-service entries by position, the refund entry and the VIP guide.
 * The two open methods only launch the messaging app if it is installed; their other arguments are
 * not used.
 */
package service;

import android.content.Intent;

import com.google.gson.Gson;

import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.bean.other.RefundConfigBean;
import cn.misatix.data.http.core.bean.other.VipGuideConfigBean;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

/**
 * The customer-service entries the server configures (stored under "service_config", a list of
 * {position, is_show, show_text}), and opening the service in WeChat.
 */
public class ServiceUtil {

    public static ServiceConfigBean getServiceConfig(int position) {
        // The default "[]" parses to an empty array, so with nothing stored the method returns
        // null.
        ServiceConfigBean[] configs = new Gson().fromJson((String) SPCommonUtil.get("service_config", "[]"), ServiceConfigBean[].class);
        for (ServiceConfigBean config : configs) {
            // The first entry with a matching position wins; later duplicates are ignored.
            if (config.position == position) {
                return config;
            }
        }
        return null;
    }

    public static boolean isServiceEnabled(int position) {
        ServiceConfigBean config = getServiceConfig(position);
        // A missing entry counts as hidden, and only an is_show of exactly 1 counts as shown.
        return config != null && config.is_show == 1;
    }

    /** Without the WeChat SDK the mini program can't be named, so WeChat itself is opened. */
    public static void openMiniProgram(BaseActivity activity, String appId, String path, String userName) {
        // Null when the package is not installed, and then nothing is opened.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    /** WeChat customer service; like the mini program, without the WeChat SDK it opens WeChat. */
    public static void openWeChatService(BaseActivity activity, String appId, String corpId, String url) {
        openMiniProgram(activity, appId, corpId, url);
    }

    /** The account-refund entry the server configures (stored under "refund_config"), or null. */
    public static RefundConfigBean getRefundConfig() {
        return new Gson().fromJson((String) SPCommonUtil.get("refund_config", ""), RefundConfigBean.class);
    }

    /** The VIP card's guide config (stored under "vip_guide_config"; one for all positions), or null. */
    public static VipGuideConfigBean getVipGuideConfig(int position) {
        return new Gson().fromJson((String) SPCommonUtil.get("vip_guide_config", ""), VipGuideConfigBean.class);
    }

    /**
     * Field names match the stored JSON keys, because Gson maps fields by name.
     */
    public static class ServiceConfigBean {
        public int position;
        public int is_show;
        public String show_text;

        public String getShow_text() {
            return show_text;
        }
    }
}
