package util;

import cn.misatix.data.http.core.bean.other.ScanFreeUseNumBean;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

/** Keeps the server's daily free-use total (read by SimplifyUtil.getTodayFreeTotalNum). */
public class FreeUseNumUtil {
    public static void saveFreeUseNum(ScanFreeUseNumBean data) {
        SPCommonUtil.set("today_free_total_num", data.getToday_free_total_num());
    }
}
