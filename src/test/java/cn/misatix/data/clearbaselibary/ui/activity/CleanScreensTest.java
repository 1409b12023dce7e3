/*
 * Runs the clean screens end to end on Robolectric's emulated storage. Files are made with put, a
 * home-fragment or menu row is tapped, and the started Intent is built into a real FileDelActivity
 * whose adapter data and deletions are checked against the file system. The idle, open and
 * grantStorage helpers come from TabHost. Tests that schedule IO work switch the IO scheduler to
 * trampoline themselves, and the After method resets it.
 */
package cn.misatix.data.clearbaselibary.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh.TabHost.grantStorage;
import static cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh.TabHost.idle;
import static cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh.TabHost.open;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cache.CacheItemBean;
import cn.misatix.data.http.core.bean.other.FileSelectBean;
import cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh.HomeCheckFragment;

import com.zhilianda.clearbaselibary.R;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import dialog.ExitDialog;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import wechat.WxPaths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CleanScreensTest {

    @After
    public void resetRx() {
        // Runs after every test, so the home test uses the default schedulers whatever order the
        // tests run in.
        RxJavaPlugins.reset();
    }

    private static File put(File dir, String name, long size) throws Exception {
        // mkdirs creates missing parents and returns false if the folder already exists, so
        // repeated calls for one folder are fine.
        dir.mkdirs();
        File file = new File(dir, name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength gives a file of exactly size bytes without writing its contents, which is
            // how the 150 MB fixture is made.
            out.setLength(size);
        }
        return file;
    }

    /** Taps the row and starts the screen it asked for, as the system would; its scan is shown once idle. */
    @SuppressWarnings("unchecked")
    private static FileDelActivity tapOpens(View row) throws Exception {
        // Idling before the click lets earlier work settle; idling after it lets the startActivity
        // call be recorded.
        idle();
        row.performClick();
        idle();
        Intent intent = shadowOf((Activity) row.getContext()).getNextStartedActivity();
        // The class is loaded by name so whichever subclass the row chose is built with the
        // original Intent and its extras.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The cast fails with ClassCastException if the row opened a screen that is not a
        // FileDelActivity.
        FileDelActivity opened = (FileDelActivity) Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return opened;
    }

    private static List<String> names(FileDelActivity screen) {
        List<String> names = new ArrayList<>();
        // Reads the adapter data directly, so rows that are not laid out are counted too.
        for (FileSelectBean bean : screen.adapter.getData()) {
            names.add(bean.getFile().getName());
        }
        return names;
    }

    /** Ticks the row's check box, taps delete and confirms. */
    private static void deleteRow(FileDelActivity screen, int position) {
        // findViewHolderForAdapterPosition returns only bound rows, so the position must be
        // visible; checking the box selects the row, delete opens an ExitDialog and its right
        // button confirms.
        RecyclerView list = screen.findViewById(R.id.rv_files);
        ((CheckBox) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ck_select)).setChecked(true);
        screen.findViewById(R.id.tv_delete).performClick();
        ((ExitDialog) ShadowDialog.getLatestDialog()).rightButton.performClick();
        // Idling lets the deletion and list refresh finish before the caller checks the files.
        idle();
    }

    @Test
    public void homeApkAndBigFileScreensListTheirFilesAndDeleteTheCheckedOne() throws Exception {
        // One apk sits at the storage root and one in Download, so the scan must reach subfolders;
        // the 150 MB file feeds the big-file screen.
        File storage = Environment.getExternalStorageDirectory();
        File first = put(storage, "a.apk", 1024);
        File second = put(new File(storage, "Download"), "b.apk", 2048);
        put(storage, "big.bin", 150L * 1024 * 1024);
        HomeCheckFragment home = open(cn.tortavan.picture.scanner.master.R.id.ll_tab_home, HomeCheckFragment.class);
        grantStorage();

        FileDelActivity apks = tapOpens(home.getView().findViewById(cn.tortavan.picture.scanner.master.R.id.ll_home_clear_apk));
        assertTrue(apks instanceof ApkDeleteActivity);
        assertEquals(2, apks.adapter.getData().size());
        assertTrue(names(apks).containsAll(List.of("a.apk", "b.apk")));
        // Delete with nothing checked only shows a toast.
        apks.findViewById(R.id.tv_delete).performClick();
        assertEquals("请选择要删除的文件", ShadowToast.getTextOfLatestToast());
        // The order of the two apks depends on the scan, so the test keeps the file at position 0
        // and then expects exactly one of the two to remain.
        File checked = apks.adapter.getData().get(0).getFile();
        deleteRow(apks, 0);
        assertFalse(checked.exists());
        assertTrue(first.exists() ^ second.exists());
        assertEquals(1, apks.adapter.getData().size());

        FileDelActivity big = tapOpens(home.getView().findViewById(cn.tortavan.picture.scanner.master.R.id.ll_home_big_file));
        // Only the 150 MB file is listed, not the 1 KB and 2 KB apks.
        assertEquals(List.of("big.bin"), names(big));
        assertEquals("大文件清理", ((TextView) big.findViewById(R.id.tv_navigation_bar_center)).getText().toString());
    }

    @Test
    public void wechatImageAndDocumentScreensListTheirKindsAndDeleteReallyRemoves() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        grantStorage();
        // Index 1 of WxPaths.rootPaths is the folder used; the image goes under an image2 path and
        // the pdf under Download.
        File micro = new File(WxPaths.rootPaths[1]);
        File image = put(new File(micro, "abc/image2/3f"), "pic.jpg", 100);
        File doc = put(new File(micro, "Download"), "report.pdf", 100);
        Activity menu = Robolectric.buildActivity(WxItemsActivity.class).setup().get();

        FileDelActivity images = tapOpens(menu.findViewById(R.id.ll_item_chat));
        assertTrue(images instanceof PhotoDelActivity);
        assertEquals(List.of("pic.jpg"), names(images));
        deleteRow(images, 0);
        assertFalse(image.exists());
        // Deleting the only row leaves the list empty, which shows the empty view.
        assertEquals(View.VISIBLE, images.findViewById(R.id.tv_empty).getVisibility());

        FileDelActivity docs = tapOpens(menu.findViewById(R.id.ll_item_doc));
        assertEquals(List.of("report.pdf"), names(docs));
        deleteRow(docs, 0);
        assertFalse(doc.exists());
    }

    @Test
    public void cacheScreenListsReadableCachesWithSizesAndCleanEmptiesThem() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        grantStorage();
        // One file goes in the app's own cache folder and one in another package's cache folder on
        // external storage.
        File own = put(RuntimeEnvironment.getApplication().getCacheDir(), "own.tmp", 300);
        File otherCache = new File(Environment.getExternalStorageDirectory(), "Android/data/com.other/cache");
        File other = put(otherCache, "x.tmp", 500);
        CacheCleanActivity screen = Robolectric.buildActivity(CacheCleanActivity.class).setup().get();
        idle();

        List<String> listed = new ArrayList<>();
        for (CacheItemBean item : screen.adapter.getData()) {
            listed.add(item.getName());
            // Only the other package's size is checked: its single 500-byte file gives 500.
            if (item.getName().equals(otherCache.getPath())) {
                assertEquals(500, item.getSize());
            }
        }
        assertTrue(listed.containsAll(List.of(own.getParent(), otherCache.getPath())));
        // Cleaning removes the files but keeps the folders, and the first item's size falls to 0.
        screen.findViewById(R.id.tv_delete).performClick();
        idle();
        assertFalse(own.exists() || other.exists());
        assertTrue(otherCache.exists());
        assertEquals(0, screen.adapter.getData().get(0).getSize());
    }
}
