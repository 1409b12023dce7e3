/*
 * Copies the two daily free-use counts from a server bean into shared preferences under fixed
 * keys; each call overwrites the previous values.
 */
package util;

import cn.misatix.data.http.core.bean.other.ScanFreeUseNumBean;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

/** Keeps the server's daily free uses: the total and those left (read by SimplifyUtil). */
public class FreeUseNumUtil {
    public static void saveFreeUseNum(ScanFreeUseNumBean data) {
        SPCommonUtil.set("today_free_total_num", data.getToday_free_total_num());
        SPCommonUtil.set("today_free_can_num", data.getToday_free_can_num());
    }
}
