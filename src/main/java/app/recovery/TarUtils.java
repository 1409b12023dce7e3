/*
 * Streams tar entries to disk: extractTo opens and closes the file, while extract leaves closing
 * the given stream to its caller.
 */
package app.recovery;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Unpacks tar archives, such as a phone backup of an app's data, into a folder. */
public class TarUtils {

    public static int extractTo(File tarFile, String destDir) throws IOException {
        try (InputStream in = new BufferedInputStream(new FileInputStream(tarFile))) {
            return extract(in, destDir);
        }
    }

    /** Writes every file of the tar stream under destDir, keeping its folders; returns how many. */
    public static int extract(InputStream in, String destDir) throws IOException {
        TarArchiveInputStream tar = new TarArchiveInputStream(in);
        int count = 0;
        TarArchiveEntry entry;
        byte[] buffer = new byte[8192];
        // Directory entries only create folders and are not counted, so a folder plus one file
        // inside it gives 1.
        while ((entry = tar.getNextTarEntry()) != null) {
            File out = new File(destDir, entry.getName());
            if (entry.isDirectory()) {
                out.mkdirs();
                continue;
            }
            // A file entry may come before its folder entry, so the parent is created for each
            // file.
            out.getParentFile().mkdirs();
            // Any existing file at that path is overwritten.
            try (OutputStream os = new FileOutputStream(out)) {
                int n;
                // The tar stream returns -1 at the end of the current entry, not at the end of the
                // archive.
                while ((n = tar.read(buffer)) != -1) {
                    os.write(buffer, 0, n);
                }
            }
            count++;
        }
        return count;
    }
}
