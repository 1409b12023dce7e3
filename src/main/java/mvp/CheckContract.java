/*
 * Declares what the photo preview screen offers CheckPresenter: the exported copy's path,
 * confirmation that feedback was accepted, a close request after a deletion, and a way to start
 * the share chooser.
 */
package mvp;

import android.content.Context;
import android.content.Intent;

import view.BaseView;

/** The photo preview and its presenter: export, share, delete and feedback. */
public interface CheckContract {
    interface View extends BaseView {
        void onFileSaved(String newOutPath);

        /** Feedback reached the backend. */
        void onRewardComplete();

        void onCloseRequested();

        void onRewardEvent(Context context, int location);

        void onRewardAdRequestCallback();

        void startActivity(Intent intent);
    }
}
