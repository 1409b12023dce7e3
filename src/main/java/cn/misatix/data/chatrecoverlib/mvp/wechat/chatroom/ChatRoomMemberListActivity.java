package cn.misatix.data.chatrecoverlib.mvp.wechat.chatroom;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;

/** A group chat's members, started with the chat's title, the account and the chat's id. */
public class ChatRoomMemberListActivity extends AppCompatActivity {
    public static final String KEY_FOR_TITLE = "key_for_title";
    public static final String KEY_FOR_DATA = "key_for_data";
    public static final String KEY_FOR_ID = "key_for_id";

    public static Bundle newBundle(String title, WxUserBean user, String id) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FOR_TITLE, title);
        bundle.putSerializable(KEY_FOR_DATA, user);
        bundle.putString(KEY_FOR_ID, id);
        return bundle;
    }
}
