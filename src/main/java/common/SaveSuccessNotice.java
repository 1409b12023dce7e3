/*
 * Singleton holder whose show() builds a fresh notice dialog on each call, fills in its text, and
 * chains the rating dialog after it.
 */
package common;

import android.app.Activity;

import ad.dialog.RecoverSuccessAdDialog;
import dialog.RatingDialog;

/** Tells that a file was saved, then asks for a rating once that notice is closed. */
public class SaveSuccessNotice {
    private static final SaveSuccessNotice INSTANCE = new SaveSuccessNotice();

    public static SaveSuccessNotice getInstance() {
        return INSTANCE;
    }

    /** No ad loads for adTag here, so the notice shows without one. */
    public void show(Activity activity, int type, String content, String adTag, int count, RatingDialog ratingDialog) {
        RecoverSuccessAdDialog dialog = new RecoverSuccessAdDialog(activity);
        // The method reference is bound right here, so ratingDialog must be non-null when show()
        // is called, even though the rating dialog itself appears later.
        dialog.bind(ratingDialog::show, null, true);
        dialog.setContent(content);
        dialog.show();
    }
}
