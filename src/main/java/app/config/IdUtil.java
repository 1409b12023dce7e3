/*
 * Static number helpers.
 */
package app.config;

import java.util.Locale;
import java.util.Random;

public class IdUtil {
    private static final Random RANDOM = new Random();

    /** One decimal place: AppLinkHelper.showMonthlyPrice reads a trailing ".0" as a whole number. */
    public static String formatFloat(float value) {
        // Locale.US keeps a dot separator on any device: 12.34f gives "12.3".
        return String.format(Locale.US, "%.1f", value);
    }

    /** A random four-digit number. */
    public static int nextId() {
        // Range is 1000 to 9999 inclusive; values can repeat.
        return 1000 + RANDOM.nextInt(9000);
    }
}
