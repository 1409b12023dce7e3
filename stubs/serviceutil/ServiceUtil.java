// Stand-in for the WeChat open SDK's mini-program launcher: WeChat isn't here, so it says so.
package serviceutil;

import app.config.ToastUtil;
import cn.misatix.data.business.base.base.BaseActivity;

public class ServiceUtil {
    public static void openWeixinMiniProgram(BaseActivity activity, String appId, String path, String miniId) {
        ToastUtil.show("未安装微信");
    }
}
