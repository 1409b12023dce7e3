/*
 * Dialog form with content and contact fields. The submit button trims both and passes them to the
 * listener if one is set, and cancel dismisses. showFeedback clears both fields before showing.
 * The dialog never dismisses itself on submit, so closing it after a submit is up to the listener.
 */
package cn.misatix.app.general.module.mvp.feedback;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import cn.misatix.app.general.module.R;

/** Feedback form: submit hands the text and the contact to the listener, which closes it. */
public class FeedbackDialog extends Dialog {
    private final TextView titleText;
    private final EditText contentEdit;
    private final EditText contactEdit;
    private FeedbackListener listener;

    public FeedbackDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_feedback);
        titleText = findViewById(R.id.tv_title);
        contentEdit = findViewById(R.id.et_content);
        contactEdit = findViewById(R.id.et_contact);
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // Without a listener, a submit tap does nothing and the dialog stays open.
            if (listener != null) {
                listener.onSubmit(contentEdit.getText().toString().trim(), contactEdit.getText().toString().trim());
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    @Override
    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    public void setOnDialogClickListener(FeedbackListener listener) {
        this.listener = listener;
    }

    /** Opens the form empty. */
    public void showFeedback() {
        // Clearing here means a reused dialog never shows the previous entry.
        contentEdit.setText("");
        contactEdit.setText("");
        show();
    }

    public interface FeedbackListener {
        void onSubmit(String input, String contact);
    }
}
