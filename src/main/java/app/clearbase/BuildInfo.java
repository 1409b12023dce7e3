/*
 * Fixed build metadata constants: package name, debug off, release build type.
 */
package app.clearbase;

public final class BuildInfo {

    public static final String packageName = "com.zhilianda.clearbaselibary";
    public static final boolean debug = false;
    public static final String buildType = "release";
}
