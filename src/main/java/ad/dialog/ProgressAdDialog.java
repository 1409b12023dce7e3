/*
 * Shows a progress wheel with a percentage label and a message, with an ad slot below that starts
 * hidden. The constructor builds all views, so setProgress, setMessage and setAdView can be called
 * at any point after it. setProgress maps a percentage onto the wheel's 360-degree scale. show()
 * hides the ad slot when SimplifyUtil.checkIsGoh() returns true and ignores any exception thrown
 * while showing.
 */
package ad.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.misatix.data.business.base.widget.ProgressWheel;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.recover.business.ad.R;

public class ProgressAdDialog {

    /**
     * Holds the last percentage passed to setProgress, stored as given and never clamped.
     */
    public int progress;
    public ProgressWheel progressWheel;
    public TextView messageView;
    public String messageText;
    public Context context;
    public AlertDialog dialog;
    public LinearLayout adContainer;
    public View adView;

    public Context getContext() {
        return context;
    }

    public ProgressAdDialog(Context context) {
        this.context = context;
        createDialog();
    }

    public final void createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View progressView = LayoutInflater.from(context).inflate(R.layout.dialog_recover_progress_ad, null);
        progressWheel = progressView.findViewById(cn.misatix.data.business.base.R.id.progress);
        messageView = progressView.findViewById(cn.misatix.data.business.base.R.id.message);
        progressWheel.setText("0%");
        adContainer = progressView.findViewById(R.id.ll_channel_ad);
        adContainer.setVisibility(View.GONE);
        builder.setView(progressView);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    /**
     * Stays true until setAdView receives a non-null view; clearAdView does not reset it.
     */
    public boolean isAdViewMissing() {
        return adView == null;
    }

    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Divides by screen density and rounds to the nearest value. For example, 30 px at density 3.0
     * gives (int)(10 + 0.5) = 10 dp.
     */
    public final int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public void clearAdView() {
        if (adContainer != null) {
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The ad is detached from any earlier parent before it is added, because a view can have only
     * one parent. The container's old children are cleared, so at most one ad shows.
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

    public interface ActionListener {
        void onAction();
    }

    public void setMessage(String message) {
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    /**
     * Applies the same flag to the back key and to outside taps.
     */
    public void setCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    /**
     * Converts the percentage to degrees with integer math. For example, 50 gives 50*360/100 =
     * 180, and 33 gives 11880/100 = 118, rounded down. The label keeps the raw number, for example
     * "33%".
     */
    public void setProgress(int progress) {
        this.progress = progress;
        if (progressWheel != null) {
            progressWheel.setProgress(progress * 360 / 100);
            progressWheel.setText("" + progress + "%");
        }
    }

    /**
     * Here the ad view stays attached and the slot is only hidden. Any exception from the calls
     * inside the try block is swallowed, so a failed show leaves the dialog unseen and gives no
     * error.
     */
    public void show() {
        try {
            if (SimplifyUtil.checkIsGoh()) {
                if (adContainer != null) {
                    adContainer.setVisibility(View.GONE);
                }
            }
            dialog.show();
        } catch (Exception ignored) {
        }

    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Multiplies by density and rounds. For example, 10 dp at density 2.75 gives (int)(27.5 + 0.5)
     * = 28 px.
     */
    public int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public ProgressWheel getProgressWheel() {
        return progressWheel;
    }
}
