/*
 * Holds the two WeChat MicroMsg roots under external storage, the Android/data one first, computed
 * once at class load.
 */
package wechat;

import android.os.Environment;

/** The folders where WeChat keeps its images, videos and received files. */
public class WxPaths {
    private static final String SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath();

    public static String[] rootPaths = {SDCARD + "/Android/data/com.tencent.mm/MicroMsg", SDCARD + "/tencent/MicroMsg"};
}
