// Stand-in for the ad library's splash overlay view: an empty view, since no ad is ever shown.
package adview;

import android.content.Context;
import android.view.View;

public class SplashAdView {
    public static View createAdView(Context context, Object ad) {
        return new View(context);
    }
}
