/*
 * Static helpers over two SharedPreferences files: SPUserUitl for the signed-in user, SPCommonUtil
 * for app-wide counts and server settings. Each read passes a default whose type picks the typed
 * getter, and the result is cast back, so a key must always be written with the same type it is
 * read with or the read fails with a ClassCastException. The counters are read, changed and
 * written back, and they clamp at zero. A missing key yields the default written here.
 */
package cn.misatix.data.http.core.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;

import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;

/**
 * The app's state as its screens ask for it: login and VIP from the stored user, free uses and
 * the server's configuration from the common settings. Each key is named after its value.
 */
public class SimplifyUtil {

    // ---- the signed-in user (SPUserUitl) ----

    public static boolean checkLogin() {
        // Signed in means a non-empty stored token; with no token stored the default "" reads as
        // signed out.
        return !TextUtils.isEmpty(getToken());
    }

    public static String getToken() {
        return (String) SPUserUitl.get("token", "");
    }

    public static String getUserId() {
        return (String) SPUserUitl.get("user_id", "");
    }

    /**
     * Returns the same id as getUserId, unchanged.
     */
    public static String getUserIdShow() {
        return getUserId();
    }

    /** A signed-in lifetime member, or one whose membership (end in seconds) has not run out. */
    public static boolean checkIsGoh() {
        // vip_end_time is stored in seconds and compared in milliseconds. Example: an end of 100
        // becomes 100,000 ms and counts only while the clock is below that. The lifetime flag wins
        // even with an expired end, and a signed-out user is never a member.
        return checkLogin() && ((int) SPUserUitl.get("is_all_lift_vip", 0) == 1
                || (long) SPUserUitl.get("vip_end_time", 0L) * 1000 > System.currentTimeMillis());
    }

    // ---- uses left and counters (SPCommonUtil) ----

    public static int getTodayFreeCanNum() {
        return (int) SPCommonUtil.get("today_free_can_num", 0);
    }

    public static int getTodayFreeTotalNum() {
        return (int) SPCommonUtil.get("today_free_total_num", 0);
    }

    public static void substractRecoverNum(int num) {
        // Never goes below zero: with 2 left, subtracting 5 stores 0.
        SPCommonUtil.set("today_free_can_num", Math.max(0, getTodayFreeCanNum() - num));
    }

    public static int getOneWatchAdFreeExportNum() {
        return (int) SPCommonUtil.get("one_watch_ad_free_export_num", 0);
    }

    public static void subtractOneWatchAdFreeExportNum(int num) {
        // Same clamp as substractRecoverNum; a missing key reads as 0, so the result stays 0.
        SPCommonUtil.set("one_watch_ad_free_export_num", Math.max(0, getOneWatchAdFreeExportNum() - num));
    }

    public static void subtractNoTViPCanDeleteCount(int num) {
        int left = (int) SPCommonUtil.get("not_vip_can_delete_count", 0);
        // The count is read and written inline under the same key, clamped at zero like the
        // others.
        SPCommonUtil.set("not_vip_can_delete_count", Math.max(0, left - num));
    }

    /** Reward ads watched to the end so far. */
    public static int getAdNumFromSaveSuccess() {
        return (int) SPCommonUtil.get("ad_num_from_save_success", 0);
    }

    /** Free exports the next reward ad gives: the step of the ad_recover_export_num_level ladder. */
    public static int getWatchAdExportNum() {
        String ladder = (String) SPCommonUtil.get("ad_recover_export_num_level", "");
        // No ladder stored means the reward is 0.
        if (TextUtils.isEmpty(ladder)) {
            return 0;
        }
        // Example: ladder "1,2,3" after 5 watched ads gives index min(5, 2) = 2, so 3; after 0 ads
        // it gives 1. Once past the end, the last step repeats.
        String[] steps = ladder.split(",");
        try {
            return Integer.parseInt(steps[Math.min(getAdNumFromSaveSuccess(), steps.length - 1)].trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isFirstInstallApp() {
        // Defaults to 1, so a fresh install reads as first until some other value is stored.
        return (int) SPCommonUtil.get("is_first_install_app", 1) == 1;
    }

    public static void saveClickServiceTime() {
        // Stores a Long, so any reader of this key must pass a long default.
        SPCommonUtil.set("click_service_time", System.currentTimeMillis());
    }

    public static String getAndroidID() {
        return DeviceUtils.getAndroidID();
    }

    /** Log uploads the server still asks for (upload_log_num) beyond those already made. */
    public static boolean isUploadLog() {
        // Example: upload_log_num 3 with 1 upload made gives true; after addUploadLogTimes has
        // raised the count to 3 it gives false. Both keys default to 0, so no upload is asked for
        // until the server's number is stored.
        return (int) SPCommonUtil.get("upload_log_times", 0) < (int) SPCommonUtil.get("upload_log_num", 0);
    }

    public static void addUploadLogTimes() {
        // Adds one to the upload count; call it once per upload so that isUploadLog stops at the
        // server's number.
        SPCommonUtil.set("upload_log_times", (int) SPCommonUtil.get("upload_log_times", 0) + 1);
    }

    // ---- the server's configuration (SPCommonUtil) ----

    public static boolean checkMode() {
        // The configuration getters below read stored server values; each default is what the
        // screens see before any configuration is saved.
        return (boolean) SPCommonUtil.get("check_mode", false);
    }

    public static int getPageStatus() {
        return (int) SPCommonUtil.get("page_status", 1);
    }

    public static int getRecoverDetailPagestatus() {
        return (int) SPCommonUtil.get("recover_detail_page_status", 1);
    }

    public static String getButtonText() {
        // The Chinese defaults here and below are the texts shown when the server has sent none.
        return (String) SPCommonUtil.get("button_text", "照片恢复");
    }

    public static String getLaunchShowTab() {
        // Stored as a string, not an int, so callers compare it as text, for example "1".
        return (String) SPCommonUtil.get("launch_show_tab", "1");
    }

    public static String getEngineerDiskStatus() {
        // Also a string, defaulting to "0".
        return (String) SPCommonUtil.get("engineer_disk_status", "0");
    }

    public static String getAppealTitle() {
        return (String) SPCommonUtil.get("appeal_title", "申诉");
    }

    public static String getRefoundTitle() {
        return (String) SPCommonUtil.get("refound_title", "退款");
    }

    public static boolean isShowAppeal() {
        return (boolean) SPCommonUtil.get("is_show_appeal", false);
    }

    public static boolean isShowRefound() {
        return (boolean) SPCommonUtil.get("is_show_refound", false);
    }

    public static String getShareUrl() {
        return (String) SPCommonUtil.get("share_url", "");
    }

    public static boolean isCloseAd() {
        // These flags default to false, so the ad and free-use features stay off until the
        // configuration stores true.
        return (boolean) SPCommonUtil.get("is_close_ad", false);
    }

    public static boolean isAdRecoverAllFree() {
        return (boolean) SPCommonUtil.get("is_ad_recover_all_free", false);
    }

    public static boolean isCanWatchAdRecover() {
        return (boolean) SPCommonUtil.get("is_can_watch_ad_recover", false);
    }

    public static boolean isShowAdFreeReorecover() {
        return (boolean) SPCommonUtil.get("is_show_ad_free_reorecover", false);
    }

    public static boolean isShowAdFreeRepair() {
        return (boolean) SPCommonUtil.get("is_show_ad_free_repair", false);
    }

    public static boolean isShowAdDelete() {
        return (boolean) SPCommonUtil.get("is_show_ad_delete", false);
    }

    public static boolean isShowScanPuaseAd() {
        return (boolean) SPCommonUtil.get("is_show_scan_puase_ad", false);
    }

    public static boolean isShowPreviewDelAd() {
        return (boolean) SPCommonUtil.get("is_show_preview_del_ad", false);
    }

    public static boolean isShowAdRecoverComplete() {
        return (boolean) SPCommonUtil.get("is_show_ad_recover_complete", false);
    }
}
