/*
 * Reuses the file cleanup screen with the suffix fixed to ".apk" and the plain installer-package
 * adapter, so its rows get no Glide-loaded icon.
 */
package cn.misatix.data.clearbaselibary.ui.activity;

import android.widget.TextView;

import cn.misatix.data.clearbaselibary.ui.adapter.ApkDelAdapter;

import com.zhilianda.clearbaselibary.R;

import java.util.Collections;

/** Cleanup of installer packages (APK files) on the whole shared storage; started by its class, with no extras. */
public class ApkDeleteActivity extends FileDelActivity {

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Set after super.initToolbar has read the intent's absent suffixes, so this value wins.
        // Roots stay null, so the scan covers all of shared storage.
        suffixes = Collections.singletonList(".apk");
        ((TextView) findViewById(R.id.tv_navigation_bar_center)).setText("安装包清理");
    }

    @Override
    protected ApkDelAdapter createAdapter() {
        return new ApkDelAdapter();
    }
}
