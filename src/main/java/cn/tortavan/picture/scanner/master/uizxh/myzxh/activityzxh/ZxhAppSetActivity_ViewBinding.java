/*
 * The constructor must run after the activity's content view is set, because it looks every view
 * up by id under the root it is given, which is the decor view by default. Fields are filled first
 * and clicks wired second. clickViews remembers the wired views in ids order so unbind() can clear
 * them. unbind() nulls target before touching the fields, so a second call fails at once.
 */
package cn.tortavan.picture.scanner.master.uizxh.myzxh.activityzxh;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.tortavan.picture.scanner.master.R;

/**
 * Connects the views of ZxhAppSetActivity's layout to its fields and sends clicks on the listed views to
 * target.onViewClicked. Calling unbind() reverses this; each instance is good for one bind/unbind
 * cycle.
 */
public class ZxhAppSetActivity_ViewBinding implements Unbinder {
  public ZxhAppSetActivity target;

  /** Kept only so unbind() can detach their listener. */
  public View[] clickViews;

  @UiThread
  public ZxhAppSetActivity_ViewBinding(ZxhAppSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZxhAppSetActivity_ViewBinding(final ZxhAppSetActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, naming the field in the message, so a layout change fails here rather than later.
    target.tvNavigationBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_center, "field 'tvNavigationBarCenter'", TextView.class);
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btnLogout'", Button.class);
    target.swPersonal = Utils.findRequiredViewAsType(source, R.id.sw_personal, "field 'swPersonal'", Switch.class);
    target.llItemPersinal = Utils.findRequiredViewAsType(source, R.id.ll_item_personal, "field 'llItemPersinal'", LinearLayout.class);
    target.llItemAppeal = Utils.findRequiredViewAsType(source, R.id.ll_item_appeal, "field 'llItemAppeal'", LinearLayout.class);
    target.llItemRefound = Utils.findRequiredViewAsType(source, R.id.ll_item_refound, "field 'llItemRefound'", LinearLayout.class);
    target.lineAppeal = Utils.findRequiredViewAsType(source, R.id.line_appeal, "field 'lineAppeal'", View.class);
    target.lineRefound = Utils.findRequiredViewAsType(source, R.id.line_refound, "field 'lineRefound'", View.class);
    target.llItemUnsubscribe = Utils.findRequiredViewAsType(source, R.id.ll_item_unsubscribe, "field 'llItemUnsubscribe'", LinearLayout.class);
    target.tvItemAppeal = Utils.findRequiredViewAsType(source, R.id.tv_item_appeal, "field 'tvItemAppeal'", TextView.class);
    target.tvItemRefound = Utils.findRequiredViewAsType(source, R.id.tv_item_refound, "field 'tvItemRefound'", TextView.class);
    target.tv_icp = Utils.findRequiredViewAsType(source, R.id.tv_icp, "field 'tv_icp'", TextView.class);
    // One listener instance serves every clickable view; DebouncingOnClickListener drops clicks
    // that arrive before it re-enables itself, so a quick double tap runs onViewClicked once.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    // Some of these ids, such as ll_item_clear, ll_item_permission and ll_recall, have no field
    // and are wired only for clicks, so onViewClicked must tell them apart by id.
    int[] ids = {R.id.iv_navigation_bar_left, R.id.ll_item_unsubscribe, R.id.btn_logout, R.id.ll_item_clear, R.id.tv_icp, R.id.ll_item_personal, R.id.ll_item_permission, R.id.ll_item_refound, R.id.ll_item_appeal, R.id.ll_recall};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // A missing id throws here too, with the method name in the message.
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ZxhAppSetActivity target = this.target;
    // target also serves as the bound flag: null means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvNavigationBarCenter = null;
    target.btnLogout = null;
    target.swPersonal = null;
    target.llItemPersinal = null;
    target.llItemAppeal = null;
    target.llItemRefound = null;
    target.lineAppeal = null;
    target.lineRefound = null;
    target.llItemUnsubscribe = null;
    target.tvItemAppeal = null;
    target.tvItemRefound = null;
    target.tv_icp = null;
    // Detaching the listeners drops their captured reference to target, so the views no longer
    // keep the activity reachable.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
