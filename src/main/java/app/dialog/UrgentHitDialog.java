/*
 * Presents a blocking notice dialog for a BaseActivity that a back press or an outside tap cannot
 * close. Its only exit is the back-home button, which dismisses the dialog and then calls the
 * OnBackHomeListener if one is set. setContent changes the message, and show() opens the dialog at
 * 85 percent of the screen width.
 */
package app.dialog;

import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;

public class UrgentHitDialog {

    public AlertDialog dialog;
    public BaseActivity activity;
    public TextView contentText;
    public OnBackHomeListener listener;

    public UrgentHitDialog(BaseActivity activity) {
        this.activity = activity;
        initViews();
    }

    public void setListener(OnBackHomeListener listener) {
        this.listener = listener;
    }

    public void show() {
        try {
            // Sizing happens after the dialog is shown. An alpha of 1.0 keeps the window fully
            // opaque, and any exception is swallowed.
            dialog.show();
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            int displayWidth = dm.widthPixels;
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = (int) (displayWidth * 0.85);
            params.alpha = 1.0f;
            dialog.getWindow().setAttributes(params);
        } catch (Exception e) {
        }
    }

    public final void initViews() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_urgent_hit, null);
        builder.setView(contentView);
        contentText = contentView.findViewById(R.id.tv_content);

        contentView.findViewById(R.id.tv_back_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes first, so the dialog is already closed when the listener runs;
                // with no listener set, the button still closes it.
                dismiss();
                if (listener != null) {
                    listener.onClick();
                }

            }
        });
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        // These two settings leave the back-home button and dismiss() as the only ways to close
        // the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

    }

    public void dismiss() {
        dialog.dismiss();
    }


    public void setContent(String text) {
        contentText.setText(text);
    }

    public interface OnBackHomeListener {
        void onClick();
    }

}
