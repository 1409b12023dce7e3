/*
 * Receives the export path through the extra that newBundle writes and prints it. On a share tap
 * it hands the activity and the path to the event bus as a ShareFileEvent; whoever listens for
 * that event does the sharing.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.http.core.event.ShareFileEvent;
import event.AdEventBus;

/** The export-done page, started with the exported file's path: shows it and shares the file. */
public class ExportSucessActivity extends AppCompatActivity {
    public static final String KEY_FOR_PATH = "key_for_path";

    /**
     * Builds the extras this page reads; started without them, the path is null.
     */
    public static Bundle newBundle(String path) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FOR_PATH, path);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_success);
        String path = getIntent().getStringExtra(KEY_FOR_PATH);
        ((TextView) findViewById(R.id.tv_path)).setText(path);
        findViewById(R.id.tv_share).setOnClickListener(v -> AdEventBus.getInstance().post(new ShareFileEvent(this, path)));
    }
}
