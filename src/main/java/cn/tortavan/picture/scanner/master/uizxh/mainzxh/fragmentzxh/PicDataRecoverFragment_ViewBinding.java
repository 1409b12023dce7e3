/*
 * Wires the pic-recover row of a PicDataRecoverFragment to the fragment's onViewClicked through a
 * debounced click listener. unbind later detaches it. The constructor must run first, and the
 * binding can be cleared only once.
 */
package cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tortavan.picture.scanner.master.R;

public class PicDataRecoverFragment_ViewBinding implements Unbinder {
  public PicDataRecoverFragment target;

  public View llPicRecover;

  @UiThread
  public PicDataRecoverFragment_ViewBinding(PicDataRecoverFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks ll_pic_recover, so a missing row
    // surfaces immediately rather than on the first click.
    view = Utils.findRequiredView(source, R.id.ll_pic_recover, "method 'onViewClicked'");
    llPicRecover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listener is removed before the field is dropped, so the view no longer calls back into
    // the released fragment.
    llPicRecover.setOnClickListener(null);
    llPicRecover = null;
  }
}
