/*
 * Robolectric test of VipDialog run against the local BackendServer. setUp points DataManager at
 * that server and makes RxJava's io scheduler run work on the calling thread, so the dialog's
 * network calls finish inside the call that starts them. tearDown restores the schedulers. The
 * test checks the price label, the toast shown after the pay click, the order's pay status read
 * back from the backend, and that the dialog is still open.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.http.core.http.DataManager;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.tortavan.picture.scanner.master.uizxh.loginzxh.ZxhLoginActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class VipDialogTest {

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        System.setProperty(DataManager.BASE_URL_PROPERTY, BackendServer.start());
        // With trampoline, io work runs on the calling thread, so the order request completes
        // inside performClick and the assertions below do not race it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Resets the io handler so later tests in the same JVM do not inherit the inline
        // scheduler.
        RxJavaPlugins.reset();
    }

    /** The PC VIP is offered at its price; Alipay can't be had, so its order stays unpaid. */
    @Test
    public void pcVipPaymentEndsUnpaid() {
        ZxhLoginActivity host = Robolectric.buildActivity(ZxhLoginActivity.class).setup().get();
        VipDialog dialog = new VipDialog(host);
        // Runs work posted to the main looper, such as the price load, before tvPrice is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("198元", dialog.tvPrice.getText().toString());
        dialog.show();
        dialog.tvPay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.toast_no_alipay), ShadowToast.getTextOfLatestToast());
        // Reads the order back from the backend using the orderSn the dialog recorded; pay_status
        // 1 is the value the test treats as unpaid.
        assertEquals(1, DataManager.getInstance().pcGetOrderDetail(dialog.orderSn).compose(RxUtils.handleResult()).blockingFirst().getPay_status());
        // The failed payment leaves the dialog on screen instead of dismissing it.
        assertTrue(dialog.dialog.isShowing());
        assertFalse(SimplifyUtil.checkIsGoh());
    }
}
