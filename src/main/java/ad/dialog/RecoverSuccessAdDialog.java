/*
 * Shows a success message with a hint line, a close button and an ad slot; the ad is passed
 * through AdViewWrapper before it is added. The constructor builds nothing. bind stores the close
 * listener, the ad view and the hint flag, then builds the dialog and attaches the ad, so bind
 * must run before setContent, setHitText, show or dismiss. Closing dismisses the dialog and then
 * calls CloseListener.onClose. show() hides the ad slot when SimplifyUtil.isCloseAd() or
 * SimplifyUtil.checkIsGoh() returns true, and ignores exceptions thrown while showing.
 */
package ad.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import adview.AdViewWrapper;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.recover.business.ad.R;

public class RecoverSuccessAdDialog {

    public TextView contentView;
    public TextView hitView;
    public Context context;
    public CloseListener listener;
    public AlertDialog dialog;
    public LinearLayout adContainer;
    public View adView;
    /**
     * Only createDialog reads this flag, so changing it after bind does not affect the hint view.
     */
    public boolean hideHit;

    public RecoverSuccessAdDialog(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Dismisses the dialog first and then notifies the listener, if one was given to bind.
     */
    private void onCloseClick(View view) {
        dialog.dismiss();
        if (listener != null) {
            listener.onClose();
        }
    }

    public final void createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // This local variable hides the contentView field; the field is assigned from it on the
        // next line.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_recover_success_show_ad, null);
        this.contentView = contentView.findViewById(R.id.tv_content);
        adContainer = contentView.findViewById(R.id.ll_channel_ad);
        hitView = contentView.findViewById(R.id.tv_hit);
        // Hides the hint only at build time; setHitText with non-empty text makes it visible
        // again.
        if (hideHit) {
            hitView.setVisibility(View.GONE);
        }
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        // The ad area starts hidden; setAdView() attaches and shows an ad view.
        adContainer.setVisibility(View.GONE);
        tvCancel.setOnClickListener(this::onCloseClick);
        builder.setView(contentView);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    public boolean isAdViewMissing() {
        return adView == null;
    }

    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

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
     * Adds the wrapper returned by AdViewWrapper.wrap rather than the view itself. The ad is
     * detached from any earlier parent before wrapping, and old children are cleared first.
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
            adContainer.addView(AdViewWrapper.wrap(context, adView));
        }
    }

    /**
     * The ad view is stored here and then again inside setAdView. Each call builds a new
     * AlertDialog and new views and replaces the earlier references.
     */
    public void bind(CloseListener listener, View adView, boolean hideHit) {
        this.listener = listener;
        this.adView = adView;
        this.hideHit = hideHit;
        createDialog();
        setAdView(adView);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    /**
     * Null or empty text hides the hint line; any other text shows it.
     */
    public void setHitText(String hit) {
        hitView.setText(hit);
        hitView.setVisibility(TextUtils.isEmpty(hit) ? View.GONE :View.VISIBLE);
    }

    public void setCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    public void show() {
        try {
            // Either condition hides the slot without removing the wrapped ad. Exceptions thrown
            // inside the try block, including from these checks, are swallowed.
            if (SimplifyUtil.isCloseAd() || SimplifyUtil.checkIsGoh()) {

                if (adContainer != null) {
                    adContainer.setVisibility(View.GONE);
                }
            }
            dialog.show();
        } catch (Exception ignored) {
        }

    }

    /**
     * Multiplies by density and rounds. For example, 8 dp at density 1.5 gives (int)(12 + 0.5) =
     * 12 px.
     */
    public int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface CloseListener {
        void onClose();
    }
}
