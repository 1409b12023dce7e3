package guide;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Tells a user without membership that the feature needs it; confirm leads on to where it is
 * bought. The label names the place it is shown from.
 */
public class GuideDialog {
    private final AlertDialog dialog;
    private GuideDialogListener listener;

    public GuideDialog(Context context, String label) {
        dialog = new AlertDialog.Builder(context)
                .setTitle("开通会员后即可导出")
                .setMessage("")
                .setNegativeButton("取消", (d, which) -> listener.cancel())
                .setPositiveButton("去开通", (d, which) -> listener.onConfirm())
                .create();
    }

    public void setOnDialogClickListener(GuideDialogListener listener) {
        this.listener = listener;
    }

    public void setMessage(String message) {
        dialog.setMessage(message);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface GuideDialogListener {
        void cancel();

        void onConfirm();
    }
}
