/*
 * Finds the Android backup marker in a MIUI backup, reads the three header lines after it, and
 * hands the rest to TarUtils.extract, inflated when the compressed line is 1.
 */
package wechat;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.InflaterInputStream;

import app.recovery.TarUtils;

/** Reads the phone makers' backups of WeChat. */
public class PhoneBackupReader {
    private static final String ANDROID_BACKUP = "ANDROID BACKUP\n";

    /**
     * A MIUI backup file is a text header followed by an Android backup: its own four header
     * lines (magic, version, compressed flag, encryption) and a tar stream, deflated when the flag
     * is 1. Unpacks that tar into outDir and returns the number of files, or -1 when the file is
     * no such backup or is encrypted.
     */
    public static int extractXiaomiBackup(String bakFilePath, String outDir) throws IOException {
        try (InputStream in = new BufferedInputStream(new FileInputStream(bakFilePath))) {
            // The marker is matched as bytes anywhere in the file, so the text header before it is
            // skipped without parsing.
            if (!skipTo(in, ANDROID_BACKUP.getBytes(StandardCharsets.UTF_8))) {
                return -1;
            }
            // The version line is read only to move past it.
            readLine(in);
            boolean compressed = "1".equals(readLine(in));
            if (!"none".equals(readLine(in))) {
                return -1;
            }
            return TarUtils.extract(compressed ? new InflaterInputStream(in) : in, outDir);
        }
    }

    private static boolean skipTo(InputStream in, byte[] marker) throws IOException {
        int matched = 0;
        int b;
        while (matched < marker.length && (b = in.read()) != -1) {
            // A mismatching 'A' restarts the count at 1, so "AANDROID" counts 1, 1, 2…; any other
            // mismatching byte resets it to 0.
            matched = b == marker[matched] ? matched + 1 : (b == marker[0] ? 1 : 0);
        }
        return matched == marker.length;
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            // Each byte becomes one char, which fits the ASCII header lines; the newline is
            // consumed but not kept.
            line.append((char) b);
        }
        return line.toString();
    }
}
