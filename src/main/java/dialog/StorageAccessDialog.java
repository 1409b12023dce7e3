/*
 * Wraps an AlertDialog around an inflated layout and hands its two taps to a
 * StorageAccessListener. Callers open and close it only through showDialog and dismissDialog.
 */
package dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import cn.tortavan.picture.scanner.master.R;

/**
 * Asks the user to grant access to the Android/data folder before a recovery entry opens:
 * "去授权" asks for the grant, "暂不授权" goes on without it.
 */
public class StorageAccessDialog {

    public AlertDialog dialog;
    public StorageAccessListener listener;

    public StorageAccessDialog(Context context, StorageAccessListener listener) {
        this.listener = listener;
        // The layout is inflated with no parent, and the AlertDialog becomes its container through
        // setView.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_storage_access, null);
        // Both handlers read this.listener at tap time, so a listener assigned later to the public
        // field is the one called. Neither button dismisses the dialog.
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(v -> this.listener.onConfirm());
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> this.listener.onCancel());
        dialog = new AlertDialog.Builder(context).setView(contentView).create();
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public interface StorageAccessListener {
        /** Ask for the folder grant. */
        void onConfirm();

        /** Go on without the grant. */
        void onCancel();
    }
}
