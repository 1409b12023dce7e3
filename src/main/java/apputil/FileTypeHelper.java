/*
 * Lower-cases the library's lookup, so "A.JPG" and "a.jpg" both give "jpg".
 */
package apputil;

import com.blankj.utilcode.util.FileUtils;

/** File names. */
public class FileTypeHelper {
    /** The extension after the last dot, lower case; "" when there is none. */
    public static String getExtension(String path) {
        return FileUtils.getFileExtension(path).toLowerCase();
    }
}
