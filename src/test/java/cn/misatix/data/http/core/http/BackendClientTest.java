/*
 * Runs DataManager's calls against the server that BackendServer.start() launches and checks the
 * beans RxUtils.handleResult unwraps from each response. The base URL property is set before the
 * client is obtained, and every call is made synchronous with blockingFirst or test().awaitDone.
 */
package cn.misatix.data.http.core.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import com.blankj.utilcode.util.Utils;
import cn.misatix.data.http.core.bean.auth.LoginBean;
import cn.misatix.data.http.core.bean.auth.UserDetailBean;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.http.exception.LocalDisposeException;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;

/** The client against the backend stand-in, as the PC VIP and login dialogs call it. */
@RunWith(RobolectricTestRunner.class)
public class BackendClientTest {
    private DataManager client;

    @Before
    public void pointAtStandIn() {
        // The blankj utilities need the application registered before their helpers are used.
        Utils.init(RuntimeEnvironment.getApplication());
        // The property is set before getInstance, so the client is built on the address start()
        // returned.
        System.setProperty(DataManager.BASE_URL_PROPERTY, BackendServer.start());
        client = DataManager.getInstance();
    }

    @Test
    public void goodsList() {
        // handleResult turns the response into its data bean or an error, and blockingFirst waits
        // for that one value.
        GoodListBean goods = client.pcGoodsList("7").compose(RxUtils.handleResult()).blockingFirst();
        assertEquals(712, goods.getGoods_price_array().get(0).getId());
        assertEquals("198", goods.getGoods_price_array().get(0).getGoods_true_price());
    }

    /** A new order stays unpaid; signed in with its number, the user is VIP only once it is paid. */
    @Test
    public void newOrderIsUnpaidAndSignInShowsTheUser() {
        String orderSn = client.pcMakeOrder("712", "2").compose(RxUtils.handleResult()).blockingFirst().getOrder_sn();
        // A new order has pay status 1; after markPaid it is 2.
        assertEquals(1, client.pcGetOrderDetail(orderSn).compose(RxUtils.handleResult()).blockingFirst().getPay_status());

        UserDetailBean user = client.pcLogin("13800001234", orderSn)
                .compose(RxUtils.handleResult())
                .flatMap((LoginBean bean) -> {
                    // The token is stored before pcUserDetail is called, so the detail request
                    // runs as the signed-in user.
                    SPUserUitl.set("token", bean.getToken());
                    return client.pcUserDetail();
                })
                .compose(RxUtils.handleResult())
                .blockingFirst();
        assertEquals("用户1234", user.getNickname());
        // Before payment the VIP end time is 0.
        assertEquals(0, user.getVip_end_time());

        BackendServer.markPaid(orderSn);
        assertEquals(2, client.pcGetOrderDetail(orderSn).compose(RxUtils.handleResult()).blockingFirst().getPay_status());
        long end = client.userDetail().compose(RxUtils.handleResult()).blockingFirst().getVip_end_time();
        // After payment the end time, in seconds, must be more than 300 days past now.
        assertTrue(end > System.currentTimeMillis() / 1000 + 300L * 24 * 3600);
    }

    @Test
    public void refusedRequestBecomesAnError() {
        // An unknown order number must end in a LocalDisposeException carrying the server's
        // message, not a value; awaitDone caps the wait at ten seconds.
        client.pcLogin("13800001234", "no-such-order").compose(RxUtils.handleResult()).test()
                .awaitDone(10, TimeUnit.SECONDS)
                .assertError(e -> e instanceof LocalDisposeException && "订单不存在".equals(e.getMessage()));
    }
}
