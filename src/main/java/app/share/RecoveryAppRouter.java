/*
 * Maps the running app's own package name to a settings-page URI and opens that URI. The
 * package-name constants serve as switch labels. getAppSettingsScheme reads the package name
 * through the shared application context from AppContextHolder. openRecoveryAppSettings turns a
 * non-empty result into an ACTION_VIEW intent. Several packages share one URI, and any unlisted
 * package leads to no navigation.
 */
package app.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.config.AppContextHolder;

public class RecoveryAppRouter {

    /**
     * These are compile-time String constants, which is what allows them to be switch case labels
     * below. A duplicate label value would not compile. Not every constant has a case; for
     * example, ocrScanner falls through to the default.
     */
    public static final String phoneRecovery         = "cn.tortavan.phone.recovery";
    public static final String pictureScannerMaster  = "cn.tortavan.picture.scanner.master";
    public static final String wechatRecoveryHelper  = "cn.tortavan.wechat.recovery.helper";
    public static final String pictureRecoverRepair  = "cn.tortavan.picture.recover.repair";

    public static final String pictureRecoverRestoreMaster = "com.zlj.picture.recover.restore.master";
    public static final String dataRecoverRestoreElf = "com.zlj.data.recover.restore.elf";

    public static final String photoRecoveryDiskdigger = "cn.yunxiaozhi.photo.recovery.restore.diskdigger";
    public static final String dataRecoveryClearer   = "cn.yunxiaozhi.data.recovery.clearer";
    public static final String videoDataRecovery     = "cn.yunxiaozhi.video.data.recovery";
    public static final String imageManagementRec    = "cn.mashanghudong.image.management.rec";
    public static final String pictureRecovery       = "cn.mashanghudong.picture.recovery";
    public static final String ocrScanner            = "cn.mashanghudong.ocr.scanner";


    public static final String photoScannerPro       = "cn.zhilianda.photo.scanner.pro";
    public static final String dataRecovery          = "cn.zhilianda.data.recovery";

    public static final String recoveryMaster        = "cn.mashanghudong.recovery.master";
    public static final String chatRecovery          = "cn.mashanghudong.chat.recovery";

    public static final String chatRecoveryManager   = "cn.zhilianda.chat.recovery.manager";
    public static final String pictureScannerSpirit  = "cn.yunzhimi.picture.scanner.spirit";
    public static final String topspeedRecovery      = "cn.yunzhimi.topspeed.recovery";
    public static final String imageToTextOcr        = "cn.yunzhimi.imagetotext.ocr";

    public static final String datarecRecover        = "com.gteam.datarec.recover";
    public static final String emptyPackageOne       = "";
    public static final String emptyPackageTwo       = "";
    public static final String emptyPackageThree     = "";

    /**
     * The intent carries no new-task flag, so the context should be one that can start activities
     * directly, such as an Activity. startActivity throws ActivityNotFoundException when nothing
     * on the device handles the URI, and that exception reaches the caller.
     */
    public static void openRecoveryAppSettings(Context activity) {
        String uri = getAppSettingsScheme();
        // An unmatched package yields no URI, so the method returns without starting anything.
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(uri));
        activity.startActivity(intent);
    }
    // 根据当前应用的包名返回对应的设置页 scheme，未匹配时返回空串
    public static String getAppSettingsScheme() {
        // The result depends only on which app this code runs inside, not on any argument. A
        // String switch compares labels with equals.
        String packageName = AppContextHolder.getAppContext().getPackageName();
        switch (packageName) {
            // Several cases map to one URI. For example, pictureScannerMaster and
            // pictureRecoverRepair both get the photoscanner URI, and imageManagementRec and
            // pictureRecovery share the pic-recovery one.
            case pictureScannerMaster:  return "scheme://zxh-photoscanner/appSet";
            case pictureRecoverRepair:  return "scheme://zxh-photoscanner/appSet";
            case phoneRecovery:         return "scheme://zxh-data-recovery/appSet";
            case wechatRecoveryHelper:  return "scheme://zxh-chat-recovery/appSet";
            case pictureRecoverRestoreMaster: return "scheme://zlj-photoscanner/appSet";
            case dataRecoverRestoreElf: return "scheme://zlj-data-recovery/appSet";
            case photoRecoveryDiskdigger: return "scheme://yxz-photoscanner/appSet";
            case dataRecoveryClearer:   return "scheme://yxz-data-recovery/appSet";
            case videoDataRecovery:     return "scheme://yxz-video-recovery/appSet";
            case photoScannerPro:       return "scheme://zld-photoscanner/appSet";
            case dataRecovery:          return "scheme://zld-data-recovery/appSet";
            case chatRecoveryManager:   return "scheme://zld-chat-recovery/appSet";
            case recoveryMaster:        return "scheme://mshd-data-recovery/appSet";
            case chatRecovery:          return "scheme://mshd-chat-recovery/appSet";
            case imageManagementRec:    return "scheme://mshd-pic-recovery/appSet";
            case pictureRecovery:       return "scheme://mshd-pic-recovery/appSet";
            case datarecRecover:        return "scheme://gt1-data-recovery/appSet";
            case imageToTextOcr:        return "scheme://yzm-scanner/appSet";
            case pictureScannerSpirit:  return "scheme://yzm-photoscanner/appSet";
            case topspeedRecovery:      return "scheme://yzm-data-recovery/appSet";
            // Any package without a case ends here, including ocrScanner.
            default: return "";
        }
    }
}
