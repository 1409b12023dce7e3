/*
 * Confirm dialog whose close and cancel buttons only dismiss, and whose sure button dismisses and
 * then passes its view to the caller's listener. The constructor builds everything through
 * initView, so content and listener can be set before or between shows. show() sizes the window to
 * the screen and enables outside-tap cancelling each time.
 */
package app.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.misatix.data.chatrecoverlib.R;

import listener.ClickListener;

public class WxOrderHitDialog {
    public Context context;
    public AlertDialog dialog;
    public TextView tvContent;


    /**
     * Read only when sure is tapped, so it may be set or replaced at any time.
     */
    public View.OnClickListener listener;

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setContent(String content) {
        // tvContent is bound in initView, which the constructor runs, so this is usable right
        // after construction.
        tvContent.setText(content);
    }

    public WxOrderHitDialog(Context context) {
        this.context = context;
        initView();
    }

    public void show() {
        // Any exception while showing or sizing is swallowed, so show() never throws.
        try {
            dialog.show();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // 85% of the display width, e.g. 1080 px gives 918 px. This is applied after
            // dialog.show().
            lp.width = (int) (width * 0.85);
            // Re-applied on every show; back presses also cancel, since nothing here turns that
            // off.
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setAttributes(lp);
        } catch (Exception e) {

        }
    }


    /**
     * Final because the constructor calls it; calling it again builds a new dialog, and dismiss
     * calls from the handlers then reach only that one.
     */
    public final void initView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_wx_order_hit, null);
        builder.setView(dialogView);
        // Creating the dialog before the handlers works, because they read the dialog field only
        // when clicked.
        dialog = builder.create();
        tvContent = (TextView) dialogView.findViewById(R.id.tv_content);
        // The close icon and cancel behave the same and never touch the listener.
        dialogView.findViewById(R.id.iv_close).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {

                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.tv_sure).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // The dialog closes first. The optional listener then gets the confirm view, and a
                // null listener just closes.
                dialog.dismiss();

                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        // Transparent window background, so only the layout's drawing appears.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }
}
