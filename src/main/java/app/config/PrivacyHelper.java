/*
 * Window helpers that colour or clear the system bars of an activity.
 */
package app.config;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Status-bar styling of the screens. */
public class PrivacyHelper {

    /** A transparent status bar that the screen's content is drawn behind. */
    public static void checkPrivacy(Activity activity) {
        Window window = activity.getWindow();
        // Without this flag the window ignores the status bar colour set next.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // Flags are OR-ed onto the existing ones: LAYOUT_FULLSCREEN lets content draw under the
        // status bar, and LAYOUT_STABLE keeps the reported insets steady.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Status bar and navigation bar in the given colour resources. */
    public static void setStatusBarColor(Activity activity, Window window, int statusColorRes, int navigationColorRes) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Takes resource ids, not colour values, and resolves them through the activity's
        // resources.
        window.setStatusBarColor(activity.getResources().getColor(statusColorRes));
        window.setNavigationBarColor(activity.getResources().getColor(navigationColorRes));
    }
}
