/*
 * Short toasts on the application context, so no activity is needed.
 */
package app.config;

import android.widget.Toast;

public class ToastUtil {
    public static void show(String msg) {
        Toast.makeText(AppContextHolder.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
