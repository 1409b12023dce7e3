/*
 * Lowercase name endings, each with its leading dot, grouped by media kind; a name must be
 * compared in lower case to match an upper-case ending.
 */
package config;

/** File kinds the cleanup and recovery screens list, by name ending. */
public class FileSuffixes {
    public static String[] imageSuffixes = {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"};
    public static String[] videoSuffixes = {".mp4", ".3gp", ".mov", ".avi", ".mkv"};
    public static String[] audioSuffixes = {".amr", ".mp3", ".m4a", ".aac", ".wav"};

    /** Document name endings. */
    public static String[] docSuffixes = {".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx", ".pdf", ".txt"};
}
