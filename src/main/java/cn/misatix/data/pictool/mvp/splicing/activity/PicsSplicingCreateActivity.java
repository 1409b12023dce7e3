package cn.misatix.data.pictool.mvp.splicing.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The picture splicing page. */
public class PicsSplicingCreateActivity extends AppCompatActivity {
}
