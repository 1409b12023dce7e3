/*
 * Taps the home tab's photo-recovery row through TabHost and builds the CoderListActivity it
 * starts. The checks cover the title, the engineer list filled from BackendServer, the user line
 * that follows login and logout events on AdEventBus, and the screen when the backend is stopped
 * before the tap. tearDown drains the main looper and resets RxJavaPlugins, so scheduler hooks and
 * queued tasks don't carry into the next test.
 */
package cn.misatix.data.ordercoder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh.TabHost.idle;

import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import cn.misatix.data.http.core.event.auth.LogoutEvent;
import cn.misatix.data.http.core.event.auth.UpdataUserInfoEvent;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;
import cn.tortavan.picture.scanner.master.R;
import cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh.HomeCheckFragment;
import cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh.TabHost;
import event.AdEventBus;
import io.reactivex.plugins.RxJavaPlugins;

/** The home tab's 手机照片恢复 engineer row and the list it opens. */
@RunWith(RobolectricTestRunner.class)
public class CoderListActivityTest {

    @After
    public void tearDown() {
        idle();
        RxJavaPlugins.reset();
    }

    /**
     * The backend is stopped only after the tab is open, so the home tab loads with it and only
     * the screen opened by the click meets it stopped. Robolectric records a started intent
     * without creating the activity, so the screen is built here from the recorded intent. idle
     * then lets the list request and its callbacks finish.
     */
    private static CoderListActivity openPhotoEngineers(boolean backendDown) {
        HomeCheckFragment home = TabHost.open(R.id.ll_tab_home, HomeCheckFragment.class);
        if (backendDown) {
            BackendServer.stop();
        }
        home.getView().findViewById(R.id.ll_pic_recover).performClick();
        CoderListActivity screen = Robolectric.buildActivity(CoderListActivity.class,
                shadowOf(home.getActivity()).getNextStartedActivity()).setup().get();
        idle();
        return screen;
    }

    @Test
    public void listsTheServedEngineersUnderTheCategoryAndFollowsTheUser() {
        CoderListActivity screen = openPhotoEngineers(false);
        assertEquals("手机照片恢复", ((TextView) screen.findViewById(R.id.tv_navigation_bar_center)).getText().toString());
        assertEquals(2, screen.adapter.getCount());
        assertEquals("张工", screen.adapter.getItem(0));

        TextView user = screen.findViewById(R.id.tv_user);
        SPUserUitl.set("token", "t");
        SPUserUitl.set("user_id", "10001");
        AdEventBus.getInstance().post(new UpdataUserInfoEvent());
        // idle runs the main looper, so any main-thread handling of the event is done before the
        // text is read.
        idle();
        assertEquals("uid：10001", user.getText().toString());
        AdEventBus.getInstance().post(new LogoutEvent());
        idle();
        assertEquals(View.GONE, user.getVisibility());
    }

    @Test
    public void backendDownShowsTheErrorAndLeavesNoSpinner() {
        CoderListActivity screen = openPhotoEngineers(true);
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        // A failed request must dismiss the loading dialog and leave the list empty, not just show
        // the toast.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, screen.adapter.getCount());
    }
}
