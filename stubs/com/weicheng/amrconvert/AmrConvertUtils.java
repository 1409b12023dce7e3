// Stands in for the native AMR-to-MP3 converter (not served): writes the voice's bytes unchanged to the target path.
package com.weicheng.amrconvert;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class AmrConvertUtils {
    public static boolean amrToMp3(Context context, String amrPath, String mp3Path) {
        File source = new File(amrPath);
        File target = new File(mp3Path);
        if (!source.isFile() || (!target.getParentFile().exists() && !target.getParentFile().mkdirs())) {
            return false;
        }
        try {
            // The target holds AMR data under an MP3 name, because no conversion happens.
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
