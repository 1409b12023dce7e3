/*
 * Robolectric tests of the photo preview and export screen, CheckDetailActivity, run against the
 * local BackendServer. Before each test the backend URL is set and token-1 is stored as the user
 * token. open() writes a 4x4 PNG with a fixed modification time and passes it as ImageInfo JSON,
 * together with KEY_TYPE 1 and a free flag. The tests cover the export confirmation with its
 * resulting file, notice and rating dialog; the VIP gate; the login redirect; preview decoding and
 * the info popup; and feedback submission. Work on other threads is not made synchronous here, so
 * results are awaited by polling.
 */
package cn.misatix.check.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import cn.misatix.data.http.core.http.DataManager;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;
import cn.misatix.data.recover.core.R;
import cn.tortavan.picture.scanner.master.uizxh.loginzxh.ZxhLoginActivity;
import cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh.TabHost;
import cn.tortavan.picture.scanner.master.uizxh.myzxh.activityzxh.BuyVIPActivity;
import config.AppConfig;
import dialog.GuideDialog;
import mvp.CheckPresenter;

@RunWith(RobolectricTestRunner.class)
public class CheckDetailActivityTest {
    /**
     * A fixed timestamp in epoch milliseconds makes the popup's creation time predictable; the
     * expected text is formatted in the same default time zone.
     */
    private static final long TAKEN = 1714539900000L;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void signInWithoutVip() {
        System.setProperty(DataManager.BASE_URL_PROPERTY, BackendServer.start());
        // A non-empty token counts as signed in; the signed-out test clears it again.
        SPUserUitl.set("token", "token-1");
    }

    /** Opens the preview as a caller does: the photo as ImageInfo JSON in the extras. */
    private CheckDetailActivity open(boolean free) throws Exception {
        // TemporaryFolder.newFile fails if the name already exists, so open() can be called only
        // once per test.
        File photo = folder.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        photo.setLastModified(TAKEN);
        JsonObject info = new JsonObject();
        info.addProperty("imgPath", photo.getPath());
        // 2048 bytes is what the info popup shows as 2048/1024 = 2.00KB.
        info.addProperty("imgSize", 2048);
        info.addProperty("imageType", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckDetailActivity.class)
                .putExtra(CheckDetailActivity.KEY_TYPE, 1)
                .putExtra(CheckDetailActivity.KEY_IMAGE_INFO, info.toString())
                .putExtra(CheckDetailActivity.KEY_IS_FREE, free);
        return Robolectric.buildActivity(CheckDetailActivity.class, intent).setup().get();
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds, idling the main looper each
     * time so results posted back from other threads get delivered. On timeout it returns silently
     * and the next assertion reports the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static File[] exported() {
        // listFiles returns null when the export directory does not exist yet; this is turned into
        // an empty array so the count before the first export is 0.
        File[] files = new File(Environment.getExternalStorageDirectory(), CheckPresenter.EXPORT_DIR).listFiles();
        return files == null ? new File[0] : files;
    }

    /** The screen a link (ACTION_VIEW) the activity started opens. */
    private static String linked(CheckDetailActivity activity) {
        // Resolves the started intent to the activity that would handle it, so the check works on
        // a class name even for an intent built from an action and URI.
        return activity.getPackageManager().resolveActivity(shadowOf(activity).getNextStartedActivity(), 0).activityInfo.name;
    }

    /** From the start, today's free use (from the backend) makes the photo free to export, as a caller passes it. */
    @Test
    public void freePhotoIsExportedThenTheNoticeAndTheRatingShow() throws Exception {
        TabHost.splash();
        // The free flag is passed as a caller would pass it, taken from AppConfig.isFreeRecover.
        CheckDetailActivity activity = open(AppConfig.isFreeRecover());
        // Counting first makes the check independent of files exported by earlier tests.
        int before = exported().length;
        activity.findViewById(R.id.ll_recover).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认导出该张照片吗?", text(confirm.getWindow().getDecorView(), R.id.tv_dialog_content));
        confirm.findViewById(R.id.tv_dialog_right_btn).performClick();

        // Once the latest dialog is no longer the confirmation, the export has finished and its
        // notice is up.
        waitFor(() -> ShadowDialog.getLatestDialog() != confirm);
        assertEquals(before + 1, exported().length);
        // MEDIA_SCANNER_STARTED is the system's own broadcast: an app that sends it is refused.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .noneMatch(sent -> Intent.ACTION_MEDIA_SCANNER_STARTED.equals(sent.getAction())));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("成功导出该张照片", text(notice.getWindow().getDecorView(), R.id.tv_content));

        notice.findViewById(R.id.tv_cancel).performClick();
        // Closing the success notice with its cancel button leads to the rating dialog.
        assertTrue(activity.ratingDialog.isShowing());
    }

    @Test
    public void photoThatIsNotFreeIsStoppedByTheGateForAUserWithoutVip() throws Exception {
        TabHost.splash();
        CheckDetailActivity activity = open(false);
        int before = exported().length;
        activity.findViewById(R.id.ll_recover).performClick();
        // Without VIP, a photo that is not free gets the GuideDialog and nothing is written.
        assertTrue(ShadowDialog.getLatestDialog() instanceof GuideDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before, exported().length);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_vip).performClick();
        assertEquals(BuyVIPActivity.class.getName(), linked(activity));
    }

    @Test
    public void signedOutExportOpensTheLoginScreen() throws Exception {
        // An empty token counts as signed out, and the export button then leads to the login
        // screen.
        SPUserUitl.set("token", "");
        TabHost.splash();
        CheckDetailActivity activity = open(true);
        activity.findViewById(R.id.ll_recover).performClick();
        assertEquals(ZxhLoginActivity.class.getName(), linked(activity));
    }

    @Test
    public void photoIsDecodedIntoThePreviewAndItsInfoPopupShowsDateAndSize() throws Exception {
        CheckDetailActivity activity = open(true);
        // imageAttacher is set only after the decode finishes, so waiting on it means
        // previewBitmap is ready.
        waitFor(() -> activity.imageAttacher != null);
        assertEquals(4, activity.previewBitmap.getWidth());

        activity.findViewById(R.id.iv_navigation_bar_right).performClick();
        assertTrue(activity.infoPopup.isShowing());
        View card = activity.infoPopup.getContentView();
        // The expected text uses the same pattern and the default time zone, so the check holds in
        // any zone.
        assertEquals("创建时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(TAKEN)), text(card, R.id.tv_info_time));
        assertEquals("文件大小：2.00KB", text(card, R.id.tv_info_size));
    }

    /** With storage access, a photo outside Android/data is still decoded off the main thread. */
    @Test
    public void withStorageAccessThePhotoIsDecodedWithoutTheMainThread() throws Exception {
        TabHost.grantStorage();
        CheckDetailActivity activity = open(true);
        // Clearing the bitmap lets the loop below detect a new decode.
        activity.previewBitmap = null;
        activity.loadPreview();
        // Unlike waitFor, this loop never idles the main looper, so the bitmap must be assigned
        // without main-thread work.
        for (int i = 0; i < 500 && activity.previewBitmap == null; i++) {
            Thread.sleep(10);
        }
        assertEquals(4, activity.previewBitmap.getWidth());
    }

    @Test
    public void feedbackNeedsTextAndThenReachesTheBackend() throws Exception {
        CheckDetailActivity activity = open(true);
        int before = BackendServer.feedbackCount();
        activity.ratingDialog.show();
        ((RatingBar) activity.ratingDialog.findViewById(R.id.rb_rating)).setRating(3);
        activity.ratingDialog.findViewById(R.id.tv_submit).performClick();
        assertFalse(activity.ratingDialog.isShowing());
        Dialog feedback = activity.feedbackDialog;
        assertTrue(feedback.isShowing());

        // Empty content is refused with a toast, and the dialog stays open.
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isShowing());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("预览很清楚");
        feedback.findViewById(R.id.tv_submit).performClick();
        assertFalse(feedback.isShowing());
        // The thank-you toast appears only after the backend answers, so it is polled for.
        waitFor(() -> "非常感谢您的反馈，我们将努力改善！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("非常感谢您的反馈，我们将努力改善！", ShadowToast.getTextOfLatestToast());
        // Exactly one feedback record reached the backend.
        assertEquals(before + 1, BackendServer.feedbackCount());
    }
}
