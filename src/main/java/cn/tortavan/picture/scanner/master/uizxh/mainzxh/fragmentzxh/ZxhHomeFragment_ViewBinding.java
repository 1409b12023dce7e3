/*
 * Connects a ZxhHomeFragment to the views inside a given root view. The constructor looks up each
 * required view by resource id, stores ten of them in the fragment's fields, and gives twenty-five
 * views a click listener that forwards the click to the fragment's onViewClicked. The binding
 * keeps those clickable views in its own fields so that unbind can later detach their listeners
 * and clear both those references and the fragment's view fields. The constructor has to run on
 * the UI thread with a root that contains every listed id. unbind may then be called once; a
 * second call throws.
 */
package cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh;

import android.view.View;
import android.widget.Button;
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
 * Each view field here holds one clickable view, so unbind can reach it. From zpsm onward that is
 * the only stored reference, because those views are never assigned to a fragment field.
 */
public class ZxhHomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses the null state to detect that it has
     * already run.
     */
    public ZxhHomeFragment target;
    public View viewBtnGoVip;
    public View viewLlContainerRecover;
    public View viewLlContainerRecover1;
    public View viewLlContainerZpsm;
    public View viewFlContainerZpxf;
    public View viewFlContainerZpse;
    public View viewLlContainerSplicing;
    public View viewLlContainerPdf;
    public View viewLlContainerPicAlbum;
    public View viewLlContainerPicWx;
    public View viewLlContainerPicQq;
    public View viewLlContainerPicOther;
    public View viewLlContainerVAblum;
    public View viewLlContainerVWx;
    public View viewLlContainerVQq;
    public View viewLlContainerVOther;
    public View viewLlContainerAudioRec;
    public View viewLlContainerAudioWx;
    public View viewLlContainerAudioQq;
    public View viewLlContainerAudioOther;
    public View viewLlContainerFileWx;
    public View viewLlContainerFileQq;
    public View viewLlContainerFileOther;
    public View viewLlContainerIdc;
    public View viewLlContainerEdit;

    /**
     * Lookups happen in declaration order. If an id is missing from source, or a view is not the
     * expected class, the lookup throws an IllegalStateException at that point. The fragment then
     * keeps only the fields assigned before the failure, and no binding object is produced to undo
     * them.
     */
    @UiThread
    public ZxhHomeFragment_ViewBinding(final ZxhHomeFragment fragment, View source) {
        // Set before any lookup; unbind reads it to find the fragment whose fields it must clear.
        this.target = fragment;
        // findRequiredViewAsType does the lookup and the cast in one call. The quoted text only
        // feeds the exception message, naming the field when R.id.ll_service is absent.
        fragment.ll_service = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'll_service'", LinearLayout.class);
        // This view needs both a field and a click method, so lookup and cast are split to keep
        // the raw View for listener registration. The description names both uses, so a missing id
        // reports both.
        View view = Utils.findRequiredView(source, R.id.btn_go_vip, "field 'btnGoVip' and method 'onViewClicked'");
        fragment.btnGoVip = Utils.castView(view, R.id.btn_go_vip, "field 'btnGoVip'", Button.class);
        // Kept here instead of read back from fragment.btnGoVip because unbind nulls the fragment
        // field before it detaches this listener.
        this.viewBtnGoVip = view;
        // A DebouncingOnClickListener drops a click that arrives while an earlier debounced click
        // is still pending its reset on the main thread. A fast double tap therefore reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards to this one method with the clicked View. Telling
                // btn_go_vip apart from, say, ll_container_pdf is left to onViewClicked, which
                // receives view or view8 itself.
                fragment.onViewClicked(v);
            }
        });
        // Bound as a field only, with no listener; the cast checks that the view is a Banner.
        fragment.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        View view2 = Utils.findRequiredView(source, R.id.ll_container_recover, "field 'llContainerRecover' and method 'onViewClicked'");
        // Cast to FrameLayout. If the layout puts this id on another view class, castView throws
        // an IllegalStateException instead of binding.
        fragment.llContainerRecover = Utils.castView(view2, R.id.ll_container_recover, "field 'llContainerRecover'", FrameLayout.class);
        this.viewLlContainerRecover = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // These two text views, like banner, are fields only and receive no click handling here.
        fragment.tvButtonText = Utils.findRequiredViewAsType(source, R.id.tv_button_text, "field 'tvButtonText'", TextView.class);
        fragment.tvButtonText1 = Utils.findRequiredViewAsType(source, R.id.tv_button_text1, "field 'tvButtonText1'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.ll_container_recover1, "field 'llContainerRecover1' and method 'onViewClicked'");
        fragment.llContainerRecover1 = Utils.castView(view3, R.id.ll_container_recover1, "field 'llContainerRecover1'", LinearLayout.class);
        this.viewLlContainerRecover1 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // The lookup uses R.id.ll_home_tab_ad, not an id matching the field name. Renaming the
        // layout id means changing this line, not the field.
        fragment.llBottomTabAd = Utils.findRequiredViewAsType(source, R.id.ll_home_tab_ad, "field 'llBottomTabAd'", LinearLayout.class);
        // The id animation_ad must belong to an ImageView, or the cast fails.
        fragment.adAnimation = Utils.findRequiredViewAsType(source, R.id.animation_ad, "field 'adAnimation'", ImageView.class);
        fragment.rlShowAd = Utils.findRequiredViewAsType(source, R.id.rl_show_ad, "field 'rlShowAd'", RelativeLayout.class);
        // From here on, views are bound to the click method only. The fragment gets no field for
        // them, and findRequiredView does no cast, so any View class passes.
        View view4 = Utils.findRequiredView(source, R.id.ll_container_zpsm, "method 'onViewClicked'");
        // Needed only so unbind can remove this listener; nothing else reads it.
        this.viewLlContainerZpsm = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // The fl_ prefix in this id and the next does not matter to the binding, since the lookup
        // is untyped.
        View view5 = Utils.findRequiredView(source, R.id.fl_container_zpxf, "method 'onViewClicked'");
        this.viewFlContainerZpxf = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // Same pattern: lookup, store for unbind, attach the forwarding listener.
        View view6 = Utils.findRequiredView(source, R.id.fl_container_zpse, "method 'onViewClicked'");
        this.viewFlContainerZpse = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // A missing ll_container_splicing in the layout fails here with a message naming only
        // onViewClicked, since no field uses it.
        View view7 = Utils.findRequiredView(source, R.id.ll_container_splicing, "method 'onViewClicked'");
        this.viewLlContainerSplicing = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.ll_container_pdf, "method 'onViewClicked'");
        this.viewLlContainerPdf = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // The pic, v, audio and file groups that follow repeat one pattern per id. Only the
        // resource id and the view field differ.
        View view9 = Utils.findRequiredView(source, R.id.ll_container_pic_album, "method 'onViewClicked'");
        this.viewLlContainerPicAlbum = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.ll_container_pic_wx, "method 'onViewClicked'");
        this.viewLlContainerPicWx = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        View view11 = Utils.findRequiredView(source, R.id.ll_container_pic_qq, "method 'onViewClicked'");
        this.viewLlContainerPicQq = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        View view12 = Utils.findRequiredView(source, R.id.ll_container_pic_other, "method 'onViewClicked'");
        this.viewLlContainerPicOther = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // The id is spelled ll_container_v_ablum. It must match the layout exactly, or the lookup
        // throws.
        View view13 = Utils.findRequiredView(source, R.id.ll_container_v_ablum, "method 'onViewClicked'");
        this.viewLlContainerVAblum = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        View view14 = Utils.findRequiredView(source, R.id.ll_container_v_wx, "method 'onViewClicked'");
        this.viewLlContainerVWx = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        View view15 = Utils.findRequiredView(source, R.id.ll_container_v_qq, "method 'onViewClicked'");
        this.viewLlContainerVQq = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        View view16 = Utils.findRequiredView(source, R.id.ll_container_v_other, "method 'onViewClicked'");
        this.viewLlContainerVOther = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // The audio group starts here. Its four ids are each bound to the click method only.
        View view17 = Utils.findRequiredView(source, R.id.ll_container_audio_rec, "method 'onViewClicked'");
        this.viewLlContainerAudioRec = view17;
        view17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        View view18 = Utils.findRequiredView(source, R.id.ll_container_audio_wx, "method 'onViewClicked'");
        this.viewLlContainerAudioWx = view18;
        view18.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        View view19 = Utils.findRequiredView(source, R.id.ll_container_audio_qq, "method 'onViewClicked'");
        this.viewLlContainerAudioQq = view19;
        view19.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        View view20 = Utils.findRequiredView(source, R.id.ll_container_audio_other, "method 'onViewClicked'");
        this.viewLlContainerAudioOther = view20;
        view20.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // The file group has three ids, wx, qq and other, with no album entry, unlike the groups
        // above.
        View view21 = Utils.findRequiredView(source, R.id.ll_container_file_wx, "method 'onViewClicked'");
        this.viewLlContainerFileWx = view21;
        view21.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        View view22 = Utils.findRequiredView(source, R.id.ll_container_file_qq, "method 'onViewClicked'");
        this.viewLlContainerFileQq = view22;
        view22.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        View view23 = Utils.findRequiredView(source, R.id.ll_container_file_other, "method 'onViewClicked'");
        this.viewLlContainerFileOther = view23;
        view23.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        View view24 = Utils.findRequiredView(source, R.id.ll_container_idc, "method 'onViewClicked'");
        this.viewLlContainerIdc = view24;
        view24.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        // Last registration. unbind has to list the same views: one registered here but left out
        // there would keep its listener, and with it the captured fragment.
        View view25 = Utils.findRequiredView(source, R.id.ll_container_edit, "method 'onViewClicked'");
        this.viewLlContainerEdit = view25;
        view25.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZxhHomeFragment fragment = this.target;
        // A null target means unbind has already run, so control falls through to the exception.
        if (fragment != null) {
            // Cleared before anything else, so a repeated call is detected even if a later step
            // throws.
            this.target = null;
            // The ten fragment fields set in the constructor are nulled so the fragment stops
            // referring to views of a discarded layout.
            fragment.ll_service = null;
            fragment.btnGoVip = null;
            fragment.banner = null;
            fragment.llContainerRecover = null;
            fragment.tvButtonText = null;
            fragment.tvButtonText1 = null;
            fragment.llContainerRecover1 = null;
            fragment.llBottomTabAd = null;
            fragment.adAnimation = null;
            fragment.rlShowAd = null;
            // Each listener is removed before its view reference is dropped. The anonymous
            // listener captures fragment, so leaving it attached would keep delivering clicks to
            // the fragment and keep it reachable from the view.
            this.viewBtnGoVip.setOnClickListener(null);
            this.viewBtnGoVip = null;
            this.viewLlContainerRecover.setOnClickListener(null);
            this.viewLlContainerRecover = null;
            this.viewLlContainerRecover1.setOnClickListener(null);
            this.viewLlContainerRecover1 = null;
            // The method-only views are released the same way, though the fragment never had
            // fields for them.
            this.viewLlContainerZpsm.setOnClickListener(null);
            this.viewLlContainerZpsm = null;
            this.viewFlContainerZpxf.setOnClickListener(null);
            this.viewFlContainerZpxf = null;
            this.viewFlContainerZpse.setOnClickListener(null);
            this.viewFlContainerZpse = null;
            this.viewLlContainerSplicing.setOnClickListener(null);
            this.viewLlContainerSplicing = null;
            this.viewLlContainerPdf.setOnClickListener(null);
            this.viewLlContainerPdf = null;
            this.viewLlContainerPicAlbum.setOnClickListener(null);
            this.viewLlContainerPicAlbum = null;
            this.viewLlContainerPicWx.setOnClickListener(null);
            this.viewLlContainerPicWx = null;
            this.viewLlContainerPicQq.setOnClickListener(null);
            this.viewLlContainerPicQq = null;
            this.viewLlContainerPicOther.setOnClickListener(null);
            this.viewLlContainerPicOther = null;
            this.viewLlContainerVAblum.setOnClickListener(null);
            this.viewLlContainerVAblum = null;
            this.viewLlContainerVWx.setOnClickListener(null);
            this.viewLlContainerVWx = null;
            this.viewLlContainerVQq.setOnClickListener(null);
            this.viewLlContainerVQq = null;
            this.viewLlContainerVOther.setOnClickListener(null);
            this.viewLlContainerVOther = null;
            this.viewLlContainerAudioRec.setOnClickListener(null);
            this.viewLlContainerAudioRec = null;
            this.viewLlContainerAudioWx.setOnClickListener(null);
            this.viewLlContainerAudioWx = null;
            this.viewLlContainerAudioQq.setOnClickListener(null);
            this.viewLlContainerAudioQq = null;
            this.viewLlContainerAudioOther.setOnClickListener(null);
            this.viewLlContainerAudioOther = null;
            this.viewLlContainerFileWx.setOnClickListener(null);
            this.viewLlContainerFileWx = null;
            this.viewLlContainerFileQq.setOnClickListener(null);
            this.viewLlContainerFileQq = null;
            this.viewLlContainerFileOther.setOnClickListener(null);
            this.viewLlContainerFileOther = null;
            this.viewLlContainerIdc.setOnClickListener(null);
            this.viewLlContainerIdc = null;
            // Last pair, matching the final registration in the constructor.
            this.viewLlContainerEdit.setOnClickListener(null);
            this.viewLlContainerEdit = null;
            // Normal exit; skips the exception below.
            return;
        }
        // A second unbind is reported as an error instead of being ignored.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
