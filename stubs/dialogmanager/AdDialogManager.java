// Stand-in for the ad library's dialog manager: no ads here, so its dialogs never show and a
// gated action goes ahead at once.
package dialogmanager;

import android.app.Activity;

import cn.misatix.data.business.base.base.BaseActivity;

public class AdDialogManager {
    private static final AdDialogManager INSTANCE = new AdDialogManager();

    public static AdDialogManager getInstance() {
        return INSTANCE;
    }

    public void showPermission(Activity activity) {
    }

    public void showConfirm(Activity activity, int type, String url) {
    }

    public void dismiss() {
    }

    public void showAction(BaseActivity activity, String url, Runnable action) {
        action.run();
    }

    public void showTip(BaseActivity activity, String tip) {
    }

    public void showDialog(Activity activity, String message, String cancel, String confirm, int type, String detail) {
    }

    public void showAccount(Activity activity, int type, String key, String message, boolean detailPage) {
    }
}
