/*
 * Drives the Wx, QQ, Tim and Qywx item menus under Robolectric and checks what each row tap starts
 * and how the storage permission flow reacts. Every tap goes through tap(), which moves the clock,
 * clicks, drains the main looper and returns the next started Intent. assertOpens compares that
 * Intent's target class, roots and title, then the sub-path for photo screens or the suffixes and
 * minimum size for file screens. The permission test answers requests through answer() and carries
 * state between taps in the is_refuse_write_permission preference, which it resets before each
 * phase.
 */
package cn.misatix.data.clearbaselibary.ui.activity;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

import com.zhilianda.clearbaselibary.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import config.FileSuffixes;
import config.ChatAppDirs;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import wechat.WxPaths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class CleanItemsMenusTest {
    /**
     * Both storage permissions are always requested together, and answer() expects exactly this
     * pair in this order.
     */
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Before
    public void runIoWorkInline() {
        // Swapping the IO scheduler for trampoline makes work scheduled on Schedulers.io() run on
        // the calling thread, so a tap's results are in place when the looper is idled; the
        // handler ignores the scheduler it is given.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        // Clears the scheduler override so it does not carry into other tests run in the same
        // process.
        RxJavaPlugins.reset();
    }

    private static Activity open(Class<? extends Activity> screen) {
        // setup() runs the activity through create, start and resume and makes it visible, so rows
        // can be found and clicked at once.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Taps a row (past the fast-tap guard) and returns the screen it started, if any. */
    private static Intent tap(Activity menu, int row) {
        // Advancing a full second before every click keeps consecutive taps on one menu from
        // counting as a rapid repeat, which would start nothing and make the returned Intent null.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        menu.findViewById(row).performClick();
        // Idling runs the work the click posted, such as the permission check and startActivity,
        // before the started Intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the tap started nothing, as when the settings dialog appears instead; after a
        // permission request this is the request Intent rather than a screen.
        return shadowOf(menu).getNextStartedActivity();
    }

    /**
     * Roots and title are read with PhotoDelActivity's keys for every target; subPath is checked
     * only for photo targets, and suffixes and a zero minimum size only for file targets, so video
     * rows pass null.
     */
    private static void assertOpens(Activity menu, int row, Class<?> target, String[] roots, String title, String subPath) {
        Intent intent = tap(menu, row);
        assertEquals(target.getName(), intent.getComponent().getClassName());
        // The extra comes back as a List, so the expected array is wrapped with Arrays.asList for
        // an in-order element comparison.
        assertEquals(Arrays.asList(roots), intent.getStringArrayListExtra(PhotoDelActivity.KEY_ROOTS));
        assertEquals(title, intent.getStringExtra(PhotoDelActivity.KEY_TITLE));
        if (target == PhotoDelActivity.class) {
            assertEquals(subPath, intent.getStringExtra(PhotoDelActivity.KEY_SUB_PATH));
        } else if (target == FileDelActivity.class) {
            assertEquals(Arrays.asList(FileSuffixes.docSuffixes), intent.getStringArrayListExtra(FileDelActivity.KEY_SUFFIXES));
            // The default of -1 separates a missing extra from an explicit 0, so this fails if
            // KEY_MIN_SIZE is never put.
            assertEquals(0L, intent.getLongExtra(FileDelActivity.KEY_MIN_SIZE, -1));
        }
    }

    private static String title(Activity menu) {
        return ((TextView) menu.findViewById(R.id.tv_navigation_bar_center)).getText().toString();
    }

    @Test
    public void eachRowOpensItsScreenWithItsFoldersTitleAndKinds() {
        // Granting both permissions first lets every row go straight to its screen instead of
        // raising a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ, WRITE);

        Activity wx = open(WxItemsActivity.class);
        String[] w = WxPaths.rootPaths;
        // The Wx chat row expects an empty sub-path, while the other Wx photo rows expect a
        // folder.
        assertOpens(wx, R.id.ll_item_chat, PhotoDelActivity.class, w, "聊天图片", "");
        assertOpens(wx, R.id.ll_item_friendcircle, PhotoDelActivity.class, w, "朋友圈图片", "/cache/");
        assertOpens(wx, R.id.ll_item_emoji, PhotoDelActivity.class, w, "表情图片", "/emoji/");
        assertOpens(wx, R.id.ll_item_favorite, PhotoDelActivity.class, w, "收藏图片", "/favorite/");
        assertOpens(wx, R.id.ll_item_video, VideoDelActivity.class, w, "微信视频", null);
        assertOpens(wx, R.id.ll_item_doc, FileDelActivity.class, w, "微信文档", null);

        Activity qq = open(QQItemsActivity.class);
        String[] q = ChatAppDirs.qqDirs;
        // QQ and Tim use ll_item_cache where Wx uses ll_item_friendcircle, and their emoji and
        // favorite rows expect the same sub-path.
        assertOpens(qq, R.id.ll_item_chat, PhotoDelActivity.class, q, "聊天图片", "/chatpic/");
        assertOpens(qq, R.id.ll_item_cache, PhotoDelActivity.class, q, "缓存图片", "/head/");
        assertOpens(qq, R.id.ll_item_emoji, PhotoDelActivity.class, q, "表情图片", "/QQ_Favorite/");
        assertOpens(qq, R.id.ll_item_favorite, PhotoDelActivity.class, q, "收藏图片", "/QQ_Favorite/");
        assertOpens(qq, R.id.ll_item_video, VideoDelActivity.class, q, "QQ视频", null);
        assertOpens(qq, R.id.ll_item_doc, FileDelActivity.class, q, "QQ文档", null);

        Activity tim = open(TimItemsActivity.class);
        String[] t = ChatAppDirs.timDirs;
        assertEquals("Tim管理", title(tim));
        assertOpens(tim, R.id.ll_item_chat, PhotoDelActivity.class, t, "聊天图片", "/chatpic/");
        assertOpens(tim, R.id.ll_item_cache, PhotoDelActivity.class, t, "缓存图片", "/head/");
        assertOpens(tim, R.id.ll_item_emoji, PhotoDelActivity.class, t, "表情图片", "/TIM_Favorite/");
        assertOpens(tim, R.id.ll_item_favorite, PhotoDelActivity.class, t, "收藏图片", "/TIM_Favorite/");
        assertOpens(tim, R.id.ll_item_video, VideoDelActivity.class, t, "Tim视频", null);
        assertOpens(tim, R.id.ll_item_doc, FileDelActivity.class, t, "TIM文档", null);

        Activity qywx = open(QywxItemsActivity.class);
        String[] e = ChatAppDirs.qywxDirs;
        assertEquals("企业微信管理", title(qywx));
        // The friend-circle row is hidden on this menu, so no tap on it is made.
        assertEquals(View.GONE, qywx.findViewById(R.id.ll_item_friendcircle).getVisibility());
        assertOpens(qywx, R.id.ll_item_chat, PhotoDelActivity.class, e, "聊天图片", "/imagecache/");
        assertOpens(qywx, R.id.ll_item_emoji, PhotoDelActivity.class, e, "表情图片", "/wxSearchExpressionImage/");
        assertOpens(qywx, R.id.ll_item_favorite, PhotoDelActivity.class, e, "收藏图片", "/imagemsg2/");
        assertOpens(qywx, R.id.ll_item_video, VideoDelActivity.class, e, "企业微信视频", null);
        assertOpens(qywx, R.id.ll_item_doc, FileDelActivity.class, e, "企业微信文档", null);

        // The left navigation icon starts no screen; the returned Intent is ignored and only
        // finishing is checked.
        tap(qywx, R.id.iv_navigation_bar_left);
        assertTrue(qywx.isFinishing());
    }

    /** Answers the system request that a tap started, as the permission dialog does. */
    private static void answer(Activity menu, Intent request, int result, boolean canAskAgain) {
        // The Intent passed in must be the one tap() returned for the system permission request.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        String[] asked = shadowOf(menu).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{READ, WRITE}, asked);
        // This value picks the refusal branch: true means the user can still be asked, false means
        // the refusal is permanent.
        for (String permission : asked) {
            shadowOf(menu.getPackageManager()).setShouldShowRequestPermissionRationale(permission, canAskAgain);
        }
        // Only a grant changes the app's real permission state, so later checks see the same
        // outcome the result array reports.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        }
        // The extras carry the requested names and one result per name, with both entries set to
        // the same result.
        shadowOf(menu).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result, result}));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Expects the latest AlertDialog to be showing the read-and-write refusal message, then
     * dismisses it so the next phase starts with no dialog open.
     */
    private static void assertGoSettingDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.permission_refuse_write_and_read),
                shadowOf(dialog).getMessage().toString());
        dialog.dismiss();
    }

    @Test
    public void refusedOnceShowsTheHintThenSettingsOnTheNextTap_refusedForGoodShowsSettingsAtOnce_grantedOpensTheRow() {
        // Wx and QQ go through the same four phases; the flag and the dialog history are reset so
        // each screen starts clean.
        for (Class<? extends Activity> screen : Arrays.<Class<? extends Activity>>asList(WxItemsActivity.class, QQItemsActivity.class)) {
            SPCommonUtil.set("is_refuse_write_permission", false);
            ShadowAlertDialog.reset();
            Activity menu = open(screen);

            // Without the permissions the tap returns the request Intent and a hint popup is shown
            // alongside it.
            Intent request = tap(menu, R.id.ll_item_chat);
            PopupWindow hint = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(screen.getName(), hint.isShowing());
            // Denied but still askable: the hint closes, no settings dialog shows yet and the
            // refusal is stored in the preference.
            answer(menu, request, PERMISSION_DENIED, true);
            assertFalse(hint.isShowing());
            assertNull(screen.getName(), ShadowAlertDialog.getLatestAlertDialog());
            assertTrue((Boolean) SPCommonUtil.get("is_refuse_write_permission", false));

            // With the flag set, the next tap starts nothing and shows the settings dialog
            // straight away.
            assertNull(tap(menu, R.id.ll_item_chat));
            assertGoSettingDialog();

            // With the flag cleared the screen asks again; a denial with no rationale left means
            // refused for good, so the settings dialog shows at once.
            SPCommonUtil.set("is_refuse_write_permission", false);
            answer(menu, tap(menu, R.id.ll_item_video), PERMISSION_DENIED, false);
            assertGoSettingDialog();

            SPCommonUtil.set("is_refuse_write_permission", false);
            // A grant lets the tapped row go ahead: the video screen starts and the flag is stored
            // as false, since the read defaults to true.
            answer(menu, tap(menu, R.id.ll_item_video), PackageManager.PERMISSION_GRANTED, false);
            assertEquals(VideoDelActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            assertFalse((Boolean) SPCommonUtil.get("is_refuse_write_permission", true));
            // Revoking both permissions puts the app back in the denied state, so the next screen
            // repeats the request flow.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(READ, WRITE);
        }
    }
}
