package listener;

import android.os.SystemClock;
import android.view.View;

/** A click listener that drops a tap coming too soon after the last accepted one. */
public abstract class OnSafeClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL = 500;
    private long lastClickTime = -MIN_INTERVAL;

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSafeClick(view);
    }

    public abstract void onSafeClick(View view);
}
