package config;

import com.blankj.utilcode.util.PathUtils;

/** Where downloads go: the app's own download folder, which the FileProvider shares. */
public class DownloadConfig {
    public static final String DOWNLOAD_DIR = PathUtils.getExternalAppDownloadPath() + "/";
}
