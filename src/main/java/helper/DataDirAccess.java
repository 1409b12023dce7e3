/*
 * Works with one fixed tree URI. hasDataDirAccess scans the persisted grants for it,
 * requestDataDirAccess opens the folder picker at it, and getDocumentFile builds child document
 * URIs under it.
 */
package helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

/**
 * The Android/data folder grant: whether the app holds a persisted grant for the folder, and the
 * system folder picker that asks for it.
 */
public class DataDirAccess {

    /**
     * Compared with equals against persisted grants, so it must match exactly the tree URI granted
     * for Android/data.
     */
    public static final Uri DATA_DIR_TREE =
            DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android/data");

    public static boolean hasDataDirAccess(Activity activity) {
        for (UriPermission permission : activity.getContentResolver().getPersistedUriPermissions()) {
            // Only persisted grants with read access count; a grant on any other tree does not
            // match.
            if (permission.getUri().equals(DATA_DIR_TREE) && permission.isReadPermission()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Started from the activity, so the result comes back to it under requestCode unchanged and
     * the host hands it on to the page showing.
     */
    public static void requestDataDirAccess(Activity activity, int requestCode) {
        // The picker opens at Android/data so the user can grant that folder directly. The grant
        // shows in getPersistedUriPermissions only after the receiver persists it with
        // takePersistableUriPermission.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                .putExtra(DocumentsContract.EXTRA_INITIAL_URI,
                        DocumentsContract.buildDocumentUriUsingTree(DATA_DIR_TREE, "primary:Android/data"))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /** A file under Android/data as a document of the folder grant. */
    public static DocumentFile getDocumentFile(Context context, String path) {
        // The path must contain Android/data, or indexOf gives -1 and substring throws. For
        // example, "/x/Android/data/y/a.jpg" becomes "primary:Android/data/y/a.jpg".
        String inDataDir = path.substring(path.indexOf("Android/data"));
        return DocumentFile.fromSingleUri(context, DocumentsContract.buildDocumentUriUsingTree(DATA_DIR_TREE, "primary:" + inDataDir));
    }
}
