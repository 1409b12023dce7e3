/*
 * ChatExportPresenter answers through these callbacks. loadGroups calls onGroupsLoaded, the
 * contact loads call showContacts and loadMessages calls showMessages. Both exports finish with
 * onExportFinished, and exportMessages calls refreshList just before it.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist;

import java.util.List;

import cn.misatix.data.chatrecoverlib.core.bean.ChatGroupBean;
import cn.misatix.data.chatrecoverlib.core.bean.ContactBean;
import cn.misatix.data.chatrecoverlib.core.bean.WxMessageBean;
import view.BaseView;

public interface ChatExportContract {

    /** The chat screens; each one takes the callbacks of the lists it shows. */
    interface ExportView extends BaseView {
        /**
         * The empty defaults let a screen override only what it needs; ChatRoomListActivity
         * overrides showContacts alone.
         */
        default void onGroupsLoaded(List<ChatGroupBean> groups) {
        }

        default void onGroupsRefreshed(List<ChatGroupBean> groups) {
        }

        default void showContacts(List<ContactBean> contacts) {
        }

        default void showMessages(List<WxMessageBean> messages) {
        }

        default void refreshList() {
        }

        default void onExportFinished(String path) {
        }
    }
}
