/*
 * Opens screens from the my tab: FeedBackActivity for a logged-in user, and the permission page
 * reached through ZxhAppSetActivity. tapOpen clicks a view, idles the looper, and builds the
 * screen from the intent its host recorded, so screens can be chained one from another. tearDown
 * drains the looper and resets RxJavaPlugins after each test.
 */
package cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh.TabHost.idle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import cn.misatix.app.general.module.mvp.feedback.FeedBackActivity;
import cn.misatix.app.general.module.mvp.permissionset.PermissionSettingActivity;
import cn.misatix.data.http.core.bean.auth.LoginBean;
import cn.misatix.data.http.core.http.DataManager;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;
import cn.tortavan.picture.scanner.master.R;
import cn.tortavan.picture.scanner.master.uizxh.myzxh.activityzxh.ZxhAppSetActivity;
import io.reactivex.plugins.RxJavaPlugins;

/** Screens the my tab opens: feedback, and settings' permission page. */
@RunWith(RobolectricTestRunner.class)
public class MyTabScreensTest {

    @After
    public void tearDown() {
        idle();
        RxJavaPlugins.reset();
    }

    /** Taps the view and builds the screen it starts. */
    private static <A extends Activity> A tapOpen(Activity from, int id, Class<A> screen) {
        from.findViewById(id).performClick();
        idle();
        // Robolectric only records the started intent, so the screen is built from it here. If the
        // tap started nothing, the intent is null.
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void feedbackIsSentOnceAndAnEmptyOneRefused() {
        ZxhMyFragment tab = TabHost.open(R.id.ll_tab_my, ZxhMyFragment.class);
        // Logs in straight through the API service with blockingFirst, outside any screen, to get
        // a real token from the backend. handleResult unwraps the reply, or throws if the reply is
        // refused.
        LoginBean login = DataManager.getInstance().getApiService().phoneLogin("13800001234", "1")
                .compose(RxUtils.handleResult()).blockingFirst();
        SPUserUitl.set("token", login.getToken());
        FeedBackActivity screen = tapOpen(tab.getActivity(), R.id.ll_item_feedback, FeedBackActivity.class);

        // An empty content is refused with a toast before any request is made.
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_content)).setText("找不到删除的照片");
        ((EditText) screen.findViewById(R.id.et_contact)).setText("13800001234");
        screen.findViewById(R.id.tv_submit).performClick();
        idle();
        // feedbackCount counts what the server received. Exactly one means the valid tap sent a
        // request and the refused tap sent none.
        assertEquals(1, BackendServer.feedbackCount());
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void permissionPageShowsEachStateAndATapOpensTheAppSettings() {
        // Storage is granted before the page opens, so its row reads as on; the camera is never
        // granted, so its row reads as off.
        TabHost.grantStorage();
        ZxhMyFragment tab = TabHost.open(R.id.ll_tab_my, ZxhMyFragment.class);
        ZxhAppSetActivity settings = tapOpen(tab.getActivity(), R.id.iv_set, ZxhAppSetActivity.class);
        PermissionSettingActivity screen = tapOpen(settings, R.id.ll_item_permission, PermissionSettingActivity.class);

        TextView storage = screen.findViewById(R.id.tv_permission_storage);
        assertTrue(storage.getText().toString().endsWith("已开启"));
        assertTrue(((TextView) screen.findViewById(R.id.tv_permission_camera)).getText().toString().endsWith("未开启"));
        // Tapping the storage row shows an AlertDialog. Its positive button must start the system
        // app-details settings screen.
        storage.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }
}
