package cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.BackendServer;
import base.BasePresenter;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.http.DataManager;
import cn.tortavan.picture.scanner.master.R;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Hosts one tab in a plain BaseActivity (ZxhMainActivity hosts them in the app), on the backend stand-in. */
public class TabHost extends BaseActivity<BasePresenter> {

    static {
        System.setProperty(DataManager.BASE_URL_PROPERTY, BackendServer.start());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wx_order_list;
    }

    @Override
    public void inject() {
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initEventAndData() {
    }

    /** Requests run on the calling thread, so a tab's load is done once the main looper idles. */
    public static <F extends Fragment> F host(F fragment) {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        TabHost host = Robolectric.buildActivity(TabHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    /** Lets the tap debouncers and the repeat-tap guard pass before the next tap. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static void grantStorage() {
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
