/*
 * Shows a guide dialog with a close icon and a watch-ad button, and logs which one was tapped
 * through ZldMobclickAgent, using the given source as the function type. The constructor builds
 * the view. Both buttons dismiss the dialog first, and only the watch button then calls the
 * ConfirmListener set with setListener.
 */
package ad.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import cn.misatix.data.http.core.utils.ZldMobclickAgent;
import cn.misatix.recover.business.ad.R;

import listener.ClickListener;

public class PreviewAdGuideDialog {

    public Context context;
    public ConfirmListener listener;
    public AlertDialog dialog;
    public String source;

    public PreviewAdGuideDialog(Context context, String source) {
        this.context = context;
        this.source = source;
        createDialog();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public final void createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View adView = LayoutInflater.from(context).inflate(R.layout.dialog_preview_del_ad, null);
        View closeView = adView.findViewById(R.id.iv_close);
        closeView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
                // Logs the same event and key as the watch path but with a different
                // Um_Key_SureWatchAD value, so the two choices can be told apart per source.
                ZldMobclickAgent.onEvent(context, "Um_Event_Delete_ADGuideView", "Um_Key_FunctionType", source, "Um_Key_SureWatchAD", "取消");
            }
        });
        View llWatchAd = adView.findViewById(R.id.ll_watch_ad);
        llWatchAd.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
                // A null listener still lets the dialog close and the event be logged.
                if (listener != null)
                    listener.onConfirm();
                ZldMobclickAgent.onEvent(context, "Um_Event_Delete_ADGuideView", "Um_Key_FunctionType", source, "Um_Key_SureWatchAD", "确定");
            }
        });
        builder.setView(adView);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * The width is set relative to the screen after show(). For example, on a 1080-pixel-wide
     * display it becomes (int)(1080 * 0.8) = 864 pixels. Taps outside the dialog are set not to
     * cancel it.
     */
    public void show() {
        dialog.show();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();  //获取该app的分辨率
        int width = dm.widthPixels;
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes(); //获取dialog布局参数
        layoutParams.width = (int) (width * 0.8);   //宽度为屏幕的80%
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setAttributes(layoutParams);
    }


    public interface ConfirmListener {
        void onConfirm();
    }
}
