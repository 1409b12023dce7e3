/*
 * Process-wide holder for the ad time-period configs, created eagerly with the class and starting
 * from an empty list.
 */
package adconfig;

import java.util.ArrayList;
import java.util.List;

import cn.misatix.data.http.core.bean.main.GetAdTimePeriodConfigBean;

/** Holds the time periods in which the server allows ads. */
public class AdTimePeriods {
    private static final AdTimePeriods INSTANCE = new AdTimePeriods();
    private List<GetAdTimePeriodConfigBean> adConfigList = new ArrayList<>();

    public static AdTimePeriods getInstance() {
        return INSTANCE;
    }

    public void setAdConfigList(List<GetAdTimePeriodConfigBean> list) {
        // Replaces the whole list reference; null is stored as given.
        adConfigList = list;
    }
}
