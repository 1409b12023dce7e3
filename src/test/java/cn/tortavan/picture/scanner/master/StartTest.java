/*
 * Starts the app from its manifest launcher under Robolectric with the local BackendServer. Its
 * URL is handed to DataManager through a system property before each test, and the server is
 * stopped afterwards. The tests walk the privacy consent paths (agree, refuse then exit, read the
 * policy first), a second start, tab switching with back-to-exit, and the share popup. The backend
 * answers on other threads, so the helpers alternate looper time with short real sleeps. next
 * waits for a started screen and builds it, idleUntilQuiet runs for a fixed span, and showing
 * asserts that the latest dialog is up.
 */
package cn.tortavan.picture.scanner.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import backend.BackendServer;
import cn.misatix.data.http.core.event.ShareFileEvent;
import cn.misatix.data.http.core.http.DataManager;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.tortavan.picture.scanner.master.appzxh.ZxhApp;
import cn.tortavan.picture.scanner.master.uizxh.mainzxh.activityzxh.ZxhMainActivity;
import cn.tortavan.picture.scanner.master.uizxh.otherzxh.OnlyLookActivity;
import dialog.ExitDialog;
import dialog.PrivacyDialog;
import event.AdEventBus;

/**
 * The app's start (the README's start command): the manifest's launcher under Robolectric with
 * ZxhApp and the backend stand-in, printing the view ids and texts each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void startBackend() {
        // BackendServer.start returns the server's base URL. The property must be set before any
        // screen is built so that the screens' requests reach this server.
        System.setProperty(DataManager.BASE_URL_PROPERTY, BackendServer.start());
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /** First start: the privacy dialog; agreeing starts the libraries and opens the home tab, where the update check prompts. */
    @Test
    public void start() {
        Activity splash = launch();
        print("splash", splash);
        Dialog privacy = showing();
        assertTrue(privacy instanceof PrivacyDialog);
        // Before consent the libraries stay uninitialised; the agree tap below is what sets
        // libsInited.
        assertFalse(ZxhApp.getInstance().libsInited);

        privacy.findViewById(R.id.tv_privacy_agree).performClick();
        assertTrue((boolean) SPCommonUtil.get("is_agree_privacy", false));
        assertTrue(ZxhApp.getInstance().libsInited);
        ZxhMainActivity main = (ZxhMainActivity) next(splash);
        print("main (consent given)", main);
        assertTrue(splash.isFinishing());
        // Agreeing also moves is_first_install_app from its default of 1 to a stored 0.
        assertEquals(0, (int) SPCommonUtil.get("is_first_install_app", 1));
        assertTrue(main.llTabHome.isSelected());
        assertTrue(main.homeFragment.isVisible());
        // The update prompt arrives as an AlertDialog after the home tab's request returns. The
        // stored update_status must be 3, and the my tab's red dot must be visible.
        Dialog update = showing();
        assertTrue(update instanceof AlertDialog);
        assertEquals(3, (int) SPCommonUtil.get("update_status", -1));
        assertEquals(View.VISIBLE, main.myFragment.ivUpdateRed.getVisibility());
    }

    @Test
    public void refusingShowsTheExitDialog() {
        Activity splash = launch();
        // is_agree_privacy is then read with a default of true, so getting false proves that
        // refusing stored an explicit false.
        showing().findViewById(R.id.tv_privacy_refuse).performClick();
        Dialog exit = showing();
        assertTrue(exit instanceof ExitDialog);
        assertFalse((boolean) SPCommonUtil.get("is_agree_privacy", true));

        // The exit dialog's buttons are found by their label text through click, not by id.
        click(exit, "再次查看");
        Dialog privacy = showing();
        assertTrue(privacy instanceof PrivacyDialog);
        privacy.findViewById(R.id.tv_privacy_refuse).performClick();
        click(showing(), "退出应用");
        assertTrue(splash.isFinishing());
        // Leaving through the exit dialog finishes the splash without the libraries ever starting.
        assertFalse(ZxhApp.getInstance().libsInited);
    }

    /** Reading the policy first opens the browse-only home; a tap there asks again, and agreeing lets the splash screen go on. */
    @Test
    public void readingThePolicyFirst() {
        Activity splash = launch();
        showing().findViewById(R.id.tv_privacy_detail).performClick();
        Activity look = next(splash);
        assertTrue(look instanceof OnlyLookActivity);
        assertNotNull(look.findViewById(R.id.ll_wx_qq_recovery));

        // A down and an up 10 px apart are dispatched straight to the browse-only screen, and they
        // must bring the privacy dialog back.
        look.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        look.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 20, 0));
        Dialog privacy = showing();
        assertTrue(privacy instanceof PrivacyDialog);
        privacy.findViewById(R.id.tv_privacy_agree).performClick();
        assertTrue((boolean) SPCommonUtil.get("is_agree_privacy", false));
        // After agreeing here, the main screen is started from the splash, not from the
        // browse-only screen, so next watches the splash.
        assertTrue(next(splash) instanceof ZxhMainActivity);
    }

    /** With the backend down the browse-only home lets go of its loading dialog, so a tap can still ask for consent. */
    @Test
    public void browseOnlyHomeWithoutTheBackend() {
        BackendServer.stop();
        // Built directly rather than from the splash, so only the browse-only screen's own loading
        // runs. idleUntilQuiet gives the failed request time to come back on the main thread.
        Robolectric.buildActivity(OnlyLookActivity.class).setup();
        idleUntilQuiet();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void secondStartSkipsTheDialog() {
        SPCommonUtil.set("is_agree_privacy", true);
        Activity splash = launch();
        // The list of shown dialogs is empty, so the privacy dialog was never shown, not even
        // briefly.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertTrue(next(splash) instanceof ZxhMainActivity);
    }

    /** The launch-tab setting picks the first tab; taps switch it; back once toasts, twice exits. */
    @Test
    public void tabsAndBack() {
        // Launch tab 2 is the "my" tab in page status 1 without a subscribed order.
        SPCommonUtil.set("launch_show_tab", "2");
        // The setting is stored before the activity is built, because the first tab is picked
        // during setup.
        ZxhMainActivity main = Robolectric.buildActivity(ZxhMainActivity.class).setup().get();
        idleUntilQuiet();
        assertTrue(main.llTabMy.isSelected());
        assertTrue(main.myFragment.isVisible());
        int lightBar = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // Masking with the light-status-bar flag gives 0 when it is off, as on the my tab, and the
        // flag itself when it is on, as on the tool tab below.
        assertEquals(0, main.getWindow().getDecorView().getSystemUiVisibility() & lightBar);

        main.llTabTool.performClick();
        idle(1);
        assertTrue(main.toolFragment.isVisible());
        assertEquals(lightBar, main.getWindow().getDecorView().getSystemUiVisibility() & lightBar);
        assertFalse(main.myFragment.isVisible());
        assertTrue(main.llTabTool.isSelected());

        // The two back presses are 10 ms of looper time apart. The first only shows the toast and
        // the second finishes the screen.
        idle(10);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        idle(10);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    /** A file a page posts for sharing, of a type the system share sheet doesn't take directly, opens the share popup. */
    @Test
    public void aPostedFileOpensTheSharePopup() {
        ZxhMainActivity main = Robolectric.buildActivity(ZxhMainActivity.class).setup().get();
        idleUntilQuiet();
        // The event carries only a path string; no file is written to the cache dir here.
        AdEventBus.getInstance().post(new ShareFileEvent(main, new File(main.getCacheDir(), "a.zip").getPath()));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wx));
    }

    /**
     * Resolves the launcher the manifest declares, as a real start would, instead of naming a
     * class. It builds that activity with the same intent. A class that can't be loaded fails the
     * test as an AssertionError.
     */
    private static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main thread until the screen starts another one (the backend answers on other threads), then starts it. */
    private static Activity next(Activity from) {
        // Up to 200 rounds of 50 ms of looper time plus a 25 ms real sleep, which gives up after
        // 10 s of looper time and at least 5 s of wall time. Once an intent shows up, the screen
        // is built and idleUntilQuiet lets its own requests settle before it is returned.
        for (int i = 0; i < 200; i++) {
            idle(50);
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                try {
                    Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    Activity next = Robolectric.buildActivity(screen, intent).setup().get();
                    idleUntilQuiet();
                    return next;
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
            }
            sleep();
        }
        throw new AssertionError("no next screen from " + from.getClass().getSimpleName());
    }

    private static void idleUntilQuiet() {
        // There is no signal that background replies are done, so this always runs all 40 rounds:
        // 2 s of looper time and at least 1 s of real sleep.
        for (int i = 0; i < 40; i++) {
            idle(50);
            sleep();
        }
    }

    private static void idle(long millis) {
        // idleFor moves the paused main looper's clock forward and runs every task that falls due,
        // including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void sleep() {
        try {
            // The real sleep lets backend and RxJava worker threads run and post their results to
            // the main looper.
            Thread.sleep(25);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static Dialog showing() {
        // getLatestDialog can return a dialog that was already dismissed, so isShowing is checked
        // as well.
        Dialog latest = ShadowDialog.getLatestDialog();
        assertNotNull(latest);
        assertTrue(latest.isShowing());
        return latest;
    }

    private static void click(Dialog dialog, String text) {
        View button = find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, button);
        button.performClick();
    }

    /**
     * Depth-first over the view tree; returns the first TextView whose text equals the label, or
     * null, which click reports with the label.
     */
    private static View find(View view, String text) {
        // contentEquals compares by characters against any CharSequence, so styled or spanned text
        // still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Prints the screen's visible views that have an app id or a text, and each dialog over it. */
    private static void print(String step, Activity screen) {
        System.out.println("== " + step + ": " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "  ");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("  [" + dialog.getClass().getSimpleName() + "]");
                print(dialog.getWindow().getDecorView(), "    ");
            }
        }
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        // Only ids whose top byte is 0x7f, the app package's resource ids, are named. Framework
        // and generated ids stay blank, so getResourceEntryName is never asked about them.
        if (view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f) {
            id = view.getResources().getResourceEntryName(view.getId());
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : "";
        // Views with neither an id nor text are not printed, but their children are, at the same
        // indent, so layout wrappers add no depth.
        boolean shown = !id.isEmpty() || text.length() > 0;
        if (shown) {
            String quoted = text.length() > 0 ? "\"" + text + "\"" : "";
            System.out.println(indent + (id + " " + quoted).trim() + (view.isSelected() ? " (selected)" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), shown ? indent + "  " : indent);
            }
        }
    }
}
