/*
 * Shows a blocking progress dialog: a message line and an icon that spins without end while the
 * dialog is up. The constructor inflates the layout, builds a non-cancelable AlertDialog with a
 * transparent window background and prepares the rotation. The show method then sizes the window
 * and starts the spin, setMessage can change the text, and dismissDialog closes it.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.misatix.data.chatrecoverlib.R;

public class LoadingDialog {
    public Context context;
    public AlertDialog dialog;
    public TextView messageText;
    public ImageView loadingIcon;
    public AnimationSet rotateAnimation;

    public LoadingDialog(Context context) {
        this.context = context;
        initDialog();
    }

    public void setMessage(String message) {
        messageText.setText(message);
    }

    /**
     * The width is taken from the current screen, so a 1080-pixel display gives 918, and the
     * rotation restarts from 0 degrees on each call.
     */
    public void show() {
        try {
            dialog.show();
            int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值

            p.width = (int) (widthPixels * 0.85);    //宽度设置为屏幕宽度的85%
            p.alpha = 1.0f;
            dialog.getWindow().setAttributes(p);     //设置生效
            loadingIcon.startAnimation(rotateAnimation);
        } catch (Exception e) {

        }
    }

    public final void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wx_custom, null);

        messageText = (TextView) view.findViewById(R.id.tv_content);
        loadingIcon = (ImageView) view.findViewById(R.id.iv_loading);

        builder.setView(view);
        dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        // With both flags off, neither the back key nor a tap outside closes the dialog, so
        // callers must call dismissDialog to remove it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        initAnimation();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * Turns the icon around its own centre (pivot at half its width and height) from 0 to 359
     * degrees once per second, repeating without end; the linear interpolator on the set keeps the
     * speed constant within each turn.
     */
    public final void initAnimation() {
        rotateAnimation = new AnimationSet(true);
        RotateAnimation rotate = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setStartOffset(0);
        rotate.setDuration(1000);
        LinearInterpolator lir = new LinearInterpolator();
        rotateAnimation.setInterpolator(lir);
        rotateAnimation.addAnimation(rotate);
    }
}
