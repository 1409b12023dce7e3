/*
 * Wraps an AlertDialog built once in the constructor with a negative and a positive button; each
 * button forwards to whatever listener is set at click time, and the AlertDialog closes itself
 * after either click.
 */
package tip;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** A two-button tip dialog; each button reports to the listener. */
public class TipDialog {
    public AlertDialog dialog;
    public TipDialogListener mOnDialogClickListener;

    /**
     * The lambdas read mOnDialogClickListener only when a button is clicked, so the listener may
     * be set after construction.
     */
    public TipDialog(Context context) {
        dialog = new AlertDialog.Builder(context)
                .setNegativeButton("取消", (d, which) -> mOnDialogClickListener.onCancel())
                .setPositiveButton("确定", (d, which) -> mOnDialogClickListener.onConfirm())
                .create();
    }

    public void setmOnDialogClickListener(TipDialogListener listener) {
        mOnDialogClickListener = listener;
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public interface TipDialogListener {
        void onCancel();

        void onConfirm();
    }
}
