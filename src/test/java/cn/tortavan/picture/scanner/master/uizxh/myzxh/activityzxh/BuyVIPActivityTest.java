/*
 * Robolectric tests of the VIP purchase screen and the usage-detail screen against the served
 * backend. setUp points DataManager at BackendServer and moves RxJava io work onto the calling
 * thread, so requests finish within looper idles. tearDown drains the looper and resets the hooks.
 * signIn stores a token and user id taken straight from the login API, and tap steps the clock
 * past click debouncing before each click.
 */
package cn.tortavan.picture.scanner.master.uizxh.myzxh.activityzxh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import cn.misatix.data.http.core.bean.auth.LoginBean;
import cn.misatix.data.http.core.http.DataManager;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;
import cn.tortavan.picture.scanner.master.R;
import cn.tortavan.picture.scanner.master.uizxh.loginzxh.ZxhLoginActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class BuyVIPActivityTest {

    @Before
    public void setUp() {
        // Utils needs the application before any of its helpers run.
        Utils.init(RuntimeEnvironment.getApplication());
        System.setProperty(DataManager.BASE_URL_PROPERTY, BackendServer.start());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        RxJavaPlugins.reset();
    }

    private static void tap(BuyVIPActivity activity, int id) {
        // A one-second jump clears the click debounce left by the previous tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void signIn(String phone) {
        // Stores both the token and the user id, as a signed-in user has them after the login
        // screen.
        LoginBean login = DataManager.getInstance().getApiService().phoneLogin(phone, "1")
                .compose(RxUtils.handleResult()).blockingFirst();
        SPUserUitl.set("token", login.getToken());
        SPUserUitl.set("user_id", login.getUser_id());
    }

    @Test
    public void usageDetailListsTheBackendsCounts() {
        signIn("13800007777");
        ZxhNumberUsedActivity activity = Robolectric.buildActivity(ZxhNumberUsedActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rv_number_of_use);
        // Lays the list out at a fixed size so its rows are bound and getChildAt(0) returns a
        // view.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView count = list.getChildAt(0).findViewById(R.id.tv_num);
        assertEquals("3次", count.getText().toString());
    }

    /** Alipay can't be had, so the order stays unpaid and the user stays without VIP. */
    @Test
    public void purchaseEndsUnpaidAndLeavesTheUserNotVip() {
        BuyVIPActivity activity = Robolectric.buildActivity(BuyVIPActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.comboAdapter.getData().size());
        // Two combos are served, and the first is the one priced on the submit button.
        assertEquals("¥38", activity.tvSubmitPrice.getText().toString());
        // While signed out, pay opens the login screen instead of starting a purchase.
        tap(activity, R.id.ll_container_pay);
        ZxhLoginActivity login = Robolectric.buildActivity(ZxhLoginActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        login.edPhone.setText("13800009999");
        login.edCode.setText("1");
        login.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Signing in on the login screen refreshes the purchase screen's name and VIP date.
        assertEquals("用户9999", activity.tvNilkname.getText().toString());
        assertEquals("未开通会员", activity.tvDate.getText().toString());

        tap(activity, R.id.ll_container_pay);
        // The second pay tap, now signed in, ends in this toast; the screen stays open and the
        // served user keeps vip_end_time 0.
        assertEquals(activity.getString(R.string.toast_no_alipay), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(SimplifyUtil.checkIsGoh());
        assertEquals(0, DataManager.getInstance().userDetail().compose(RxUtils.handleResult()).blockingFirst().getVip_end_time());
        assertTrue(SimplifyUtil.checkLogin());
    }
}
