/*
 * Connects HomeCheckFragment to the views of an inflated layout. The constructor looks up each
 * required view by resource id under source, stores eighteen of them in fields of the fragment,
 * and attaches a debouncing click listener to forty views, each of which forwards the click to the
 * fragment's onViewClicked. The binding keeps its own reference to every clicked view so that
 * unbind can detach those listeners later. The constructor must run first, and unbind at most once
 * after it: unbind nulls the fragment's view fields and removes the listeners, and a second call
 * throws. If any id is missing from the layout, or a view has an unexpected type, the constructor
 * throws before the binding can be used.
 */
package cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tortavan.picture.scanner.master.R;

import com.youth.banner.Banner;

/**
 * Implements Unbinder so the owner can release every binding with one call. An instance is tied to
 * one fragment and one view hierarchy for its whole life and cannot be reused after unbind.
 */
public class HomeCheckFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. The constructor sets it and unbind clears it, and unbind treats
     * null here as the sign that it has already run.
     */
    public HomeCheckFragment target;
    /**
     * Each of the forty view fields from here down holds a view that got a click listener in the
     * constructor. They exist so that unbind can reach those views again, because most of them
     * have no matching field on the fragment.
     */
    public View viewContainerRecover;
    public View viewHomeClearCahce;
    public View viewCpMfty;
    public View viewWxMfty;
    public View viewGoVip;
    public View viewPicRecover;
    public View viewVideoRecover;
    public View viewWxMsgRecover;
    public View viewWxFriendRecover;
    public View viewFileRecovery;
    public View viewCoderContact;
    public View viewContainerRepair;
    public View viewContainerAddColor;
    public View viewContainerLs;
    public View viewContainerFd;
    public View viewHomeClearApk;
    public View viewHomeBigFile;
    public View viewHomeAppManager;
    public View viewWxMsg;
    public View viewWxFriend;
    public View viewQqMsg;
    public View viewTsjcp;
    public View viewBjbcp;
    public View viewUphf;
    public View viewSdkhf;
    public View viewYdyp;
    public View viewSmcck;
    public View viewHomePic;
    public View viewHomeVideo;
    public View viewHomeAudio;
    public View viewHomeDoc;
    public View viewHomeAmr;
    public View viewContainerIdAddFriend;
    public View viewContainerWxMsgDel;
    public View viewContainerQqMsg;
    public View viewContainerQqMsgDel;
    public View viewSdkhf1;
    public View viewUphf1;
    public View viewYdyp1;
    public View viewSmcck1;

    /**
     * Must be called on the main thread because it reads and mutates views. Every id below is
     * searched under source, so all of them must belong to that hierarchy.
     */
    @UiThread
    public HomeCheckFragment_ViewBinding(HomeCheckFragment target, View source) {
        // Set before any lookup. If a later lookup throws, the fragment fields assigned before the
        // failure stay set on the fragment, but no usable binding is produced.
        this.target = target;
        // findRequiredViewAsType finds the view and casts it in one step. It throws
        // IllegalStateException, with the quoted description in the message, if the id is absent
        // or the view is not a TextView.
        target.tvButtonText = Utils.findRequiredViewAsType(source, R.id.tv_button_text, "field 'tvButtonText'", TextView.class);
        target.tv_wx_recover_title = Utils.findRequiredViewAsType(source, R.id.tv_wx_recover_title, "field 'tv_wx_recover_title'", TextView.class);
        // A view that needs both a fragment field and a click handler is looked up once with the
        // plain finder and then cast separately. That way the same object ends up both in the
        // fragment field and in viewContainerRecover.
        View view = Utils.findRequiredView(source, R.id.ll_container_recover, "field 'llContainerRecover' and method 'onViewClicked'");
        // castView checks that the view is a FrameLayout. The id and the description are used only
        // to build the error message if the check fails.
        target.llContainerRecover = Utils.castView(view, R.id.ll_container_recover, "field 'llContainerRecover'", FrameLayout.class);
        // Saved so that unbind can still detach the listener after the fragment's own field has
        // been nulled.
        this.viewContainerRecover = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and posts a
        // task to re-enable it. A second tap that arrives before that task runs, on this view or
        // any other bound view, is dropped instead of calling onViewClicked again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                // target here is the constructor parameter captured by the anonymous class, not
                // this.target. Clicks therefore keep reaching the fragment even after unbind nulls
                // the field, and only removing the listener stops them.
                target.onViewClicked(clickedView);
            }
        });
        // Views without a click handler are only found and cast. Each lookup is independent, so
        // their order relative to the listener blocks does not change the result.
        target.llBottomTabAd = Utils.findRequiredViewAsType(source, R.id.ll_home_tab_ad, "field 'llBottomTabAd'", LinearLayout.class);
        // adAnimation must be an ImageView. The binding only stores it and attaches no listener.
        target.adAnimation = Utils.findRequiredViewAsType(source, R.id.animation_ad, "field 'adAnimation'", ImageView.class);
        target.rlShowAd = Utils.findRequiredViewAsType(source, R.id.rl_show_ad, "field 'rlShowAd'", RelativeLayout.class);
        // Banner comes from the com.youth.banner library. The cast fails if the layout uses a
        // different class for this id.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.llChatRecovery = Utils.findRequiredViewAsType(source, R.id.ll_chat_recovery, "field 'llChatRecovery'", LinearLayout.class);
        target.rlAdBanner = Utils.findRequiredViewAsType(source, R.id.rl_ad_banner, "field 'rlAdBanner'", RelativeLayout.class);
        // Follows the same pattern as ll_container_recover: the view must be a LinearLayout or
        // castView throws, and it is also kept in viewHomeClearCahce for unbind.
        View view2 = Utils.findRequiredView(source, R.id.ll_home_clear_cahce, "field 'llHomeClearCahce' and method 'onViewClicked'");
        target.llHomeClearCahce = Utils.castView(view2, R.id.ll_home_clear_cahce, "field 'llHomeClearCahce'", LinearLayout.class);
        this.viewHomeClearCahce = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Both containers here are stored on the fragment without a listener, so any click on them
        // is not routed through onViewClicked by this binding.
        target.ll_wx_qq_recovery = Utils.findRequiredViewAsType(source, R.id.ll_wx_qq_recovery, "field 'll_wx_qq_recovery'", LinearLayout.class);
        target.ll_data_recover = Utils.findRequiredViewAsType(source, R.id.ll_data_recover, "field 'll_data_recover'", LinearLayout.class);
        // Repeats the combined pattern: one lookup, a cast into the fragment field llCpMfty, a
        // reference saved in viewCpMfty, and a listener.
        View view3 = Utils.findRequiredView(source, R.id.ll_cp_mfty, "field 'llCpMfty' and method 'onViewClicked'");
        target.llCpMfty = Utils.castView(view3, R.id.ll_cp_mfty, "field 'llCpMfty'", LinearLayout.class);
        this.viewCpMfty = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // tv_wx_mfty is a TextView that is both exposed to the fragment and clickable, so it
        // appears in both halves of unbind.
        View view4 = Utils.findRequiredView(source, R.id.tv_wx_mfty, "field 'tvWxMfty' and method 'onViewClicked'");
        target.tvWxMfty = Utils.castView(view4, R.id.tv_wx_mfty, "field 'tvWxMfty'", TextView.class);
        this.viewWxMfty = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
        target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
        // ll_service and ll_tool_clear are the last field-only views. After these, the binding
        // fills no more fragment fields.
        target.ll_service = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'll_service'", LinearLayout.class);
        target.ll_tool_clear = Utils.findRequiredViewAsType(source, R.id.ll_tool_clear, "field 'll_tool_clear'", LinearLayout.class);
        // From here on each view is bound only for clicks. The description names just the method,
        // no fragment field receives the view, and the reference in viewGoVip is the only handle
        // kept.
        View view5 = Utils.findRequiredView(source, R.id.btn_go_vip, "method 'onViewClicked'");
        this.viewGoVip = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.ll_pic_recover, "method 'onViewClicked'");
        this.viewPicRecover = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.ll_video_recover, "method 'onViewClicked'");
        this.viewVideoRecover = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The recovery rows bound here are click-only. The binding gives the fragment no field for
        // them, so the fragment cannot reach them through this binding.
        View view8 = Utils.findRequiredView(source, R.id.ll_wx_msg_recover, "method 'onViewClicked'");
        this.viewWxMsgRecover = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.ll_wx_friend_recover, "method 'onViewClicked'");
        this.viewWxFriendRecover = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.ll_file_recovery, "method 'onViewClicked'");
        this.viewFileRecovery = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view11 = Utils.findRequiredView(source, R.id.ll_coder_contact, "method 'onViewClicked'");
        this.viewCoderContact = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Each block repeats the same three steps: a required lookup by id, a save to a binding
        // field, and a debouncing listener. A missing id in any block aborts the whole constructor
        // with IllegalStateException.
        View view12 = Utils.findRequiredView(source, R.id.ll_container_repair, "method 'onViewClicked'");
        this.viewContainerRepair = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view13 = Utils.findRequiredView(source, R.id.ll_container_add_color, "method 'onViewClicked'");
        this.viewContainerAddColor = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view14 = Utils.findRequiredView(source, R.id.ll_container_ls, "method 'onViewClicked'");
        this.viewContainerLs = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view15 = Utils.findRequiredView(source, R.id.ll_container_fd, "method 'onViewClicked'");
        this.viewContainerFd = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view16 = Utils.findRequiredView(source, R.id.ll_home_clear_apk, "method 'onViewClicked'");
        this.viewHomeClearApk = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view17 = Utils.findRequiredView(source, R.id.ll_home_big_file, "method 'onViewClicked'");
        this.viewHomeBigFile = view17;
        view17.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view18 = Utils.findRequiredView(source, R.id.ll_home_app_manager, "method 'onViewClicked'");
        this.viewHomeAppManager = view18;
        view18.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // findRequiredView returns a plain View and no cast is applied. The click wiring therefore
        // works whatever class these rl_ elements have in the layout.
        View view19 = Utils.findRequiredView(source, R.id.rl_wx_msg, "method 'onViewClicked'");
        this.viewWxMsg = view19;
        view19.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view20 = Utils.findRequiredView(source, R.id.rl_wx_friend, "method 'onViewClicked'");
        this.viewWxFriend = view20;
        view20.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view21 = Utils.findRequiredView(source, R.id.rl_qq_msg, "method 'onViewClicked'");
        this.viewQqMsg = view21;
        view21.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Ids such as ll_tsjcp are used exactly as they stand. This code depends only on their
        // presence under source and on their being clickable.
        View view22 = Utils.findRequiredView(source, R.id.ll_tsjcp, "method 'onViewClicked'");
        this.viewTsjcp = view22;
        view22.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view23 = Utils.findRequiredView(source, R.id.ll_bjbcp, "method 'onViewClicked'");
        this.viewBjbcp = view23;
        view23.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view24 = Utils.findRequiredView(source, R.id.ll_uphf, "method 'onViewClicked'");
        this.viewUphf = view24;
        view24.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view25 = Utils.findRequiredView(source, R.id.ll_sdkhf, "method 'onViewClicked'");
        this.viewSdkhf = view25;
        view25.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view26 = Utils.findRequiredView(source, R.id.ll_ydyp, "method 'onViewClicked'");
        this.viewYdyp = view26;
        view26.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view27 = Utils.findRequiredView(source, R.id.ll_smcck, "method 'onViewClicked'");
        this.viewSmcck = view27;
        view27.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Like every other bound view, these ll_home_ views all go to the same onViewClicked. The
        // handler receives the clicked view itself, so the view or its id is available to it for
        // choosing an action.
        View view28 = Utils.findRequiredView(source, R.id.ll_home_pic, "method 'onViewClicked'");
        this.viewHomePic = view28;
        view28.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view29 = Utils.findRequiredView(source, R.id.ll_home_video, "method 'onViewClicked'");
        this.viewHomeVideo = view29;
        view29.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view30 = Utils.findRequiredView(source, R.id.ll_home_audio, "method 'onViewClicked'");
        this.viewHomeAudio = view30;
        view30.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view31 = Utils.findRequiredView(source, R.id.ll_home_doc, "method 'onViewClicked'");
        this.viewHomeDoc = view31;
        view31.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view32 = Utils.findRequiredView(source, R.id.ll_home_amr, "method 'onViewClicked'");
        this.viewHomeAmr = view32;
        view32.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // ll_container_id_add_friend and the message containers that follow are separate views,
        // each with its own listener and its own binding field.
        View view33 = Utils.findRequiredView(source, R.id.ll_container_id_add_friend, "method 'onViewClicked'");
        this.viewContainerIdAddFriend = view33;
        view33.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view34 = Utils.findRequiredView(source, R.id.ll_container_wx_msg_del, "method 'onViewClicked'");
        this.viewContainerWxMsgDel = view34;
        view34.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view35 = Utils.findRequiredView(source, R.id.ll_container_qq_msg, "method 'onViewClicked'");
        this.viewContainerQqMsg = view35;
        view35.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view36 = Utils.findRequiredView(source, R.id.ll_container_qq_msg_del, "method 'onViewClicked'");
        this.viewContainerQqMsgDel = view36;
        view36.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The ids with a trailing 1 are different views from ll_sdkhf, ll_uphf, ll_ydyp and
        // ll_smcck bound earlier. Each such pair therefore sends clicks to onViewClicked from two
        // places, and both members are cleaned up in unbind.
        View view37 = Utils.findRequiredView(source, R.id.ll_sdkhf1, "method 'onViewClicked'");
        this.viewSdkhf1 = view37;
        view37.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view38 = Utils.findRequiredView(source, R.id.ll_uphf1, "method 'onViewClicked'");
        this.viewUphf1 = view38;
        view38.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view39 = Utils.findRequiredView(source, R.id.ll_ydyp1, "method 'onViewClicked'");
        this.viewYdyp1 = view39;
        view39.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // This is the last of the forty click bindings. Once the constructor returns normally,
        // every field declared above is non-null, and unbind relies on that when it calls
        // setOnClickListener without null checks.
        View view40 = Utils.findRequiredView(source, R.id.ll_smcck1, "method 'onViewClicked'");
        this.viewSmcck1 = view40;
        view40.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Releases everything the constructor set up. CallSuper requires any override to still run
     * this body, or listeners would stay attached.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Copied to a local so that the field can be cleared first while the fragment's fields are
        // still reachable through the local.
        HomeCheckFragment target = this.target;
        // A null target means unbind has already run, and control falls through to the exception
        // at the end.
        if (target != null) {
            // Cleared before anything else so the binding stops holding the fragment, even though
            // each listener still captures it until it is removed below.
            this.target = null;
            // Nulls exactly the eighteen fragment fields the constructor assigned, so the fragment
            // drops its references to the view tree. Fragment code that reads these fields after
            // unbind will see null.
            target.tvButtonText = null;
            target.tv_wx_recover_title = null;
            target.llContainerRecover = null;
            target.llBottomTabAd = null;
            target.adAnimation = null;
            target.rlShowAd = null;
            target.banner = null;
            target.llChatRecovery = null;
            target.rlAdBanner = null;
            target.llHomeClearCahce = null;
            target.ll_wx_qq_recovery = null;
            target.ll_data_recover = null;
            target.llCpMfty = null;
            target.tvWxMfty = null;
            target.tvTag1 = null;
            target.tvTag2 = null;
            target.ll_service = null;
            target.ll_tool_clear = null;
            // Each listener is removed before its reference is dropped. The anonymous listeners
            // capture the fragment, so leaving one attached would keep the fragment reachable from
            // any view that outlives this binding.
            this.viewContainerRecover.setOnClickListener(null);
            this.viewContainerRecover = null;
            this.viewHomeClearCahce.setOnClickListener(null);
            this.viewHomeClearCahce = null;
            this.viewCpMfty.setOnClickListener(null);
            this.viewCpMfty = null;
            this.viewWxMfty.setOnClickListener(null);
            this.viewWxMfty = null;
            // btn_go_vip has no fragment field, so this saved reference is the only way the
            // binding can reach it to remove the listener.
            this.viewGoVip.setOnClickListener(null);
            this.viewGoVip = null;
            this.viewPicRecover.setOnClickListener(null);
            this.viewPicRecover = null;
            this.viewVideoRecover.setOnClickListener(null);
            this.viewVideoRecover = null;
            this.viewWxMsgRecover.setOnClickListener(null);
            this.viewWxMsgRecover = null;
            this.viewWxFriendRecover.setOnClickListener(null);
            this.viewWxFriendRecover = null;
            this.viewFileRecovery.setOnClickListener(null);
            this.viewFileRecovery = null;
            this.viewCoderContact.setOnClickListener(null);
            this.viewCoderContact = null;
            this.viewContainerRepair.setOnClickListener(null);
            this.viewContainerRepair = null;
            this.viewContainerAddColor.setOnClickListener(null);
            this.viewContainerAddColor = null;
            this.viewContainerLs.setOnClickListener(null);
            this.viewContainerLs = null;
            this.viewContainerFd.setOnClickListener(null);
            this.viewContainerFd = null;
            this.viewHomeClearApk.setOnClickListener(null);
            this.viewHomeClearApk = null;
            this.viewHomeBigFile.setOnClickListener(null);
            this.viewHomeBigFile = null;
            this.viewHomeAppManager.setOnClickListener(null);
            this.viewHomeAppManager = null;
            // Every pair touches only its own view, so the order of these clears does not affect
            // the final state.
            this.viewWxMsg.setOnClickListener(null);
            this.viewWxMsg = null;
            this.viewWxFriend.setOnClickListener(null);
            this.viewWxFriend = null;
            this.viewQqMsg.setOnClickListener(null);
            this.viewQqMsg = null;
            this.viewTsjcp.setOnClickListener(null);
            this.viewTsjcp = null;
            this.viewBjbcp.setOnClickListener(null);
            this.viewBjbcp = null;
            this.viewUphf.setOnClickListener(null);
            this.viewUphf = null;
            this.viewSdkhf.setOnClickListener(null);
            this.viewSdkhf = null;
            this.viewYdyp.setOnClickListener(null);
            this.viewYdyp = null;
            this.viewSmcck.setOnClickListener(null);
            this.viewSmcck = null;
            this.viewHomePic.setOnClickListener(null);
            this.viewHomePic = null;
            this.viewHomeVideo.setOnClickListener(null);
            this.viewHomeVideo = null;
            this.viewHomeAudio.setOnClickListener(null);
            this.viewHomeAudio = null;
            this.viewHomeDoc.setOnClickListener(null);
            this.viewHomeDoc = null;
            this.viewHomeAmr.setOnClickListener(null);
            this.viewHomeAmr = null;
            this.viewContainerIdAddFriend.setOnClickListener(null);
            this.viewContainerIdAddFriend = null;
            this.viewContainerWxMsgDel.setOnClickListener(null);
            this.viewContainerWxMsgDel = null;
            this.viewContainerQqMsg.setOnClickListener(null);
            this.viewContainerQqMsg = null;
            this.viewContainerQqMsgDel.setOnClickListener(null);
            this.viewContainerQqMsgDel = null;
            this.viewSdkhf1.setOnClickListener(null);
            this.viewSdkhf1 = null;
            this.viewUphf1.setOnClickListener(null);
            this.viewUphf1 = null;
            this.viewYdyp1.setOnClickListener(null);
            this.viewYdyp1 = null;
            // This is the last pair. After it, every field of this binding is null, including
            // target, which was cleared at the top.
            this.viewSmcck1.setOnClickListener(null);
            this.viewSmcck1 = null;
            // Returns early so that the exception below is reached only when unbind is called a
            // second time.
            return;
        }
        // A repeated unbind fails loudly instead of succeeding silently, so each binding must be
        // unbound exactly once.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
