/*
 * Confirm dialog over a BaseActivity with a message text and sure/cancel buttons. initDialog, run
 * by the constructor, builds the dialog and makes it non-cancellable, and show() keeps those
 * settings. Message and listener may be set any time after construction; the listener is looked up
 * when sure is tapped.
 */
package app.dialog;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;

import listener.ClickListener;

/**
 * Confirm/cancel dialog. Only the confirm button reaches the listener. Cancel just closes the
 * dialog.
 */
public class MakeOrderCancelHitDialog {
    /**
     * Supplies both the inflater context and the screen width used in show().
     */
    public BaseActivity activity;
    public AlertDialog dialog;
    public TextView messageText;
    /**
     * Checked on each sure tap, so it can be set or replaced later; null means sure only closes.
     */
    public OnConfirmListener listener;


    public MakeOrderCancelHitDialog(BaseActivity activity) {
        this.activity = activity;
        initDialog();
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void show() {
        try {
            dialog.show();
            // The width is 85% of the screen width. Any exception while showing is caught and
            // ignored.
            int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值

            p.width = (int) (widthPixels * 0.85);    //宽度设置为屏幕宽度的85%
            // Full opacity for the whole dialog window.
            p.alpha = 1.0f;
            dialog.getWindow().setAttributes(p);     //设置生效
        } catch (Exception e) {

        }
    }

    /**
     * Final because the constructor calls it; calling it again builds a fresh dialog and rebinds
     * the fields.
     */
    public final void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_make_order_cancel_hit, null);
        builder.setView(view);

        messageText = (TextView) view.findViewById(R.id.tv_content);

        View sureTv = view.findViewById(R.id.tv_sure);

        // The dialog is dismissed before the listener runs, so the callback can open another
        // dialog on top.
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                if (listener != null) {
                    listener.onClick();
                }
            }
        });

        View cancelTv = view.findViewById(R.id.tv_cancel);

        cancelTv.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                dismissDialog();
            }
        });

        dialog = builder.create();


        // A ColorDrawable with no colour is transparent, which removes the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        // Back and outside touches are ignored, so the two buttons are the only way to close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Both buttons close through here.
     */
    public void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * Text holding a backslash followed by n, such as "a\nb" read literally, is shown on two
     * lines.
     */
    public void setMessage(String message) {
        // Null or empty input is ignored, and the previous text stays in place.
        if (TextUtils.isEmpty(message)) return;
        // 将字面量 "\n" 转换为真正的换行
        messageText.setText(message.replace("\\n", "\n"));
    }

    /**
     * Takes no view, unlike the View.OnClickListener of the other dialogs.
     */
    public interface OnConfirmListener {
        void onClick();
    }
}
