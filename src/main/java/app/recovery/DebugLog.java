/*
 * Debug-level logcat output under one fixed tag.
 */
package app.recovery;

import android.util.Log;

public final class DebugLog {

    public static void log(String message) {
        Log.d("DebugLog", message);
    }
}
