package tip;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** A two-button tip dialog; each button reports to the listener. */
public class AbstractMessage {
    public AlertDialog dialog;
    public RecoverDialogListener mOnDialogClickListener;

    public AbstractMessage(Context context) {
        dialog = new AlertDialog.Builder(context)
                .setNegativeButton("取消", (d, which) -> mOnDialogClickListener.onCancel())
                .setPositiveButton("确定", (d, which) -> mOnDialogClickListener.onConfirm())
                .create();
    }

    public void setmOnDialogClickListener(RecoverDialogListener listener) {
        mOnDialogClickListener = listener;
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public interface RecoverDialogListener {
        void onCancel();

        void onConfirm();
    }
}
