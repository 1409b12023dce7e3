/*
 * Builds a confirm dialog with a title, an HTML-formatted body, a start button and a close button.
 * Start dismisses the dialog and then calls the optional OnConfirmListener with the clicked view,
 * while close only dismisses. The cancelable field holds the outside-touch setting so that show
 * can reapply it after the window appears. show also widens the window to 85% of the screen.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.misatix.data.chatrecoverlib.R;

public class BackupDialog {

    public interface OnConfirmListener {
        void onConfirm(View view);
    }

    public Context context;
    public AlertDialog dialog;
    public BackupDialog.OnConfirmListener confirmListener;
    public TextView titleText, contentText;
    /**
     * Defaults to true; it is stored so that show can reapply it.
     */
    public boolean cancelable = true;
    public BackupDialog(Context context) {
        this.context = context;
        initView();
    }
    public final void initView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_backup_hit, null);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        contentText = (TextView) view.findViewById(R.id.tv_content);
        ((TextView) view.findViewById(R.id.tv_start)).setOnClickListener(this::onStartClick);
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        builder.setView(view);
        dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setContent(String content) {
        // The string is parsed as HTML, so tags are rendered and characters such as < must be
        // escaped to appear literally.
        contentText.setText(Html.fromHtml(content));
    }

    private void onStartClick(View view) {
        // The dialog is dismissed before the listener runs, so the listener sees it already
        // closed; with no listener set, the click only closes the dialog.
        dialog.dismiss();
        if (confirmListener != null) {
            confirmListener.onConfirm(view);
        }
    }

    public void setConfirmListener(BackupDialog.OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * The flag covers both the back key and outside touches, and show() keeps it.
     */
    public void setCancelable(boolean flag) {
        cancelable = flag;
        if (dialog != null) {
            dialog.setCancelable(flag);
            dialog.setCanceledOnTouchOutside(flag);
        }
    }

    public void show() {
        // Any exception from showing or resizing is swallowed, so the dialog may fail to appear
        // without any notice.
        try {
            dialog.show();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // 85% of the screen width, so 1080 px gives 918.
            params.width = (int) (width * 0.85);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.getWindow().setAttributes(params);
        } catch (Exception exception) {
        }
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
