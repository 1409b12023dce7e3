package app.config2;

import com.blankj.utilcode.util.PathUtils;

/** Where edited pictures are saved. */
public class RecoveryConfig {
    public static final String EDIT_IMAGE_DIR = PathUtils.getExternalAppPicturesPath() + "/edit/";
}
