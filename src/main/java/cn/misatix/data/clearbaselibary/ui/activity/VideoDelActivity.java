package cn.misatix.data.clearbaselibary.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Video cleanup: the videos under the given root folders. */
public class VideoDelActivity extends Activity {
    public static final String KEY_ROOTS = "key_roots";
    public static final String KEY_TITLE = "key_title";

    public List<String> roots;

    public static Bundle videoDelParams(List<String> roots, String title) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(KEY_ROOTS, new ArrayList<>(roots));
        bundle.putString(KEY_TITLE, title);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roots = getIntent().getStringArrayListExtra(KEY_ROOTS);
        setTitle(getIntent().getStringExtra(KEY_TITLE));
    }
}
