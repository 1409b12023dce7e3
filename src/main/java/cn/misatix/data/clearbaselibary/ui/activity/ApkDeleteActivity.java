package cn.misatix.data.clearbaselibary.ui.activity;

import android.app.Activity;

/** Cleanup of installer packages (APK files); started by its class, with no extras. */
public class ApkDeleteActivity extends Activity {
}
