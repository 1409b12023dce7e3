/*
 * Removes control characters and then trims, so " a\tb\n" becomes "ab".
 */
package app.preview.data;

public class TextSanitizer {

    /**
     * Drops control characters and surrounding blanks; null gives "".
     */
    public static String sanitize(String text) {
        return text == null ? "" : text.replaceAll("\\p{Cntrl}", "").trim();
    }
}
