package fileutil;

import android.Manifest;

import com.blankj.utilcode.util.PermissionUtils;

/** Whether the app may read and write shared storage. */
public class PermissionHelper {
    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
