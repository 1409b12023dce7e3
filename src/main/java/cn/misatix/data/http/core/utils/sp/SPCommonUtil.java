/*
 * Thin typed access to SharedPreferences. The public pair works on the common file; the
 * package-private overloads take any file, so SPUserUitl reuses the same type dispatch on its own
 * file. On a read the default's runtime type picks the getter, and on a write the value's type
 * picks the putter.
 */
package cn.misatix.data.http.core.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** App-wide settings (configuration and device state), kept in SharedPreferences. */
public class SPCommonUtil {
    private static final String FILE = "sp_common";

    /** The stored value of key, read as the type of def; def when nothing is stored. */
    public static Object get(String key, Object def) {
        return get(prefs(FILE), key, def);
    }

    public static void set(String key, Object value) {
        set(prefs(FILE), key, value);
    }

    /**
     * Opened through the app context from Utils.getApp, so callers pass no Context; MODE_PRIVATE
     * keeps the file to this app.
     */
    static SharedPreferences prefs(String file) {
        return Utils.getApp().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    static Object get(SharedPreferences sp, String key, Object def) {
        // A null default falls through to getString with null, so get(key, null) returns a stored
        // string or null.
        if (def instanceof Boolean) return sp.getBoolean(key, (Boolean) def);
        if (def instanceof Integer) return sp.getInt(key, (Integer) def);
        if (def instanceof Long) return sp.getLong(key, (Long) def);
        if (def instanceof Float) return sp.getFloat(key, (Float) def);
        // Any other default type, such as a Double, is read as a string and returned as a String,
        // so casting the result back to the default's type fails.
        return sp.getString(key, def == null ? null : def.toString());
    }

    static void set(SharedPreferences sp, String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        // Mirrors get's dispatch, so a value reads back under a default of the same type; anything
        // else is stored as its toString text, and a null value removes the key.
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, value == null ? null : value.toString());
        // apply updates memory at once and writes to disk in the background, so a get that follows
        // in the same process already sees the new value.
        editor.apply();
    }
}
