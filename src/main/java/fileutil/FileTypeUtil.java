/*
 * Classifies an extension by membership in four fixed lists. The lists share no entry, so at most
 * one check is true.
 */
package fileutil;

import java.util.Arrays;
import java.util.List;

/** The kind of a file by its extension (lower case, no dot). */
public class FileTypeUtil {
    private static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic");
    private static final List<String> VIDEOS = Arrays.asList("mp4", "3gp", "avi", "mkv", "mov", "wmv", "flv");
    private static final List<String> AUDIOS = Arrays.asList("mp3", "amr", "wav", "aac", "m4a", "ogg", "flac", "silk");
    private static final List<String> DOCUMENTS = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt");

    public static boolean isImage(String ext) {
        // Matching is exact and case-sensitive: "JPG" or ".jpg" is not an image, and null returns
        // false.
        return IMAGES.contains(ext);
    }

    public static boolean isVideo(String ext) {
        return VIDEOS.contains(ext);
    }

    public static boolean isAudio(String ext) {
        return AUDIOS.contains(ext);
    }

    public static boolean isDocument(String ext) {
        return DOCUMENTS.contains(ext);
    }
}
