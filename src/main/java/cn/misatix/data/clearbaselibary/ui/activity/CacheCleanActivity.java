package cn.misatix.data.clearbaselibary.ui.activity;

import android.app.Activity;

/** Cache cleanup; started by its class, with no extras. */
public class CacheCleanActivity extends Activity {
}
