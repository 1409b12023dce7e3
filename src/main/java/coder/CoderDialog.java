/*
 * Wraps an AlertDialog whose inflated layout has confirm and cancel views that forward clicks to a
 * listener. Set the listener before either view can be clicked, because each click calls it
 * directly.
 */
package coder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import cn.tortavan.picture.scanner.master.R;

/** Offers a data-recovery engineer for a disk: confirm contacts one, cancel shows the others. */
public class CoderDialog {
    public AlertDialog dialog;
    public int type;
    public CoderDialogListener listener;

    public CoderDialog(Context context, int type) {
        this.type = type;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_coder, null);
        // The lambdas read the listener field when clicked, not when built, so a listener set
        // after construction is the one called.
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(v -> listener.onConfirm());
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> listener.onCancel());
        // The dialog gets only the inflated view, so confirm and cancel handling comes from the
        // two layout click handlers.
        dialog = new AlertDialog.Builder(context).setView(contentView).create();
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOnDialogClickListener(CoderDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface CoderDialogListener {
        void onConfirm();

        void onCancel();
    }
}
