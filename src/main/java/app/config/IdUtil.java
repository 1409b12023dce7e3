package app.config;

import java.util.Locale;
import java.util.Random;

public class IdUtil {
    private static final Random RANDOM = new Random();

    public static String formatFloat(float value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** A random four-digit number. */
    public static int nextId() {
        return 1000 + RANDOM.nextInt(9000);
    }
}
