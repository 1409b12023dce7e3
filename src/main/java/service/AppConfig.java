package service;

public class AppConfig {
    /** Whether this build offers the VIP card at all; the server's guide config then decides when it shows. */
    public static boolean isFeatureEnabled() {
        return true;
    }
}
