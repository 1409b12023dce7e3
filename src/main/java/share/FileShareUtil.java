/*
 * Wraps files as content URIs from the app's FileProvider and sends one or several of them through
 * a system chooser. start adds the read grant and a new-task flag, so a non-Activity context can
 * share too.
 */
package share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Hands files to other apps through the system share sheet (content URIs of the app's FileProvider). */
public class FileShareUtil {

    public static void shareFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("*/*")
                .putExtra(Intent.EXTRA_STREAM, uriOf(context, file));
        start(context, intent);
    }

    public static void shareFiles(Context context, List<File> files) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : files) {
            uris.add(uriOf(context, file));
        }
        // Several files travel as one list of URIs in EXTRA_STREAM.
        start(context, new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris));
    }

    public static Uri uriOf(Context context, File file) {
        // The authority must match the provider declared for the app. getUriForFile throws
        // IllegalArgumentException for a file outside the provider's configured paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    private static void start(Context context, Intent intent) {
        // Without this grant the receiving app cannot open the content URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // NEW_TASK is needed when the context is not an Activity.
        context.startActivity(Intent.createChooser(intent, "分享").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
