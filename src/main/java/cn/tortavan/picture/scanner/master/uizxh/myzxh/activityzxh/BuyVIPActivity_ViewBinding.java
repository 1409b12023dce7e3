/*
 * Wires BuyVIPActivity's views to its fields and its click handler, then undoes that wiring. The
 * constructor looks up each id under a source view, casts it and stores it in the matching
 * activity field. For the six clickable views it also keeps the view here and attaches a
 * debouncing listener that forwards to activity.onViewClicked. unbind can run only once after
 * construction: it nulls every activity field it set and detaches the six listeners through the
 * views kept here.
 */
package cn.tortavan.picture.scanner.master.uizxh.myzxh.activityzxh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tortavan.picture.scanner.master.R;
import cn.misatix.app.general.module.mvp.marqueeview.MarqueeView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * The activity reference also serves as the bound flag: it is non-null from construction until the
 * first unbind.
 */
public class BuyVIPActivity_ViewBinding implements Unbinder {
    public BuyVIPActivity activity;
    /**
     * Only views that get a click listener are kept in these six fields, because unbind needs them
     * to remove the listener. A new clickable id needs a field here and a matching release in
     * unbind.
     */
    public View vipAgreementView;
    public View navigationBarLeftView;
    public View payContainerView;
    public View wxRecoverView;
    public View userinfoContainerView;
    public View payProtocolView;

    @UiThread
    public BuyVIPActivity_ViewBinding(BuyVIPActivity activity) {
        // The window's decor view is the search root, so any id in the whole activity layout can
        // be found. The layout must already be in the window, or the required lookups fail.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BuyVIPActivity_ViewBinding(final BuyVIPActivity activity, View source) {
        this.activity = activity;
        View view;
        // findRequiredView throws instead of returning null when the id is absent; the quoted text
        // names the field and method for that error. The view stays uncast in view so the listener
        // can be attached whatever its declared type.
        view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "field 'ivNavigationBarLeft' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView before it is stored in the activity
        // field.
        activity.ivNavigationBarLeft = Utils.castView(view, R.id.iv_navigation_bar_left, "field 'ivNavigationBarLeft'", ImageView.class);
        navigationBarLeftView = view;
        // The listener captures the final activity parameter and keeps it reachable until unbind
        // removes the listener. Every clickable id goes to the same onViewClicked, which has to
        // tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one step and are not kept here,
        // since unbind only has to null their activity field.
        activity.ivNavigationBarRight = Utils.findRequiredViewAsType(source, R.id.iv_navigation_bar_right, "field 'ivNavigationBarRight'", ImageView.class);
        activity.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_topBar, "field 'rlTopBar'", RelativeLayout.class);
        activity.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", QMUIRadiusImageView.class);
        activity.tvNilkname = Utils.findRequiredViewAsType(source, R.id.tv_nilkname, "field 'tvNilkname'", TextView.class);
        activity.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        activity.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_container_userinfo, "field 'rlContainerUserinfo' and method 'onViewClicked'");
        activity.rlContainerUserinfo = Utils.castView(view, R.id.rl_container_userinfo, "field 'rlContainerUserinfo'", RelativeLayout.class);
        userinfoContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.tvPrivilegeTitle = Utils.findRequiredViewAsType(source, R.id.tv_privilege_title, "field 'tvPrivilegeTitle'", TextView.class);
        activity.rvCombo = Utils.findRequiredViewAsType(source, R.id.rv_combo, "field 'rvCombo'", RecyclerView.class);
        activity.rvPrivilege = Utils.findRequiredViewAsType(source, R.id.rv_privilege, "field 'rvPrivilege'", RecyclerView.class);
        activity.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
        activity.tvBtnSubmit = Utils.findRequiredViewAsType(source, R.id.tv_btn_submit, "field 'tvBtnSubmit'", TextView.class);
        activity.tvSubmitPrice = Utils.findRequiredViewAsType(source, R.id.tv_submit_price, "field 'tvSubmitPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_container_pay, "field 'llContainerPay' and method 'onViewClicked'");
        // The view under ll_container_pay must be a RelativeLayout, or castView throws while
        // binding.
        activity.llContainerPay = Utils.castView(view, R.id.ll_container_pay, "field 'llContainerPay'", RelativeLayout.class);
        payContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.tvTitleVipsm = Utils.findRequiredViewAsType(source, R.id.tv_title_vipsm, "field 'tvTitleVipsm'", TextView.class);
        activity.tvVipsmContent = Utils.findRequiredViewAsType(source, R.id.tv_vipsm_content, "field 'tvVipsmContent'", TextView.class);
        activity.tvTitleTq = Utils.findRequiredViewAsType(source, R.id.tv_title_tq, "field 'tvTitleTq'", TextView.class);
        // This field is bound from the mqv_purchaseHistory id, so the field name and the id name
        // differ.
        activity.marqueeView = Utils.findRequiredViewAsType(source, R.id.mqv_purchaseHistory, "field 'marqueeView'", MarqueeView.class);
        activity.llMarqueeView = Utils.findRequiredViewAsType(source, R.id.ll_marqueeView, "field 'llMarqueeView'", LinearLayout.class);
        activity.tvPrivilegeTag = Utils.findRequiredViewAsType(source, R.id.tv_privilege_tag, "field 'tvPrivilegeTag'", TextView.class);
        activity.tvBuyHitTitle = Utils.findRequiredViewAsType(source, R.id.tv_but_hit_title, "field 'tvBuyHitTitle'", TextView.class);
        activity.tvBugHitDes = Utils.findRequiredViewAsType(source, R.id.tv_but_hit_des, "field 'tvBugHitDes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay_protocol, "field 'tvPayProtocol' and method 'onViewClicked'");
        activity.tvPayProtocol = Utils.castView(view, R.id.tv_pay_protocol, "field 'tvPayProtocol'", TextView.class);
        payProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.llPayProtocol = Utils.findRequiredViewAsType(source, R.id.ll_pay_protocol, "field 'llPayProtocol'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_wx_recover, "field 'tvWxRecover' and method 'onViewClicked'");
        activity.tvWxRecover = Utils.castView(view, R.id.tv_wx_recover, "field 'tvWxRecover'", TextView.class);
        wxRecoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.ll_service = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'll_service'", LinearLayout.class);
        // This is the only clickable view with no activity field, so the message names just the
        // method and vipAgreementView holds the only reference to it.
        view = Utils.findRequiredView(source, R.id.tv_vip_agreement, "method 'onViewClicked'");
        vipAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and then nulled first, so a second unbind call throws
        // instead of clearing twice.
        BuyVIPActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        // Each of the 27 activity fields assigned in the constructor is nulled here, so the
        // activity holds no views after unbind.
        activity.ivNavigationBarLeft = null;
        activity.ivNavigationBarRight = null;
        activity.rlTopBar = null;
        activity.ivHeader = null;
        activity.tvNilkname = null;
        activity.ivVip = null;
        activity.tvDate = null;
        activity.rlContainerUserinfo = null;
        activity.tvPrivilegeTitle = null;
        activity.rvCombo = null;
        activity.rvPrivilege = null;
        activity.scrollview = null;
        activity.tvBtnSubmit = null;
        activity.tvSubmitPrice = null;
        activity.llContainerPay = null;
        activity.tvTitleVipsm = null;
        activity.tvVipsmContent = null;
        activity.tvTitleTq = null;
        activity.marqueeView = null;
        activity.llMarqueeView = null;
        activity.tvPrivilegeTag = null;
        activity.tvBuyHitTitle = null;
        activity.tvBugHitDes = null;
        activity.tvPayProtocol = null;
        activity.llPayProtocol = null;
        activity.tvWxRecover = null;
        activity.ll_service = null;

        // Listeners are removed through the views kept in this class, because the matching
        // activity fields were nulled above and the agreement view never had one. Removing them
        // drops the closures that capture the activity.
        navigationBarLeftView.setOnClickListener(null);
        navigationBarLeftView = null;
        userinfoContainerView.setOnClickListener(null);
        userinfoContainerView = null;
        payContainerView.setOnClickListener(null);
        payContainerView = null;
        payProtocolView.setOnClickListener(null);
        payProtocolView = null;
        wxRecoverView.setOnClickListener(null);
        wxRecoverView = null;
        vipAgreementView.setOnClickListener(null);
        vipAgreementView = null;
    }
}
