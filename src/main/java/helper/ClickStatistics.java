package helper;

import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.utils.ZldMobclickAgent;

/**
 * Records a tap on a recovery entry, named by media and source: the entry's label, and for the
 * core entries also the place it was tapped from.
 */
public class ClickStatistics {

    public static void openRecover(BaseActivity activity, int recoverDetailPageStatus, String label, int pickType, String entry) {
        record(activity, label);
        ZldMobclickAgent.onEvent(activity, "Um_Event_RecoverClick", "Um_Key_ClickPosition", entry);
    }

    public static void openWechatPhoto(BaseActivity activity, int recoverDetailPageStatus, String label, int pickType) {
        record(activity, label);
    }

    public static void openQqPhoto(BaseActivity activity, int recoverDetailPageStatus, String label, int pickType) {
        record(activity, label);
    }

    public static void openAlbumPhoto(BaseActivity activity, int recoverDetailPageStatus, String label, int pickType) {
        record(activity, label);
    }

    public static void openOtherPhoto(BaseActivity activity, int recoverDetailPageStatus, String label, int pickType) {
        record(activity, label);
    }

    public static void openWechatVideo(BaseActivity activity, int recoverDetailPageStatus, String label, int pickType) {
        record(activity, label);
    }

    public static void openQqVideo(BaseActivity activity, int recoverDetailPageStatus, String label, int pickType) {
        record(activity, label);
    }

    public static void openAlbumVideo(BaseActivity activity, int recoverDetailPageStatus, String label, int pickType) {
        record(activity, label);
    }

    public static void openOtherVideo(BaseActivity activity, int recoverDetailPageStatus, String label, int pickType) {
        record(activity, label);
    }

    public static void openWechatAudio(BaseActivity activity, int recoverDetailPageStatus, String label, int pickType) {
        record(activity, label);
    }

    public static void openQqAudio(BaseActivity activity, int recoverDetailPageStatus, String label, int pickType) {
        record(activity, label);
    }

    public static void openOtherAudio(BaseActivity activity, int recoverDetailPageStatus, String label, int pickType) {
        record(activity, label);
    }

    public static void openRecorderAudio(BaseActivity activity, int recoverDetailPageStatus, String label, int pickType) {
        record(activity, label);
    }

    public static void openWechatDocument(BaseActivity activity, int recoverDetailPageStatus, String label, int pickType) {
        record(activity, label);
    }

    public static void openQqDocument(BaseActivity activity, int recoverDetailPageStatus, String label, int pickType) {
        record(activity, label);
    }

    public static void openOtherDocument(BaseActivity activity, int recoverDetailPageStatus, String label, int pickType) {
        record(activity, label);
    }

    private static void record(BaseActivity activity, String label) {
        ZldMobclickAgent.onEvent(activity, "Um_Event_RecoverClick", "Um_Key_RecoverType", label);
    }
}
