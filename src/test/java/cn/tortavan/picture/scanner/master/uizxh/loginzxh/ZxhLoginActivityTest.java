/*
 * Tests sign-in against the local BackendServer: ZxhLoginActivity with a phone and a code, and
 * LoginDialog's input checks. setUp points DataManager at the server and replaces the io scheduler
 * with trampoline, so work subscribed on io runs on the calling thread. tearDown undoes this with
 * RxJavaPlugins.reset, so the hook doesn't leak into other test classes.
 */
package cn.tortavan.picture.scanner.master.uizxh.loginzxh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.dialog.LoginDialog;
import backend.BackendServer;
import cn.misatix.data.http.core.event.auth.LoginEvent;
import cn.misatix.data.http.core.http.DataManager;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;
import cn.tortavan.picture.scanner.master.R;
import event.AdEventBus;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class ZxhLoginActivityTest {

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        System.setProperty(DataManager.BASE_URL_PROPERTY, BackendServer.start());
        // With trampoline, a request made in performClick runs during the click itself; only what
        // is posted to the main looper is left for the idle below.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void phoneAndCodeSignInStoresTheUserAndCloses() {
        List<LoginEvent> events = new ArrayList<>();
        // Subscribed before the activity is built, so a LoginEvent posted on success is collected;
        // exactly one is expected.
        AdEventBus.getInstance().toObservable(LoginEvent.class).subscribe(events::add);
        ZxhLoginActivity activity = Robolectric.buildActivity(ZxhLoginActivity.class).setup().get();
        activity.edPhone.setText("13800005678");
        // With the code still empty, the click is refused with a toast and no login is stored.
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入手机号和验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(SimplifyUtil.checkLogin());

        activity.edCode.setText("2468");
        activity.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SimplifyUtil.checkLogin());
        // The stored nickname ends in the phone's last four digits: 13800005678 gives 用户5678.
        assertEquals("用户5678", SPUserUitl.get("nickname", ""));
        assertEquals(1, events.size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginDialogRefusesAnEmptyOrderNumberOrPhoneOrAnUntickedAgreement() {
        // A plain AppCompatActivity is enough to host the dialog. Its views come from the
        // chatrecoverlib R class, not from the app's R.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LoginDialog dialog = new LoginDialog(host);
        dialog.show();
        // The checks run in order: order number, then phone, then agreement. Each click fills one
        // more field so the next toast appears. The unticked agreement keeps the dialog open and
        // the user logged out.
        dialog.dialog.findViewById(cn.misatix.data.chatrecoverlib.R.id.btn_login).performClick();
        assertEquals("请输入订单号", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.dialog.findViewById(cn.misatix.data.chatrecoverlib.R.id.ed_order_sn)).setText("1");
        dialog.dialog.findViewById(cn.misatix.data.chatrecoverlib.R.id.btn_login).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.dialog.findViewById(cn.misatix.data.chatrecoverlib.R.id.ed_phone)).setText("13800001234");
        dialog.dialog.findViewById(cn.misatix.data.chatrecoverlib.R.id.btn_login).performClick();
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.dialog.isShowing());
        assertFalse(SimplifyUtil.checkLogin());
    }
}
