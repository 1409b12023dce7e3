/*
 * Builds the log file path once, when the class loads, under external storage.
 */
package tools;

import android.os.Environment;

/** Where the app's log file is kept, for the log upload. */
public class LogConfig {
    public static String logFilePath = Environment.getExternalStorageDirectory().getPath() + "/数据中心/.log/logs.txt";
}
