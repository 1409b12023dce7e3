/*
 * Opens the file cleanup screen with its suffixes forced to the image list after the intent is
 * read, so only pictures whose path holds subPath are scanned.
 */
package cn.misatix.data.clearbaselibary.ui.activity;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import config.FileSuffixes;

/** Photo cleanup of one category: the images under subPath of the given root folders. */
public class PhotoDelActivity extends FileDelActivity {

    /**
     * No size or suffix extras are set, so minSize is 0 and the suffixes come from initToolbar.
     */
    public static Bundle photoDelParams(List<String> roots, String title, String subPath) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(KEY_ROOTS, new ArrayList<>(roots));
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_SUB_PATH, subPath);
        return bundle;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        suffixes = Arrays.asList(FileSuffixes.imageSuffixes);
    }
}
