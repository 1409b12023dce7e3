/*
 * Connects a ToolFragment to the widgets inside a given root view and sends their clicks back to
 * the fragment. The constructor looks up each required id, assigns typed widgets to the fragment's
 * fields and attaches a debouncing click listener to nineteen views, every one of which calls the
 * same onViewClicked method. Views that only receive clicks, or that are both fields and click
 * targets, are also kept here, because unbind must detach their listeners. Call the constructor
 * once per inflated layout and unbind at most once afterwards; a second unbind throws.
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
import cn.misatix.app.general.module.mvp.marqueeview.MarqueeView;

import com.airbnb.lottie.LottieAnimationView;

public class ToolFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that bindings were
   * already cleared.
   */
  public ToolFragment target;

  /**
   * Same object as target.llContainerRecover, kept here so its listener can be removed even after
   * the fragment field is nulled.
   */
  public View containerRecoverView;

  public View toolBannerView;

  public View picAlbumView;

  public View picWxView;

  public View picQqView;

  public View picOtherView;

  public View videoAlbumView;

  public View videoWxView;

  public View videoQqView;

  public View videoOtherView;

  public View audioRecView;

  public View audioWxView;

  public View audioQqView;

  public View audioOtherView;

  public View fileWxView;

  public View fileQqView;

  public View fileOtherView;

  public View picScannerView;

  public View picXfView;

  public View picSsView;

  public View picIdPhotoView;

  /**
   * Must run on the UI thread because it reads and modifies views. Each findRequired call throws
   * if the id is absent from source, and the quoted description names the field or method in that
   * error. A missing id therefore fails the whole bind instead of leaving a null field.
   */
  @UiThread
  public ToolFragment_ViewBinding(final ToolFragment target, View source) {
    this.target = target;

    // Reused for every click target so the raw View can be stored and given a listener after any
    // cast.
    View view;
    target.tvButtonText = Utils.findRequiredViewAsType(source, R.id.tv_button_text, "field 'tvButtonText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lottieBtn = Utils.findRequiredViewAsType(source, R.id.lottie_btn, "field 'lottieBtn'", LottieAnimationView.class);
    // Fetched as a plain View first, because the same object is needed both cast to FrameLayout
    // for the fragment and uncast for the listener field.
    view = Utils.findRequiredView(source, R.id.ll_container_recover, "field 'llContainerRecover' and method 'onViewClicked'");
    target.llContainerRecover = Utils.castView(view, R.id.ll_container_recover, "field 'llContainerRecover'", FrameLayout.class);
    containerRecoverView = view;
    // The debouncing listener swallows a click that arrives before the previous one has been
    // released, so a fast double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener funnels into this one method, so onViewClicked has to tell the sources
        // apart by v, for example by its id; adding a click target here needs a matching branch
        // there.
        target.onViewClicked(v);
      }
    });
    // Same pattern as the recover container: typed ImageView for the fragment, raw View kept for
    // later listener removal.
    view = Utils.findRequiredView(source, R.id.iv_tool_banner, "field 'ivToolBanner' and method 'onViewClicked'");
    target.ivToolBanner = Utils.castView(view, R.id.iv_tool_banner, "field 'ivToolBanner'", ImageView.class);
    toolBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These widgets are read or changed by the fragment but never clicked through this binding, so
    // no listener or extra field is kept for them.
    target.tvTPic = Utils.findRequiredViewAsType(source, R.id.tv_t_pic, "field 'tvTPic'", TextView.class);
    target.tvTVideo = Utils.findRequiredViewAsType(source, R.id.tv_t_video, "field 'tvTVideo'", TextView.class);
    target.tvTAudio = Utils.findRequiredViewAsType(source, R.id.tv_t_audio, "field 'tvTAudio'", TextView.class);
    target.tvTDocument = Utils.findRequiredViewAsType(source, R.id.tv_t_document, "field 'tvTDocument'", TextView.class);
    target.llBottomTabAd = Utils.findRequiredViewAsType(source, R.id.ll_home_tab_ad, "field 'llBottomTabAd'", LinearLayout.class);
    target.adAnimation = Utils.findRequiredViewAsType(source, R.id.animation_ad, "field 'adAnimation'", ImageView.class);
    target.rlShowAd = Utils.findRequiredViewAsType(source, R.id.rl_show_ad, "field 'rlShowAd'", RelativeLayout.class);
    target.llPicRepair = Utils.findRequiredViewAsType(source, R.id.ll_pic_repair, "field 'llPicRepair'", LinearLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.mqv_purchaseHistory, "field 'marqueeView'", MarqueeView.class);
    target.llMarqueeView = Utils.findRequiredViewAsType(source, R.id.ll_marqueeView, "field 'llMarqueeView'", LinearLayout.class);
    // From here on, views are looked up only for their click listener: the fragment gets no field
    // for them, so these binding fields hold the only reference needed to detach the listener
    // later.
    view = Utils.findRequiredView(source, R.id.ll_container_pic_album, "method 'onViewClicked'");
    picAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_pic_wx, "method 'onViewClicked'");
    picWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_pic_qq, "method 'onViewClicked'");
    picQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_pic_other, "method 'onViewClicked'");
    picOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_v_ablum, "method 'onViewClicked'");
    videoAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_v_wx, "method 'onViewClicked'");
    videoWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_v_qq, "method 'onViewClicked'");
    videoQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_v_other, "method 'onViewClicked'");
    videoOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_audio_rec, "method 'onViewClicked'");
    audioRecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_audio_wx, "method 'onViewClicked'");
    audioWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_audio_qq, "method 'onViewClicked'");
    audioQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_audio_other, "method 'onViewClicked'");
    audioOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_file_wx, "method 'onViewClicked'");
    fileWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_file_qq, "method 'onViewClicked'");
    fileQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_file_other, "method 'onViewClicked'");
    fileOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_pic_scaner, "method 'onViewClicked'");
    picScannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_pic_xf, "method 'onViewClicked'");
    picXfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_pic_ss, "method 'onViewClicked'");
    picSsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_pic_idphoto, "method 'onViewClicked'");
    picIdPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses overriding unbind must call this version so the fragment fields and listeners are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so this.target can be cleared before the fragment fields are nulled.
    ToolFragment target = this.target;
    // Guards against a double unbind; the second call fails loudly instead of calling
    // setOnClickListener on already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so a repeated call hits the guard above even if a later step throws.
    this.target = null;

    // Drops the fragment's references to widgets that belong to the old layout, so a fragment that
    // outlives its view does not keep that view tree alive.
    target.tvButtonText = null;
    target.tvTitle = null;
    target.lottieBtn = null;
    target.llContainerRecover = null;
    target.ivToolBanner = null;
    target.tvTPic = null;
    target.tvTVideo = null;
    target.tvTAudio = null;
    target.tvTDocument = null;
    target.llBottomTabAd = null;
    target.adAnimation = null;
    target.rlShowAd = null;
    target.llPicRepair = null;
    target.marqueeView = null;
    target.llMarqueeView = null;

    // Each anonymous listener captures target, so leaving it on a view would keep the fragment
    // reachable from the view; setting null cuts that link before the field itself is dropped.
    containerRecoverView.setOnClickListener(null);
    containerRecoverView = null;
    toolBannerView.setOnClickListener(null);
    toolBannerView = null;
    picAlbumView.setOnClickListener(null);
    picAlbumView = null;
    picWxView.setOnClickListener(null);
    picWxView = null;
    picQqView.setOnClickListener(null);
    picQqView = null;
    picOtherView.setOnClickListener(null);
    picOtherView = null;
    videoAlbumView.setOnClickListener(null);
    videoAlbumView = null;
    videoWxView.setOnClickListener(null);
    videoWxView = null;
    videoQqView.setOnClickListener(null);
    videoQqView = null;
    videoOtherView.setOnClickListener(null);
    videoOtherView = null;
    audioRecView.setOnClickListener(null);
    audioRecView = null;
    audioWxView.setOnClickListener(null);
    audioWxView = null;
    audioQqView.setOnClickListener(null);
    audioQqView = null;
    audioOtherView.setOnClickListener(null);
    audioOtherView = null;
    fileWxView.setOnClickListener(null);
    fileWxView = null;
    fileQqView.setOnClickListener(null);
    fileQqView = null;
    fileOtherView.setOnClickListener(null);
    fileOtherView = null;
    // The last four click-only targets are cleared the same way; each field must still be non-null
    // here, which holds because the constructor set all nineteen and only unbind clears them.
    picScannerView.setOnClickListener(null);
    picScannerView = null;
    picXfView.setOnClickListener(null);
    picXfView = null;
    picSsView.setOnClickListener(null);
    picSsView = null;
    picIdPhotoView.setOnClickListener(null);
    picIdPhotoView = null;
  }
}
