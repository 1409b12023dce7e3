/*
 * An immutable request carrying the ad type and, optionally, the screen and key to show it with.
 */
package cn.misatix.data.http.core.event.adevent;

import android.app.Activity;

/** Asks for an ad of adType to be shown, in activity under adKey when given. */
public class ShowAdEvent {
    public final int adType;
    public final Activity activity;
    public final String adKey;

    public ShowAdEvent(int adType, Activity activity, String adKey) {
        this.adType = adType;
        this.activity = activity;
        this.adKey = adKey;
    }

    /**
     * For an ad that needs no screen: activity and adKey stay null, so receivers reading them must
     * cope with null.
     */
    public ShowAdEvent(int adType) {
        this(adType, null, null);
    }
}
