/*
 * The constructor makes two passes over source. First, fifty-four typed lookups fill the
 * fragment's fields. Then a loop over an id table attaches one shared debouncing listener to
 * twenty-eight views and records them in clickViews. unbind undoes both passes in the same split.
 * Some views, such as btn_go_vip, iv_set and tv_uid, are both stored and clickable, so they are
 * looked up twice. A failed lookup throws from the constructor after the earlier fields were
 * already assigned.
 */
package cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.tortavan.picture.scanner.master.R;

/**
 * Connects the views of ZxhMyFragment's layout to its fields and sends clicks on the listed views to
 * target.onViewClicked. Calling unbind() reverses this; each instance is good for one bind/unbind
 * cycle.
 */
public class ZxhMyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind, which uses null to detect a second call.
   */
  public ZxhMyFragment target;

  /** Kept only so unbind() can detach their listener. */
  public View[] clickViews;

  /**
   * Every id below must exist under source with the stated class, or ButterKnife's Utils throws an
   * IllegalStateException naming the field.
   */
  @UiThread
  public ZxhMyFragment_ViewBinding(final ZxhMyFragment target, View source) {
    this.target = target;
    // The field is named vie_line although the id is view_line; the quoted name in each call is
    // the field's and is used only in the error message.
    target.vie_line = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'vie_line'", View.class);
    target.progressNum = Utils.findRequiredViewAsType(source, R.id.progress_num, "field 'progressNum'", ProgressBar.class);
    // swipeRefreshLayout is the androidx class, so a layout using another SwipeRefreshLayout class
    // fails the type check.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llContainerLogin = Utils.findRequiredViewAsType(source, R.id.ll_container_login, "field 'llContainerLogin'", LinearLayout.class);
    // btnGoVip is stored here and also made clickable by the loop; both lookups return the same
    // view.
    target.btnGoVip = Utils.findRequiredViewAsType(source, R.id.btn_go_vip, "field 'btnGoVip'", Button.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    target.ivSet = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'ivSet'", ImageView.class);
    target.ivMark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'ivMark'", ImageView.class);
    target.rlGoLogin = Utils.findRequiredViewAsType(source, R.id.rl_go_login, "field 'rlGoLogin'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivVipMarkDiamond = Utils.findRequiredViewAsType(source, R.id.iv_vip_mark_diamond, "field 'ivVipMarkDiamond'", ImageView.class);
    target.tvUid = Utils.findRequiredViewAsType(source, R.id.tv_uid, "field 'tvUid'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // Underscore-named fields such as ll_item_refund_status keep their names; the match is made
    // only by the id given, never by the name.
    target.ll_item_refund_status = Utils.findRequiredViewAsType(source, R.id.ll_item_refund_status, "field 'll_item_refund_status'", LinearLayout.class);
    target.llItemZan = Utils.findRequiredViewAsType(source, R.id.ll_item_zan, "field 'llItemZan'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_oldPrice, "field 'tvOldPrice'", TextView.class);
    target.tv_refund_status = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tv_refund_status'", TextView.class);
    target.tv_refund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tv_refund'", TextView.class);
    // lineRefound and lineAppeal are plain View, so any view class in the layout fits.
    target.lineRefound = Utils.findRequiredViewAsType(source, R.id.line_refound, "field 'lineRefound'", View.class);
    target.tvItemRefound = Utils.findRequiredViewAsType(source, R.id.tv_item_refound, "field 'tvItemRefound'", TextView.class);
    target.lineAppeal = Utils.findRequiredViewAsType(source, R.id.line_appeal, "field 'lineAppeal'", View.class);
    target.tvItemAppeal = Utils.findRequiredViewAsType(source, R.id.tv_item_appeal, "field 'tvItemAppeal'", TextView.class);
    target.llItemAppeal = Utils.findRequiredViewAsType(source, R.id.ll_item_appeal, "field 'llItemAppeal'", LinearLayout.class);
    // The free-use, refound and refund rows are both fields and click entries, looked up once in
    // each pass.
    target.llItemFreeUse = Utils.findRequiredViewAsType(source, R.id.ll_item_free_use, "field 'llItemFreeUse'", LinearLayout.class);
    target.llItemRefound = Utils.findRequiredViewAsType(source, R.id.ll_item_refound, "field 'llItemRefound'", LinearLayout.class);
    target.ll_item_refund = Utils.findRequiredViewAsType(source, R.id.ll_item_refund, "field 'll_item_refund'", LinearLayout.class);
    target.llItemVersion = Utils.findRequiredViewAsType(source, R.id.ll_item_version, "field 'llItemVersion'", LinearLayout.class);
    target.llContainerNomal = Utils.findRequiredViewAsType(source, R.id.ll_container_nomal, "field 'llContainerNomal'", LinearLayout.class);
    target.ivUpdateRed = Utils.findRequiredViewAsType(source, R.id.iv_update_red, "field 'ivUpdateRed'", ImageView.class);
    target.llItemOrder = Utils.findRequiredViewAsType(source, R.id.ll_item_order, "field 'llItemOrder'", LinearLayout.class);
    target.llWxRecover = Utils.findRequiredViewAsType(source, R.id.ll_wx_recover, "field 'llWxRecover'", LinearLayout.class);
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    target.llContainerVipCard = Utils.findRequiredViewAsType(source, R.id.ll_container_vip_card, "field 'llContainerVipCard'", LinearLayout.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tvCardTitle'", TextView.class);
    target.tvGoldVipEndtime = Utils.findRequiredViewAsType(source, R.id.tv_gold_vip_endtime, "field 'tvGoldVipEndtime'", TextView.class);
    // ll_home_tab_ad is the same id the home fragment binds to llBottomTabAd, each within its own
    // source.
    target.llBottomTabAd = Utils.findRequiredViewAsType(source, R.id.ll_home_tab_ad, "field 'llBottomTabAd'", LinearLayout.class);
    target.tvFeedbackNewmsg = Utils.findRequiredViewAsType(source, R.id.tv_feedback_newmsg, "field 'tvFeedbackNewmsg'", TextView.class);
    target.llContainer1 = Utils.findRequiredViewAsType(source, R.id.ll_container_1, "field 'llContainer1'", LinearLayout.class);
    target.llContainerVipCard1 = Utils.findRequiredViewAsType(source, R.id.ll_container_vip_card1, "field 'llContainerVipCard1'", LinearLayout.class);
    target.rlContainerRecommend = Utils.findRequiredViewAsType(source, R.id.rl_container_recommend, "field 'rlContainerRecommend'", RelativeLayout.class);
    target.btnGoVip1 = Utils.findRequiredViewAsType(source, R.id.btn_go_vip1, "field 'btnGoVip1'", Button.class);
    target.tvUid1 = Utils.findRequiredViewAsType(source, R.id.tv_uid1, "field 'tvUid1'", TextView.class);
    target.ivVipMarkGold = Utils.findRequiredViewAsType(source, R.id.iv_vip_mark_gold, "field 'ivVipMarkGold'", ImageView.class);
    target.ivVipMarkGold1 = Utils.findRequiredViewAsType(source, R.id.iv_vip_mark_gold1, "field 'ivVipMarkGold1'", ImageView.class);
    target.tvCardTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_card_title1, "field 'tvCardTitle1'", TextView.class);
    target.tvGoldVipEndtime1 = Utils.findRequiredViewAsType(source, R.id.tv_gold_vip_endtime1, "field 'tvGoldVipEndtime1'", TextView.class);
    // tvGoldVipEndtime2 reads the id tv_vip_endtime1, not an endtime2 id; renaming one means
    // renaming the other.
    target.tvGoldVipEndtime2 = Utils.findRequiredViewAsType(source, R.id.tv_vip_endtime1, "field 'tvGoldVipEndtime2'", TextView.class);
    target.tvNilkname1 = Utils.findRequiredViewAsType(source, R.id.tv_nilkname1, "field 'tvNilkname1'", TextView.class);
    target.llContainerDetail = Utils.findRequiredViewAsType(source, R.id.ll_container_detail, "field 'llContainerDetail'", LinearLayout.class);
    // One listener serves all twenty-eight views and holds target, so it must be detached in
    // unbind or the fragment stays reachable from the views.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the clicked view, one of the twenty-eight; onViewClicked has to tell them apart by
        // it.
        target.onViewClicked(v);
      }
    };
    // The order here only sets the order in clickViews. To make a view clickable, add its id here;
    // unbind walks the same array, so nothing else needs to change.
    int[] ids = {R.id.btn_go_vip, R.id.iv_back, R.id.iv_set, R.id.tv_copy_uid, R.id.tv_uid, R.id.tv_logout, R.id.rl_go_login, R.id.ll_container_1, R.id.ll_item_agreemment, R.id.ll_item_appeal, R.id.ll_item_privacy_policy, R.id.ll_container_vip_card, R.id.ll_item_help, R.id.ll_item_zan, R.id.ll_item_service, R.id.ll_item_share, R.id.ll_item_version, R.id.ll_container_detail, R.id.ll_item_feedback, R.id.iv_header, R.id.ll_item_order, R.id.ll_wx_recover, R.id.btn_go_vip1, R.id.ll_container_vip_card1, R.id.ll_item_free_use, R.id.ll_item_refound, R.id.ll_item_refund_status, R.id.ll_item_refund};
    // Sized from ids so the array and the table always match; an id listed twice would be stored
    // and wired twice.
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Looked up as a plain View, so any view class works as a click entry; for example ids[0] is
      // btn_go_vip, which also filled btnGoVip above.
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  /**
   * Meant for one call after the constructor completed; a second call throws before changing
   * anything.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local because the field is cleared before the views are released.
    ZxhMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so the guard trips on any later call.
    this.target = null;
    // Every field set in the constructor is nulled here in the same order; a new bound field needs
    // a line in both places.
    target.vie_line = null;
    target.progressNum = null;
    target.swipeRefreshLayout = null;
    target.llContainerLogin = null;
    target.btnGoVip = null;
    target.tvLogout = null;
    target.ivSet = null;
    target.ivMark = null;
    target.rlGoLogin = null;
    target.tvNum = null;
    target.ivVipMarkDiamond = null;
    target.tvUid = null;
    target.ivHeader = null;
    target.tvVersion = null;
    target.ll_item_refund_status = null;
    target.llItemZan = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvUnit = null;
    target.tvOldPrice = null;
    target.tv_refund_status = null;
    target.tv_refund = null;
    target.lineRefound = null;
    target.tvItemRefound = null;
    target.lineAppeal = null;
    target.tvItemAppeal = null;
    target.llItemAppeal = null;
    target.llItemFreeUse = null;
    target.llItemRefound = null;
    target.ll_item_refund = null;
    target.llItemVersion = null;
    target.llContainerNomal = null;
    target.ivUpdateRed = null;
    target.llItemOrder = null;
    target.llWxRecover = null;
    target.ivNotice = null;
    target.llContainerVipCard = null;
    target.tvRmb = null;
    target.tvCardTitle = null;
    target.tvGoldVipEndtime = null;
    target.llBottomTabAd = null;
    target.tvFeedbackNewmsg = null;
    target.llContainer1 = null;
    target.llContainerVipCard1 = null;
    target.rlContainerRecommend = null;
    target.btnGoVip1 = null;
    target.tvUid1 = null;
    target.ivVipMarkGold = null;
    target.ivVipMarkGold1 = null;
    target.tvCardTitle1 = null;
    target.tvGoldVipEndtime1 = null;
    target.tvGoldVipEndtime2 = null;
    target.tvNilkname1 = null;
    target.llContainerDetail = null;
    // Walks the same array the constructor filled, so all twenty-eight listeners are removed.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Dropping the array releases the view references this binding held.
    clickViews = null;
  }
}
