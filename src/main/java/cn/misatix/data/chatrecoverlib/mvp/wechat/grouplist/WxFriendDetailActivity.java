package cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.misatix.data.chatrecoverlib.core.bean.ContactBean;

/** A friend's detail page, started with the friend. */
public class WxFriendDetailActivity extends AppCompatActivity {
    public static final String KEY_FOR_DATA = "key_for_data";

    public static Bundle newBundle(ContactBean contactBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_FOR_DATA, contactBean);
        return bundle;
    }
}
