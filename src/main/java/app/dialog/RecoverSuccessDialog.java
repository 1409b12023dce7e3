/*
 * Shows a result dialog with replaceable content and hint texts and a cancel control. Views are
 * looked up once in the constructor, so setContent and setHitText work before or after show().
 * Closing through the cancel control also posts a ShowAdEvent on the shared ad event bus; other
 * ways of dismissing do not.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.http.core.event.adevent.ShowAdEvent;

import event.AdEventBus;

public class RecoverSuccessDialog {

    public Context context;
    public AlertDialog dialog;
    public TextView contentText;
    public TextView hitText;
    public TextView cancelView;

    public RecoverSuccessDialog(Context context) {
        this.context = context;
        initViews();
    }

    private void onCancelClicked(View view) {
        AdEventBus.getInstance().post(new ShowAdEvent(2));
        dialog.dismiss();
    }

    public void setContent(String content) {
        contentText.setText(content);
    }

    public void setHitText(String hit) {
        hitText.setText(hit);
    }

    /**
     * The value covers both back press and outside taps. It is not stored, so it only changes the
     * one dialog instance this object creates.
     */
    public void setCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    public void show() {
        // Any exception from show() is swallowed, which leaves the dialog unshown with no error
        // passed to the caller.
        try {
            dialog.show();
        } catch (Exception e) {
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public final void initViews() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_recover_success, null);
        contentText = dialogView.findViewById(R.id.tv_content);
        hitText = dialogView.findViewById(R.id.tv_hit);
        cancelView = dialogView.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this::onCancelClicked);
        builder.setView(dialogView);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }
}
