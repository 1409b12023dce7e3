/*
 * Converts dp to whole pixels, rounded to the nearest: 10 dp at density 2.75 is 27.5, plus 0.5,
 * truncated to 28.
 */
package common;

import android.content.Context;

public class DensityUtil {
    public static int dp2px(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
