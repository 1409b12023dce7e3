package cn.misatix.data.chatrecoverlib.mvp.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;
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
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Map<String, Object[]> calls = new LinkedHashMap<>();
    private FragmentActivity activity;
    private BackUpPresenter presenter;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Utils.init(RuntimeEnvironment.getApplication());
        System.setProperty(DataManager.BASE_URL_PROPERTY, BackendServer.start());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        presenter = new BackUpPresenter();
        presenter.attachView((MessageUtil.ChatExportPresenter) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{MessageUtil.ChatExportPresenter.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getViewContext")) {
                        return activity;
                    }
                    calls.put(method.getName(), args);
                    return null;
                }));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void aHuaweiBackupIsUnpackedAndItsAccountsListed() throws Exception {
        ShadowBuild.setBrand("HUAWEI");
        ShadowBuild.setManufacturer("HUAWEI");
        File db = new File(tmp.getRoot(), "EnMicroMsg.db");
        try (SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(db, null)) {
            database.execSQL("CREATE TABLE userinfo (id INTEGER PRIMARY KEY, value TEXT)");
            database.execSQL("INSERT INTO userinfo VALUES (2, 'wxid_a'), (4, '小明')");
        }
        File backup = new File(tmp.getRoot(), "Huawei/hw_20240102-0930");
        backup.mkdirs();
        try (TarArchiveOutputStream tar = new TarArchiveOutputStream(new FileOutputStream(new File(backup, "com.tencent.mm_decrypt.tar")))) {
            TarArchiveEntry entry = new TarArchiveEntry("apps/com.tencent.mm/r/MicroMsg/abc/EnMicroMsg.db");
            entry.setSize(db.length());
            tar.putArchiveEntry(entry);
            tar.write(Files.readAllBytes(db.toPath()));
            tar.closeArchiveEntry();
        }
        paths.AbstractMessage.wxDataDir = backup.getParent();

        presenter.loadBackUpList(true);

        assertTrue(calls.containsKey("showRecoveryUI"));
        assertEquals("请耐心等待，\n正在整理微信数据...", calls.get("showLoadingDialogOfNoCancelable")[0]);
        assertTrue(calls.containsKey("dismissLoadingDialogOfNoCancelable"));
        @SuppressWarnings("unchecked")
        List<WxUserBean> users = (List<WxUserBean>) calls.get("showWxUsers")[0];
        assertEquals(1, users.size());
        assertEquals("wxid_a", users.get(0).getUsername());
        assertEquals("小明", users.get(0).getNickname());
        assertTrue(new File(backup, "apps/com.tencent.mm/r/MicroMsg/abc/EnMicroMsg.db").exists());
    }

    @Test
    public void theLogIsUploadedToObjectStorage() throws Exception {
        SPCommonUtil.set("upload_log_num", 1);
        File log = new File(LogConfig.logFilePath);
        log.getParentFile().mkdirs();
        Files.write(log.toPath(), "log".getBytes());
        int uploads = BackendServer.uploadCount();

        presenter.uploadLog();

        assertEquals(uploads + 1, BackendServer.uploadCount());
        assertEquals(false, SimplifyUtil.isUploadLog());
    }

    @Test
    public void aVipOrderStaysUnpaid() {
        presenter.makeVipOrder("712", "1");
        MakeOrderBean order = (MakeOrderBean) calls.get("showMakeOrderResult")[0];

        presenter.queryVipOrder(order.getOrder_sn(), "年卡");

        assertEquals(1, ((CallbackGetOrderDetailBean) calls.get("showOrderDetail")[0]).getPay_status());
        assertEquals("支付失败", calls.get("showToast")[0]);
        assertTrue(calls.containsKey("dismissLoadingDialogOfNoCancelable"));
    }
}
