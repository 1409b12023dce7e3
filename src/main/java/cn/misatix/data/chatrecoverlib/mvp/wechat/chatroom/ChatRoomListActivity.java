/*
 * Shows a list of contacts for one account through ContactAdapter and ChatExportPresenter.
 * initToolbar reads the account from the intent and builds the list; initEventAndData then asks
 * the presenter for the account's group chats, which come back through showContacts.
 * ChatRoomMemberListActivity reuses this whole setup and replaces only the load and the tap
 * handler.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.chatroom;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.bean.ContactBean;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;
import cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist.ChatExportContract;
import cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist.ChatExportPresenter;
import cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist.ContactAdapter;
import cn.misatix.data.chatrecoverlib.mvp.wechat.messagelist.MessageListActivity;

/** 群聊: an account's group chats, started with the account; a tap opens the group's messages. */
public class ChatRoomListActivity extends BaseActivity<ChatExportPresenter> implements ChatExportContract.ExportView {
    /**
     * Serializable extra holding the WxUserBean; ChatRoomMemberListActivity's bundles use it too.
     */
    public static final String KEY_FOR_DATA = "key_for_data";
    public WxUserBean user;
    public ContactAdapter adapter;

    public static Bundle newBundle(WxUserBean user) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_FOR_DATA, user);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_room;
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new ChatExportPresenter();
        }
    }

    @Override
    public void initToolbar() {
        // initEventAndData reads user, so it relies on initToolbar having run first.
        user = (WxUserBean) getIntent().getSerializableExtra(KEY_FOR_DATA);
        ((TextView) findViewById(R.id.tv_navigation_bar_center)).setText("群聊");
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContactAdapter();
        // onContactClick is overridable, so the same listener sends taps to a subclass's handler.
        adapter.setOnItemClickListener((a, view, position) -> onContactClick(adapter.getItem(position)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initEventAndData() {
        mPresenter.loadChatRooms(user);
    }

    public void onContactClick(ContactBean group) {
        // The group's nickname becomes the message page title and its username identifies the
        // talker.
        startActivity(MessageListActivity.class, MessageListActivity.newBundle(group.getNickname(), user, group.getUsername()));
    }

    @Override
    public void showContacts(List<ContactBean> contacts) {
        // The empty hint is shown only when the loaded list has no contacts.
        findViewById(R.id.tv_empty).setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setNewInstance(contacts);
    }
}
