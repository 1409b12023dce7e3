/*
 * Builds a bottom-anchored, full-width dialog from the recover layout, with a service entry and a
 * dismiss control. The constructor inflates the view and creates the dialog once, and show() then
 * positions and sizes that same instance. A tap on the service entry records an analytics event
 * and forwards to the listener given to setListener; the dismiss control only closes the dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import cn.misatix.data.chatrecoverlib.R;

import com.umeng.analytics.MobclickAgent;

public class ExportDialog {

    public AlertDialog dialog;
    public ExportDialog.OnServiceListener listener;
    public Context context;

    public ExportDialog(Context context) {
        this.context = context;
        initViews();
    }

    public final void initViews() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_recover, null);
        builder.setView(contentView);
        contentView.findViewById(R.id.ll_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap is ignored and no analytics event is recorded.
                if (listener != null) {
                    MobclickAgent.onEvent(context, "home_wx_export_service");
                    listener.onServiceClick();
                }
            }
        });
        contentView.findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    public interface OnServiceListener {
        void onServiceClick();
    }

    public void setListener(OnServiceListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Gravity and full screen width are written into the window attributes before the dialog
        // is shown, and each call to show() applies them again; a tap outside closes the dialog.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int displayWidth = dm.widthPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = displayWidth;

        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setAttributes(params);

        dialog.show();
    }

}
