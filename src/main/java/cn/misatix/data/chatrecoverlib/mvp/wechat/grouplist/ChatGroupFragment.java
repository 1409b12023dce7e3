/*
 * Shows one account's chat list inside a ChatGroupActivity, whose userBean supplies the account
 * both for loading and for opening a chat. The lifecycle runs in this order: inject creates the
 * presenter, initView builds the list and its tap handler, and loadData asks the presenter for the
 * groups. The presenter answers through onGroupsLoaded, which swaps the whole list into the
 * adapter.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import cn.misatix.data.business.base.base.BaseFragment;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.bean.ChatGroupBean;
import cn.misatix.data.chatrecoverlib.mvp.wechat.messagelist.MessageListActivity;

/** 消息 tab: the account's chats, newest first; a tap opens the chat's messages. */
public class ChatGroupFragment extends BaseFragment<ChatExportPresenter> implements ChatExportContract.ExportView {
    /**
     * Created in initView and written by onGroupsLoaded, so groups must not arrive before initView
     * has run.
     */
    public BaseQuickAdapter<ChatGroupBean, BaseViewHolder> adapter;

    public static ChatGroupFragment newInstance() {
        return new ChatGroupFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_group;
    }

    @Override
    public void inject() {
        // Keeps an existing presenter, so repeated inject calls leave the first one in place.
        if (presenter == null) {
            presenter = new ChatExportPresenter();
        }
    }

    @Override
    public void initView() {
        // getView() is non-null only after the fragment's layout has been inflated, so this must
        // run after that point.
        RecyclerView recyclerView = getView().findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<ChatGroupBean, BaseViewHolder>(R.layout.item_chat_group) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, ChatGroupBean item) {
                holder.setText(R.id.tv_name, item.getTitle()).setText(R.id.tv_content, item.getLastContent());
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            ChatGroupBean group = adapter.getItem(position);
            // Passes the group's title, the host's userBean and the group's talker; the host must
            // be a ChatGroupActivity or the cast fails.
            startActivity(MessageListActivity.class, MessageListActivity.newBundle(group.getTitle(), ((ChatGroupActivity) getActivity()).userBean, group.getTalker()));
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        presenter.loadGroups(((ChatGroupActivity) getActivity()).userBean);
    }

    @Override
    public void onGroupsLoaded(List<ChatGroupBean> groups) {
        // Replaces the whole list. BaseQuickAdapter keeps this list object as its data, and a null
        // list shows as empty.
        adapter.setNewInstance(groups);
    }
}
