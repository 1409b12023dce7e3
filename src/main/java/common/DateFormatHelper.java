/*
 * Formats epoch milliseconds as a yyyy-MM-dd day; each call creates its own SimpleDateFormat, so
 * no formatter instance is shared between threads.
 */
package common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatHelper {
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }
}
