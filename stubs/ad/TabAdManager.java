// Stand-in for the tab ad manager (an ad SDK): no ad ever loads, so the ad slots stay hidden.
package ad;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.misatix.data.business.base.base.BaseActivity;

public class TabAdManager {
    private static final TabAdManager INSTANCE = new TabAdManager();

    public static TabAdManager getInstance() {
        return INSTANCE;
    }

    public void showAd(BaseActivity activity, ImageView adAnimation, RelativeLayout rlShowAd, LinearLayout llBottomTabAd) {
        rlShowAd.setVisibility(View.GONE);
        llBottomTabAd.setVisibility(View.GONE);
    }

    public void release() {
    }
}
