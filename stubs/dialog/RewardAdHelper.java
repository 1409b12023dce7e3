// Stand-in for the reward-video ad flow: no ad SDK here, so no ad ever loads and the flow ends at once.
package dialog;

import android.app.Activity;

public class RewardAdHelper {

    public RewardAdHelper(Activity activity) {
    }

    /** No ad loads: the listener is told the ad flow is over. */
    public void show(RewardAdListener listener, int adLocation, String tag) {
        listener.onDismiss();
    }

    public interface RewardAdListener {
        void onVipClick();

        void onNotLogin();

        void cancel();

        void onDismiss();
    }
}
