package paths;

import android.os.Environment;

/** Where the phone makers keep their backups; each root holds one folder per backup. */
public class AbstractMessage {
    public static String wxDataDir = Environment.getExternalStorageDirectory().getPath() + "/Huawei/Backup/backupFiles";
    public static String wxBackupDir = Environment.getExternalStorageDirectory().getPath() + "/MIUI/backup/AllBackup";
}
