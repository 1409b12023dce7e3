// Stand-in for the ad manager: no ads load, so a refresh has nothing to reload.
package ad;

import android.app.Activity;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void refresh(Activity activity) {
    }
}
