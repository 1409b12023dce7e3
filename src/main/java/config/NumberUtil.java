/*
 * Rounds a ratio to two decimals by scaling to a whole percent and back.
 */
package config;

public class NumberUtil {
    /** The ratio rounded to two decimals, e.g. 0.333 gives 0.33 (33 %). */
    public static float toPercent(float ratio) {
        // Math.round rounds halves up: 0.125 gives 12.5, which rounds to 13, so the result is
        // 0.13.
        return Math.round(ratio * 100) / 100f;
    }
}
