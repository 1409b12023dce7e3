package cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The export-done page, started with the exported file's path. */
public class ExportSucessActivity extends AppCompatActivity {
    public static final String KEY_FOR_PATH = "key_for_path";

    public static Bundle newBundle(String path) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FOR_PATH, path);
        return bundle;
    }
}
