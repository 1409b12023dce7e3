/*
 * Resolved once at class load; if external storage is unavailable, the path starts with "null".
 */
package app.config;

import android.os.Environment;

import com.blankj.utilcode.util.Utils;

/** Where edited pictures are saved. */
public class EditImageConfig {
    public static final String EDIT_IMAGE_DIR = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/edit/";
}
