/*
 * Returns fixed gate flags and builds the stored login and VIP links. The four gate getters return
 * one constant and read no user state. isFreeRecover depends on today's free-use count, and the
 * VIP link gains a source query parameter.
 */
package config;

import android.net.Uri;
import android.text.TextUtils;

import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

/**
 * This build's account and VIP setup. Its login and VIP gates are always on; the login page and
 * the VIP page are the links the server's configuration stores ("login_url", "vip_url"), empty
 * until it has sent them.
 */
public class AppConfig {
    /**
     * All four gate getters return this one constant, so changing it switches them together.
     */
    private static final boolean ACCOUNT_GATE_ON = true;

    /** The login and VIP gates are in force. */
    public static boolean isLoggedIn() {
        return ACCOUNT_GATE_ON;
    }

    public static boolean isVipCheckEnabled() {
        return ACCOUNT_GATE_ON;
    }

    public static boolean isFreeTrial() {
        return ACCOUNT_GATE_ON;
    }

    public static boolean isFeatureEnabled() {
        return ACCOUNT_GATE_ON;
    }

    /** A free recovery is left for today. */
    public static boolean isFreeRecover() {
        // Zero or a negative count means no free recovery is left today.
        return SimplifyUtil.getTodayFreeCanNum() > 0;
    }

    public static String getLoginUrl() {
        return (String) SPCommonUtil.get("login_url", "");
    }

    public static String getPurchaseUrl() {
        return getLoginUrl();
    }

    /** The VIP page, told where the user came from; empty when none is configured. */
    public static String getVipUrl(String sourcePosition) {
        String url = (String) SPCommonUtil.get("vip_url", "");
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // The separator follows the stored link: a link that already holds a query gets &source=,
        // one without gets ?source=. Uri.encode escapes the position, so a space becomes %20.
        return url + (url.contains("?") ? "&" : "?") + "source=" + Uri.encode(sourcePosition);
    }

    public static String getGuideUrl(String sourcePosition) {
        return getVipUrl(sourcePosition);
    }

    public static String getLinkUrl(String sourcePosition) {
        return getVipUrl(sourcePosition);
    }
}
