/*
 * Drives BackUpPresenter against the local BackendServer through a view built as a dynamic proxy.
 * The proxy answers getViewContext with a real FragmentActivity and records the name and arguments
 * of every other call. Both the io and the Android main-thread schedulers are made to run work
 * inline, so each presenter call has finished, with its view callbacks recorded, by the time it
 * returns. The tests cover the log upload, a VIP order that ends unpaid, and permission gating.
 */
package cn.misatix.data.chatrecoverlib.mvp.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import cn.misatix.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.misatix.data.http.core.bean.order.MakeOrderBean;
import cn.misatix.data.http.core.http.DataManager;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import tools.LogConfig;

/** BackUpPresenter driven through the view its screen hands in (here a recording one). */
@RunWith(RobolectricTestRunner.class)
public class BackUpPresenterTest {
    /**
     * Holds the arguments of the latest call for each method name; a repeated call overwrites the
     * earlier arguments.
     */
    private final Map<String, Object[]> calls = new LinkedHashMap<>();
    /**
     * Keeps every call in order, duplicates included, so the number of calls can be counted.
     */
    private final List<String> called = new ArrayList<>();
    private FragmentActivity activity;
    private BackUpPresenter presenter;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Without this, results sent to the Android main thread would be posted to the looper and
        // arrive after the presenter call returns.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Utils.init(RuntimeEnvironment.getApplication());
        System.setProperty(DataManager.BASE_URL_PROPERTY, BackendServer.start());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        presenter = new BackUpPresenter();
        // Every view method other than getViewContext returns null from the proxy, so only methods
        // whose null result the presenter tolerates can be called.
        presenter.attachView((BackUpContract.BackUpView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{BackUpContract.BackUpView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getViewContext")) {
                        return activity;
                    }
                    calls.put(method.getName(), args);
                    called.add(method.getName());
                    return null;
                }));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        // Restores both scheduler hooks so other tests run with the real schedulers.
        RxAndroidPlugins.reset();
    }

    @Test
    public void theLogIsUploadedToObjectStorage() throws Exception {
        SPCommonUtil.set("upload_log_num", 1);
        File log = new File(LogConfig.logFilePath);
        log.getParentFile().mkdirs();
        // The presenter uploads the file found at LogConfig.logFilePath, so that file must exist
        // with content.
        Files.write(log.toPath(), "log".getBytes());
        int uploads = BackendServer.uploadCount();

        presenter.uploadLog();

        // Exactly one upload reached the server, and afterwards isUploadLog reports false.
        assertEquals(uploads + 1, BackendServer.uploadCount());
        assertEquals(false, SimplifyUtil.isUploadLog());
    }

    @Test
    public void aVipOrderStaysUnpaid() {
        presenter.makeVipOrder("712", "1");
        // The first argument of showMakeOrderResult is the created order, and its order_sn feeds
        // the query below.
        MakeOrderBean order = (MakeOrderBean) calls.get("showMakeOrderResult")[0];

        presenter.queryVipOrder(order.getOrder_sn(), "年卡");

        // The backend reports pay_status 1 for the order. The presenter then shows the 支付失败 toast
        // and dismisses its loading dialog.
        assertEquals(1, ((CallbackGetOrderDetailBean) calls.get("showOrderDetail")[0]).getPay_status());
        assertEquals("支付失败", calls.get("showToast")[0]);
        assertTrue(calls.containsKey("dismissLoadingDialogOfNoCancelable"));
    }

    @Test
    public void storageWorkGoesOnOnceAndOnlyWithBothPermissions() {
        // Only READ is granted. The request goes through the RxPermissions fragment, which is then
        // handed a denied WRITE result directly, so success must not be reported.
        shadowOf(activity).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        presenter.requestStoragePermission(new View(activity));
        activity.getSupportFragmentManager().findFragmentByTag("RxPermissions").onRequestPermissionsResult(1,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(0, Collections.frequency(called, "showBtnOfNeedWritePermissionSuccess"));

        shadowOf(activity).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        presenter.requestStoragePermission(new View(activity));
        // Once both permissions are held, success is reported exactly once; a count of 1 also
        // shows that the earlier denied request never reported success late.
        assertEquals(1, Collections.frequency(called, "showBtnOfNeedWritePermissionSuccess"));
    }
}
