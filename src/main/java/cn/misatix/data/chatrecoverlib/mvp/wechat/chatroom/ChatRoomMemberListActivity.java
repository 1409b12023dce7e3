/*
 * Reuses ChatRoomListActivity's list, adapter and account extra for one group chat. It swaps the
 * title, loads that chat's members, and opens a member's detail page on tap.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.chatroom;

import android.os.Bundle;
import android.widget.TextView;

import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.bean.ContactBean;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;
import cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist.WxFriendDetailActivity;

/** A group chat's members, started with the chat's title, the account and the chat's id; a tap shows the member. */
public class ChatRoomMemberListActivity extends ChatRoomListActivity {
    public static final String KEY_FOR_TITLE = "key_for_title";
    public static final String KEY_FOR_ID = "key_for_id";

    public static Bundle newBundle(String title, WxUserBean user, String id) {
        // Starting from the parent's bundle keeps the account under the key the parent's
        // initToolbar reads.
        Bundle bundle = newBundle(user);
        bundle.putString(KEY_FOR_TITLE, title);
        bundle.putString(KEY_FOR_ID, id);
        return bundle;
    }

    @Override
    public void initToolbar() {
        // The parent sets the title 群聊 first, so the chat title has to be set after this call to
        // replace it.
        super.initToolbar();
        ((TextView) findViewById(R.id.tv_navigation_bar_center)).setText(getIntent().getStringExtra(KEY_FOR_TITLE));
    }

    @Override
    public void initEventAndData() {
        // The id is matched against chatroomname in the presenter's member query.
        mPresenter.loadChatRoomMembers(user, getIntent().getStringExtra(KEY_FOR_ID));
    }

    @Override
    public void onContactClick(ContactBean member) {
        startActivity(WxFriendDetailActivity.class, WxFriendDetailActivity.newBundle(member));
    }
}
