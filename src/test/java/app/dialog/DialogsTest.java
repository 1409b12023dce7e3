/*
 * Robolectric tests of the app's dialogs: each test shows a dialog on a fresh activity, clicks its
 * views by id and checks what it displays, whether it closes and which callbacks land in calls. Ad
 * requests are caught from AdEventBus.getInstance() into ads through a subscription made before
 * each test and disposed after it. The click helper insists the dialog is showing, so a click on
 * an already dismissed dialog fails the test instead of passing silently.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.config.AppLinkHelper;
import app.config.DateUtil;
import base.BaseScreenTest;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.http.core.event.adevent.ShowAdEvent;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import dialog.ExitDialog;
import event.AdEventBus;
import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private AppCompatActivity activity;
    private final List<String> calls = new ArrayList<>();

    /**
     * Ad requests posted while a test runs, in posting order.
     */
    private final List<ShowAdEvent> ads = new ArrayList<>();
    private Disposable adSubscription;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Subscribing per test and disposing in tearDown keeps one test's ShowAdEvents out of
        // another test's list.
        adSubscription = AdEventBus.getInstance().toObservable(ShowAdEvent.class).subscribe(ads::add);
    }

    @After
    public void tearDown() {
        adSubscription.dispose();
    }

    private static String text(Dialog dialog, int id) {
        // The cast assumes the id names a TextView.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void click(Dialog dialog, int id) {
        // Fails the test when the dialog isn't showing, so each click also proves the dialog was
        // open.
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
    }

    @Test
    public void checkResultPromptsCloseOrPassTheTryOrderClickOn() {
        CheckResultDialog check = new CheckResultDialog(activity);
        CheckResultV2Dialog checkV2 = new CheckResultV2Dialog(activity);
        WxOrderHitDialog order = new WxOrderHitDialog(activity);
        check.setListener(v -> calls.add("check"));
        checkV2.setListener(v -> calls.add("check v2"));
        order.setListener(v -> calls.add("order"));
        check.setContent("扫描到3张");
        checkV2.setContent("扫描到4张");
        order.setContent("订单提示");
        // Both closers of each result dialog dismiss it without calling its listener; the dialogs
        // are shown again on every pass.
        for (int closer : new int[]{R.id.iv_close, R.id.tv_not_recover}) {
            check.show();
            checkV2.show();
            assertEquals("扫描到3张", text(check.dialog, R.id.tv_content));
            assertEquals("扫描到4张", text(checkV2.dialog, R.id.tv_content));
            click(check.dialog, closer);
            click(checkV2.dialog, closer);
            assertFalse(check.dialog.isShowing() || checkV2.dialog.isShowing());
        }
        // The order dialog closes the same way through its close icon and its cancel view.
        for (int closer : new int[]{R.id.iv_close, R.id.tv_cancel}) {
            order.show();
            assertEquals("订单提示", text(order.dialog, R.id.tv_content));
            click(order.dialog, closer);
            assertFalse(order.dialog.isShowing());
        }
        // No closer has called a listener so far.
        assertTrue(calls.isEmpty());
        check.show();
        checkV2.show();
        order.show();
        // The action views call the listener and also dismiss, in the order clicked.
        click(check.dialog, R.id.tv_try_order);
        click(checkV2.dialog, R.id.tv_try_order);
        click(order.dialog, R.id.tv_sure);
        assertFalse(check.dialog.isShowing() || checkV2.dialog.isShowing() || order.dialog.isShowing());
        assertEquals(List.of("check", "check v2", "order"), calls);
    }

    @Test
    public void backupAndGuideDialogsStartOrClose() {
        BackupDialog backup = new BackupDialog(activity);
        backup.setTitle("备份");
        // The content is read as HTML, so the bold tags are dropped from the displayed text.
        backup.setContent("先<b>备份</b>再恢复");
        backup.setConfirmListener(v -> calls.add("backup"));
        backup.show();
        assertEquals("备份", text(backup.dialog, R.id.tv_title));
        assertEquals("先备份再恢复", text(backup.dialog, R.id.tv_content));
        // Closing reports nothing; starting reports backup and dismisses.
        click(backup.dialog, R.id.tv_close);
        assertFalse(backup.dialog.isShowing());
        backup.show();
        click(backup.dialog, R.id.tv_start);
        assertFalse(backup.dialog.isShowing());
        // setCancelable(false) turns off both back-press and outside-touch cancelling.
        backup.setCancelable(false);
        backup.show();
        assertFalse(shadowOf(backup.dialog).isCancelable() || shadowOf(backup.dialog).isCancelableOnTouchOutside());
        // Dismissed so the guide dialog is tested on its own.
        backup.dismissDialog();

        RecoverGuideDialog guide = new RecoverGuideDialog(activity);
        guide.setListener(v -> calls.add("guide"));
        guide.show();
        click(guide.dialog, R.id.iv_close);
        assertFalse(guide.dialog.isShowing());
        guide.show();
        click(guide.dialog, R.id.tv_start);
        assertFalse(guide.dialog.isShowing());
        guide.setCancelable(false);
        guide.show();
        assertFalse(shadowOf(guide.dialog).isCancelable() || shadowOf(guide.dialog).isCancelableOnTouchOutside());
        // Only the two start clicks reached a listener.
        assertEquals(List.of("backup", "guide"), calls);
    }

    @Test
    public void exportFormatDialogReportsTheChosenFormat() {
        ExportFormatDialog formats = new ExportFormatDialog(activity);
        formats.setListener(new ExportFormatDialog.ExportFormatListener() {
            @Override
            public void onWordFormat() {
                calls.add("doc");
            }

            @Override
            public void onTxtFormat() {
                calls.add("txt");
            }

            @Override
            public void onHtmlFormat() {
                calls.add("html");
            }
        });
        // Each format row reports its format and dismisses; the dismiss view closes without a
        // report, so four clicks give three calls.
        for (int row : new int[]{R.id.ll_format_word, R.id.ll_format_txt, R.id.ll_format_html, R.id.tv_dismiss}) {
            formats.show();
            click(formats.dialog, row);
            assertFalse(formats.dialog.isShowing());
        }
        assertEquals(List.of("doc", "txt", "html"), calls);
    }

    @Test
    public void loadingDialogShowsItsMessageAndSpins() {
        LoadingDialog loading = new LoadingDialog(activity);
        loading.setMessage("正在导出 40%");
        loading.show();
        assertEquals("正在导出 40%", text(loading.dialog, R.id.tv_content));
        // The loading icon has an animation attached while shown.
        assertNotNull(loading.loadingIcon.getAnimation());
        // A back press leaves the loading dialog open; only dismissDialog closes it.
        loading.dialog.onBackPressed();
        assertTrue(loading.dialog.isShowing());
        loading.dismissDialog();
        assertFalse(loading.dialog.isShowing());
    }

    @Test
    public void exitDialogReportsLeftAsCancelAndRightAsConfirm() {
        ExitDialog exit = new ExitDialog(activity, "确定退出登录吗？", "取消", "确定");
        exit.setOnDialogClickListener(new ExitDialog.ExitDialogListener() {
            @Override
            public void onCancel() {
                calls.add("cancel");
            }

            @Override
            public void onConfirm() {
                calls.add("confirm");
                exit.dismiss();
            }
        });
        // An empty setContent keeps the text given to the constructor, as the next assertion
        // shows.
        exit.setContent("");
        // Button style 1 paints the right button #FA2222.
        exit.setButtonStyle(1);
        exit.show();
        assertEquals("确定退出登录吗？", exit.contentView.getText().toString());
        assertEquals("取消", exit.leftButton.getText().toString());
        assertEquals(Color.parseColor("#FA2222"), exit.rightButton.getCurrentTextColor());
        // The left click reports cancel but leaves the dialog open; the dialog closes only because
        // the confirm listener dismisses it.
        exit.leftButton.performClick();
        assertTrue(exit.isShowing());
        exit.rightButton.performClick();
        assertFalse(exit.isShowing());
        assertEquals(List.of("cancel", "confirm"), calls);
    }

    @Test
    public void awardDialogTellsTheAwardAndAsksForTheNextAd() {
        // Export levels are comma-separated; with 5 as the current level the watch-ad hint names
        // the next one, 10.
        SPCommonUtil.set("ad_recover_export_num_level", "5,10,20,1000000");
        SPCommonUtil.set("ad_num_from_save_success", 1);
        SPCommonUtil.set("is_can_watch_ad_recover", true);
        AwardDialog award = new AwardDialog(activity);
        // Arguments are the level shown, the ad type posted on watch and the ad key.
        award.updateContent(5, 3, "award_key");
        award.show();
        assertEquals("已领取奖励，免费(导出/删除/分享)5个文件", text(award.dialog, R.id.tv_content));
        assertEquals("(可获得免费导出10张)", text(award.dialog, R.id.tv_watch_ad));
        assertEquals("我知道了", text(award.dialog, R.id.tv_sure));
        click(award.dialog, R.id.tv_sure);
        assertFalse(award.dialog.isShowing());
        award.show();
        // The watch row dismisses and posts one ShowAdEvent carrying type 3, this activity and the
        // key.
        click(award.dialog, R.id.ll_watch_ad);
        assertFalse(award.dialog.isShowing());
        assertEquals(1, ads.size());
        assertEquals(3, ads.get(0).adType);
        assertEquals(activity, ads.get(0).activity);
        assertEquals("award_key", ads.get(0).adKey);

        SPCommonUtil.set("ad_num_from_save_success", 3);
        AwardDialog unlimited = new AwardDialog(activity);
        // At the top level, 1000000, the content switches to unlimited wording and the watch-ad
        // row is hidden.
        unlimited.updateContent(1000000, 3, "award_key");
        assertEquals("已领取奖励，无限(导出/删除/分享)文件", unlimited.contentText.getText().toString());
        assertEquals("(再看1次广告，可获无限导出福利)", unlimited.watchAdText.getText().toString());
        assertEquals(View.GONE, unlimited.watchAdLayout.getVisibility());
    }

    @Test
    public void recoverSuccessDialogAsksForTheAfterRecoverAdOnClose() {
        RecoverSuccessDialog success = new RecoverSuccessDialog(activity);
        success.setContent("已导出到 /sdcard/导出");
        success.setHitText("可在文件管理中查看");
        success.show();
        assertEquals("已导出到 /sdcard/导出", text(success.dialog, R.id.tv_content));
        assertEquals("可在文件管理中查看", text(success.dialog, R.id.tv_hit));
        // Cancelling dismisses and posts a ShowAdEvent of type 2.
        click(success.dialog, R.id.tv_cancel);
        assertFalse(success.dialog.isShowing());
        assertEquals(1, ads.size());
        assertEquals(2, ads.get(0).adType);
    }

    /**
     * Sets a date on the picker and confirms it; the picker must already be showing.
     */
    private static void pick(DatePickerDialog picker, int year, int month, int day) {
        assertTrue(picker.isShowing());
        picker.updateDate(year, month, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the button click posted before the test reads the
        // dialog's fields.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void timeFilterDialogHandsTheChosenRangeOn() {
        List<long[]> ranges = new ArrayList<>();
        TimeFilterDialog filter = new TimeFilterDialog(activity);
        filter.setListener((start, end) -> ranges.add(new long[]{start, end}));
        filter.show();
        // All is selected by default; choosing today deselects it.
        assertTrue(filter.tvAll.isSelected());
        click(filter.dialog, R.id.tv_today);
        assertTrue(filter.tvToday.isSelected() && !filter.tvAll.isSelected());
        long before = System.currentTimeMillis();
        click(filter.dialog, R.id.tv_submit);
        assertFalse(filter.dialog.isShowing());
        assertEquals(AppLinkHelper.getStartOfDayTime(new Date()), ranges.get(0)[0]);
        // Today's range starts at local midnight and ends no later than the time read just before
        // submitting.
        assertTrue(ranges.get(0)[1] <= before);

        filter.show();
        // The start and end fields each open their own date picker, kept in startDatePicker and
        // endDatePicker.
        click(filter.dialog, R.id.tv_starttime);
        pick(filter.startDatePicker, 2024, 0, 5);
        click(filter.dialog, R.id.tv_endtime);
        // An end day before the start day is rejected, so the end field stays empty.
        pick(filter.endDatePicker, 2024, 0, 4);
        assertEquals("", filter.tvEndTime.getText().toString());
        click(filter.dialog, R.id.tv_endtime);
        pick(filter.endDatePicker, 2024, 0, 10);
        assertEquals("2024-01-05", filter.tvStartTime.getText().toString());
        assertEquals("2024-01-10", filter.tvEndTime.getText().toString());
        click(filter.dialog, R.id.tv_submit);
        assertEquals(DateUtil.parseToMillis("2024-01-05 00:00:00", "yyyy-MM-dd HH:mm:ss"), ranges.get(1)[0]);
        // The range spans from 00:00:00 of the start day to 23:59:59 of the end day, at
        // whole-second precision.
        assertEquals(DateUtil.parseToMillis("2024-01-10 23:59:59", "yyyy-MM-dd HH:mm:ss"), ranges.get(1)[1]);
    }

    @Test
    public void screenPromptsCloseOnlyThroughTheirButtons() {
        // Both prompts are built on BaseScreenTest.ScreenActivity rather than the plain activity.
        BaseScreenTest.ScreenActivity screen = Robolectric.buildActivity(BaseScreenTest.ScreenActivity.class).setup().get();
        MakeOrderCancelHitDialog cancelOrder = new MakeOrderCancelHitDialog(screen);
        // The escaped backslash-n in the message is shown as a real line break.
        cancelOrder.setMessage("确定取消订单吗？\\n取消后无法恢复");
        cancelOrder.setListener(() -> calls.add("cancel order"));
        UrgentHitDialog urgent = new UrgentHitDialog(screen);
        urgent.setContent("服务维护中");
        urgent.setListener(() -> calls.add("home"));
        cancelOrder.show();
        urgent.show();
        assertEquals("确定取消订单吗？\n取消后无法恢复", text(cancelOrder.dialog, R.id.tv_content));
        assertEquals("服务维护中", text(urgent.dialog, R.id.tv_content));
        // Back presses leave both dialogs open, which the following click helpers confirm.
        urgent.dialog.onBackPressed();
        cancelOrder.dialog.onBackPressed();
        // Cancel closes without a report; sure and back-home each report once and close.
        click(cancelOrder.dialog, R.id.tv_cancel);
        assertFalse(cancelOrder.dialog.isShowing());
        cancelOrder.show();
        click(cancelOrder.dialog, R.id.tv_sure);
        click(urgent.dialog, R.id.tv_back_home);
        assertFalse(cancelOrder.dialog.isShowing() || urgent.dialog.isShowing());
        assertEquals(List.of("cancel order", "home"), calls);
    }

    @Test
    public void exportServiceSheetOpensTheServiceOrCloses() {
        ExportDialog sheet = new ExportDialog(activity);
        sheet.show();
        assertTrue(sheet.dialog.isShowing());
        // A click before any listener is set records nothing.
        sheet.dialog.findViewById(R.id.ll_service).performClick();
        sheet.setListener(() -> calls.add("service"));
        sheet.dialog.findViewById(R.id.ll_service).performClick();
        // The dismiss view closes the sheet.
        sheet.dialog.findViewById(R.id.tv_dismiss).performClick();
        assertFalse(sheet.dialog.isShowing());
        assertEquals(List.of("service"), calls);
    }

    @Test
    public void clickListenerDropsASecondTapWithinHalfASecond() {
        View view = new View(activity);
        view.setOnClickListener(new listener.ClickListener() {
            @Override
            public void onViewClick(View v) {
                calls.add("tap");
            }
        });
        // The second tap, at the same clock time, is dropped; after advancing 500 ms the third tap
        // counts, so a gap of exactly 500 ms passes.
        view.performClick();
        view.performClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        view.performClick();
        assertEquals(List.of("tap", "tap"), calls);
    }
}
