package cn.misatix.data.clearbaselibary.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Photo cleanup of one category: the images under subPath of the given root folders. */
public class PhotoDelActivity extends Activity {
    public static final String KEY_ROOTS = "key_roots";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_SUB_PATH = "key_sub_path";

    public List<String> roots;
    public String subPath;

    public static Bundle photoDelParams(List<String> roots, String title, String subPath) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(KEY_ROOTS, new ArrayList<>(roots));
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_SUB_PATH, subPath);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roots = getIntent().getStringArrayListExtra(KEY_ROOTS);
        subPath = getIntent().getStringExtra(KEY_SUB_PATH);
        setTitle(getIntent().getStringExtra(KEY_TITLE));
    }
}
