/*
 * Wraps the file in a content URI from FileShareUtil and offers it to any app in a chooser.
 */
package datafile;

import android.content.Context;
import android.content.Intent;

import java.io.File;

import share.FileShareUtil;

/** Opens a recovered file that lies in another app's Android/data folder with a viewer app. */
public class AndroidDataFileUtil {
    public static void openFile(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileShareUtil.uriOf(context, new File(path)), "*/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, "打开").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
