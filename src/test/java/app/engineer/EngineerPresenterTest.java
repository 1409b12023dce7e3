package app.engineer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import com.blankj.utilcode.util.Utils;
import cn.misatix.data.http.core.bean.order.EngineerBean;
import cn.misatix.data.http.core.event.auth.LogoutEvent;
import cn.misatix.data.http.core.event.auth.UpdataUserInfoEvent;
import cn.misatix.data.http.core.http.DataManager;
import event.AdEventBus;

@RunWith(RobolectricTestRunner.class)
public class EngineerPresenterTest {
    static class Screen implements EngineerContract.View2 {
        final List<String> calls = new ArrayList<>();
        List<EngineerBean> engineers;

        public void refreshUserInfo() { calls.add("refresh"); }
        public void clearUserInfo() { calls.add("clear"); }
        public void showEngineers(List<EngineerBean> beans) { engineers = beans; }
        public void showLoadingDialog() { calls.add("loading"); }
        public void dismissLoadingDialog() { calls.add("dismiss"); }
        public void showToast(String msg) { calls.add(msg); }
    }

    @Test
    public void loadsEngineersAndMirrorsUserEvents() throws InterruptedException {
        Utils.init(RuntimeEnvironment.getApplication());
        System.setProperty(DataManager.BASE_URL_PROPERTY, BackendServer.start());
        EngineerPresenter presenter = new EngineerPresenter();
        Screen screen = new Screen();
        presenter.attachView(screen);

        presenter.loadEngineerList();
        for (int i = 0; i < 100 && screen.engineers == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, screen.engineers.size());

        AdEventBus.getInstance().post(new UpdataUserInfoEvent());
        AdEventBus.getInstance().post(new LogoutEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loading", "dismiss", "refresh", "clear"), screen.calls);
    }
}
