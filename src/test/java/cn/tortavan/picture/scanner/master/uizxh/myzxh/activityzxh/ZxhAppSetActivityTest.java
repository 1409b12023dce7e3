/*
 * Robolectric tests of the app settings screen: cache clearing, logout, each row's target screen,
 * the personal-ad switch, rows driven by served settings, and the settings deep link. Each test
 * builds a fresh activity. tap steps the clock and drains the looper before clicking, so the
 * screen's repeat-tap guard and debounce never swallow the click. Preferences stored before open
 * decide what the screen shows, and the logout test subscribes to the event bus before its tap so
 * it sees the event.
 */
package cn.tortavan.picture.scanner.master.uizxh.myzxh.activityzxh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.share.RecoveryAppRouter;
import cn.misatix.app.general.module.mvp.permissionset.PermissionSettingActivity;
import cn.misatix.data.business.base.mvp.webview.CommonWebviewActivity;
import cn.misatix.data.http.core.event.auth.LogoutEvent;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;
import cn.misatix.recover.business.ad.mvp.personalad.PersonalAdSetActivity;
import cn.tortavan.picture.scanner.master.R;
import cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh.TabHost;
import event.AdEventBus;

@RunWith(RobolectricTestRunner.class)
public class ZxhAppSetActivityTest {

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** Lets ButterKnife's debounce re-enable clicks before the looper is reset for the next test. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ZxhAppSetActivity open() {
        // setup runs the full create-start-resume cycle, so views and stored values are bound on
        // return.
        return Robolectric.buildActivity(ZxhAppSetActivity.class).setup().get();
    }

    /** Past the screen's repeat-tap guard and the binding's debounce. */
    private static void tap(ZxhAppSetActivity activity, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idle();
        // No idle after the click: the toasts, started activities and finish checked below appear
        // without one.
        activity.findViewById(id).performClick();
    }

    @Test
    public void clearEmptiesTheCacheAndLogoutForgetsTheUser() throws Exception {
        // A signed-in user, so logout has a login to clear.
        SPUserUitl.set("token", "t");
        SPUserUitl.set("user_id", "10001");
        ZxhAppSetActivity activity = open();
        File cached = new File(activity.getCacheDir(), "thumb.jpg");
        // A file in the cache dir that clearing must delete.
        assertTrue(cached.createNewFile());

        tap(activity, R.id.ll_item_clear);
        assertFalse(cached.exists());
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());

        List<LogoutEvent> events = new ArrayList<>();
        // Subscribed before the logout tap, so the event is collected as it is posted.
        AdEventBus.getInstance().toObservable(LogoutEvent.class).subscribe(events::add);
        tap(activity, R.id.btn_logout);
        // Logout asks first; the dialog's right button confirms.
        activity.logoutDialog.rightButton.performClick();
        assertFalse(SimplifyUtil.checkLogin());
        // Exactly one event: the confirm posts it once.
        assertEquals(1, events.size());
    }

    /** Each @OnClick id lands on the row its switch names. */
    @Test
    public void rowsReachTheirScreens() {
        // Stored before open; the ICP row opens this URL unchanged.
        SPCommonUtil.set("icp_url", "https://icp.example/");
        ZxhAppSetActivity activity = open();
        tap(activity, R.id.ll_item_permission);
        assertEquals(PermissionSettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(activity, R.id.ll_item_unsubscribe);
        assertEquals(ZxhDelUserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(activity, R.id.ll_item_personal);
        assertEquals(PersonalAdSetActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(activity, R.id.tv_icp);
        Intent icp = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebviewActivity.class.getName(), icp.getComponent().getClassName());
        assertEquals("https://icp.example/", icp.getStringExtra("key_link"));
        tap(activity, R.id.iv_navigation_bar_left);
        // The back arrow finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void personalAdSwitchShowsAndStoresTheChoice() {
        SPCommonUtil.set("personal_ad_on", false);
        ZxhAppSetActivity activity = open();
        assertFalse(activity.swPersonal.isChecked());
        // The switch writes the new state at once, with no separate save step.
        activity.swPersonal.performClick();
        assertTrue((boolean) SPCommonUtil.get("personal_ad_on", false));
    }

    /** The backend's settings, as the start stores them, show the appeal and refund rows. */
    @Test
    public void servedSettingsShowTheAppealAndRefundRows() {
        // splash stores the served start-up settings that make these rows visible.
        TabHost.splash();
        ZxhAppSetActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_item_appeal).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_item_refound).getVisibility());
    }

    /** The app's settings link (RecoveryAppRouter) opens this screen. */
    @Test
    public void settingsLinkOpensSettings() {
        ZxhAppSetActivity activity = open();
        // The router starts a view intent carrying the settings link, not the screen directly.
        RecoveryAppRouter.openRecoveryAppSettings(activity);
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals("scheme://zxh-photoscanner/appSet", link.getDataString());
        // The package manager resolves the link to this screen, so what is checked is the
        // manifest's intent filter.
        assertEquals(ZxhAppSetActivity.class.getName(),
                activity.getPackageManager().resolveActivity(link, 0).activityInfo.name);
    }
}
