/*
 * Builds working-folder paths on shared external storage by string concatenation only; none of the
 * getters creates a folder, so a caller must make the folder before writing into it.
 */
package common;

import android.os.Environment;

/** The app's folders under 手机存储/数据中心; each path ends with a separator. */
public class PathHelper {
    /**
     * The root is read fresh on every call, and every folder sits directly under it.
     */
    private static String root() {
        return Environment.getExternalStorageDirectory().getPath() + "/数据中心/";
    }

    public static String getRecoverAudioPath() {
        return root() + "语音合并/";
    }

    public static String getTempPath() {
        return root() + ".temp/";
    }

    public static String getExportPath() {
        return root() + "聊天记录导出/";
    }
}
