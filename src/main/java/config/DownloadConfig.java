/*
 * Resolved once when the class loads, from the application context that utilcode's Utils holds,
 * and ends with a separator so file names can be appended directly.
 */
package config;

import android.os.Environment;

import com.blankj.utilcode.util.Utils;

/** Where downloads go: the app's own download folder, which the FileProvider shares. */
public class DownloadConfig {
    public static final String DOWNLOAD_DIR = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/";
}
