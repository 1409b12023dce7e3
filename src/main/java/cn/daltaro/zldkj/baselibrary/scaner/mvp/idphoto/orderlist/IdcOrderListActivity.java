package cn.daltaro.zldkj.baselibrary.scaner.mvp.idphoto.orderlist;

import androidx.appcompat.app.AppCompatActivity;

/** The ID-photo order list screen; the app only starts it. */
public class IdcOrderListActivity extends AppCompatActivity {
}
