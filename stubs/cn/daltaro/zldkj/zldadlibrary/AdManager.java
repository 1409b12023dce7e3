// Stand-in for the zld ad library's ad loader: no ad network is here, so a splash ad never loads.
package cn.daltaro.zldkj.zldadlibrary;

import android.app.Activity;
import android.view.ViewGroup;

import cn.daltaro.zldkj.zldadlibrary.listener.SplashADListener;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** Reports at once that no splash ad could be loaded. */
    public void showSplashAd(Activity activity, int adType, ViewGroup container, SplashADListener listener) {
        listener.onAdError();
    }
}
