/*
 * Robolectric tests of the lifecycle contract that BaseActivity and BaseFragment give their
 * subclasses, using minimal subclasses that record what the base class does. The order checked is:
 * inject sets the presenter, view binding fills title, the presenter is attached to the screen as
 * its view, and then the init hook runs, followed by loadData in the fragment. On activity destroy
 * or fragment removal, the presenter's mView and the bound title are cleared. A final test checks
 * the repeat-click guard.
 */
package base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.daltaro.zldkj.baselibrary.base.activity.AbstractSimpleActivity;
import cn.misatix.data.business.base.R;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.business.base.base.BaseFragment;
import view.BaseView;

@RunWith(RobolectricTestRunner.class)
public class BaseScreenTest {

    /**
     * An empty presenter is enough, since only the mView it inherits from BasePresenter is
     * observed.
     */
    public static class ScreenPresenter extends BasePresenter<BaseView> {
    }

    public static class ScreenActivity extends BaseActivity<ScreenPresenter> {
        TextView title;
        /**
         * Keeps its own reference to the presenter so the test can inspect it after destroy.
         */
        ScreenPresenter created;
        AbstractSimpleActivity toolbarActivity;
        BaseView viewAtInit;

        @Override
        public int getLayoutId() {
            return R.layout.activity_common_webview;
        }

        @Override
        public void inject() {
            mPresenter = created = new ScreenPresenter();
        }

        @Override
        public void initToolbar() {
            // Records mActivity at toolbar init, which proves the base class set it before this
            // hook.
            toolbarActivity = mActivity;
        }

        @Override
        public void initEventAndData() {
            // A non-null view at this point proves the presenter was attached before
            // initEventAndData.
            viewAtInit = mPresenter.mView;
        }
    }

    /**
     * ButterKnife looks up a binding class by the target's class name plus _ViewBinding. For the
     * nested BaseScreenTest$ScreenActivity, that name is this nested class, so the base class's
     * binding finds it.
     */
    public static class ScreenActivity_ViewBinding implements Unbinder {
        private ScreenActivity target;

        public ScreenActivity_ViewBinding(ScreenActivity target, View source) {
            this.target = target;
            // findRequiredViewAsType throws if the id is missing, so the layout must contain
            // tv_navigation_bar_center as a TextView.
            target.title = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_center, "field 'title'", TextView.class);
        }

        @Override
        public void unbind() {
            // unbind nulls the field, which is how the tests detect that the base class unbound on
            // teardown.
            target.title = null;
            target = null;
        }
    }

    public static class ScreenFragment extends BaseFragment<ScreenPresenter> {
        TextView title;
        ScreenPresenter created;
        BaseView viewAtInit;
        /**
         * Set true only if initView had already run and seen an attached presenter when loadData
         * was called.
         */
        boolean loadedAfterInit;

        @Override
        public int getLayoutId() {
            return R.layout.activity_common_webview;
        }

        @Override
        public void inject() {
            presenter = created = new ScreenPresenter();
        }

        @Override
        public void initView() {
            viewAtInit = presenter.mView;
        }

        @Override
        public void loadData() {
            loadedAfterInit = viewAtInit != null;
        }
    }

    public static class ScreenFragment_ViewBinding implements Unbinder {
        private ScreenFragment target;

        public ScreenFragment_ViewBinding(ScreenFragment target, View source) {
            this.target = target;
            target.title = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_center, "field 'title'", TextView.class);
        }

        @Override
        public void unbind() {
            target.title = null;
            target = null;
        }
    }

    @Test
    public void activityBindsAttachesThenInitsAndLetsGoOnDestroy() {
        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class).setup();
        ScreenActivity activity = controller.get();
        ScreenPresenter presenter = activity.created;

        // The bound field is the same view instance as the one in the inflated layout.
        assertSame(activity.findViewById(R.id.tv_navigation_bar_center), activity.title);
        assertSame(activity, activity.toolbarActivity);
        // The activity itself is the BaseView handed to the presenter.
        assertSame(activity, activity.viewAtInit);

        controller.destroy();
        assertNull(presenter.mView);
        assertNull(activity.title);
    }

    @Test
    public void fragmentBindsAttachesThenInitsAndLetsGoWithItsView() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ScreenFragment fragment = new ScreenFragment();
        // commitNow runs the transaction synchronously, so the fragment's view creation, binding,
        // attach and init have happened before the assertions.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ScreenPresenter presenter = fragment.created;

        assertSame(fragment.getView().findViewById(R.id.tv_navigation_bar_center), fragment.title);
        assertSame(fragment, fragment.viewAtInit);
        assertTrue(fragment.loadedAfterInit);

        // Removing the fragment tears down its view, and that must both detach the presenter and
        // unbind.
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertNull(presenter.mView);
        assertNull(fragment.title);
    }

    @Test
    public void aSecondTapWithinHalfASecondIsRefused() {
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();

        // The first tap is allowed and the tap at 300 ms is refused. The third tap comes 600 ms
        // after the first and 300 ms after the refused one, and it is allowed. So the window is
        // measured from the last accepted tap, and a refused tap does not restart it.
        assertFalse(activity.isFastRepeatClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        assertTrue(activity.isFastRepeatClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        assertFalse(activity.isFastRepeatClick());
    }
}
