package cn.misatix.data.chatrecoverlib.mvp.makeorder;

import androidx.appcompat.app.AppCompatActivity;

/** The free WeChat recovery trial order page. */
public class FreeWxOrderV2Activity extends AppCompatActivity {
}
