/*
 * Runs the chat screens over a small account database built in a temporary folder. It holds
 * contacts, one-to-one and group messages, and one group's member list. Setup makes Rx work
 * synchronous, stores a login token and a membership end time, and opens the chat-group screen
 * from the bundle its callers build. Each test walks on from that screen, building every next
 * screen from the intent the previous one started. Exported files are read through the export-done
 * page, whose share must post the same path on the event bus.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.bean.ContactBean;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;
import cn.misatix.data.chatrecoverlib.mvp.wechat.chatroom.ChatRoomListActivity;
import cn.misatix.data.chatrecoverlib.mvp.wechat.chatroom.ChatRoomMemberListActivity;
import cn.misatix.data.chatrecoverlib.mvp.wechat.messagelist.MessageListActivity;
import cn.misatix.data.http.core.event.ShareFileEvent;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;
import event.AdEventBus;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The chat screens over a small extracted WeChat account, started as their callers start them. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Filled in setUp with the account id, nickname and database path; newBundle carries it to the
     * screen.
     */
    private final WxUserBean user = new WxUserBean();
    private ChatGroupActivity chatGroup;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Utils.init(RuntimeEnvironment.getApplication());
        SPUserUitl.set("token", "t");
        // The end time is stored in seconds, one hour after now.
        SPUserUitl.set("vip_end_time", System.currentTimeMillis() / 1000 + 3600);
        // The database sits under MicroMsg and an account folder inside the temporary folder, the
        // same shape as an extracted account.
        File db = new File(tmp.getRoot(), "MicroMsg/abc/EnMicroMsg.db");
        db.getParentFile().mkdirs();
        try (SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(db, null)) {
            database.execSQL("CREATE TABLE rcontact (username TEXT, alias TEXT, conRemark TEXT, nickname TEXT, type INTEGER)");
            // Type 3 rows are the account itself, two friends and a group. The tests expect only
            // wxid_b and wxid_c as contacts, so the account's own row, the group and the type 0
            // row stay out of the list.
            database.execSQL("INSERT INTO rcontact VALUES ('wxid_a', '', '', '小明', 3), ('wxid_b', 'bob88', '老王', 'Bob', 3),"
                    + " ('wxid_c', '', '', 'Carol', 3), ('1@chatroom', '', '', '家人群', 3), ('wxid_d', '', '', 'Dan', 0)");
            database.execSQL("CREATE TABLE message (msgId INTEGER, talker TEXT, content TEXT, createTime INTEGER, isSend INTEGER)");
            // Group messages carry the sender id and a newline before the text, and rows with
            // isSend 1 are the account's own. wxid_b's last message, at 2000, is later than the
            // group's last, at 700, so that chat is listed first.
            database.execSQL("INSERT INTO message VALUES (1, 'wxid_b', '你好', 1000, 0), (2, 'wxid_b', '在吗 <b>', 2000, 1),"
                    + " (3, '1@chatroom', 'wxid_b:\n开饭了', 500, 0), (4, '1@chatroom', '来了', 600, 1), (5, '1@chatroom', 'wxid_c:\n好的', 700, 0)");
            database.execSQL("CREATE TABLE chatroom (chatroomname TEXT, memberlist TEXT)");
            // Members are separated by semicolons; wxid_d is a member though it is not a listed
            // contact.
            database.execSQL("INSERT INTO chatroom VALUES ('1@chatroom', 'wxid_a;wxid_b;wxid_d')");
        }
        user.setUsername("wxid_a");
        user.setNickname("小明");
        user.setDbPath(db.getPath());
        chatGroup = Robolectric.buildActivity(ChatGroupActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatGroupActivity.class)
                .putExtras(ChatGroupActivity.newBundle(user))).setup().get();
        // Lets the screen's queued main-thread work finish loading the chats before a test reads
        // them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private AddressBookFragment openContacts() {
        chatGroup.findViewById(R.id.ll_tab_address_book).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Read from the screen's field after the tab click has created the fragment.
        return chatGroup.addressBookFragment;
    }

    private static Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        // Started intents are recorded on the application, so this finds activities started from
        // any screen once queued work has run.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The exported file's text, read from the path the export-done page shows; its share goes on the bus. */
    private String exportedFile() throws Exception {
        List<ShareFileEvent> shared = new ArrayList<>();
        // Subscribed before the share click, so an event posted synchronously is caught.
        AdEventBus.getInstance().toObservable(ShareFileEvent.class).subscribe(shared::add);
        ExportSucessActivity done = Robolectric.buildActivity(ExportSucessActivity.class, next()).setup().get();
        String path = ((TextView) done.findViewById(R.id.tv_path)).getText().toString();
        done.findViewById(R.id.tv_share).performClick();
        // The shared path must be the one shown on the page.
        assertEquals(path, shared.get(0).path);
        return new String(Files.readAllBytes(new File(path).toPath()));
    }

    @Test
    public void contactsAreListedSearchedAndExportedAsTxt() throws Exception {
        AddressBookFragment contacts = openContacts();
        List<String> names = new ArrayList<>();
        for (ContactBean contact : contacts.contactAdapter.getData()) {
            names.add(contact.getNickname());
        }
        assertEquals(List.of("Bob", "Carol"), names);

        // Search matches the remark as well as the nickname, and it runs on the keyboard's search
        // action.
        contacts.searchEditText.setText("老王");
        contacts.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, contacts.contactAdapter.getData().size());
        // Clearing the text restores the full list without any search action.
        contacts.searchEditText.setText("");
        assertEquals(2, contacts.contactAdapter.getData().size());

        contacts.getView().findViewById(R.id.tv_navigation_bar_right).performClick();
        contacts.getView().findViewById(R.id.tv_edit_right).performClick();
        // Select-all ticks both listed contacts.
        assertEquals("已选择2项", contacts.editCenterText.getText().toString());
        contacts.getView().findViewById(R.id.ll_export_contact).performClick();
        contacts.exportFormatDialog.contentView.findViewById(R.id.ll_format_txt).performClick();

        // One tab-separated line per contact: nickname, remark, then alias. The alias falls back
        // to the id when it is empty, as for Carol.
        assertEquals("Bob\t老王\tbob88\nCarol\t\twxid_c\n", exportedFile());
        // A finished export clears the selection.
        assertEquals(0, contacts.contactAdapter.getSelectedContacts().size());
    }

    @Test
    public void exportIsRefusedWhenNoContactIsSelected() {
        AddressBookFragment contacts = openContacts();
        contacts.getView().findViewById(R.id.tv_navigation_bar_right).performClick();
        contacts.getView().findViewById(R.id.ll_export_contact).performClick();
        assertEquals("请选择要导出的微信好友", ShadowToast.getTextOfLatestToast());
        // The format dialog is never created when nothing is selected.
        assertEquals(null, contacts.exportFormatDialog);
    }

    @Test
    public void aChatsMessagesAreListedAndExportedAsHtml() throws Exception {
        RecyclerView chats = chatGroup.msgFragment.getView().findViewById(R.id.recycler_view);
        // Measured and laid out by hand so that view holders exist; position 0 is wxid_b's chat,
        // the latest one.
        chats.measure(0, 0);
        chats.layout(0, 0, 480, 800);
        chats.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = next();
        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class, open).setup().get();
        // A friend's chat is titled with the remark when one exists.
        assertEquals("老王", messages.titleView.getText().toString());
        assertEquals(2, messages.adapter.getData().size());

        messages.findViewById(R.id.ll_export_contact).performClick();
        messages.exportFormatDialog.contentView.findViewById(R.id.ll_format_html).performClick();

        String html = exportedFile();
        // Received lines name the friend by remark, sent lines name the account by its nickname,
        // and the text is HTML-escaped.
        assertTrue(html.contains("<td>老王</td><td>你好</td>"));
        assertTrue(html.contains("<td>小明</td><td>在吗 &lt;b&gt;</td>"));
    }

    @Test
    public void aGroupListsItsMembersAndCreditsEachMessageToItsSender() throws Exception {
        // The group's last message is shown with the sender prefix removed.
        assertEquals("好的", chatGroup.msgFragment.adapter.getItem(1).getLastContent());
        openContacts().contactAdapter.getHeaderLayout().findViewById(R.id.ll_chatroom).performClick();
        ChatRoomListActivity groups = Robolectric.buildActivity(ChatRoomListActivity.class, next()).setup().get();
        assertEquals("家人群", groups.adapter.getItem(0).getNickname());
        groups.adapter.getOnItemClickListener().onItemClick(groups.adapter, null, 0);
        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class, next()).setup().get();
        // Group messages are listed oldest first, also without the prefix.
        assertEquals("开饭了", messages.adapter.getItem(0).getContent());

        messages.findViewById(R.id.ll_export_contact).performClick();
        messages.exportFormatDialog.contentView.findViewById(R.id.ll_format_html).performClick();
        // Each group message is credited to its sender, named by remark.
        assertTrue(exportedFile().contains("<td>老王</td><td>开饭了</td>"));

        messages.findViewById(R.id.iv_navigation_bar_right).performClick();
        ChatRoomMemberListActivity members = Robolectric.buildActivity(ChatRoomMemberListActivity.class, next()).setup().get();
        List<String> names = new ArrayList<>();
        for (ContactBean member : members.adapter.getData()) {
            names.add(member.getNickname());
        }
        // Members are listed by nickname. The list includes Dan, who is absent from the contacts
        // list, and the account itself.
        assertEquals(List.of("Bob", "Dan", "小明"), names);
        members.adapter.getOnItemClickListener().onItemClick(members.adapter, null, 0);
        WxFriendDetailActivity friend = Robolectric.buildActivity(WxFriendDetailActivity.class, next()).setup().get();
        // The detail page shows the friend's alias as its id.
        assertEquals("微信号：bob88", ((TextView) friend.findViewById(R.id.tv_wx_id)).getText().toString());
    }
}
