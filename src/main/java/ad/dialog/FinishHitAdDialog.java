/*
 * Builds a two-button alert dialog with a message and an ad slot that starts hidden. The
 * constructor calls createDialog, so every view field and the dialog exist before any setter runs.
 * The right button reports onConfirm and the left button reports onCancel to an
 * ExitDialog.ExitDialogListener that can be set at any time after construction. setAdView puts an
 * ad view into the slot and clearAdView empties it again. show() also empties the slot first
 * whenever SimplifyUtil.checkIsGoh() returns true.
 */
package ad.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.recover.business.ad.R;

import listener.ClickListener;
import dialog.ExitDialog;

public class FinishHitAdDialog {

    public TextView contentView;
    public TextView leftButton;
    public TextView rightButton;
    public LinearLayout adContainer;
    public Context context;
    /**
     * Null or empty texts keep the button labels from the layout, because createDialog only
     * replaces a label when its text is non-empty.
     */
    public String leftText = null;
    public String rightText = null;
    public String content;
    public ExitDialog.ExitDialogListener listener;
    public AlertDialog dialog;
    /**
     * Holds the last value passed to setCanceledOnTouchOutside; that method also applies the value
     * to the dialog directly.
     */
    public boolean touchOutside = true;
    public View adView;

    public FinishHitAdDialog(Context context, String content, String leftText, String rightText) {
        this.context = context;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
        createDialog();
    }

    public Context getContext() {
        return context;
    }

    public void setOnDialogClickListener(ExitDialog.ExitDialogListener listener) {
        this.listener = listener;
    }

    public void clearAdView() {
        if (adContainer != null) {
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The view is stored even when null, but it is only attached when both it and the container
     * exist. A view can have only one parent, so it is removed from any earlier parent before
     * addView. The container's old children are cleared first, so the slot holds at most one ad.
     */
    public void setAdView(View adView) {
        this.adView = adView;
        if (adView != null && adContainer != null) {
            adContainer.setVisibility(View.VISIBLE);
            adContainer.removeAllViews();
            ViewGroup parent = (ViewGroup) adView.getParent();
            if (parent != null) {
                parent.removeView(adView);
            }
            adContainer.addView(adView);
        }
    }

    public interface ButtonListener {
        void onLeftClick();

        void onRightClick();
    }

    /**
     * Needs no null check, because the constructor always creates the dialog.
     */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        touchOutside = cancel;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    /**
     * Null or empty text leaves the current message unchanged.
     */
    public void setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
    }

    /**
     * Style 1 turns the confirm button red; every other value, including 0, makes it blue.
     */
    public void setButtonStyle(int style) {
        if (style == 1) {
            rightButton.setTextColor(Color.parseColor("#FA2222"));
        } else {
            rightButton.setTextColor(Color.parseColor("#1E90FF"));
        }
    }

    /**
     * The ad slot is cleared before the dialog appears. A call while the dialog is already visible
     * does nothing more.
     */
    public void show() {
        if (SimplifyUtil.checkIsGoh()) {
            clearAdView();
        }
        if (!dialog.isShowing())
            dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public final void createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View exitView = LayoutInflater.from(context).inflate(R.layout.dialog_recover_finish_hit_ad, null);
        contentView = exitView.findViewById(cn.misatix.data.business.base.R.id.tv_dialog_content);
        leftButton = exitView.findViewById(cn.misatix.data.business.base.R.id.tv_dialog_left_btn);
        rightButton = exitView.findViewById(cn.misatix.data.business.base.R.id.tv_dialog_right_btn);
        contentView.setText(content);
        adContainer = exitView.findViewById(R.id.ll_channel_ad);
        adContainer.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(leftText)) {
            leftButton.setText(leftText);
        }
        if (!TextUtils.isEmpty(rightText)) {
            rightButton.setText(rightText);
        }
        // The listener field is read when the click happens, so a listener set after construction
        // still receives clicks, and a missing listener makes the tap do nothing.
        rightButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null)
                    listener.onConfirm();
            }
        });
        leftButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null)
                    listener.onCancel();
            }
        });

        builder.setView(exitView);
        dialog = builder.create();
        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
