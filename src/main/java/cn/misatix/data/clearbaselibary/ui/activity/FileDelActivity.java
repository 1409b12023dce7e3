package cn.misatix.data.clearbaselibary.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * File cleanup: the files under the given root folders with one of the suffixes (any file when
 * none are given) and at least minSize bytes.
 */
public class FileDelActivity extends Activity {
    public static final String KEY_ROOTS = "key_roots";
    public static final String KEY_SUFFIXES = "key_suffixes";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_MIN_SIZE = "key_min_size";

    public List<String> roots;
    public List<String> suffixes;
    public long minSize;

    public static Bundle fileDelParams(List<String> roots, List<String> suffixes, String title, long minSize) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(KEY_ROOTS, new ArrayList<>(roots));
        bundle.putStringArrayList(KEY_SUFFIXES, new ArrayList<>(suffixes));
        bundle.putString(KEY_TITLE, title);
        bundle.putLong(KEY_MIN_SIZE, minSize);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roots = getIntent().getStringArrayListExtra(KEY_ROOTS);
        suffixes = getIntent().getStringArrayListExtra(KEY_SUFFIXES);
        minSize = getIntent().getLongExtra(KEY_MIN_SIZE, 0L);
        setTitle(getIntent().getStringExtra(KEY_TITLE));
    }
}
