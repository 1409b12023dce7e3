/*
 * Drives the message-recovery page the way a user reaches it, from the home tab, on a device that
 * reports one particular vendor. Setup points the vendor backup folder at a place under external
 * storage. openFromHome grants storage, clicks the home entry and builds the page from the intent
 * that click started. It then idles, so the page's scan has finished before anything is asserted.
 * One test plants a packed backup holding an account database and follows it to the chat list; the
 * other plants nothing and expects the empty view.
 */
package cn.misatix.data.chatrecoverlib.mvp.checkrecover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh.TabHost.grantStorage;
import static cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh.TabHost.idle;
import static cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh.TabHost.open;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;
import cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist.ChatGroupActivity;
import cn.tortavan.picture.scanner.master.R;
import cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh.HomeCheckFragment;
import io.reactivex.plugins.RxJavaPlugins;

/** 微信消息恢复 from the home tab on a Huawei phone, with and without a phone backup of WeChat. */
@RunWith(RobolectricTestRunner.class)
public class CheckRecoverV2ActivityTest {

    @Before
    public void huawei() {
        // Brand and manufacturer both report the same vendor, so the page sees it whichever field
        // it reads.
        ShadowBuild.setBrand("HUAWEI");
        ShadowBuild.setManufacturer("HUAWEI");
        // This static field is set before each test, so the page and the test agree on where
        // backups live under the emulated storage root.
        paths.BackupDirs.huaweiBackupDir = Environment.getExternalStorageDirectory() + "/Huawei/Backup/backupFiles";
    }

    @After
    public void resetSchedulers() {
        // Clears any scheduler hooks installed while the page ran, so later tests start with the
        // default schedulers.
        RxJavaPlugins.reset();
    }

    private static CheckRecoverV2Activity openFromHome() {
        grantStorage();
        HomeCheckFragment home = open(R.id.ll_tab_home, HomeCheckFragment.class);
        home.getView().findViewById(R.id.rl_wx_msg).performClick();
        // The home entry only starts an intent, so the page is built by hand from that same intent
        // to receive the same extras.
        Intent intent = shadowOf(home.getActivity()).getNextStartedActivity();
        CheckRecoverV2Activity page = Robolectric.buildActivity(CheckRecoverV2Activity.class, intent).setup().get();
        // Lets queued main-thread work run, so the results of the backup scan are on screen before
        // the caller asserts.
        idle();
        return page;
    }

    @Test
    public void theBackupIsUnpackedAndItsAccountsListedAndAnAccountOpensItsChats() throws Exception {
        File db = File.createTempFile("EnMicroMsg", ".db");
        // The userinfo rows keyed 2 and 4 hold the account id and its nickname; the test expects
        // them shown as the nickname followed by the id in full-width brackets.
        try (SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(db, null)) {
            database.execSQL("CREATE TABLE userinfo (id INTEGER PRIMARY KEY, value TEXT)");
            database.execSQL("INSERT INTO userinfo VALUES (2, 'wxid_a'), (4, '小明')");
        }
        File backup = new File(paths.BackupDirs.huaweiBackupDir, "hw_20240102-0930");
        backup.mkdirs();
        // The archive holds one entry at the path the page is expected to search; the last
        // assertion shows the page unpacks it beside the archive, inside the backup folder.
        try (TarArchiveOutputStream tar = new TarArchiveOutputStream(new FileOutputStream(new File(backup, "com.tencent.mm_decrypt.tar")))) {
            TarArchiveEntry entry = new TarArchiveEntry("apps/com.tencent.mm/r/MicroMsg/abc/EnMicroMsg.db");
            // The entry's size goes into the tar header before the data, and the bytes written
            // must match it or closing the entry fails.
            entry.setSize(db.length());
            tar.putArchiveEntry(entry);
            tar.write(Files.readAllBytes(db.toPath()));
            tar.closeArchiveEntry();
        }

        CheckRecoverV2Activity page = openFromHome();

        assertEquals("微信消息恢复", ((TextView) page.findViewById(R.id.tv_navigation_bar_center)).getText().toString());
        assertTrue(((TextView) page.backUpContainer.getChildAt(0)).getText().toString().startsWith("hw_20240102-0930"));
        assertEquals(2, page.goodsContainer.getChildCount());
        TextView account = (TextView) page.userContainer.getChildAt(0);
        assertEquals("小明（wxid_a）", account.getText().toString());
        account.performClick();
        Intent chats = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatGroupActivity.class.getName(), chats.getComponent().getClassName());
        WxUserBean user = (WxUserBean) chats.getSerializableExtra(ChatGroupActivity.KEY_FOR_DATA);
        // The account handed to the chat list points at the unpacked copy of the database, not at
        // the temporary file the test built.
        assertEquals(new File(backup, "apps/com.tencent.mm/r/MicroMsg/abc/EnMicroMsg.db").getPath(), user.getDbPath());
    }

    @Test
    public void withNoBackupThePageSaysSo() {
        // No backup folder is created here, so the scan finds nothing.
        assertEquals(View.VISIBLE, openFromHome().emptyView.getVisibility());
    }
}
