// Stand-in for the ad SDK's native ad frame: holds the ad view in a plain container, adds no label.
package adview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class AdViewWrapper {

    public static View wrap(Context context, View adView) {
        FrameLayout frame = new FrameLayout(context);
        frame.addView(adView);
        return frame;
    }
}
