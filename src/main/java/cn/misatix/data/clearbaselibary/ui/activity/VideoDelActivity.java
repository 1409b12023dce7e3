/*
 * Opens the same cleanup screen with its suffixes forced to the video list once super.initToolbar
 * has read the intent.
 */
package cn.misatix.data.clearbaselibary.ui.activity;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import config.FileSuffixes;

/** Video cleanup: the videos under the given root folders. */
public class VideoDelActivity extends FileDelActivity {

    /**
     * Sets only roots and title, so there is no size filter and no path filter.
     */
    public static Bundle videoDelParams(List<String> roots, String title) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(KEY_ROOTS, new ArrayList<>(roots));
        bundle.putString(KEY_TITLE, title);
        return bundle;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        suffixes = Arrays.asList(FileSuffixes.videoSuffixes);
    }
}
