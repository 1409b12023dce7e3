/*
 * PopupWindow whose whole content is one TextView. The constructor styles it and sets the hint,
 * setHintTexts swaps the text, and show places the popup full width at the top of the activity's
 * window.
 */
package cn.misatix.data.business.base.utils.permission;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/** Bar at the top of the screen that says why a permission is asked while the system asks for it. */
public class PermissionApplyHintPop extends PopupWindow {
    private final Activity activity;
    private final TextView hintView;

    public PermissionApplyHintPop(Activity activity, String hint) {
        super(new TextView(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        hintView = (TextView) getContentView();
        // 16 dp converted to pixels; at density 3 this is 48 px on each side.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        hintView.setPadding(padding, padding, padding, padding);
        hintView.setBackgroundColor(Color.WHITE);
        hintView.setTextColor(Color.DKGRAY);
        setHintTexts(hint);
    }

    public void setHintTexts(String hint) {
        hintView.setText(hint);
    }

    public void show() {
        // Does not show over a finishing activity, and does not show a second time while already
        // visible.
        if (!activity.isFinishing() && !isShowing()) {
            showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        }
    }
}
