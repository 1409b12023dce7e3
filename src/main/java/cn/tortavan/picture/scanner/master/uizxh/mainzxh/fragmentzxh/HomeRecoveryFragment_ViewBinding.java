/*
 * Ties HomeRecoveryFragment's layout to the fragment. The constructor copies five views into the
 * fragment's fields and sets a DebouncingOnClickListener on nineteen views, each passing the
 * clicked view to target.onViewClicked. The fragment therefore has to tell entries apart by the
 * view it receives. The nineteen clickable views are also kept in this object's fields so that
 * unbind can remove their listeners. A view absent from the layout, or of another class, makes the
 * constructor throw, so the layout and this binding must change together.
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

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for HomeRecoveryFragment: five views, and clicks on nineteen entries sent to
 * target.onViewClicked.
 */
public class HomeRecoveryFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; null afterwards marks the binding as
     * spent.
     */
    public HomeRecoveryFragment target;

    /**
     * This and the eighteen view fields below hold the clickable views only so unbind can detach
     * their listeners.
     */
    public View viewBtnPicRec;

    public View viewLlContainerPicOther;

    public View viewLlContainerPicQq;

    public View viewLlContainerPicWx;

    public View viewLlContainerPicAlbum;

    public View viewLlContainerPicScaner;

    public View viewLlContainerPicSs;

    public View viewLlContainerPicXf;

    public View viewLlContainerAudioOther;

    public View viewLlContainerAudioQq;

    public View viewLlContainerAudioWx;

    public View viewLlContainerAudioRec;

    public View viewLlContainerFileOther;

    public View viewLlContainerFileQq;

    public View viewLlContainerFileWx;

    public View viewLlContainerVOther;

    public View viewLlContainerVQq;

    public View viewLlContainerVWx;

    public View viewLlContainerVAblum;

    /**
     * Runs after the layout is inflated into source; every lookup is by id under source.
     */
    @UiThread
    public HomeRecoveryFragment_ViewBinding(final HomeRecoveryFragment target, View source) {
        // Stored first so unbind can later reach the fragment, although the constructor also sets
        // the fragment's fields directly.
        this.target = target;

        // One local is reused for each clickable view, which is then stored in its own field.
        View view;
        // findRequiredViewAsType both finds and casts; the quoted text only names the field in the
        // exception message when the view is absent or of another class.
        target.adAnimation = Utils.findRequiredViewAsType(source, R.id.animation_ad, "field 'adAnimation'", ImageView.class);
        target.rlShowAd = Utils.findRequiredViewAsType(source, R.id.rl_show_ad, "field 'rlShowAd'", RelativeLayout.class);
        target.llBottomTabAd = Utils.findRequiredViewAsType(source, R.id.ll_home_tab_ad, "field 'llBottomTabAd'", LinearLayout.class);
        // lottieHome is typed as LottieAnimationView, so the layout view with this id must be that
        // class.
        target.lottieHome = Utils.findRequiredViewAsType(source, R.id.lottie_home, "field 'lottieHome'", LottieAnimationView.class);
        // ll_service keeps its underscore name; it is set here but gets no click listener.
        target.ll_service = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'll_service'", LinearLayout.class);
        // The quoted text names onViewClicked for the error message; a plain View is enough
        // because this view is never stored in a typed field.
        view = Utils.findRequiredView(source, R.id.btn_pic_rec, "method 'onViewClicked'");
        viewBtnPicRec = view;
        // Clicks go through DebouncingOnClickListener, which ignores a click that arrives before
        // the previous one on any such listener has been handled, so quick repeated taps reach
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The same method receives all nineteen views, so it must tell them apart from p0
                // itself.
                target.onViewClicked(p0);
            }
        });
        // The picture entries follow: other, qq, wx, album, scaner, ss and xf, each wired the same
        // way.
        view = Utils.findRequiredView(source, R.id.ll_container_pic_other, "method 'onViewClicked'");
        viewLlContainerPicOther = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The qq, wx and album containers repeat the pattern; only the id and the field change.
        view = Utils.findRequiredView(source, R.id.ll_container_pic_qq, "method 'onViewClicked'");
        viewLlContainerPicQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_pic_wx, "method 'onViewClicked'");
        viewLlContainerPicWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_pic_album, "method 'onViewClicked'");
        viewLlContainerPicAlbum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_pic_scaner, "method 'onViewClicked'");
        viewLlContainerPicScaner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_pic_ss, "method 'onViewClicked'");
        viewLlContainerPicSs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_pic_xf, "method 'onViewClicked'");
        viewLlContainerPicXf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The audio entries: other, qq, wx and rec.
        view = Utils.findRequiredView(source, R.id.ll_container_audio_other, "method 'onViewClicked'");
        viewLlContainerAudioOther = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_audio_qq, "method 'onViewClicked'");
        viewLlContainerAudioQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_audio_wx, "method 'onViewClicked'");
        viewLlContainerAudioWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_audio_rec, "method 'onViewClicked'");
        viewLlContainerAudioRec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The file entries: other, qq and wx.
        view = Utils.findRequiredView(source, R.id.ll_container_file_other, "method 'onViewClicked'");
        viewLlContainerFileOther = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_file_qq, "method 'onViewClicked'");
        viewLlContainerFileQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_file_wx, "method 'onViewClicked'");
        viewLlContainerFileWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The v_ entries: other, qq, wx and ablum, with ids spelled as in the layout.
        view = Utils.findRequiredView(source, R.id.ll_container_v_other, "method 'onViewClicked'");
        viewLlContainerVOther = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_v_qq, "method 'onViewClicked'");
        viewLlContainerVQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_v_wx, "method 'onViewClicked'");
        viewLlContainerVWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last of the nineteen; its field and its unbind lines must be added or removed together
        // with this block.
        view = Utils.findRequiredView(source, R.id.ll_container_v_ablum, "method 'onViewClicked'");
        viewLlContainerVAblum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Undoes the constructor in two parts: first the fragment's fields, then the listeners and the
     * stored views. A second call throws because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be nulled at once while the work below still uses the
        // fragment.
        HomeRecoveryFragment target = this.target;
        // Throws before changing anything, so a repeated unbind cannot half-clear the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fragment's references so it no longer holds the old view tree after its view
        // is gone.
        target.adAnimation = null;
        target.rlShowAd = null;
        target.llBottomTabAd = null;
        target.lottieHome = null;
        target.ll_service = null;

        // Removing the listener drops the anonymous class that holds target; then the field itself
        // is cleared.
        viewBtnPicRec.setOnClickListener(null);
        viewBtnPicRec = null;
        viewLlContainerPicOther.setOnClickListener(null);
        viewLlContainerPicOther = null;
        viewLlContainerPicQq.setOnClickListener(null);
        viewLlContainerPicQq = null;
        viewLlContainerPicWx.setOnClickListener(null);
        viewLlContainerPicWx = null;
        viewLlContainerPicAlbum.setOnClickListener(null);
        viewLlContainerPicAlbum = null;
        viewLlContainerPicScaner.setOnClickListener(null);
        viewLlContainerPicScaner = null;
        viewLlContainerPicSs.setOnClickListener(null);
        viewLlContainerPicSs = null;
        viewLlContainerPicXf.setOnClickListener(null);
        viewLlContainerPicXf = null;
        viewLlContainerAudioOther.setOnClickListener(null);
        viewLlContainerAudioOther = null;
        viewLlContainerAudioQq.setOnClickListener(null);
        viewLlContainerAudioQq = null;
        viewLlContainerAudioWx.setOnClickListener(null);
        viewLlContainerAudioWx = null;
        viewLlContainerAudioRec.setOnClickListener(null);
        viewLlContainerAudioRec = null;
        viewLlContainerFileOther.setOnClickListener(null);
        viewLlContainerFileOther = null;
        viewLlContainerFileQq.setOnClickListener(null);
        viewLlContainerFileQq = null;
        viewLlContainerFileWx.setOnClickListener(null);
        viewLlContainerFileWx = null;
        viewLlContainerVOther.setOnClickListener(null);
        viewLlContainerVOther = null;
        viewLlContainerVQq.setOnClickListener(null);
        viewLlContainerVQq = null;
        viewLlContainerVWx.setOnClickListener(null);
        viewLlContainerVWx = null;
        // A new clickable view needs a pair of lines here too, or its listener stays attached.
        viewLlContainerVAblum.setOnClickListener(null);
        viewLlContainerVAblum = null;
    }
}
