/*
 * On each process start, onCreate fills the static instance, initialises the utility context and
 * registers activityTracker before anything else. It then reads the stored privacy flag. initLibs
 * does the heavier start-up either here, when consent was saved on an earlier run, or later from
 * code that calls it after consent. libsInited keeps it to one run per process.
 */
package cn.tortavan.picture.scanner.master.appzxh;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import app.config.ChannelUtil;
import app.tracker.ActivityTracker;
import cn.daltaro.zldkj.zldadlibrary.ZldADInitializer;
import cn.misatix.data.http.core.utils.HttpDataChannelUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

/**
 * The application: sets the context holders and the screen tracker at once, and starts the
 * libraries only once privacy consent is stored (now, or when the user agrees).
 */
public class ZxhApp extends Application {
    private static ZxhApp instance;
    public final ActivityTracker activityTracker = new ActivityTracker();
    public boolean libsInited;

    public static ZxhApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        activityTracker.register(this);
        // The cast unboxes the stored value; with the default false, a first run without consent
        // starts nothing here.
        if ((boolean) SPCommonUtil.get("is_agree_privacy", false)) {
            initLibs();
        }
    }

    /** Starts the ad library and hands the channel to the HTTP layer; runs once. */
    public void initLibs() {
        if (libsInited) {
            return;
        }
        libsInited = true;
        HttpDataChannelUtil.setChannel(ChannelUtil.getChannel(this));
        ZldADInitializer.init(this);
    }
}
