/*
 * Ensures the app's external pictures folder has an images subfolder and returns a new .jpg path
 * there, named after System.nanoTime.
 */
package utils;

import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

/** New file paths for pictures the app writes. */
public class PathHelper {

    /** A path no earlier call has given, in the app's picture folder. */
    public static String newImagePath() {
        String dir = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/images/";
        FileUtils.createOrExistsDir(dir);
        return dir + System.nanoTime() + ".jpg";
    }
}
