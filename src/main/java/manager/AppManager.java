/*
 * Keeps one shared list of open activities. Screens register themselves with addActivity and leave
 * with removeActivity, and exitApp finishes every activity still listed and then empties the list.
 */
package manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The app's open screens, so that leaving the app closes them all. */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void exitApp() {
        // Iterates over a copy, so a removeActivity call made while an activity finishes cannot
        // disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
