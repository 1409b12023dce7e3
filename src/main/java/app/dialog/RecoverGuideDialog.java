/*
 * Wraps a centered guide dialog whose start button closes it and then passes the tapped view to an
 * OnStartListener, and whose close icon only closes it. The dialog is built once in the
 * constructor, so setCancelable and show() both act on that one instance.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import cn.misatix.data.chatrecoverlib.R;

public class RecoverGuideDialog {

    public Context context;
    public AlertDialog dialog;
    public OnStartListener listener;
    /**
     * Stored so that show() can apply the outside-tap rule again each time it opens. It defaults
     * to true, so a back press or an outside tap closes the dialog until setCancelable(false) is
     * called.
     */
    public boolean cancelable = true;


    public RecoverGuideDialog(Context context) {
        this.context = context;
        initViews();
    }

    public final void initViews() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_recover_guide, null);
        dialogView.findViewById(R.id.tv_start).setOnClickListener(this::onStartClicked);
        dialogView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        builder.setView(dialogView);
        dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public interface OnStartListener {
        void onStart(View view);
    }

    public void setListener(OnStartListener listener) {
        this.listener = listener;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            // show() keeps this setting for outside taps.
            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    private void onStartClicked(View view) {
        // The dialog is dismissed before the listener is notified, so the listener runs with the
        // guide already closed.
        dialog.dismiss();
        if (listener != null) {
            listener.onStart(view);
        }
    }


    public void show() {
        // Window sizing happens after dialog.show(). Any exception from showing or resizing is
        // caught and dropped, so the caller gets no signal when the dialog fails to appear.
        try {
            dialog.show();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int displayWidth = dm.widthPixels;
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // Width is 85 percent of the screen width, truncated to an int; a 1080 px wide display
            // gives 918 px.
            params.width = (int) (displayWidth * 0.85);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.getWindow().setAttributes(params);
        } catch (Exception e) {
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

}
