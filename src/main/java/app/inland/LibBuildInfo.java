/*
 * Fixed build metadata for this library module, marked as a release build.
 */
package app.inland;

public final class LibBuildInfo {

    public static final String packageName = "com.zld.inlandlib";
    public static final boolean debug = false;
    public static final String buildType = "release";
}
