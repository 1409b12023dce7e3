// Stand-in for the zld ad library's splash ad callbacks.
package cn.daltaro.zldkj.zldadlibrary.listener;

public interface SplashADListener {
    void onADDismissed();

    void onAdError();

    void onAdClick();

    void onAdTimeout();

    void onAdSkip();

    void onAdShow();
}
