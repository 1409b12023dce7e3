/*
 * DialogFragment that builds a plain AlertDialog with cancel and exit buttons. Each button calls
 * the matching ExitListener method when a listener is set, and AlertDialog then dismisses itself
 * as usual.
 */
package cn.misatix.data.business.base.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/** "Leave the app?" with cancel and confirm, answered through its ExitListener. */
public class SystemExitAppDialog extends DialogFragment {
    /**
     * Not saved with the fragment's state. After the fragment is recreated it is null until set
     * again, and the buttons only close the dialog.
     */
    private ExitListener exitListener;

    public interface ExitListener {
        void cancel();

        void onConfirm();
    }

    public void setExitListener(ExitListener listener) {
        exitListener = listener;
    }

    /** Forgets the listener, so a dismissed dialog keeps no reference to its caller. */
    public void resetState() {
        exitListener = null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage("确定要退出应用吗？")
                .setNegativeButton("取消", (dialog, which) -> {
                    // The null checks keep both buttons working as plain close buttons after
                    // resetState.
                    if (exitListener != null) exitListener.cancel();
                })
                .setPositiveButton("退出", (dialog, which) -> {
                    if (exitListener != null) exitListener.onConfirm();
                })
                .create();
    }
}
