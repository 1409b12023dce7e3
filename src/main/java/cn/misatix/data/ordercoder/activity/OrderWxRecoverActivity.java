package cn.misatix.data.ordercoder.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The WeChat recovery orders screen; the app only starts it. */
public class OrderWxRecoverActivity extends AppCompatActivity {
}
