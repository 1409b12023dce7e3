/*
 * Two phone makers' backup root paths under the shared storage root, built once when the class
 * loads.
 */
package paths;

import android.os.Environment;

/** Where the phone makers keep their backups; each root holds one folder per backup. */
public class BackupDirs {
    public static String huaweiBackupDir = Environment.getExternalStorageDirectory().getPath() + "/Huawei/Backup/backupFiles";
    public static String xiaomiBackupDir = Environment.getExternalStorageDirectory().getPath() + "/MIUI/backup/AllBackup";
}
