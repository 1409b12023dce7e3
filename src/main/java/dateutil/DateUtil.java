/*
 * Formats epoch milliseconds to minute precision through utilcode's TimeUtils.
 */
package dateutil;

import com.blankj.utilcode.util.TimeUtils;

public class DateUtil {
    /** The date and minute of an epoch-millis time, e.g. 2024-05-01 13:05. */
    public static String formatTime(long millis) {
        return TimeUtils.millis2String(millis, "yyyy-MM-dd HH:mm");
    }
}
