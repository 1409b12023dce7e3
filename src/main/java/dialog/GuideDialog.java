/*
 * The layout is set and both buttons are wired in the constructor. Each click dismisses the
 * dialog, logs one Um_Event_VipGuideView event with the current source position and the choice,
 * and then notifies the listener if one is set. sourcePosition is read at tap time, so
 * setActionName can change the logged source after construction.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.misatix.data.http.core.utils.ZldMobclickAgent;
import cn.misatix.data.recover.core.R;

/**
 * Guides a user without VIP to open it. Either button closes the dialog first; the source position
 * tells the analytics where the user came from.
 */
public class GuideDialog extends Dialog {
    private final TextView messageText;
    private String sourcePosition;
    private GuideDialogListener listener;

    public GuideDialog(Activity activity, String sourcePosition) {
        super(activity);
        this.sourcePosition = sourcePosition;
        setContentView(R.layout.dialog_guide_vip);
        messageText = findViewById(R.id.tv_content);
        findViewById(R.id.tv_vip).setOnClickListener(v -> {
            // dismiss() runs before the event and the listener, so the dialog is already closing
            // whatever the listener does next.
            dismiss();
            ZldMobclickAgent.onEvent(getContext(), "Um_Event_VipGuideView", "Um_Key_SourcePosition", this.sourcePosition, "Um_Key_SureBuyVip", "确定");
            if (listener != null) {
                listener.onConfirm();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
            // Same event as the confirm button; only the Um_Key_SureBuyVip value differs.
            ZldMobclickAgent.onEvent(getContext(), "Um_Event_VipGuideView", "Um_Key_SourcePosition", this.sourcePosition, "Um_Key_SureBuyVip", "取消");
            if (listener != null) {
                listener.cancel();
            }
        });
    }

    public void setOnDialogClickListener(GuideDialogListener listener) {
        this.listener = listener;
    }

    public void setActionName(String sourcePosition) {
        this.sourcePosition = sourcePosition;
    }

    /** An extra line under the title; empty hides it. */
    public void setMessage(String message) {
        messageText.setText(message);
        // A null or empty message hides the line, so either value clears it.
        messageText.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public interface GuideDialogListener {
        void onConfirm();

        void cancel();
    }
}
