package document;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

/**
 * Maps storage paths to the storage-access URIs of the system's external-storage documents,
 * through which Android/data is reached under scoped storage (the tree granted is Android/data).
 */
public class DocumentUris {
    public static final String STORAGE_ROOT = Environment.getExternalStorageDirectory().getPath() + "/";
    private static final String AUTHORITY = "com.android.externalstorage.documents";

    private static String documentId(String path) {
        // Paths under STORAGE_ROOT become relative: for example, STORAGE_ROOT +
        // "Android/data/x/a.jpg" gives "primary:Android/data/x/a.jpg". Any other string is
        // appended unchanged.
        return "primary:" + (path.startsWith(STORAGE_ROOT) ? path.substring(STORAGE_ROOT.length()) : path);
    }

    public static String toTreeUri(String path) {
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, documentId(path)).toString();
    }

    public static String toDocumentUri(String path) {
        return DocumentsContract.buildDocumentUriUsingTree(Uri.parse(toTreeUri(STORAGE_ROOT + "Android/data")), documentId(path)).toString();
    }

    public static DocumentFile getDocumentFile(Context context, String path) {
        // fromSingleUri only wraps the URI; whether the document exists is learned only when the
        // DocumentFile is queried.
        return DocumentFile.fromSingleUri(context, Uri.parse(toDocumentUri(path)));
    }
}
