// Stand-in for the ad library's SDK holder: no ad SDK runs, so the personalised-ad choice has
// nothing to update.
package cn.daltaro.zldkj.zldadlibrary.ttad;

public class TTAdManagerHolder {
    public static void updatePersonalData(boolean personalOn) {
    }
}
