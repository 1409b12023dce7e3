/*
 * Builds its layout and wires both buttons in the constructor, so the content and buttons can be
 * read and restyled right after construction. Clicks go to whatever listener is set when the tap
 * happens, and nothing happens while none is set. Empty label strings keep the layout's default
 * labels, and setContent also ignores empty text, while the constructor sets the content as given.
 */
package dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import cn.misatix.data.business.base.R;

/**
 * Two-button prompt: the left button reports onCancel, the right one onConfirm. Neither button
 * dismisses it; the listener does.
 */
public class ExitDialog extends AppCompatDialog {

    public TextView contentView;
    public TextView leftButton;
    public TextView rightButton;
    public ExitDialogListener listener;

    public ExitDialog(Context context, String content, String leftText, String rightText) {
        super(context);
        // In an AppCompatDialog, supportRequestWindowFeature must come before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exit);
        // A transparent window background leaves only the layout's own background visible around
        // the content.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        contentView = findViewById(R.id.tv_dialog_content);
        leftButton = findViewById(R.id.tv_dialog_left_btn);
        rightButton = findViewById(R.id.tv_dialog_right_btn);
        contentView.setText(content);
        if (!TextUtils.isEmpty(leftText)) {
            leftButton.setText(leftText);
        }
        if (!TextUtils.isEmpty(rightText)) {
            rightButton.setText(rightText);
        }
        leftButton.setOnClickListener(this::onLeftClick);
        rightButton.setOnClickListener(this::onRightClick);
    }

    private void onLeftClick(View view) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void onRightClick(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    /**
     * Replaces any earlier listener; null makes both buttons do nothing.
     */
    public void setOnDialogClickListener(ExitDialogListener listener) {
        this.listener = listener;
    }

    public void setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
    }

    /**
     * Style 1 colours the right button red, any other style blue.
     */
    public void setButtonStyle(int style) {
        rightButton.setTextColor(Color.parseColor(style == 1 ? "#FA2222" : "#1E90FF"));
    }

    public interface ExitDialogListener {
        void onCancel();

        void onConfirm();
    }
}
