/*
 * Copies a storage-access document to a plain file through the content resolver and turns every
 * failure into a false result.
 */
package document;

import android.content.Context;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class DocumentCopyHelper {
    /** Copies the document's bytes to target; false when it can't be read or written. */
    public static boolean copyToFile(Context context, DocumentFile document, File target) {
        // The mkdirs result is ignored. If the folder still can't be made, the copy throws and the
        // method returns false.
        target.getParentFile().mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(document.getUri())) {
            // REPLACE_EXISTING overwrites an earlier copy; without it Files.copy throws when the
            // target exists.
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
