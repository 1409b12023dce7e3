package cn.tortavan.picture.scanner.master.uizxh.myzxh.activityzxh;

import androidx.appcompat.app.AppCompatActivity;

/** The account deletion screen; the app only starts it. */
public class ZxhDelUserActivity extends AppCompatActivity {
}
