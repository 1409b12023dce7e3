package config;

/** File kinds the cleanup screens list. */
public class AbstractMessage {
    /** Document name endings. */
    public static String[] docSuffixes = {".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx", ".pdf", ".txt"};
}
