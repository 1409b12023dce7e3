/*
 * Keeps one eagerly created instance whose methods each build and show a fresh
 * CheckResultV2Dialog, so two calls never share a dialog.
 */
package dialogmanager;

import android.app.Activity;

import cn.misatix.data.business.base.base.BaseActivity;

/** Opens the engineer (coder) dialogs of the main screen. */
public class CoderDialogManager {
    private static final CoderDialogManager INSTANCE = new CoderDialogManager();

    public static CoderDialogManager getInstance() {
        return INSTANCE;
    }

    /** The dialogs take their texts from their callers, so there is nothing to fetch first. */
    public void loadConfig(Activity activity) {
    }

    public void show(Activity activity) {
        new app.dialog.CheckResultV2Dialog(activity).show();
    }

    /**
     * Shows the same dialog as show, with no content set.
     */
    public void showOrderStatus(Activity activity) {
        show(activity);
    }

    public void showNotice(BaseActivity activity, int status, String notice) {
        app.dialog.CheckResultV2Dialog dialog = new app.dialog.CheckResultV2Dialog(activity);
        // The notice is set before show, so the dialog opens with the text already in place.
        dialog.setContent(notice);
        dialog.show();
    }
}
