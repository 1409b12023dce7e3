/*
 * Shows a two-button praise prompt. Either button closes the dialog first and then tells the
 * optional ShareListener which choice was made.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;

import cn.misatix.data.recover.core.R;

/** Asks a pleased user to praise the app in the app market. */
public class PraiseDialog extends Dialog {
    private ShareListener listener;

    public PraiseDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_praise);
        // The dialog is dismissed before the callback, so onShare can open another screen or
        // dialog without this one still on top. With no listener set, the tap only closes the
        // dialog.
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onShare();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.cancel();
            }
        });
    }

    public void setOnDialogClickListener(ShareListener listener) {
        this.listener = listener;
    }

    public void showShare() {
        show();
    }

    public interface ShareListener {
        void onShare();

        void cancel();
    }
}
