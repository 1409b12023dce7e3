/*
 * Opens the home tab through TabHost and checks its entries against BackendServer. These are the
 * ad banner and its target, the APK cleanup entry that waits for the storage permission and then a
 * folder grant, the desktop-disk link, the service row, the VIP button, and a banner that
 * downloads and installs an APK. In these tests HomeCheckFragment is opened with no page_status or
 * with 2, and ZxhHomeFragment with 9. Any setting is stored before open, because the tab reads it
 * when it is built.
 */
package cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh.TabHost.grantStorage;
import static cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh.TabHost.open;
import static cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh.TabHost.idle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import backend.BackendServer;
import cn.misatix.data.business.base.mvp.webview.CommonWebviewActivity;
import cn.misatix.data.clearbaselibary.ui.activity.ApkDeleteActivity;
import cn.misatix.data.http.core.bean.main.GetAdBean;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;
import cn.tortavan.picture.scanner.master.R;
import cn.tortavan.picture.scanner.master.uizxh.mainzxh.activityzxh.ZxhMainActivity;
import io.reactivex.plugins.RxJavaPlugins;
import cn.tortavan.picture.scanner.master.uizxh.myzxh.activityzxh.BuyVIPActivity;
import config.DownloadConfig;
import helper.DataDirAccess;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    private static Intent nextStarted(View view) {
        // The view's context is the hosting activity, whose shadow records what a tap started;
        // each call takes the next recorded intent.
        return shadowOf((Activity) view.getContext()).getNextStartedActivity();
    }

    @Test
    public void bannerShowsTheServedAdsAndATapOpensItsTarget() {
        HomeCheckFragment home = open(R.id.ll_tab_home, HomeCheckFragment.class);

        // The backend serves one ad, so the list holds one entry and the banner has one child.
        assertEquals(1, home.adList.size());
        assertEquals(1, home.banner.getChildCount());
        home.banner.performClick();
        assertEquals(BuyVIPActivity.class.getName(), nextStarted(home.banner).getComponent().getClassName());
    }

    @Test
    public void recoveryEntryWaitsForThePermissionThenOpensItsTargetAndResumesAfterTheFolderGrant() {
        SPCommonUtil.set("page_status", 2);
        HomeCheckFragment home = open(R.id.ll_tab_home, HomeCheckFragment.class);
        View entry = home.getView().findViewById(R.id.ll_home_clear_apk);

        entry.performClick();
        idle();
        // Without the storage permission, the tap first starts the system permission request
        // instead of its target.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(entry).getAction());

        // Once storage is granted, the same tap starts ApkDeleteActivity and keeps the entry in
        // pendingView for the folder grant that follows.
        grantStorage();
        entry.performClick();
        idle();
        assertEquals(ApkDeleteActivity.class.getName(), nextStarted(entry).getComponent().getClassName());
        assertEquals(entry, home.pendingView);

        // The grant carries DATA_DIR_TREE with read and write flags. Delivered through the
        // activity, it must start the pending entry's target again and leave hasDataDirAccess
        // true.
        Intent grant = new Intent().setData(DataDirAccess.DATA_DIR_TREE)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        ((ZxhMainActivity) home.getActivity()).onActivityResult(HomeCheckFragment.REQUEST_OPEN_DOCUMENT_TREE, Activity.RESULT_OK, grant);
        assertEquals(ApkDeleteActivity.class.getName(), nextStarted(entry).getComponent().getClassName());
        assertTrue(DataDirAccess.hasDataDirAccess(home.getActivity()));
    }

    @Test
    public void desktopDiskOpensTheServedLink() {
        // TabHost.splash runs before the tab opens. The link in the started page must be the
        // backend's base URL followed by disk?from=app.
        TabHost.splash();
        View disk = open(R.id.ll_tab_home, HomeCheckFragment.class).getView().findViewById(R.id.ll_tsjcp);
        disk.performClick();
        Intent page = nextStarted(disk);
        assertEquals(CommonWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(BackendServer.baseUrl() + "disk?from=app", page.getStringExtra("key_link"));
    }

    @Test
    public void serviceRowShowsOnlyWhenTheServiceIsConfigured() {
        // With no service_config stored, the row is hidden. An entry with position 4 and is_show 1
        // makes the next opened tab show it.
        assertEquals(View.GONE, open(R.id.ll_tab_home, HomeCheckFragment.class).ll_service.getVisibility());

        SPCommonUtil.set("service_config", "[{\"position\":4,\"is_show\":1,\"show_text\":\"kf\"}]");
        assertEquals(View.VISIBLE, open(R.id.ll_tab_home, HomeCheckFragment.class).ll_service.getVisibility());
    }

    @Test
    public void vipButtonFollowsTheVipStateOnceTheAdsLoad() {
        SPCommonUtil.set("page_status", 9);
        assertEquals(View.VISIBLE, open(R.id.ll_tab_home, ZxhHomeFragment.class).btnGoVip.getVisibility());

        // A token together with is_all_lift_vip set to 1 counts as VIP, so the tab opened
        // afterwards hides the button.
        SPUserUitl.set("token", "t");
        SPUserUitl.set("is_all_lift_vip", 1);
        assertEquals(View.GONE, open(R.id.ll_tab_home, ZxhHomeFragment.class).btnGoVip.getVisibility());
    }

    @Test
    public void downloadBannerSavesTheApkAndInstallsItThroughTheFileProvider() throws Exception {
        SPCommonUtil.set("page_status", 9);
        ZxhHomeFragment home = open(R.id.ll_tab_home, ZxhHomeFragment.class);
        byte[] apk = {1, 2, 3, 4};
        // The four bytes are first PUT to the server's oss files path, so the banner's download
        // has content to fetch. getResponseCode sends the request and waits for the reply.
        HttpURLConnection upload = (HttpURLConnection) new URL(BackendServer.baseUrl() + "oss/files/app.apk").openConnection();
        upload.setDoOutput(true);
        upload.setRequestMethod("PUT");
        try (OutputStream out = upload.getOutputStream()) {
            out.write(apk);
        }
        upload.getResponseCode();
        // An ad of type 3 whose jump_url points at the uploaded file replaces what the backend
        // served, through setAdList.
        List<GetAdBean> ads = new Gson().fromJson("[{\"type\":3,\"jump_url\":\"" + BackendServer.baseUrl() + "oss/files/app.apk\"}]",
                new TypeToken<List<GetAdBean>>() { }.getType());
        home.setAdList(ads);

        home.banner.performClick();
        idle();

        // The saved file must match byte for byte. The install intent must then carry the
        // package-archive MIME type and a content URI from the app's FileProvider authority.
        assertArrayEquals(apk, Files.readAllBytes(Paths.get(DownloadConfig.DOWNLOAD_DIR + "app.apk")));
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
        Intent install = nextStarted(home.banner);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("cn.tortavan.picture.scanner.master.fileprovider", install.getData().getAuthority());
    }
}
