// Stand-in for the zld ad library's initializer: there is no ad SDK to start here.
package cn.daltaro.zldkj.zldadlibrary;

import android.app.Application;

public class ZldADInitializer {

    public static void init(Application application) {
    }

    public static void lateInit() {
    }
}
