package cn.misatix.data.ordercoder.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The engineer contact page. */
public class CoderFileterActivity extends AppCompatActivity {
}
