/*
 * Reports whether the device runs Android 11 (API 30) or later, the same test as
 * PermissionHelper.needDataDirAccess.
 */
package storage;

import android.os.Build;

public class StorageUtil {
    /** From Android 11 other apps' Android/data folders are reachable only through the system picker. */
    public static boolean isScopedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
