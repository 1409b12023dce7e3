// Stand-in for the ad library's slot gate: no ad SDK is here, so no ad slot is open.
package ad;

public class AdGate {
    public static boolean shouldShowAd(int adType) {
        return false;
    }
}
