/*
 * Candidate folders for scanning received chat files; each array lists the app-private
 * Android/data location first and a top-level folder second.
 */
package config;

import android.os.Environment;

/** The folders where QQ, TIM and WeCom keep their received files and images. */
public class ChatAppDirs {
    /**
     * Read once when the class loads, so every path below is fixed to the storage root at that
     * moment.
     */
    private static final String SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath();

    /** WeCom (企业微信). */
    public static String[] qywxDirs = {SDCARD + "/Android/data/com.tencent.wework/files", SDCARD + "/Tencent/WeixinWork"};
    public static String[] qqDirs = {SDCARD + "/Android/data/com.tencent.mobileqq/Tencent/MobileQQ", SDCARD + "/tencent/MobileQQ"};
    public static String[] timDirs = {SDCARD + "/Android/data/com.tencent.tim/Tencent/Tim", SDCARD + "/tencent/Tim"};
}
