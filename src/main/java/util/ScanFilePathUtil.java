/*
 * Stores the server's scan folders as one comma-joined preference string, so paths a and b become
 * "a,b"; a null list leaves the stored value unchanged.
 */
package util;

import android.text.TextUtils;

import cn.misatix.data.http.core.bean.other.ScanFilePathBean;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

/** Keeps the folders the server names for scanning, comma-separated. */
public class ScanFilePathUtil {
    public static void saveScanFilePath(ScanFilePathBean data) {
        if (data.getPaths() != null) {
            SPCommonUtil.set("scan_file_path", TextUtils.join(",", data.getPaths()));
        }
    }
}
