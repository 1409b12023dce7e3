/*
 * Reads the byte range [head, tail) of a file into memory and decodes it with BitmapFactory,
 * either by seeking or by skipping through a stream; both paths share decode and turn any I/O or
 * runtime failure into null.
 */
package utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/** Decodes an image stored inside another file, from byte head up to (not including) tail. */
public class ImageDecoder {

    /** Seeks straight to the image; null when the range can't be read or decoded. */
    public static Bitmap decodeRegion(String path, long head, long tail, Bitmap.Config config, int sampleSize) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            // The whole range is held in one array; tail before head gives a negative size, which
            // throws and so returns null.
            byte[] data = new byte[(int) (tail - head)];
            file.seek(head);
            file.readFully(data);
            return decode(data, config, sampleSize);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** The same through a plain stream, for files that can only be read front to back. */
    public static Bitmap decodeRegionFallback(String path, long head, long tail, Bitmap.Config config, int sampleSize) {
        try (DataInputStream in = new DataInputStream(new FileInputStream(path))) {
            byte[] data = new byte[(int) (tail - head)];
            in.skipBytes((int) head);
            in.readFully(data);
            return decode(data, config, sampleSize);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static Bitmap decode(byte[] data, Bitmap.Config config, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config;
        // inSampleSize shrinks each side by that factor, so 4 turns 4000x3000 into 1000x750;
        // decodeByteArray returns null for data it cannot decode.
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
