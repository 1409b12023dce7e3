/*
 * Each listener instance keeps its own lastClickTime, so debouncing applies per listener, not
 * across views.
 */
package listener;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that passes a click on to onViewClick, dropping a second click that follows
 * within MIN_CLICK_DELAY ms.
 */
public abstract class ClickListener implements View.OnClickListener {
    public static final long MIN_CLICK_DELAY = 500;
    /**
     * Starting at -MIN_CLICK_DELAY lets the first click through even while elapsedRealtime is
     * still below 500.
     */
    public long lastClickTime = -MIN_CLICK_DELAY;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Clicks at 1000, 1300 and 1600 ms run, drop, then run: a dropped click leaves
        // lastClickTime at 1000.
        if (now - lastClickTime < MIN_CLICK_DELAY) {
            return;
        }
        lastClickTime = now;
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
