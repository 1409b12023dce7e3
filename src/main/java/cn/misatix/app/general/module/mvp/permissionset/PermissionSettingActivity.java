/*
 * Plain AppCompatActivity listing the storage and camera permissions. onCreate wires the back
 * button and makes each row open AppLinkHelper's go-to-settings dialog with that permission's
 * hint. onResume rewrites each row as its hint plus an on or off label. The label is set only
 * there, so it appears the first time the screen comes to the front and is renewed each time
 * after.
 */
package cn.misatix.app.general.module.mvp.permissionset;

import android.Manifest;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.PermissionUtils;

import app.config.AppLinkHelper;
import cn.misatix.app.general.module.R;
import permission.PermissionHelper;

/** The permissions the app asks for, each with whether it is granted; a tap leads to the app's system settings. */
public class PermissionSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_setting);
        ((TextView) findViewById(R.id.tv_navigation_bar_center)).setText("权限设置");
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(v -> finish());
        findViewById(R.id.tv_permission_storage).setOnClickListener(v ->
                AppLinkHelper.showGoSettingDialog(this, PermissionHelper.getStoragePermissionHints()));
        findViewById(R.id.tv_permission_camera).setOnClickListener(v ->
                AppLinkHelper.showGoSettingDialog(this, PermissionHelper.getCameraPermissionHints()));
    }

    /** Read again on return, as the user may have changed them in the system settings. */
    @Override
    protected void onResume() {
        super.onResume();
        // Storage goes through PermissionHelper's own write check, while camera asks
        // PermissionUtils directly for the CAMERA permission.
        showState(R.id.tv_permission_storage, PermissionHelper.getStoragePermissionHints(), PermissionHelper.isWritePermissionGranted());
        showState(R.id.tv_permission_camera, PermissionHelper.getCameraPermissionHints(), PermissionUtils.isGranted(Manifest.permission.CAMERA));
    }

    private void showState(int id, String hint, boolean granted) {
        ((TextView) findViewById(id)).setText(hint + "\n" + (granted ? "已开启" : "未开启"));
    }
}
