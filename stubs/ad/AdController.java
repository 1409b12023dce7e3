// Stand-in for the bottom banner ad: no ad loads, so the slot stays empty and is never clicked.
package ad;

import android.widget.LinearLayout;

import cn.misatix.data.business.base.base.BaseActivity;

public class AdController {
    private static final AdController INSTANCE = new AdController();

    public static AdController getInstance() {
        return INSTANCE;
    }

    public void loadBottomAd(BaseActivity activity, LinearLayout container, Runnable onClick) {
    }

    public void hideBottomAd() {
    }
}
