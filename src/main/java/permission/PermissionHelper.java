/*
 * Answers storage-permission questions without changing anything. The runtime read/write check and
 * the hint texts serve the permission prompt. needDataDirAccess, shouldRequestAccess and
 * isAccessGranted decide whether a folder grant for Android/data must be requested, can be
 * requested, or is already held. canAccess tests a folder directly.
 */
package permission;

import android.Manifest;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Storage permission state: the runtime read/write permission with the texts that explain it, and
 * access to other apps' folders under Android/data, which from Android 11 on takes a folder grant
 * through the system file picker.
 */
public class PermissionHelper {

    public static boolean isWritePermissionGranted() {
        // True only when both read and write are granted.
        return PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static String getStoragePermissionHints() {
        return "存储权限使用说明：用于扫描、查看和清理手机中的图片、视频、音频和文档";
    }

    public static String getCameraPermissionHints() {
        return "相机权限使用说明：用于拍摄需要识别和处理的照片";
    }

    /** Android 11 and later keep Android/data out of plain file access. */
    public static boolean needDataDirAccess() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /** A folder grant under Android/data is already held. */
    public static boolean isAccessGranted() {
        // Looks through the URI grants the app has persisted. Decoding matters because tree URIs
        // escape the slash as %2F, so "Android/data" only matches after Uri.decode.
        for (UriPermission permission : Utils.getApp().getContentResolver().getPersistedUriPermissions()) {
            if (permission.isReadPermission() && Uri.decode(permission.getUri().toString()).contains("Android/data")) {
                return true;
            }
        }
        return false;
    }

    /** The system file picker can still grant Android/data (it no longer can from Android 13 on). */
    public static boolean shouldRequestAccess() {
        // True only on API 30 to 32.
        return needDataDirAccess() && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU;
    }

    /** The folder can be listed through plain file access. */
    public static boolean canAccess(File dir) {
        // listFiles returns null for a non-directory or when listing fails, so a readable folder
        // alone is not enough.
        return dir.canRead() && dir.listFiles() != null;
    }
}
