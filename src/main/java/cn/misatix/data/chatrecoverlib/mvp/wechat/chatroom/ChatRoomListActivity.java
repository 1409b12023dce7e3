package cn.misatix.data.chatrecoverlib.mvp.wechat.chatroom;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;

/** An account's group chats, started with the account. */
public class ChatRoomListActivity extends AppCompatActivity {
    public static final String KEY_FOR_DATA = "key_for_data";

    public static Bundle newBundle(WxUserBean user) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_FOR_DATA, user);
        return bundle;
    }
}
