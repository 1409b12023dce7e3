package cn.misatix.app.general.module.mvp.permissionset;

import androidx.appcompat.app.AppCompatActivity;

/** The permission settings screen; the app only starts it. */
public class PermissionSettingActivity extends AppCompatActivity {
}
