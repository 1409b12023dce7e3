/*
 * True for null or zero-length text, by delegating to Android's TextUtils.isEmpty.
 */
package text;

import android.text.TextUtils;

public class TextHelper {
    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}
