package utils;

import com.blankj.utilcode.util.TimeUtils;

public class DateUtils {
    /** The time as yyyy-MM-dd HH:mm:ss. */
    public static String formatTime(long millis) {
        return TimeUtils.millis2String(millis);
    }
}
