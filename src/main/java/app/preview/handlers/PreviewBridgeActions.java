package app.preview.handlers;

/**
 * 前端页面（JS）调用原生接口时所使用的 Action 名称。
 */
public class PreviewBridgeActions
{

    /**
     * Action: 加载高级预览模式
     */
    public static String ACTION_LOAD_ADVANCE_PREVIEW_MODE = "loadAdvancePreviewMode";

    /**
     * Action: 打开广告位信息页
     */
    public static String ACTION_OPEN_RIT_INFO_PAGE = "openRitInfoPage";

    /**
     * Action: 加载广告位预览配置
     */
    public static String ACTION_LOAD_RIT_PREVIEW_CONFIG = "loadRitPreviewConfig";

    /**
     * Action: 保存广告位预览配置
     */
    public static String ACTION_SAVE_RIT_PREVIEW_CONFIG = "saveRitPreviewConfig";

    /**
     * Action: 移除(删除)广告位预览配置
     */
    public static String ACTION_REMOVE_RIT_PREVIEW_CONFIG = "removeRitPreviewConfig";

    /**
     * Action: 获取广告位 ID 列表
     */
    public static String ACTION_GET_RIT_ID_LIST = "getRitIdList";

    /**
     * Action: 获取基础信息
     */
    public static String ACTION_GET_BASE_INFO = "getBaseInfo";

    /**
     * Action: 更新高级预览模式
     */
    public static String ACTION_UPDATE_ADVANCE_PREVIEW_MODE = "updateAdvancePreviewMode";
    
}
