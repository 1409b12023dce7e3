/*
 * Robolectric tests of the ad dialogs on a live AppCompatActivity: each test shows a dialog,
 * clicks its views and checks visibility, text and the callbacks collected in calls.
 */
package ad.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.misatix.recover.business.ad.R;
import dialog.ExitDialog;

@RunWith(RobolectricTestRunner.class)
public class AdDialogsTest {

    private AppCompatActivity activity;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void recoverSuccessAdDialogShowsTheBoundAdAndClosesThroughItsListener() {
        View ad = new TextView(activity);
        RecoverSuccessAdDialog success = new RecoverSuccessAdDialog(activity);
        // Bound with false as the last argument, the ad container is shown below.
        success.bind(() -> calls.add("close"), ad, false);
        success.setContent("恢复成功");
        // An empty hint hides the hint view.
        success.setHitText("");
        success.show();
        assertTrue(success.isDialogShowing());
        assertEquals("恢复成功", success.contentView.getText().toString());
        assertEquals(View.GONE, success.hitView.getVisibility());
        assertEquals(View.VISIBLE, success.adContainer.getVisibility());
        // The ad is added inside an intermediate layout, so the container is its grandparent.
        assertSame(success.adContainer, ((View) ad.getParent()).getParent());
        // The cancel view both dismisses and reports close to the bound listener.
        success.dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(success.isDialogShowing());
        assertEquals(List.of("close"), calls);

        // With the is_close_ad preference true and the last bind argument true, the container and
        // the hint stay hidden on the next show.
        SPCommonUtil.set("is_close_ad", true);
        success.bind(() -> calls.add("close"), ad, true);
        success.show();
        assertEquals(View.GONE, success.adContainer.getVisibility());
        assertEquals(View.GONE, success.hitView.getVisibility());
    }

    @Test
    public void finishHitAdDialogReportsItsButtonsWithoutClosing() {
        // Arguments are the content, the left button text and the right button text.
        FinishHitAdDialog finish = new FinishHitAdDialog(activity, "恢复尚未完成，确定离开吗？", "离开", "继续");
        finish.setOnDialogClickListener(new ExitDialog.ExitDialogListener() {
            @Override
            public void onCancel() {
                calls.add("left");
            }

            @Override
            public void onConfirm() {
                calls.add("right");
            }
        });
        finish.setAdView(new TextView(activity));
        finish.show();
        assertEquals("恢复尚未完成，确定离开吗？", finish.contentView.getText().toString());
        assertEquals("离开", finish.leftButton.getText().toString());
        assertEquals(View.VISIBLE, finish.adContainer.getVisibility());
        finish.leftButton.performClick();
        finish.rightButton.performClick();
        // Neither button dismisses; the dialog only reports left and right in click order.
        assertTrue(finish.dialog.isShowing());
        assertEquals(List.of("left", "right"), calls);
    }

    @Test
    public void previewAdGuideDialogClosesOrConfirmsTheAd() {
        PreviewAdGuideDialog guide = new PreviewAdGuideDialog(activity, "photo");
        guide.setListener(() -> calls.add("watch"));
        guide.show();
        // The close icon dismisses without calling the listener; the watch row dismisses and calls
        // it, so calls ends with one entry.
        guide.dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(guide.dialog.isShowing());
        guide.show();
        guide.dialog.findViewById(R.id.ll_watch_ad).performClick();
        assertFalse(guide.dialog.isShowing());
        assertEquals(List.of("watch"), calls);
    }

    @Test
    public void progressAdDialogShowsTheGivenProgress() {
        ProgressAdDialog progress = new ProgressAdDialog(activity);
        progress.setMessage("正在恢复…");
        progress.setProgress(50);
        progress.show();
        assertTrue(progress.isDialogShowing());
        // Progress 50 out of 100 maps to 180, half of 360, on the wheel, and its text reads 50%.
        assertEquals(180, progress.getProgressWheel().progress);
        assertEquals("50%", progress.getProgressWheel().text);
        assertEquals("正在恢复…", progress.messageView.getText().toString());
        // dismiss closes it, which isDialogShowing reflects.
        progress.dismiss();
        assertFalse(progress.isDialogShowing());
    }
}
