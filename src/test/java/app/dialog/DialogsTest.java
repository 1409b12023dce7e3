package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.misatix.data.chatrecoverlib.R;
import dialog.ExitDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private AppCompatActivity activity;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void click(Dialog dialog, int id) {
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
    }

    @Test
    public void checkResultPromptsCloseOrPassTheTryOrderClickOn() {
        CheckResultDialog check = new CheckResultDialog(activity);
        CoderDialog coder = new CoderDialog(activity);
        HomeCheckView order = new HomeCheckView(activity);
        check.setListener(v -> calls.add("check"));
        coder.setListener(v -> calls.add("coder"));
        order.setListener(v -> calls.add("order"));
        check.setContent("扫描到3张");
        coder.setContent("扫描到4张");
        order.setContent("订单提示");
        for (int closer : new int[]{R.id.iv_close, R.id.tv_not_recover}) {
            check.show();
            coder.show();
            assertEquals("扫描到3张", text(check.dialog, R.id.tv_content));
            assertEquals("扫描到4张", text(coder.dialog, R.id.tv_content));
            click(check.dialog, closer);
            click(coder.dialog, closer);
            assertFalse(check.dialog.isShowing() || coder.dialog.isShowing());
        }
        for (int closer : new int[]{R.id.iv_close, R.id.tv_cancel}) {
            order.show();
            assertEquals("订单提示", text(order.dialog, R.id.tv_content));
            click(order.dialog, closer);
            assertFalse(order.dialog.isShowing());
        }
        assertTrue(calls.isEmpty());
        check.show();
        coder.show();
        order.show();
        click(check.dialog, R.id.tv_try_order);
        click(coder.dialog, R.id.tv_try_order);
        click(order.dialog, R.id.tv_sure);
        assertFalse(check.dialog.isShowing() || coder.dialog.isShowing() || order.dialog.isShowing());
        assertEquals(List.of("check", "coder", "order"), calls);
    }

    @Test
    public void backupAndGuideDialogsStartOrClose() {
        BackupDialog backup = new BackupDialog(activity);
        backup.setTitle("备份");
        backup.setContent("先<b>备份</b>再恢复");
        backup.setConfirmListener(v -> calls.add("backup"));
        backup.show();
        assertEquals("备份", text(backup.dialog, R.id.tv_title));
        assertEquals("先备份再恢复", text(backup.dialog, R.id.tv_content));
        click(backup.dialog, R.id.tv_close);
        assertFalse(backup.dialog.isShowing());
        backup.show();
        click(backup.dialog, R.id.tv_start);
        assertFalse(backup.dialog.isShowing());

        RecoverGuideDialog guide = new RecoverGuideDialog(activity);
        guide.setListener(v -> calls.add("guide"));
        guide.show();
        click(guide.dialog, R.id.iv_close);
        assertFalse(guide.dialog.isShowing());
        guide.show();
        click(guide.dialog, R.id.tv_start);
        assertFalse(guide.dialog.isShowing());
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
        assertNotNull(loading.loadingIcon.getAnimation());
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
        exit.setContent("");
        exit.setButtonStyle(1);
        exit.show();
        assertEquals("确定退出登录吗？", exit.contentView.getText().toString());
        assertEquals("取消", exit.leftButton.getText().toString());
        assertEquals(Color.parseColor("#FA2222"), exit.rightButton.getCurrentTextColor());
        exit.leftButton.performClick();
        assertTrue(exit.isShowing());
        exit.rightButton.performClick();
        assertFalse(exit.isShowing());
        assertEquals(List.of("cancel", "confirm"), calls);
    }
}
