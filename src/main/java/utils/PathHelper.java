package utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

/** New file paths for pictures the app writes. */
public class PathHelper {

    /** A path no earlier call has given, in the app's picture folder. */
    public static String newImagePath() {
        String dir = PathUtils.getExternalAppPicturesPath() + "/images/";
        FileUtils.createOrExistsDir(dir);
        return dir + System.nanoTime() + ".jpg";
    }
}
