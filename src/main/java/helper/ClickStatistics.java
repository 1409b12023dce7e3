/*
 * Each public entry logs its label through record, then starts RecoverFileListActivity with a
 * fixed media kind and source. The caller's label and pickType pass into the page's params
 * unchanged. openRecover alone also logs where it was tapped and alone uses SOURCE_ALL. Photos
 * have four single sources, video the same four, audio swaps album for recorder, and documents
 * have WeChat, QQ and other only.
 */
package helper;

import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.utils.ZldMobclickAgent;
import cn.misatix.data.recover.core.recover.ui.RecoverFileListActivity;

/**
 * Records a tap on a recovery entry, named by media and source: the entry's label, and for the
 * core entries also the place it was tapped from; then opens the recovery page of that media and
 * source (the core entries: photos anywhere in shared storage).
 */
public class ClickStatistics {

    public static void openRecover(BaseActivity activity, int recoverDetailPageStatus, String label, int pickType, String entry) {
        // Two events go out under the same event name: one keyed by label through record, one
        // keyed by the entry string.
        record(activity, label);
        ZldMobclickAgent.onEvent(activity, "Um_Event_RecoverClick", "Um_Key_ClickPosition", entry);
        open(activity, RecoverFileListActivity.KIND_PHOTO, RecoverFileListActivity.SOURCE_ALL, label, pickType);
    }

    /**
     * The photo entries below differ only in the source constant passed to open, so a new source
     * means one more method of this shape.
     */
    public static void openWechatPhoto(BaseActivity activity, int recoverDetailPageStatus, String label, int pickType) {
        record(activity, label);
        open(activity, RecoverFileListActivity.KIND_PHOTO, RecoverFileListActivity.SOURCE_WECHAT, label, pickType);
    }

    public static void openQqPhoto(BaseActivity activity, int recoverDetailPageStatus, String label, int pickType) {
        record(activity, label);
        open(activity, RecoverFileListActivity.KIND_PHOTO, RecoverFileListActivity.SOURCE_QQ, label, pickType);
    }

    public static void openAlbumPhoto(BaseActivity activity, int recoverDetailPageStatus, String label, int pickType) {
        record(activity, label);
        open(activity, RecoverFileListActivity.KIND_PHOTO, RecoverFileListActivity.SOURCE_ALBUM, label, pickType);
    }

    public static void openOtherPhoto(BaseActivity activity, int recoverDetailPageStatus, String label, int pickType) {
        record(activity, label);
        open(activity, RecoverFileListActivity.KIND_PHOTO, RecoverFileListActivity.SOURCE_OTHER, label, pickType);
    }

    /**
     * The video entries follow the same shape with KIND_VIDEO, for the WeChat, QQ, album and other
     * sources.
     */
    public static void openWechatVideo(BaseActivity activity, int recoverDetailPageStatus, String label, int pickType) {
        record(activity, label);
        open(activity, RecoverFileListActivity.KIND_VIDEO, RecoverFileListActivity.SOURCE_WECHAT, label, pickType);
    }

    public static void openQqVideo(BaseActivity activity, int recoverDetailPageStatus, String label, int pickType) {
        record(activity, label);
        open(activity, RecoverFileListActivity.KIND_VIDEO, RecoverFileListActivity.SOURCE_QQ, label, pickType);
    }

    public static void openAlbumVideo(BaseActivity activity, int recoverDetailPageStatus, String label, int pickType) {
        record(activity, label);
        open(activity, RecoverFileListActivity.KIND_VIDEO, RecoverFileListActivity.SOURCE_ALBUM, label, pickType);
    }

    public static void openOtherVideo(BaseActivity activity, int recoverDetailPageStatus, String label, int pickType) {
        record(activity, label);
        open(activity, RecoverFileListActivity.KIND_VIDEO, RecoverFileListActivity.SOURCE_OTHER, label, pickType);
    }

    /**
     * The audio entries have no album source; openRecorderAudio uses SOURCE_RECORDER in its place.
     */
    public static void openWechatAudio(BaseActivity activity, int recoverDetailPageStatus, String label, int pickType) {
        record(activity, label);
        open(activity, RecoverFileListActivity.KIND_AUDIO, RecoverFileListActivity.SOURCE_WECHAT, label, pickType);
    }

    public static void openQqAudio(BaseActivity activity, int recoverDetailPageStatus, String label, int pickType) {
        record(activity, label);
        open(activity, RecoverFileListActivity.KIND_AUDIO, RecoverFileListActivity.SOURCE_QQ, label, pickType);
    }

    public static void openOtherAudio(BaseActivity activity, int recoverDetailPageStatus, String label, int pickType) {
        record(activity, label);
        open(activity, RecoverFileListActivity.KIND_AUDIO, RecoverFileListActivity.SOURCE_OTHER, label, pickType);
    }

    public static void openRecorderAudio(BaseActivity activity, int recoverDetailPageStatus, String label, int pickType) {
        record(activity, label);
        open(activity, RecoverFileListActivity.KIND_AUDIO, RecoverFileListActivity.SOURCE_RECORDER, label, pickType);
    }

    /**
     * The document entries cover the WeChat, QQ and other sources only.
     */
    public static void openWechatDocument(BaseActivity activity, int recoverDetailPageStatus, String label, int pickType) {
        record(activity, label);
        open(activity, RecoverFileListActivity.KIND_DOCUMENT, RecoverFileListActivity.SOURCE_WECHAT, label, pickType);
    }

    public static void openQqDocument(BaseActivity activity, int recoverDetailPageStatus, String label, int pickType) {
        record(activity, label);
        open(activity, RecoverFileListActivity.KIND_DOCUMENT, RecoverFileListActivity.SOURCE_QQ, label, pickType);
    }

    public static void openOtherDocument(BaseActivity activity, int recoverDetailPageStatus, String label, int pickType) {
        record(activity, label);
        open(activity, RecoverFileListActivity.KIND_DOCUMENT, RecoverFileListActivity.SOURCE_OTHER, label, pickType);
    }

    /** Opens the recovery page of that media and source, titled with the label. */
    private static void open(BaseActivity activity, int kind, int source, String label, int pickType) {
        // Every entry starts the page through this one call, so the page's inputs are always kind,
        // source, label and pickType as packed by RecoverFileListActivity.params.
        activity.startActivity(RecoverFileListActivity.class, RecoverFileListActivity.params(kind, source, label, pickType));
    }

    private static void record(BaseActivity activity, String label) {
        // This runs before the page starts. The label is the only value that tells entries apart
        // in this event, so two entries with the same label are counted together.
        ZldMobclickAgent.onEvent(activity, "Um_Event_RecoverClick", "Um_Key_RecoverType", label);
    }
}
