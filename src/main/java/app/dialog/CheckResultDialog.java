/*
 * Shows a check-result message with a close icon and two buttons. The close icon and the
 * not-recover button only dismiss. The try-order button dismisses and then forwards the click to
 * the listener set through setListener, if one is set. show makes the window 85% of the screen
 * width, lets outside touches cancel it, and swallows any exception raised while showing.
 */
package app.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.misatix.data.chatrecoverlib.R;

import listener.ClickListener;

public class CheckResultDialog {
    public Context context;
    public AlertDialog dialog;
    public TextView contentText;
    /**
     * Kept as a field, unlike the local views in the other dialogs, so the inflated layout stays
     * reachable after construction.
     */
    public View dialogView;
    public View.OnClickListener tryOrderListener;

    public CheckResultDialog(Context context) {
        this.context = context;
        initView();
    }

    public final void initView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_check_result, null);
        contentText = (TextView) dialogView.findViewById(R.id.tv_content);
        dialogView.findViewById(R.id.iv_close).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismissDialog();
            }
        });
        dialogView.findViewById(R.id.tv_not_recover).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismissDialog();
            }
        });
        dialogView.findViewById(R.id.tv_try_order).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Dismisses before forwarding, so the listener receives the tapped button view
                // with this dialog already closed; a null listener makes this a plain close.
                dismissDialog();
                if (tryOrderListener != null) {
                    tryOrderListener.onClick(v);
                }

            }
        });
        builder.setView(dialogView);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    public void setListener(View.OnClickListener listener) {
        this.tryOrderListener = listener;
    }

    public void setContent(String extraInfo) {
        // Shown as plain text, unlike BackupDialog.setContent, which parses HTML.
        contentText.setText(extraInfo);
    }

    public void show() {
        try {
            dialog.show();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = (int) (width * 0.85);
            // Always true here, and no setter changes it.
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setAttributes(params);
        } catch (Exception exception) {
        }
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
