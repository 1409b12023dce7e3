package config;

/** File kinds the cleanup screens list. */
public class AbstractMessage {
    /** Document name endings. */
    public static String[] docSuffixes = {".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx", ".pdf", ".txt"};
    public static String[] imageSuffixes = {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"};
    public static String[] videoSuffixes = {".mp4", ".3gp", ".mov", ".avi", ".mkv"};
}
