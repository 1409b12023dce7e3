/*
 * Wraps a plain Dialog built once in the constructor, so one instance can be shown and dismissed
 * repeatedly with the same views. Each target's click calls the matching ShareClickListener
 * method, which is looked up when the tap happens. setOnShareClickListener must therefore be
 * called before show(), because a tap with no listener set has nothing to call. setGravity and
 * setShowShareText adjust the window and the header after construction.
 */
package com.zld.inlandlib.ui.commom.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.tortavan.picture.scanner.master.R;

/** Bottom sheet with the share targets (WeChat, Moments, QQ, Qzone, other); a tap goes to the listener. */
public class SharePopup {
    private final Context context;
    private final Dialog dialog;
    private ShareClickListener listener;

    public interface ShareClickListener {
        void onWeixinCircleShare();

        void onQzoneShare();

        void onQqShare();

        void onWeixinShare();

        void onOtherClick();
    }

    public SharePopup(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        // Window features must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_share);
        dialog.findViewById(R.id.tv_share_circle).setOnClickListener(v -> listener.onWeixinCircleShare());
        dialog.findViewById(R.id.tv_share_qzone).setOnClickListener(v -> listener.onQzoneShare());
        dialog.findViewById(R.id.tv_share_qq).setOnClickListener(v -> listener.onQqShare());
        dialog.findViewById(R.id.tv_share_wx).setOnClickListener(v -> listener.onWeixinShare());
        dialog.findViewById(R.id.tv_share_other).setOnClickListener(v -> listener.onOtherClick());
    }

    public Context getContext() {
        return context;
    }

    public void setGravity(int gravity) {
        // The width is forced to MATCH_PARENT, so a bottom gravity gives a full-width sheet
        // instead of a centred box.
        dialog.getWindow().setGravity(gravity);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setShowShareText(boolean show) {
        dialog.findViewById(R.id.tv_share_text).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setOnShareClickListener(ShareClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
