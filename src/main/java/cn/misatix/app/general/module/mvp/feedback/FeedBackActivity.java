package cn.misatix.app.general.module.mvp.feedback;

import androidx.appcompat.app.AppCompatActivity;

/** The feedback screen; the app only starts it. */
public class FeedBackActivity extends AppCompatActivity {
}
