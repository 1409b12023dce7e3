/*
 * Result dialog with a text body and three buttons: close and not-recover only dismiss, while
 * try-order dismisses and then calls the caller's click listener. The constructor builds the
 * dialog through initViews, so content and listener may be set at any time before or while it
 * shows. Each show() resizes the window and lets outside taps close it.
 */
package app.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.misatix.data.chatrecoverlib.R;

import listener.ClickListener;

/**
 * Wraps one AlertDialog built once in the constructor; fields stay null only if initViews()
 * throws, so setters assume it completed.
 */
public class CheckResultV2Dialog {

    public AlertDialog dialog;
    public View contentView;
    public Context context;
    public TextView contentText;
    /**
     * Read at click time rather than bound in initViews, so a listener set after construction
     * still fires.
     */
    public View.OnClickListener listener;

    public CheckResultV2Dialog(Context context) {
        this.context = context;
        initViews();
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setContent(String content) {
        // Works before show() too, since the text view exists from construction.
        contentText.setText(content);
    }

    /**
     * Any exception while showing is swallowed, so callers get no signal when the dialog fails to
     * appear.
     */
    public void show() {
        try {
            dialog.show();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int displayWidth = dm.widthPixels;
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // Width is set after show(), once the window exists; a 1080-pixel-wide screen gives
            // (int)(1080 * 0.85) = 918.
            params.width = (int) (displayWidth * 0.85);
            // Outside-tap cancelling is turned on at every show, not at build time.
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setAttributes(params);
        } catch (Exception e) {
        }
    }

    /**
     * Hides the window; the same dialog can be shown again.
     */
    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Final because the constructor calls it; a second call builds a new dialog and rebinds every
     * field, and dismiss() then reaches only the new one.
     */
    public final void initViews() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Inflated with a null root, so the layout's own root layout params are ignored and the
        // builder decides sizing.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_check_result_v2, null);
        builder.setView(contentView);
        contentText = contentView.findViewById(R.id.tv_content);

        // This handler and the next never reach the listener.
        contentView.findViewById(R.id.iv_close).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.tv_not_recover).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
            }
        });

        contentView.findViewById(R.id.tv_try_order).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Closes first, then notifies, so the listener runs with the dialog already
                // dismissed; a null listener only closes.
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });

        // The window exists only after create, so its background is set below rather than on the
        // builder.
        dialog = builder.create();
        // Transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
