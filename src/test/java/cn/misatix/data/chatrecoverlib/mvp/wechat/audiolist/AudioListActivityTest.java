/*
 * Exercises the voice-export screen against a fake of the system's external-storage documents
 * provider, which serves files from one temporary folder. Setup plants three voice files with
 * fixed modification times in two account folders and makes Rx work run synchronously. It then
 * opens the screen through the home tab, as a user would. Tests read the screen's groups, tick
 * boxes through select, and press merge, export, share and rename. They check files on disk, the
 * remaining ad-free export count and toasts. Files written by one test can remain for the next,
 * because the whole class shares one storage root.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.audiolist;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.widget.CheckBox;
import android.widget.EditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.blankj.utilcode.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.bean.AudioGroupBean;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import common.PathHelper;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh.HomeCheckFragment;
import cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh.TabHost;
import cn.misatix.data.http.core.event.ShareFileEvent;
import event.AdEventBus;
import model.AudioItem;

/** The voice screen as the home tab's entry opens it, over WeChat's folder reached through the system's documents. */
@RunWith(RobolectricTestRunner.class)
public class AudioListActivityTest {
    /** One storage folder for all the tests: the app keeps the storage root it first sees. */
    private static final File ROOT = newRoot();
    /**
     * Local midnight of the fixed day built in setUp; every voice time is an offset from it.
     */
    private long today;
    private File a1;
    private File a2;
    private File b1;
    /**
     * The screen built in setUp from the intent the home entry started.
     */
    private AudioListActivity activity;

    /** The external-storage documents of the system, over this machine's storage folder. */
    public static class StorageDocuments extends ContentProvider {
        /**
         * Document ids look like primary: followed by a path relative to ROOT, so stripping the
         * prefix and resolving under ROOT gives the file; for example, primary:Android/data
         * becomes ROOT/Android/data.
         */
        private static File file(Uri uri) {
            return new File(ROOT, DocumentsContract.getDocumentId(uri).substring("primary:".length()));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            List<File> files = new ArrayList<>();
            // A children query lists the folder's entries, and a missing folder or a non-folder
            // gives no rows. Any other query returns the single document, or no rows if it does
            // not exist.
            if (uri.getPath().endsWith("/children")) {
                File[] children = file(uri).listFiles();
                files.addAll(children == null ? List.of() : List.of(children));
            } else if (file(uri).exists()) {
                files.add(file(uri));
            }
            for (File f : files) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case DocumentsContract.Document.COLUMN_DOCUMENT_ID:
                            // Rebuilds the id from the path relative to ROOT, the +1 dropping the
                            // separator, so ids round-trip through file().
                            row[i] = "primary:" + f.getPath().substring(ROOT.getPath().length() + 1);
                            break;
                        case DocumentsContract.Document.COLUMN_MIME_TYPE:
                            // Every file is reported as audio/amr, whatever its name.
                            row[i] = f.isDirectory() ? DocumentsContract.Document.MIME_TYPE_DIR : "audio/amr";
                            break;
                        case DocumentsContract.Document.COLUMN_DISPLAY_NAME:
                            row[i] = f.getName();
                            break;
                        case DocumentsContract.Document.COLUMN_LAST_MODIFIED:
                            row[i] = f.lastModified();
                            break;
                        default:
                            // Any other requested column, such as the size, gets the file length.
                            row[i] = f.length();
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Always opens read-only, whatever mode is asked for.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Wraps the checked IOException so the static field initialiser can call this.
     */
    private static File newRoot() {
        try {
            return Files.createTempDirectory("storage").toFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static File voice(String account, String name, long time, String bytes) throws IOException {
        // Follows the per-account voice layout with fixed subfolders, so the screen finds the file
        // when it walks the tree.
        File file = new File(ROOT, "Android/data/com.tencent.mm/MicroMsg/" + account + "/voice2/0a/1b/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes.getBytes());
        }
        // Set after the stream is closed, since writing would otherwise leave the current time,
        // which the grouping and the filter read.
        file.setLastModified(time);
        return file;
    }

    @Before
    public void setUp() throws IOException {
        // Pointed at ROOT before every test, matching the root the app kept from the first test.
        ShadowEnvironment.setExternalStorageDirectory(ROOT.toPath());
        // Trampoline runs io and main-thread work on the calling thread, so a click's results are
        // in place when the next line asserts.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Utils.init(RuntimeEnvironment.getApplication());
        // Registers the fake under the authority of the system's external-storage documents, which
        // the screen queries for the voice folders.
        Robolectric.setupContentProvider(StorageDocuments.class, "com.android.externalstorage.documents");
        Calendar calendar = Calendar.getInstance();
        calendar.set(2024, Calendar.MARCH, 2, 0, 0, 0);
        // Calendar.set leaves the milliseconds as they were, so they are zeroed to make today an
        // exact midnight.
        calendar.set(Calendar.MILLISECOND, 0);
        today = calendar.getTimeInMillis();
        // a1 and a2 fall at 10:00 and 08:00 today, and b1 at 12:00 the day before. A day grouping
        // therefore gives two groups, with a1 ahead of a2, and a source grouping splits account_a
        // from account_b.
        a1 = voice("account_a", "msg_a1.amr", today + 10 * 3600_000L, "A1");
        a2 = voice("account_a", "msg_a2.amr", today + 8 * 3600_000L, "A2");
        b1 = voice("account_b", "msg_b1.amr", today - 12 * 3600_000L, "B1");
        TabHost.grantStorage();
        View entry = TabHost.open(cn.tortavan.picture.scanner.master.R.id.ll_tab_home, HomeCheckFragment.class).getView().findViewById(cn.tortavan.picture.scanner.master.R.id.ll_home_amr);
        entry.performClick();
        // The entry's click only starts an intent from its host activity; the screen is built from
        // that intent so it gets the same extras.
        Intent open = shadowOf((Activity) entry.getContext()).getNextStartedActivity();
        activity = Robolectric.buildActivity(AudioListActivity.class, open).setup().get();
        assertEquals("微信语音导出", ((TextView) activity.findViewById(R.id.tv_navigation_bar_center)).getText().toString());
    }

    @After
    public void tearDown() {
        // Undoes the scheduler overrides so tests in other classes get the real schedulers.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Paths of one group's voices, in the order the screen keeps them.
     */
    private List<String> groupPaths(int group) {
        List<String> paths = new ArrayList<>();
        for (AudioItem item : activity.groups.get(group).getData()) {
            paths.add(item.getPath());
        }
        return paths;
    }

    /** Ticks the voices' boxes on the screen: each group's title row, then one box per voice. */
    private void select(File... files) {
        // Worked layout for the groups [a1, a2] and [b1]: child 0 is the first title, 1 is a1, 2
        // is a2, 3 is the second title and 4 is b1. The counter steps past each title before that
        // group's voices.
        LinearLayout rows = activity.findViewById(R.id.ll_groups);
        int row = 0;
        for (AudioGroupBean group : activity.groups) {
            row++;
            for (AudioItem item : group.getData()) {
                if (List.of(files).contains(new File(item.getPath()))) {
                    ((CheckBox) rows.getChildAt(row)).setChecked(true);
                }
                row++;
            }
        }
    }

    @Test
    public void voicesAreGroupedByDayAndBySourceAndASourceIsRenamed() {
        assertEquals(2, activity.groups.size());
        assertEquals(List.of(a1.getPath(), a2.getPath()), groupPaths(0));
        assertEquals(List.of(b1.getPath()), groupPaths(1));
        // The first day group is titled with its day in year-month-day form.
        assertEquals("2024-03-02", activity.groups.get(0).getTitle());

        // Switching to source grouping regroups the voices by account folder name, in account
        // order.
        activity.findViewById(R.id.tv_tab_source).performClick();
        assertEquals(List.of("account_a", "account_b"), List.of(activity.groups.get(0).getTitle(), activity.groups.get(1).getTitle()));

        ((LinearLayout) activity.findViewById(R.id.ll_groups)).getChildAt(0).performClick();
        // Tapping the first group's title row opened a rename dialog, whose view is a single text
        // field.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("工作号");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the rename, applied after the button click, reach the groups before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("工作号", activity.groups.get(0).getTitle());
        // The new name is also set on every voice in the renamed group.
        for (AudioItem item : activity.groups.get(0).getData()) {
            assertEquals("工作号", item.getName());
        }
    }

    @Test
    public void theTimeFilterKeepsVoicesStrictlyInsideTheWindow() {
        activity.findViewById(R.id.tv_filter).performClick();
        // The window starts at a2's time and ends 1 ms after a1's. A voice exactly at the start is
        // dropped, so only a1 remains, in one group. The filter button must be pressed first so
        // that timeFilterDialog exists.
        activity.timeFilterDialog.listener.onTimeFilterSelected(a2.lastModified(), a1.lastModified() + 1);
        assertEquals(1, activity.groups.size());
        assertEquals(List.of(a1.getPath()), groupPaths(0));
    }

    @Test
    public void selectedVoicesAreMergedInTimeOrderExportedToTheMusicFolderAndShared() throws Exception {
        // Starting from five free exports, merging two voices leaves three, one spent per voice
        // merged.
        SPCommonUtil.set("one_watch_ad_free_export_num", 5);
        select(a1, a2);
        activity.findViewById(R.id.tv_merge).performClick();
        File[] merged = new File(PathHelper.getRecoverAudioPath()).listFiles();
        assertEquals(1, merged.length);
        // Merged bytes run oldest first, a2 then a1, though the group lists a1 first.
        assertArrayEquals("A2A1".getBytes(), Files.readAllBytes(merged[0].toPath()));
        assertEquals(3, SimplifyUtil.getOneWatchAdFreeExportNum());

        select(b1);
        activity.findViewById(R.id.tv_export).performClick();
        File music = new File(ROOT, "Music/数据中心/语音导出");
        // Export writes the voice under Music, keeping its name and changing its extension to mp3.
        assertArrayEquals("B1".getBytes(), Files.readAllBytes(new File(music, "msg_b1.mp3").toPath()));
        // Three entries are expected in that folder at this point.
        assertEquals(3, music.list().length);
        // The progress dialog must be dismissed once the export is done.
        assertFalse(activity.progressDialog.isDialogShowing());

        List<ShareFileEvent> shared = new ArrayList<>();
        // Subscribes before sharing, so an event posted synchronously is caught.
        AdEventBus.getInstance().toObservable(ShareFileEvent.class).subscribe(shared::add);
        activity.findViewById(R.id.tv_share).performClick();
        // The main screen under this one shares it (MainPresenter, ZxhMainActivity.showMessage).
        assertTrue(shared.get(0).path.endsWith("/cache/convertmp3/msg_a1.mp3"));
    }

    @Test
    public void aVoiceGoneSinceTheScanFailsTheMergeAtNoCostAndIsNotCountedAsExported() {
        SPCommonUtil.set("one_watch_ad_free_export_num", 5);
        File merged = new File(PathHelper.getRecoverAudioPath());
        merged.mkdirs();
        // Counted first, because files merged by earlier tests in this class share the folder.
        int before = merged.list().length;
        assertTrue(a1.delete());
        // Its mp3, when an earlier test of this class converted it, goes too.
        new File(String.valueOf(activity.groups.get(0).getData().get(0).getMp3Path())).delete();
        select(a1, a2);
        activity.findViewById(R.id.tv_merge).performClick();
        // The merge fails with its failure toast, writes no file and spends none of the five free
        // exports.
        assertEquals("音频合并失败", ShadowToast.getTextOfLatestToast());
        assertEquals(before, merged.list().length);
        assertEquals(5, SimplifyUtil.getOneWatchAdFreeExportNum());

        activity.findViewById(R.id.tv_export).performClick();
        // Export then reports only the one voice still on disk.
        assertEquals("已导出1个文件到 Music/数据中心/语音导出", ShadowToast.getTextOfLatestToast());
    }
}
