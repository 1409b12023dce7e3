package cn.misatix.recover.business.ad.mvp.personalad;

import androidx.appcompat.app.AppCompatActivity;

/** The personalised-ad settings screen; the app only starts it. */
public class PersonalAdSetActivity extends AppCompatActivity {
}
