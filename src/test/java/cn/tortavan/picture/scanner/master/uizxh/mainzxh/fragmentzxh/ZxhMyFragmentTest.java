/*
 * Robolectric tests of ZxhMyFragment as shown inside ZxhMainActivity, each opened through TabHost
 * against the served backend. The tab is kept in a field so the helpers can tap its views and read
 * the activity it started. Sign-in and payment go through the backend's API, and the tab's labels
 * are read after the looper idles. Tests that need start-up settings run TabHost.splash first, and
 * preferences stored before open decide which rows and links appear.
 */
package cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh.TabHost.idle;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.config.AppLinkHelper;
import backend.BackendServer;
import cn.misatix.data.business.base.mvp.webview.CommonWebviewActivity;
import cn.misatix.data.http.core.bean.auth.LoginBean;
import cn.misatix.data.http.core.event.PaySuccessEvent;
import cn.misatix.data.http.core.http.DataManager;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;
import cn.tortavan.picture.scanner.master.R;
import cn.tortavan.picture.scanner.master.uizxh.loginzxh.ZxhLoginActivity;
import event.AdEventBus;
import io.reactivex.plugins.RxJavaPlugins;

/** The "my" tab as ZxhMainActivity shows it. */
@RunWith(RobolectricTestRunner.class)
public class ZxhMyFragmentTest {

    /**
     * Set by open and read by every helper, so open must run first.
     */
    private ZxhMyFragment tab;

    @After
    public void tearDown() {
        // Drains pending tap guards and posted work before the RxJava hooks are reset.
        idle();
        RxJavaPlugins.reset();
    }

    private void open() {
        tab = TabHost.open(R.id.ll_tab_my, ZxhMyFragment.class);
    }

    private void tap(int id) {
        // Idling first lets the previous tap's repeat-tap guard lapse.
        idle();
        tab.getView().findViewById(id).performClick();
        idle();
    }

    private Intent next() {
        // Returns null when the last tap started nothing.
        return shadowOf(tab.getActivity()).getNextStartedActivity();
    }

    @Test
    public void signedOutThenSignedInThroughTheLoginScreen() {
        open();
        // While signed out, the login prompt shows and the signed-in block is hidden.
        assertEquals(View.VISIBLE, tab.tvLogout.getVisibility());
        assertEquals(View.GONE, tab.llContainerLogin.getVisibility());

        tap(R.id.tv_logout);
        Intent login = next();
        assertEquals(ZxhLoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen runs in the same test process, so signing in there updates the tab that
        // is already shown.
        ZxhLoginActivity screen = Robolectric.buildActivity(ZxhLoginActivity.class, login).setup().get();
        screen.edPhone.setText("13800004321");
        screen.edCode.setText("1");
        screen.findViewById(R.id.btn_login).performClick();
        idle();
        assertEquals(View.VISIBLE, tab.llContainerLogin.getVisibility());
        assertEquals("uid：" + SimplifyUtil.getUserId(), tab.tvUid.getText().toString());
        // The name shown is built from the phone's last four digits, 4321.
        assertEquals("用户4321", tab.tvName.getText().toString());
        assertEquals("开通会员享更多特权", tab.tvCardTitle.getText().toString());

        // A paid order (only a test may pay one) makes the user VIP once the tab re-reads the user.
        String orderSn = DataManager.getInstance().getApiService().makeOrderOfVip("112", "7")
                .compose(RxUtils.handleResult()).blockingFirst().getOrder_sn();
        // The order is marked paid on the backend before the event is posted, so the tab's re-read
        // finds the user VIP.
        BackendServer.markPaid(orderSn);
        AdEventBus.getInstance().post(new PaySuccessEvent());
        idle();
        assertEquals("尊贵会员", tab.tvCardTitle.getText().toString());
        assertTrue(tab.tvGoldVipEndtime.getText().toString().startsWith("会员有效期至:"));
    }

    /** From the start, a signed-in user without VIP sees today's free uses and the refund the backend holds. */
    @Test
    public void signedInUserSeesTodaysFreeUsesAndTheRefund() {
        // Splash stores the start-up settings this test depends on, before the sign-in and before
        // the tab opens.
        TabHost.splash();
        // Signs in straight through the API; blockingFirst waits for the response, and the token
        // is stored for the tab's requests.
        SPUserUitl.set("token", DataManager.getInstance().getApiService().phoneLogin("13800001234", "1")
                .compose(RxUtils.handleResult()).blockingFirst().getToken());
        open();
        // The free-use count as the backend serves it for this user.
        assertEquals("1/5", tab.tvNum.getText().toString());
        assertEquals(View.VISIBLE, tab.ll_item_refund_status.getVisibility());
        assertEquals("退款进度：处理中", tab.tv_refund_status.getText().toString());
    }

    /** Each target gets the stored title as subject, and the description and link as text. */
    @Test
    public void eachShareRowSharesTheAppLink() {
        SPCommonUtil.set("share_title", "照片恢复");
        SPCommonUtil.set("share_des", "找回误删的照片");
        SPCommonUtil.set("share_url", "https://share.example/app");
        open();
        int[] targets = {R.id.tv_share_wx, R.id.tv_share_circle, R.id.tv_share_qq, R.id.tv_share_qzone};
        String[] platforms = {"WEIXIN", "WEIXIN_CIRCLE", "QQ", "QZONE"};
        // The share popup is opened again each round and the latest dialog is taken, so every
        // target is clicked on a fresh popup.
        for (int i = 0; i < targets.length; i++) {
            tap(R.id.ll_item_share);
            Dialog popup = ShadowDialog.getLatestDialog();
            popup.findViewById(targets[i]).performClick();
            Intent chooser = next();
            // The chooser wraps the actual send intent in EXTRA_INTENT and names the platform in
            // EXTRA_TITLE.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(platforms[i], chooser.getStringExtra(Intent.EXTRA_TITLE));
            assertEquals("照片恢复", send.getStringExtra(Intent.EXTRA_SUBJECT));
            // The text is the stored description, a newline, then the stored link.
            assertEquals("找回误删的照片\nhttps://share.example/app", send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void refundAndAppealPagesOpenWithTheirStoredUrls() {
        // Stored before open so the rows and their links are in place when the tab loads.
        SPCommonUtil.set("check_mode", true);
        SPCommonUtil.set("appeal_url", "https://service.example/appeal");
        SPCommonUtil.set("refound_url", "https://service.example/refund");
        open();
        tap(R.id.ll_item_appeal);
        Intent appeal = next();
        assertEquals(CommonWebviewActivity.class.getName(), appeal.getComponent().getClassName());
        assertEquals(AppLinkHelper.getAppealUrl(), appeal.getStringExtra("key_link"));
        // The stored URL gains a query string, so the link is compared through AppLinkHelper and
        // by its prefix.
        assertTrue(appeal.getStringExtra("key_link").startsWith("https://service.example/appeal?"));
        assertEquals(SimplifyUtil.getAppealTitle(), appeal.getStringExtra("key_title"));
        tap(R.id.ll_item_refound);
        Intent refund = next();
        assertTrue(refund.getStringExtra("key_link").startsWith("https://service.example/refund?"));
        assertEquals(SimplifyUtil.getRefoundTitle(), refund.getStringExtra("key_title"));
    }
}
