/*
 * Binds the main activity's tab bar and content container to fields of ZxhMainActivity through
 * ButterKnife's Utils lookups against a root view, and sends clicks on six tab rows to the
 * activity's single onViewClicked(View) handler. The constructor fills the activity's fields and
 * also keeps its own reference to each clickable row. unbind reverses both steps, nulling the
 * activity's fields and detaching each listener, and it may run only once after construction.
 * Every lookup is required, so a layout missing any of these ids fails while the binding is built
 * rather than leaving a null field.
 */
package cn.tortavan.picture.scanner.master.uizxh.mainzxh.activityzxh;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tortavan.picture.scanner.master.R;

public class ZxhMainActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind, which uses its null state to reject a
     * second call.
     */
    public ZxhMainActivity target;

    /**
     * Each viewTab field holds one clicked row so unbind can still reach it to remove the listener
     * after the activity's own fields have been nulled.
     */
    public View viewTabHome;

    public View viewTabHomeRec;

    public View viewTabMy;

    public View viewTabTool;

    public View viewTabOrder;

    public View viewTabPicRecover;

    @UiThread
    public ZxhMainActivity_ViewBinding(ZxhMainActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be in place or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZxhMainActivity_ViewBinding(final ZxhMainActivity target, View source) {
        this.target = target;

        View view;
        target.llContainerTab = Utils
                .findRequiredViewAsType(source, R.id.ll_container_tab, "field 'llContainerTab'",
                        LinearLayout.class);
        target.flContainer = Utils
                .findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'",
                        FrameLayout.class);
        target.ivTabHome = Utils
                .findRequiredViewAsType(source, R.id.iv_tab_home, "field 'ivTabHome'",
                        ImageView.class);
        target.tvTabHome = Utils
                .findRequiredViewAsType(source, R.id.tv_tab_home, "field 'tvTabHome'",
                        TextView.class);
        // For a tab row the view is fetched once without a type, cast separately, then given a
        // listener. The description string names both the field and the method, so an error for a
        // missing id reports both uses.
        view = Utils
                .findRequiredView(source, R.id.ll_tab_home, "field 'llTabHome' and method 'onViewClicked'");
        target.llTabHome = Utils
				.castView(view, R.id.ll_tab_home, "field 'llTabHome'",
						LinearLayout.class);
        viewTabHome = view;
		// DebouncingOnClickListener ignores a further click until it re-enables itself on a later
		// main-thread message. It forwards the clicked view itself, so onViewClicked tells the
		// rows apart by their id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivTabHomeRec = Utils
                .findRequiredViewAsType(source, R.id.iv_tab_home_rec, "field 'ivTabHomeRec'",
                        ImageView.class);
        target.tvTabHomeRec = Utils
                .findRequiredViewAsType(source, R.id.tv_tab_home_rec, "field 'tvTabHomeRec'",
                        TextView.class);
        view = Utils
                .findRequiredView(source, R.id.ll_tab_home_rec, "field 'llTabHomeRec' and method 'onViewClicked'");
        target.llTabHomeRec = Utils
				.castView(view, R.id.ll_tab_home_rec, "field 'llTabHomeRec'",
						LinearLayout.class);
        viewTabHomeRec = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivTabMy = Utils
                .findRequiredViewAsType(source, R.id.iv_tab_my, "field 'ivTabMy'",
                        ImageView.class);
        target.tvTabMy = Utils
                .findRequiredViewAsType(source, R.id.tv_tab_my, "field 'tvTabMy'",
                        TextView.class);
        view = Utils
                .findRequiredView(source, R.id.ll_tab_my, "field 'llTabMy' and method 'onViewClicked'");
        target.llTabMy = Utils
				.castView(view, R.id.ll_tab_my, "field 'llTabMy'",
						LinearLayout.class);
        viewTabMy = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llContainerBottom = Utils
                .findRequiredViewAsType(source, R.id.ll_container_bottom, "field 'llContainerBottom'",
                        LinearLayout.class);
        target.ivTabTool = Utils
                .findRequiredViewAsType(source, R.id.iv_tab_tool, "field 'ivTabTool'",
                        ImageView.class);
        target.tvTabTool = Utils
                .findRequiredViewAsType(source, R.id.tv_tab_tool, "field 'tvTabTool'",
                        TextView.class);
        view = Utils
                .findRequiredView(source, R.id.ll_tab_tool, "field 'llTabTool' and method 'onViewClicked'");
        target.llTabTool = Utils
				.castView(view, R.id.ll_tab_tool, "field 'llTabTool'",
						LinearLayout.class);
        viewTabTool = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The order and picture-recover tabs bind only their rows, with no icon or text field
        // looked up for them.
        view = Utils
				.findRequiredView(source, R.id.ll_tab_order, "field 'llTabOrder' and method 'onViewClicked'");
        target.llTabOrder = Utils
				.castView(view, R.id.ll_tab_order, "field 'llTabOrder'",
						LinearLayout.class);
        viewTabOrder = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils
				.findRequiredView(source, R.id.ll_tab_pic_recover, "field 'llTabPicRecover' and method 'onViewClicked'");
        target.llTabPicRecover = Utils
				.castView(view, R.id.ll_tab_pic_recover, "field 'llTabPicRecover'",
						LinearLayout.class);
        viewTabPicRecover = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before this.target is cleared, so the nulling below can
        // proceed while any later call sees null and throws.
        ZxhMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor assigned on the activity, so those views are no longer
        // reachable through it after unbinding.
        target.llContainerTab = null;
        target.flContainer = null;
        target.ivTabHome = null;
        target.tvTabHome = null;
        target.llTabHome = null;
        target.ivTabHomeRec = null;
        target.tvTabHomeRec = null;
        target.llTabHomeRec = null;
        target.ivTabMy = null;
        target.tvTabMy = null;
        target.llTabMy = null;
        target.llContainerBottom = null;
        target.ivTabTool = null;
        target.tvTabTool = null;
        target.llTabTool = null;
        target.llTabOrder = null;
        target.llTabPicRecover = null;

        // Listeners are removed through the stored rows, not the activity's fields, which were
        // nulled just above. Each viewTab field is then dropped as well.
        viewTabHome.setOnClickListener(null);
        viewTabHome = null;
        viewTabHomeRec.setOnClickListener(null);
        viewTabHomeRec = null;
        viewTabMy.setOnClickListener(null);
        viewTabMy = null;
        viewTabTool.setOnClickListener(null);
        viewTabTool = null;
        viewTabOrder.setOnClickListener(null);
        viewTabOrder = null;
        viewTabPicRecover.setOnClickListener(null);
        viewTabPicRecover = null;
    }
}
