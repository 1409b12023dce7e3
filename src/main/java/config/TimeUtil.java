/*
 * Turns epoch milliseconds into a calendar day string, read in the device's default time zone; a
 * new formatter is made per call.
 */
package config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    /** The day of a time in milliseconds, as yyyy-MM-dd. */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }
}
