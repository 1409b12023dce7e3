package cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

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
import cn.misatix.data.chatrecoverlib.mvp.wechat.messagelist.MessageListActivity;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The chat screens over a small extracted WeChat account, started as their callers start them. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final WxUserBean user = new WxUserBean();
    private ChatGroupActivity chatGroup;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Utils.init(RuntimeEnvironment.getApplication());
        SPUserUitl.set("token", "t");
        SPUserUitl.set("vip_end_time", System.currentTimeMillis() / 1000 + 3600);
        File db = new File(tmp.getRoot(), "MicroMsg/abc/EnMicroMsg.db");
        db.getParentFile().mkdirs();
        try (SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(db, null)) {
            database.execSQL("CREATE TABLE rcontact (username TEXT, alias TEXT, conRemark TEXT, nickname TEXT, type INTEGER)");
            database.execSQL("INSERT INTO rcontact VALUES ('wxid_a', '', '', '小明', 3), ('wxid_b', 'bob88', '老王', 'Bob', 3),"
                    + " ('wxid_c', '', '', 'Carol', 3), ('1@chatroom', '', '', '家人群', 3), ('wxid_d', '', '', 'Dan', 0)");
            database.execSQL("CREATE TABLE message (msgId INTEGER, talker TEXT, content TEXT, createTime INTEGER, isSend INTEGER)");
            database.execSQL("INSERT INTO message VALUES (1, 'wxid_b', '你好', 1000, 0), (2, 'wxid_b', '在吗 <b>', 2000, 1)");
        }
        user.setUsername("wxid_a");
        user.setNickname("小明");
        user.setDbPath(db.getPath());
        chatGroup = Robolectric.buildActivity(ChatGroupActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatGroupActivity.class)
                .putExtras(ChatGroupActivity.newBundle(user))).setup().get();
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
        return chatGroup.addressBookFragment;
    }

    private String exportedFile() throws Exception {
        Intent done = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExportSucessActivity.class.getName(), done.getComponent().getClassName());
        return new String(Files.readAllBytes(new File(done.getStringExtra(ExportSucessActivity.KEY_FOR_PATH)).toPath()));
    }

    @Test
    public void contactsAreListedSearchedAndExportedAsTxt() throws Exception {
        AddressBookFragment contacts = openContacts();
        List<String> names = new ArrayList<>();
        for (ContactBean contact : contacts.contactAdapter.getData()) {
            names.add(contact.getNickname());
        }
        assertEquals(List.of("Bob", "Carol"), names);

        contacts.searchEditText.setText("老王");
        contacts.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, contacts.contactAdapter.getData().size());
        contacts.searchEditText.setText("");
        assertEquals(2, contacts.contactAdapter.getData().size());

        contacts.getView().findViewById(R.id.tv_navigation_bar_right).performClick();
        contacts.getView().findViewById(R.id.tv_edit_right).performClick();
        assertEquals("已选择2项", contacts.editCenterText.getText().toString());
        contacts.getView().findViewById(R.id.ll_export_contact).performClick();
        contacts.exportFormatDialog.contentView.findViewById(R.id.ll_format_txt).performClick();

        assertEquals("Bob\t老王\tbob88\nCarol\t\twxid_c\n", exportedFile());
        assertEquals(0, contacts.contactAdapter.getSelectedContacts().size());
    }

    @Test
    public void exportIsRefusedWhenNoContactIsSelected() {
        AddressBookFragment contacts = openContacts();
        contacts.getView().findViewById(R.id.tv_navigation_bar_right).performClick();
        contacts.getView().findViewById(R.id.ll_export_contact).performClick();
        assertEquals("请选择要导出的微信好友", ShadowToast.getTextOfLatestToast());
        assertEquals(null, contacts.exportFormatDialog);
    }

    @Test
    public void aChatsMessagesAreListedAndExportedAsHtml() throws Exception {
        RecyclerView chats = chatGroup.msgFragment.getView().findViewById(R.id.recycler_view);
        chats.measure(0, 0);
        chats.layout(0, 0, 480, 800);
        chats.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class, open).setup().get();
        assertEquals("老王", messages.titleView.getText().toString());
        assertEquals(2, messages.adapter.getData().size());

        messages.findViewById(R.id.ll_export_contact).performClick();
        messages.exportFormatDialog.contentView.findViewById(R.id.ll_format_html).performClick();

        String html = exportedFile();
        assertTrue(html.contains("<td>老王</td><td>你好</td>"));
        assertTrue(html.contains("<td>小明</td><td>在吗 &lt;b&gt;</td>"));
    }
}
