/*
 * Shows the privacy consent layout in a titleless dialog with a transparent window. It forwards
 * each of its three taps to a PrivacyDialogListener, which is also left to close the dialog.
 */
package dialog;

import android.app.Activity;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

import cn.tortavan.picture.scanner.master.R;

/**
 * Privacy consent: agree, refuse, or read the policy first. No button dismisses it by itself; the
 * listener does.
 */
public class PrivacyDialog extends AppCompatDialog {
    private PrivacyDialogListener listener;

    public PrivacyDialog(Activity activity) {
        super(activity);
        // The no-title feature has to be requested before setContentView, because Android refuses
        // window features once the content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_privacy);
        // The transparent window background leaves only the layout's own drawing visible around
        // the content.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // All three handlers read the listener at tap time with no null check, so set it before
        // the dialog is shown.
        findViewById(R.id.tv_privacy_agree).setOnClickListener(v -> listener.onAgree());
        findViewById(R.id.tv_privacy_refuse).setOnClickListener(v -> listener.onRefuse());
        findViewById(R.id.tv_privacy_detail).setOnClickListener(v -> listener.onViewDetail());
    }

    public void setmOnDialogClickListener(PrivacyDialogListener listener) {
        this.listener = listener;
    }

    public interface PrivacyDialogListener {
        void onRefuse();

        void onAgree();

        void onViewDetail();
    }
}
