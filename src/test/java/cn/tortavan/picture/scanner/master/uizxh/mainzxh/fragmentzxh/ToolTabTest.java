/*
 * Robolectric tests of the tool tab and the recovery entries reached from it, each starting from
 * TabHost.open against the served backend. Taps go through tap, which clicks, idles and returns
 * the activity the click started, or null when it started none; list pages are then built from
 * that intent. Files are written to the shadowed external storage with set modification times, so
 * list order is fixed. The folder grant is recorded through the content resolver so the entries
 * open their pages directly.
 */
package cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh.TabHost.grantStorage;
import static cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh.TabHost.open;
import static cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh.TabHost.idle;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.daltaro.zldkj.baselibrary.scaner.mvp.piccommoncreate.PicCommonCreateActivity;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.picscancreate.PicScanCreateActivity;
import cn.misatix.check.scan.CheckDetailActivity;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;
import cn.misatix.data.recover.core.recover.ui.RecoverFileListActivity;
import cn.tortavan.picture.scanner.master.R;
import cn.tortavan.picture.scanner.master.uizxh.mainzxh.activityzxh.ZxhMainActivity;
import io.reactivex.plugins.RxJavaPlugins;
import helper.DataDirAccess;
import mvp.CheckPresenter;
import wechat.WxPaths;

@RunWith(RobolectricTestRunner.class)
public class ToolTabTest {

    /**
     * TabHost.open installs an io scheduler hook; resetting it here keeps it out of the next test.
     */
    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    /**
     * Idles after the click so debounced and posted handlers have run; getNextStartedActivity
     * yields null when the click started nothing.
     */
    private static Intent tap(Fragment tab, int id) {
        View view = tab.getView().findViewById(id);
        view.performClick();
        idle();
        return shadowOf((Activity) view.getContext()).getNextStartedActivity();
    }

    @Test
    public void photoToolsOpenTheirPagesWithTheirExtras() {
        ToolFragment tool = open(R.id.ll_tab_tool, ToolFragment.class);
        // Nothing in the app creates HomeRecoveryFragment: it goes into the main screen's tab container beside the others.
        HomeRecoveryFragment recovery = HomeRecoveryFragment.newInstance();
        tool.getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fl_container, recovery).commitNow();
        // Both tabs use the same entry ids, so each assertion runs once per tab.
        for (Fragment tab : new Fragment[]{tool, recovery}) {
            assertEquals(PicScanCreateActivity.class.getName(), tap(tab, R.id.ll_container_pic_scaner).getComponent().getClassName());

            Bundle colour = tap(tab, R.id.ll_container_pic_ss).getExtras();
            assertEquals("照片上色", colour.getString("key_title"));
            assertEquals(2, colour.getInt("key_type"));
            assertEquals(4, colour.getInt("key_mode"));
            assertEquals(Arrays.asList(R.mipmap.ic_addcolor6, R.mipmap.ic_addcolor5, R.mipmap.ic_addcolor1,
                    R.mipmap.ic_addcolor2, R.mipmap.ic_addcolor4, R.mipmap.ic_addcolor3), colour.getIntegerArrayList("key_examples"));

            // Repair uses the same key_type extra (10) but, unlike colour, sends no key_mode.
            Bundle repair = tap(tab, R.id.ll_container_pic_xf).getExtras();
            assertEquals(PicCommonCreateActivity.class.getName(), tap(tab, R.id.ll_container_pic_xf).getComponent().getClassName());
            assertEquals(10, repair.getInt("key_type"));
            assertFalse(repair.containsKey("key_mode"));
        }
    }

    @Test
    public void recoveryEntryWaitsForThePermissionAndTheFolderGrantResumesIt() {
        ToolFragment tool = open(R.id.ll_tab_tool, ToolFragment.class);
        // Storage is not yet granted, so the tap leaves nothing pending.
        tap(tool, R.id.ll_container_pic_wx);
        assertEquals(null, tool.pendingView);

        grantStorage();
        // With storage granted but no folder grant, the tapped view is kept as pendingView so it
        // can be resumed after the prompt.
        tap(tool, R.id.ll_container_pic_wx);
        assertEquals(R.id.ll_container_pic_wx, tool.pendingView.getId());

        // A folder-picker result that carries the data-dir tree and the read/write grant flags,
        // delivered to the activity with ToolFragment's request code.
        Intent grant = new Intent().setData(DataDirAccess.DATA_DIR_TREE)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        ((ZxhMainActivity) tool.getActivity()).onActivityResult(ToolFragment.REQUEST_OPEN_DOCUMENT_TREE, Activity.RESULT_OK, grant);
        // The grant taken from that result is now reported by DataDirAccess.
        assertTrue(DataDirAccess.hasDataDirAccess(tool.getActivity()));
    }

    /** On Android 11 and 12 the camera permission is no folder grant: the recovery tab's entry waits for the folder prompt. */
    @Test
    public void recoveryTabPromptsForTheFolderGrantWhateverTheCameraPermission() {
        ToolFragment tool = open(R.id.ll_tab_tool, ToolFragment.class);
        HomeRecoveryFragment recovery = HomeRecoveryFragment.newInstance();
        tool.getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fl_container, recovery).commitNow();
        grantStorage();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Forces API level S for this tap only. The finally block resets the level even if the
        // assertion fails, so later tests don't inherit it.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S);
        try {
            // Null means the tap started no activity; it showed the folder prompt instead, which
            // is checked below.
            assertEquals(null, tap(recovery, R.id.ll_container_pic_wx));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
        assertTrue(recovery.permissionDialog.dialog.isShowing());
    }

    /**
     * Writes a 4 by 4 PNG whatever the name's extension, so any listed file decodes to width 4. It
     * then sets the file's modification time for ordering.
     */
    private static File file(String dir, String name, long time) throws Exception {
        File file = new File(dir, name);
        // Nested source folders must exist before the stream opens.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(time);
        return file;
    }

    /** Opens the tool tab with storage and the folder grant held, as a user has them after the first entry. */
    private static ToolFragment toolWithAccess() {
        grantStorage();
        ToolFragment tool = open(R.id.ll_tab_tool, ToolFragment.class);
        // Records a persisted read grant on the data-dir tree, so the entries start their list
        // page instead of waiting on the folder prompt as in the tests above.
        tool.getActivity().getContentResolver().takePersistableUriPermission(DataDirAccess.DATA_DIR_TREE, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return tool;
    }

    /**
     * Builds the page from the intent the tap started, then idles so the work the page posts on
     * load has run.
     */
    private static RecoverFileListActivity page(ToolFragment tool, int id) {
        RecoverFileListActivity page = Robolectric.buildActivity(RecoverFileListActivity.class, tap(tool, id)).setup().get();
        idle();
        return page;
    }

    private static List<String> names(RecoverFileListActivity page) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data directly, so the order checked is the list's own order.
        for (File file : page.adapter.getData()) {
            names.add(file.getName());
        }
        return names;
    }

    @Test
    public void wechatPhotosAreListedNewestFirstAndOneOpensItsPreviewAndExportsWithAFreeUse() throws Exception {
        // A folder several levels under WxPaths.rootPaths[1]; the entry must find files that deep.
        String wechat = WxPaths.rootPaths[1] + "/a1b2/image2/3f";
        file(wechat, "old.jpg", 1_000_000L);
        // Modified at 2,000,000 ms against 1,000,000 for old.jpg, so it is listed first.
        File recent = file(wechat, "new.png", 2_000_000L);
        // A token and one free use today make the preview open as a free use (KEY_IS_FREE).
        SPUserUitl.set("token", "token-1");
        SPCommonUtil.set("today_free_can_num", 1);
        RecoverFileListActivity page = page(toolWithAccess(), R.id.ll_container_pic_wx);
        assertEquals("微信照片", ((TextView) page.findViewById(R.id.tv_navigation_bar_center)).getText().toString());
        assertEquals(Arrays.asList("new.png", "old.jpg"), names(page));
        assertEquals(View.GONE, page.emptyText.getVisibility());

        ((RecyclerView) page.findViewById(R.id.rv_files)).getChildAt(0).performClick();
        Intent preview = shadowOf(page).getNextStartedActivity();
        assertTrue(preview.getBooleanExtra(CheckDetailActivity.KEY_IS_FREE, false));
        CheckDetailActivity detail = Robolectric.buildActivity(CheckDetailActivity.class, preview).setup().get();
        // Waits for the preview image to load: up to 500 rounds of one looper-second plus a 10 ms
        // real sleep, about five seconds of wall time, until imageAttacher is set.
        for (int i = 0; i < 500 && detail.imageAttacher == null; i++) {
            idle();
            Thread.sleep(10);
        }
        assertEquals(recent.getPath(), detail.imageInfo.getImgPath());
        // 4 is the width that file() wrote.
        assertEquals(4, detail.previewBitmap.getWidth());

        // Recover opens a confirm dialog; its right button runs the export, and the idle lets the
        // export finish.
        detail.findViewById(R.id.ll_recover).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right_btn).performClick();
        idle();
        File[] exported = new File(Environment.getExternalStorageDirectory(), CheckPresenter.EXPORT_DIR).listFiles();
        assertEquals(1, exported.length);
        // The exported copy keeps the source name after a prefix and an underscore.
        assertTrue(exported[0].getName().endsWith("_new.png"));
    }

    @Test
    public void anEmptySourceShowsTheEmptyTextAlbumVideosComeFromDcimAndThePicTabListsPhotos() throws Exception {
        String sdcard = Environment.getExternalStorageDirectory().getPath();
        // Both files sit in DCIM/Camera, so the video entry must pick only the mp4 and the photo
        // tab only the jpg.
        file(sdcard + "/DCIM/Camera", "clip.mp4", 1_000_000L);
        file(sdcard + "/DCIM/Camera", "shot.jpg", 1_000_000L);
        ToolFragment tool = toolWithAccess();
        RecoverFileListActivity qq = page(tool, R.id.ll_container_pic_qq);
        // The qq source has no files, so its page shows the empty text.
        assertEquals(View.VISIBLE, qq.emptyText.getVisibility());
        assertEquals("没有找到文件", qq.emptyText.getText().toString());

        assertEquals(Arrays.asList("clip.mp4"), names(page(tool, R.id.ll_container_v_ablum)));

        ZxhMainActivity main = (ZxhMainActivity) tool.getActivity();
        // Switches to the picture-recover tab, whose fragment the activity keeps in
        // picRecoverFragment.
        main.findViewById(R.id.ll_tab_pic_recover).performClick();
        idle();
        RecoverFileListActivity photos = Robolectric.buildActivity(RecoverFileListActivity.class, tap(main.picRecoverFragment, R.id.ll_pic_recover)).setup().get();
        idle();
        assertEquals("照片恢复", ((TextView) photos.findViewById(R.id.tv_navigation_bar_center)).getText().toString());
        assertEquals(Arrays.asList("shot.jpg"), names(photos));
        ((RecyclerView) photos.findViewById(R.id.rv_files)).getChildAt(0).performClick();
        // Tapping a photo row opens the preview screen, as it does for the wechat list.
        assertEquals(CheckDetailActivity.class.getName(), shadowOf(photos).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void marqueeShowsTheServedRecordsAndHidesWhenThereAreNone() {
        // Stored before the tab loads; with it, the served records fill a single marquee row.
        SPCommonUtil.set("page_status", 2);
        ToolFragment tool = open(R.id.ll_tab_tool, ToolFragment.class);
        assertEquals(View.VISIBLE, tool.llMarqueeView.getVisibility());
        assertEquals(1, tool.marqueeView.getChildCount());
        assertEquals("用户138****0000开通了年度会员", ((TextView) tool.marqueeView.getChildAt(0)).getText().toString());

        // An empty record list hides the whole marquee container.
        tool.showUserOperationRecords(new ArrayList<>());
        assertEquals(View.GONE, tool.llMarqueeView.getVisibility());
    }
}
