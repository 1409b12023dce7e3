/*
 * Thin static pass-through to the utility library's time parser, taking the text and its pattern.
 */
package app.config;

import com.blankj.utilcode.util.TimeUtils;

public class DateUtil {
    /** The time text in the given pattern as epoch millis, -1 when it does not parse. */
    public static long parseToMillis(String text, String pattern) {
        return TimeUtils.string2Millis(text, pattern);
    }
}
