/*
 * Reads the stored today_free_can_num count through SimplifyUtil; 0 when none is stored.
 */
package cn.misatix.data.http.core.utils;

/** The account's remaining free recoveries. */
public class SimplifyAccountNumUtil {
    public static int getRecoverFreeNum() {
        return SimplifyUtil.getTodayFreeCanNum();
    }
}
