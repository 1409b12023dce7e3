// Stand-in for the zld ad library's ad-rule updater: there are no ad rules to fetch here.
package cn.daltaro.zldkj.zldadlibrary;

public class AdRuleDataGetManager {
    private static final AdRuleDataGetManager INSTANCE = new AdRuleDataGetManager();

    public static AdRuleDataGetManager getInstance() {
        return INSTANCE;
    }

    public void updataAdConfigInfo() {
    }

    public void destoryOfUpdatAdConfig() {
    }
}
