/*
 * Wires DiscoveryFragment's three ad views and ten clickable entries to a root view through
 * ButterKnife lookups, sending every click to the fragment's onViewClicked(View). The constructor
 * assigns the fragment's ad fields and stores each clickable view here, because the fragment has
 * no field for those entries. unbind later nulls the fragment fields and detaches each listener,
 * and it may run only once. Any id missing from the layout makes construction fail instead of
 * leaving a null field.
 */
package cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tortavan.picture.scanner.master.R;

public class DiscoveryFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind, which throws when it finds it already
     * null.
     */
    public DiscoveryFragment target;

    /**
     * These ten view fields are the only references to the click entries, so unbind reaches their
     * listeners solely through them.
     */
    public View viewDisBanner;

    public View viewDisPic;

    public View viewDisPWx;

    public View viewDicPQq;

    public View viewVGallery;

    public View viewVWx;

    public View viewVQq;

    public View viewDPhone;

    public View viewDWxQq;

    public View viewAPhone;

    @UiThread
    public DiscoveryFragment_ViewBinding(final DiscoveryFragment target, View source) {
        this.target = target;

        View view;
        target.llBottomTabAd = Utils
                .findRequiredViewAsType(source, R.id.ll_home_tab_ad, "field 'llBottomTabAd'",
                        LinearLayout.class);
        target.adAnimation = Utils
                .findRequiredViewAsType(source, R.id.animation_ad, "field 'adAnimation'",
                        ImageView.class);
        target.rlShowAd = Utils
                .findRequiredViewAsType(source, R.id.rl_show_ad, "field 'rlShowAd'",
                        RelativeLayout.class);
        // Click-only lookup: the description names just the method, and the view is not cast
        // because no typed field receives it.
        view = Utils
                .findRequiredView(source, R.id.iv_dis_banner, "method 'onViewClicked'");
        viewDisBanner = view;
		// Each entry gets its own debouncing listener, but all of them forward the clicked view
		// unchanged, so the fragment tells entries apart by getId().
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils
				.findRequiredView(source, R.id.ll_dis_pic, "method 'onViewClicked'");
        viewDisPic = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils
				.findRequiredView(source, R.id.ll_dis_p_wx, "method 'onViewClicked'");
        viewDisPWx = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils
				.findRequiredView(source, R.id.ll_dic_p_qq, "method 'onViewClicked'");
        viewDicPQq = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils
				.findRequiredView(source, R.id.ll_v_gallery, "method 'onViewClicked'");
        viewVGallery = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils
				.findRequiredView(source, R.id.ll_v_wx, "method 'onViewClicked'");
        viewVWx = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils
				.findRequiredView(source, R.id.ll_v_qq, "method 'onViewClicked'");
        viewVQq = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils
				.findRequiredView(source, R.id.ll_d_phone, "method 'onViewClicked'");
        viewDPhone = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils
				.findRequiredView(source, R.id.ll_d_wx_qq, "method 'onViewClicked'");
        viewDWxQq = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils
				.findRequiredView(source, R.id.ll_a_phone, "method 'onViewClicked'");
        viewAPhone = view;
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
        // Clearing this.target before anything else makes a second unbind throw at once instead of
        // reaching the already-nulled view fields.
        DiscoveryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the three ad views were assigned on the fragment, so only they are nulled there.
        // The click entries are detached below.
        target.llBottomTabAd = null;
        target.adAnimation = null;
        target.rlShowAd = null;

        // Removing a listener drops that view's reference to the anonymous listener, which holds
        // the fragment as target.
        viewDisBanner.setOnClickListener(null);
        viewDisBanner = null;
        viewDisPic.setOnClickListener(null);
        viewDisPic = null;
        viewDisPWx.setOnClickListener(null);
        viewDisPWx = null;
        viewDicPQq.setOnClickListener(null);
        viewDicPQq = null;
        viewVGallery.setOnClickListener(null);
        viewVGallery = null;
        viewVWx.setOnClickListener(null);
        viewVWx = null;
        viewVQq.setOnClickListener(null);
        viewVQq = null;
        viewDPhone.setOnClickListener(null);
        viewDPhone = null;
        viewDWxQq.setOnClickListener(null);
        viewDWxQq = null;
        viewAPhone.setOnClickListener(null);
        viewAPhone = null;
    }
}
