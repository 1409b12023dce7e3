/*
 * Checks that ActivityTracker, once registered on the application, reports the most recently
 * created activity that is still alive as the top one. When that activity is destroyed, the
 * earlier one becomes top again, and the top is null once none are left. After unregister, newly
 * created activities are no longer seen.
 */
package app.tracker;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {

    @Test
    public void topActivityFollowsCreatesAndDestroys() {
        ActivityTracker tracker = new ActivityTracker();
        tracker.register(RuntimeEnvironment.getApplication());
        // Only create() is called, so the tracker picks up an activity at creation and does not
        // need it resumed.
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create();
        assertSame(second.get(), tracker.getTopActivity());
        second.destroy();
        assertSame(first.get(), tracker.getTopActivity());
        first.destroy();
        assertNull(tracker.getTopActivity());

        tracker.unregister(RuntimeEnvironment.getApplication());
        // This activity is created after unregister, so the top must stay null.
        Robolectric.buildActivity(Activity.class).create();
        assertNull(tracker.getTopActivity());
    }
}
