package cn.daltaro.zldkj.baselibrary.scaner.mvp.picscancreate;

import androidx.appcompat.app.AppCompatActivity;

/** The photo scan page. */
public class PicScanCreateActivity extends AppCompatActivity {
}
