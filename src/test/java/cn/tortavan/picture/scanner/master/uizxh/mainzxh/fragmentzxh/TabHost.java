/*
 * Test helpers that run the app under Robolectric against the backend whose base URL
 * BackendServer.start() returns. open and splash share one set-up: the URL property, io work on
 * the calling thread, and stored consent. open then builds ZxhMainActivity and splash builds
 * ZxhWelActivity. The io hook outlives both calls, so the calling tests reset RxJavaPlugins
 * afterwards.
 */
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
import cn.misatix.data.http.core.http.DataManager;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.tortavan.picture.scanner.master.appzxh.ZxhApp;
import cn.tortavan.picture.scanner.master.uizxh.mainzxh.activityzxh.ZxhMainActivity;
import cn.tortavan.picture.scanner.master.uizxh.otherzxh.ZxhWelActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Opens the app's main screen, as it runs after consent, on the backend stand-in, and shows one tab. */
public final class TabHost {

    private TabHost() {
    }

    /**
     * Consent is stored and the libraries start as the splash screen's agree does; requests run on the
     * calling thread, so a tab's load is done once the main looper idles. Taps the bottom tab and returns
     * the fragment ZxhMainActivity shows, which must be of the given class.
     */
    public static <F extends Fragment> F open(int tabId, Class<F> tab) {
        System.setProperty(DataManager.BASE_URL_PROPERTY, BackendServer.start());
        // Trampoline runs io-scheduled requests on the calling thread, so their results are posted
        // before idle returns instead of racing it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        SPCommonUtil.set("is_agree_privacy", true);
        ZxhApp.getInstance().initLibs();
        ZxhMainActivity main = Robolectric.buildActivity(ZxhMainActivity.class).setup().get();
        // Start-up responses are posted to the main looper; idling delivers them before the tab is
        // tapped.
        idle();
        main.findViewById(tabId).performClick();
        idle();
        // Hidden tabs stay in the fragment manager, so only the first visible one is taken.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                // If the shown tab is of a different class, this fails with ClassCastException.
                return tab.cast(fragment);
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** A later start's splash screen (consent given): it stores the backend's start-up data, then goes on to the main screen. */
    public static void splash() {
        System.setProperty(DataManager.BASE_URL_PROPERTY, BackendServer.start());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        SPCommonUtil.set("is_agree_privacy", true);
        Robolectric.buildActivity(ZxhWelActivity.class).setup();
        idle();
    }

    /** Lets the tap debouncers and the repeat-tap guard pass before the next tap. */
    public static void idle() {
        // idleFor moves the looper clock one second forward and runs everything that falls due
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Grants both storage permissions to the application. Call it before any tap that checks them,
     * since the shadow's permission checks read these grants.
     */
    public static void grantStorage() {
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
