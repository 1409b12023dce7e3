/*
 * Drives the user account page. It binds views with ButterKnife, switches between a logged-in and
 * a logged-out layout, and routes taps to other screens, web pages, sharing or an update check.
 * Loading is delegated to MyPresenter: the fragment asks for user info, goods prices, unread
 * feedback count, refund list, notice id or an update check, and the presenter answers through the
 * MyView callbacks here, which write into the bound views. State shared between calls lives in
 * fields such as refundNumList, firstResume and the lazily built popups, and in preference stores
 * read through SPCommonUtil and SPUserUitl. Among these, "update_status" is written by
 * onSoftUpdateLoaded and read by initView and updateRedDot to show the red dot. Every bound view
 * must be bound before initView runs, because initView sets the visibility of many of them and
 * picks the initial login layout.
 */
package cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import cn.daltaro.zldkj.baselibrary.scaner.mvp.idphoto.orderlist.IdcOrderListActivity;
import cn.tortavan.picture.scanner.master.R;
import cn.tortavan.picture.scanner.master.uizxh.loginzxh.ZxhLoginActivity;
import cn.tortavan.picture.scanner.master.uizxh.mainzxh.activityzxh.ZxhMainActivity;
import cn.tortavan.picture.scanner.master.uizxh.myzxh.activityzxh.BuyVIPActivity;
import cn.tortavan.picture.scanner.master.uizxh.myzxh.activityzxh.ZxhAppSetActivity;
import cn.tortavan.picture.scanner.master.uizxh.myzxh.activityzxh.ZxhNumberUsedActivity;
import cn.misatix.app.general.module.mvp.feedback.FeedBackActivity;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.business.base.base.BaseFragment;
import cn.misatix.data.business.base.mvp.webview.CommonStaticLoadWebviewActivity;
import cn.misatix.data.business.base.mvp.webview.CommonWebviewActivity;
import cn.misatix.data.http.core.bean.main.StatusBarIconEvent;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.my.UserRefundNumBean;
import cn.misatix.data.http.core.bean.other.RefundConfigBean;
import cn.misatix.data.http.core.bean.other.SoftUpdateBean;
import cn.misatix.data.http.core.bean.other.VipGuideConfigBean;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.ZldMobclickAgent;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;
import cn.misatix.data.ordercoder.activity.OrderWxRecoverActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zld.inlandlib.ui.commom.popup.SharePopup;

import java.util.ArrayList;
import java.util.List;

import ad.AdController;
import app.config.ChannelUtil;
import app.config.AppLinkHelper;
import config.NumberUtil;
import config.TimeUtil;
import dialog.ExitDialog;
import event.AdEventBus;
import image.ImageOptions;
import mvp.MyContract;
import mvp.MyPresenter;
import config.AppConfig;
import service.ServiceUtil;
import app.share.ShareHelper;

/**
 * Account page fragment whose presenter is created in inject and whose view callbacks come from
 * MyContract.MyView.
 */
public class ZxhMyFragment extends BaseFragment<MyPresenter>
        implements MyContract.MyView {

    @BindView(R.id.view_line)
    public View vie_line;
    @BindView(R.id.progress_num)
    public ProgressBar progressNum;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_container_login)
    public LinearLayout llContainerLogin;
    @BindView(R.id.btn_go_vip)
    public Button btnGoVip;
    @BindView(R.id.tv_logout)
    public TextView tvLogout;
    @BindView(R.id.iv_set)
    public ImageView ivSet;
    @BindView(R.id.iv_mark)
    public ImageView ivMark;
    @BindView(R.id.rl_go_login)
    public RelativeLayout rlGoLogin;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.iv_vip_mark_diamond)
    public ImageView ivVipMarkDiamond;
    @BindView(R.id.tv_uid)
    public TextView tvUid;
    @BindView(R.id.iv_header)
    public ImageView ivHeader;

    @BindView(R.id.tv_version)
    public TextView tvVersion;

    @BindView(R.id.ll_item_refund_status)
    public LinearLayout ll_item_refund_status;
    @BindView(R.id.ll_item_zan)
    public LinearLayout llItemZan;
    @BindView(R.id.tv_name)
    public TextView tvName;

    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_unit)
    public TextView tvUnit;
    @BindView(R.id.tv_oldPrice)
    public TextView tvOldPrice;
    @BindView(R.id.tv_refund_status)
    public TextView tv_refund_status;
    @BindView(R.id.tv_refund)
    public TextView tv_refund;

    @BindView(R.id.line_refound)
    public View lineRefound;
    @BindView(R.id.tv_item_refound)
    public TextView tvItemRefound;
    @BindView(R.id.line_appeal)
    public View lineAppeal;
    @BindView(R.id.tv_item_appeal)
    public TextView tvItemAppeal;
    @BindView(R.id.ll_item_appeal)
    public LinearLayout llItemAppeal;
    @BindView(R.id.ll_item_free_use)
    public LinearLayout llItemFreeUse;
    @BindView(R.id.ll_item_refound)
    public LinearLayout llItemRefound;
    @BindView(R.id.ll_item_refund)
    public LinearLayout ll_item_refund;
    @BindView(R.id.ll_item_version)
    public LinearLayout llItemVersion;
    @BindView(R.id.ll_container_nomal)
    public LinearLayout llContainerNomal;
    @BindView(R.id.iv_update_red)
    public ImageView ivUpdateRed;
    @BindView(R.id.ll_item_order)
    public LinearLayout llItemOrder;
    @BindView(R.id.ll_wx_recover)
    public LinearLayout llWxRecover;
    @BindView(R.id.iv_notice)
    public ImageView ivNotice;

    @BindView(R.id.ll_container_vip_card)
    public LinearLayout llContainerVipCard;
    @BindView(R.id.tv_rmb)
    public TextView tvRmb;
    @BindView(R.id.tv_card_title)
    public TextView tvCardTitle;
    @BindView(R.id.tv_gold_vip_endtime)
    public TextView tvGoldVipEndtime;
    @BindView(R.id.ll_home_tab_ad)
    public LinearLayout llBottomTabAd;
    @BindView(R.id.tv_feedback_newmsg)
    public TextView tvFeedbackNewmsg;

    @BindView(R.id.ll_container_1)
    public LinearLayout llContainer1;
    @BindView(R.id.ll_container_vip_card1)
    public LinearLayout llContainerVipCard1;

    @BindView(R.id.rl_container_recommend)
    public RelativeLayout rlContainerRecommend;
    @BindView(R.id.btn_go_vip1)
    public Button btnGoVip1;
    @BindView(R.id.tv_uid1)
    public TextView tvUid1;
    @BindView(R.id.iv_vip_mark_gold)
    public ImageView ivVipMarkGold;
    @BindView(R.id.iv_vip_mark_gold1)
    public ImageView ivVipMarkGold1;
    @BindView(R.id.tv_card_title1)
    public TextView tvCardTitle1;
    @BindView(R.id.tv_gold_vip_endtime1)
    public TextView tvGoldVipEndtime1;
    /**
     * Bound to tv_vip_endtime1 despite the field name; showUserInfo and showLogoutState show, hide
     * and fill it together with the other two end-time labels.
     */
    @BindView(R.id.tv_vip_endtime1)
    public TextView tvGoldVipEndtime2;
    @BindView(R.id.tv_nilkname1)
    public TextView tvNilkname1;

    @BindView(R.id.ll_container_detail)
    public LinearLayout llContainerDetail;


    /**
     * Built once on the first showShareDialog and reused afterwards; its click listener is
     * replaced on every show.
     */
    public SharePopup sharePopup;
    /**
     * Holds the id last passed to onNoticeIdLoaded, including a null body.
     */
    public String lastNoticeId;
    /**
     * Created on the first requestWritePermission and reused; its listener is set again on each
     * request.
     */
    public ExitDialog permissionDialog;
    /**
     * Starts empty, is replaced by onRefundNumLoaded and cleared by showLogoutState;
     * refreshRefundStatus reads only its first element.
     */
    public List<UserRefundNumBean> refundNumList = new ArrayList<>();
    /**
     * True until the first logged-in onResume, which passes false to loadRefundList; every later
     * resume passes true.
     */
    public boolean firstResume = true;


    /**
     * Takes no arguments, so each call returns a fresh fragment with default field values.
     */
    public static ZxhMyFragment newInstance() {
        return new ZxhMyFragment();
    }

    @Override
    public void inject() {
        // Creates the presenter only when none exists, so calling inject again keeps the same
        // presenter and whatever it holds.
        if (presenter == null) presenter = new MyPresenter();
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        // Runs only when the fragment becomes visible again; hiding it triggers no reloads.
        // Logged-out users get only the status bar event.
        if (!isHidden) {
            //修改状态栏透明
            AdEventBus.getInstance().post(new StatusBarIconEvent(true));
            //如果是登录状态
            if (SimplifyUtil.checkLogin()) {
                //获取未读的客服消息
                presenter.userUnreadFeedbackCount();
                //加载退款列表状态
                presenter.loadRefundList(false);
                // 获取公告id
                presenter.loadNoticeId();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Logged-out users trigger no requests here; their layout is set by initView through
        // showLogoutState.
        if (SimplifyUtil.checkLogin()) {
            //获取未读的客服消息
            presenter.userUnreadFeedbackCount();
            // The first resume uses false and later resumes use true. The flag flips after the
            // first call, so a fragment that is reused keeps the true form.
            if (firstResume) {
                presenter.loadRefundList(false);
                firstResume = false;
            } else {
                presenter.loadRefundList(true);
            }
            // 获取公告id
            presenter.loadNoticeId();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_page_check;
    }

    @OnClick({R.id.btn_go_vip, R.id.iv_back, R.id.iv_set,
            R.id.tv_copy_uid, R.id.tv_uid, R.id.tv_logout,
            R.id.rl_go_login, R.id.ll_container_1,/*跳转登录界面*/
            R.id.ll_item_agreemment,/*用户协议*/
            R.id.ll_item_appeal,/*申诉*/
            R.id.ll_item_privacy_policy,/*隐私条款*/
            R.id.ll_container_vip_card,
            R.id.ll_item_help, R.id.ll_item_zan, R.id.ll_item_service, R.id.ll_item_share,
            R.id.ll_item_version, R.id.ll_container_detail, R.id.ll_item_feedback, R.id.iv_header,
            R.id.ll_item_order, R.id.ll_wx_recover, R.id.btn_go_vip1, R.id.ll_container_vip_card1,
            R.id.ll_item_free_use, R.id.ll_item_refound, R.id.ll_item_refund_status, R.id.ll_item_refund
    })
    public void onViewClicked(View view) {
        // Returns early when isFastClick reports a repeated tap, so a quick double tap does not
        // start two screens.
        if (isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.btn_go_vip:
            case R.id.btn_go_vip1:
            case R.id.ll_container_vip_card1:
            case R.id.ll_container_vip_card:
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_back", true);
                bundle.putString("key_click_postion", "主动触发_个人中心");
                startActivity(BuyVIPActivity.class, bundle);
                ZldMobclickAgent.onEventOfNeesUserId(getActivity(), "Um_Event_VipClick", "Um_Key_ClickPosition", "主动触发_个人中心");
                break;
            case R.id.iv_header://头像
                if (!SimplifyUtil.checkLogin()) {
                    startActivity(ZxhLoginActivity.class);
                }
                break;
            case R.id.iv_back:
                // The cast requires the host to be ZxhMainActivity; checkMode picks tab 0 when
                // true and tab 1 otherwise.
                ZxhMainActivity activity = (ZxhMainActivity) getActivity();
                if (SimplifyUtil.checkMode()) {
                    activity.selectTabWithToolTab(0);
                } else {
                    activity.selectTabWithToolTab(1);
                }
                break;
            case R.id.iv_set:
                startActivity(ZxhAppSetActivity.class);
                break;
            case R.id.tv_copy_uid:
            case R.id.tv_uid:
                // Copies the current user id to the clipboard as plain text with an empty label,
                // then confirms with a toast.
                ClipboardManager clipboard = (ClipboardManager)
                        getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("", SimplifyUtil.getUserId());
                clipboard.setPrimaryClip(clip);
                showToast("复制成功");
                break;
            //跳转登录
            case R.id.ll_container_1:
            case R.id.rl_go_login:
            case R.id.tv_logout:
                // These entries open login only for a logged-out user; when logged in the tap does
                // nothing.
                if (SimplifyUtil.checkLogin()) return;
                startActivity(ZxhLoginActivity.class);
                break;

            case R.id.ll_container_detail:
                startActivity(ZxhNumberUsedActivity.class);
                break;

            case R.id.ll_item_agreemment://用户协议
                AppLinkHelper.openUserAgreement(getActivity());
                break;
            case R.id.ll_item_appeal://申诉
                startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(
                        AppLinkHelper.getAppealUrl(), SimplifyUtil.getAppealTitle()));
                break;
            case R.id.ll_item_privacy_policy://隐私政策
                AppLinkHelper.openPrivacyPolicy(getActivity());

                break;

            case R.id.ll_item_share:/*分享*/
                showShareDialog();
                break;

            case R.id.ll_item_free_use:/*免费使用*/
                // Unlike the header and order entries, this opens login without checking whether
                // the user is already logged in.
                startActivity(ZxhLoginActivity.class);
                break;
            case R.id.ll_item_service:/*微信客服 联系客服*/
                // The displayed text comes from service config entry 1.
                ServiceUtil.openWeChatService((BaseActivity) getActivity(),
                        "YOUR_WECHAT_APP_ID", "", ServiceUtil.getServiceConfig(1).getShow_text());
                break;
            case R.id.ll_item_zan:/*点赞支持*/
                AppLinkHelper.openAppMarket(getActivity());
                break;
            case R.id.ll_item_order:/*订单*/
                // A logged-out user is sent to login instead of the order list; return and break
                // have the same effect here.
                if (!SimplifyUtil.checkLogin()) {
                    startActivity(ZxhLoginActivity.class);
                    return;
                }
                startActivity(IdcOrderListActivity.class);
                break;
            case R.id.ll_item_refound:
                startActivity(CommonWebviewActivity.class,
                        CommonWebviewActivity.setParms(AppLinkHelper.getRefundUrl(),
                                SimplifyUtil.getRefoundTitle()));
                break;
            case R.id.ll_item_refund:
                //账号退款
                RefundConfigBean refundConfig = ServiceUtil.getRefundConfig();
                String url = refundConfig.getUrl();
                String userQuery = AppLinkHelper.buildUserQuery();
                startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(url + userQuery, refundConfig.getTitle()));
                break;
            case R.id.ll_item_refund_status:
                //退款申请
                startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(
                        AppLinkHelper.getRefundListUrl(), "退款申请"));
                break;
            case R.id.ll_item_help://帮助
                startActivity(CommonStaticLoadWebviewActivity.class, CommonStaticLoadWebviewActivity
                        .setParms(AppLinkHelper.getHelpListUrl(), "帮助中心", "YOUR_WECHAT_APP_ID", ""));
                break;
            case R.id.ll_item_feedback:/*反馈*/
                startActivity(FeedBackActivity.class);
                break;

            case R.id.ll_wx_recover:/*微信恢复*/
                startActivity(OrderWxRecoverActivity.class);
                break;
            case R.id.ll_item_version:
                // Only asks the presenter; the outcome arrives in onSoftUpdateLoaded, which either
                // opens the update dialog or shows a toast.
                presenter.softUpdate();
                break;


        }
    }

    /**
     * After write permission is granted, the share popup that needed it is opened.
     */
    @Override
    public void showBtnOfNeedWritePermissionSuccess(View sender) {
        showShareDialog();
    }

    @Override
    public void onDataCleared() {

    }

    @Override
    public void onGoodsLoaded(GoodListBean body) {
        // A null body or an empty price array leaves the previous price labels unchanged; only the
        // first price entry is ever shown.
        if (body == null) return;
        List<GoodListBean.GoodsPriceArrayBean> goods_price_array = body.getGoods_price_array();
        if (ListUtils.isNullOrEmpty(goods_price_array)) return;
        // 原价
        String oldPrice = goods_price_array.get(0).getGoods_price();
        tvOldPrice.setText(oldPrice);

        // 最新价格
        AppLinkHelper.showMonthlyPrice(goods_price_array.get(0).getGoods_true_price(),
                goods_price_array.get(0).getGoods_num(), tvPrice, tvUnit);
    }

    @Override
    public void onSoftUpdateLoaded(SoftUpdateBean softUpdateBean) {
        // Status 2, 3 and 4 are the only values treated as an available update. The stored status
        // drives the red dot in initView and updateRedDot, and any other status stores -1, which
        // hides it.
        if (softUpdateBean.getStatus() == 2
                || softUpdateBean.getStatus() == 3
                || softUpdateBean.getStatus() == 4) {
            SPCommonUtil.set("update_status", softUpdateBean.getStatus());
            showUpdateDialog(getActivity(), softUpdateBean);
        } else {
            SPCommonUtil.set("update_status", -1);
            showToast("您当前是最新版本");
        }
    }

    @Override
    public void hideRefreshing() {
        // Skips the call when the fragment is not attached or no refresh spinner is running.
        if (isAdded() && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onNoticeIdLoaded(String body) {
        lastNoticeId = body;
        // The dot shows whenever the stored id, "0" when none is stored, differs from the loaded
        // one. For example stored "0" and loaded "17" shows it, while stored "17" and loaded "17"
        // hides it. A null body never equals the stored string, so it also shows the dot.
        if (!SPCommonUtil.get("tx_yzf_last_id", "0").equals(body)) {
            ivNotice.setVisibility(View.VISIBLE);
        } else {
            ivNotice.setVisibility(View.GONE);
        }
    }

    /**
     * Pull-to-refresh handler set by initSwipeRefresh; it reloads user info, goods and the unread
     * count, but not the refund list or notice id.
     */
    private void reloadData() {
        presenter.loadUserInfo();
        presenter.refreshGoods();
        presenter.userUnreadFeedbackCount();
    }

    @Override
    public void showLoginView() {
        // Pull-to-refresh is enabled only in the logged-in layout; showLogoutState turns it off
        // again.
        swipeRefreshLayout.setEnabled(true);
        llContainerLogin.setVisibility(View.VISIBLE);
        showUserInfo();
    }

    @Override
    public void showUserInfo() {
        // The avatar URL is read from the user store under "iocn_url", with an empty default, and
        // loaded through Glide with the header image options.
        Glide.with(getActivity()).load(SPUserUitl.get("iocn_url", ""))
                .apply(ImageOptions.getHeaderOptions())
                .into(ivHeader);
        tvUid.setText("uid：" + SimplifyUtil.getUserId());
        tvLogout.setVisibility(View.GONE);
        tvUid1.setText("uid：" + SimplifyUtil.getUserId());

        // The nickname fills both name labels; an empty or missing one shows "Unknown" in both.
        if (!TextUtils.isEmpty((String) SPUserUitl.get("nickname", ""))) {
            tvName.setText((String) SPUserUitl.get("nickname", ""));
            tvNilkname1.setText((String) SPUserUitl.get("nickname", ""));
        } else {
            tvName.setText("Unknown");
            tvNilkname1.setText("Unknown");
        }

        rlGoLogin.setVisibility(View.GONE);

        // Members get the badge, renewal button text and end-time labels with the recommend block
        // hidden; everyone else gets the free-use counter and progress bar instead.
        if (SimplifyUtil.checkIsGoh()) {
            ivVipMarkGold.setVisibility(View.VISIBLE);
            ivVipMarkGold1.setVisibility(View.VISIBLE);
            tvCardTitle.setText("尊贵会员");
            btnGoVip.setText("立即续费");
            tvGoldVipEndtime.setVisibility(View.VISIBLE);
            tvGoldVipEndtime1.setVisibility(View.VISIBLE);
            tvGoldVipEndtime2.setVisibility(View.VISIBLE);
            rlContainerRecommend.setVisibility(View.GONE);
            tvRmb.setVisibility(View.GONE);
            // A value of 1 for is_all_lift_vip shows the permanent text. Otherwise the stored end
            // time is read as seconds and multiplied by 1000 for formatTime, so a stored
            // 1700000000 becomes 1700000000000 milliseconds.
            if ((int) SPUserUitl.get("is_all_lift_vip", 0) == 1) {
                tvGoldVipEndtime.setText("会员有效期至永久");
                tvGoldVipEndtime1.setText("会员有效期至永久");
                tvGoldVipEndtime2.setText("会员有效期至永久");
            } else {
                tvGoldVipEndtime.setText("会员有效期至:" + TimeUtil.formatTime((long) SPUserUitl.get("vip_end_time", 0L) * 1000));
                tvGoldVipEndtime1.setText("会员有效期至:" + TimeUtil.formatTime((long) SPUserUitl.get("vip_end_time", 0L) * 1000));
                tvGoldVipEndtime2.setText("会员有效期至:" + TimeUtil.formatTime((long) SPUserUitl.get("vip_end_time", 0L) * 1000));
            }

        } else {
            ivVipMarkGold.setVisibility(View.GONE);
            ivVipMarkGold1.setVisibility(View.GONE);
            tvCardTitle.setText("开通会员享更多特权");
            btnGoVip.setText("立即开通");
            tvGoldVipEndtime.setVisibility(View.GONE);
            tvGoldVipEndtime1.setVisibility(View.GONE);
            tvGoldVipEndtime2.setVisibility(View.GONE);

            rlContainerRecommend.setVisibility(View.VISIBLE);
            tvRmb.setVisibility(View.VISIBLE);
            long todayFreeCanNum = SimplifyUtil.getTodayFreeCanNum();
            long todayFreeTotalNum = SimplifyUtil.getTodayFreeTotalNum();
            tvNum.setText(todayFreeCanNum + "/" + todayFreeTotalNum);
            int percent;
            // A total of zero or less shows a full bar and avoids dividing by it. Otherwise, with
            // 3 of 10 uses left, 3 / 10f gives 0.3, which goes through NumberUtil.toPercent and is
            // then scaled by 100 before being cast to int for the bar.
            if (todayFreeTotalNum <= 0) {
                percent = 100;
            } else {
                percent = (int) (NumberUtil.toPercent(todayFreeCanNum / (todayFreeTotalNum * 1f)) * 100);
            }
            progressNum.setProgress(percent);

        }

        // Each call asks for goods again so that onGoodsLoaded refreshes the price labels.
        presenter.refreshGoods();

    }

    @Override
    public void showLogoutState() {
        // Disables pull-to-refresh, hides the logged-in container, resets every member label to
        // the non-member text and restores the default avatar.
        swipeRefreshLayout.setEnabled(false);

        llContainerLogin.setVisibility(View.GONE);
        tvLogout.setVisibility(View.VISIBLE);
        tvNilkname1.setText("点击登录");
        ivVipMarkGold1.setVisibility(View.GONE);
        tvUid1.setText("");
        // The go-login row shows only when checkMode is false; in that mode the other entries lead
        // to login instead.
        if (!SimplifyUtil.checkMode()) {
            rlGoLogin.setVisibility(View.VISIBLE);
        }
        tvCardTitle.setText("开通会员享更多特权");
        tvCardTitle1.setText("开通会员享更多特权");
        btnGoVip.setText("立即开通");
        tvGoldVipEndtime.setVisibility(View.GONE);
        btnGoVip1.setText("立即开通");
        tvGoldVipEndtime1.setVisibility(View.GONE);
        tvGoldVipEndtime2.setVisibility(View.GONE);

        rlContainerRecommend.setVisibility(View.VISIBLE);
        tvRmb.setVisibility(View.VISIBLE);
        ivHeader.setImageResource(R.mipmap.def_header);
        presenter.refreshGoods();
        //退款申请未登录的时候隐藏
        refundNumList.clear();
        // Called with the list just cleared, so the refund status row is hidden, while the account
        // refund row still follows the refund config.
        refreshRefundStatus();
    }

    @Override
    public void initView() {
        //修改状态栏透明
        AdEventBus.getInstance().post(new StatusBarIconEvent(true));
        // Sets the status bar, the version label and the update dot before any layout branching.
        tvVersion.setText("版本号 v" + AppUtils.getAppVersionName());

        // Any stored status other than -1 shows the dot; INVISIBLE keeps its space in the layout,
        // unlike GONE.
        if ((int) SPCommonUtil.get("update_status", -1) != -1) {
            ivUpdateRed.setVisibility(View.VISIBLE);
        } else {
            ivUpdateRed.setVisibility(View.INVISIBLE);
        }


        // Both branches show the same VIP card and normal container and hide the alternate ones;
        // they differ in whether the rate-us row shows. The WeChat recover row ends up hidden on
        // every path.
        if (SimplifyUtil.checkMode()) {
            llContainerVipCard1.setVisibility(View.GONE);
            llContainerVipCard.setVisibility(View.VISIBLE);
            llContainerNomal.setVisibility(View.VISIBLE);
            llContainer1.setVisibility(View.GONE);
            llItemZan.setVisibility(View.GONE);

            if (ChannelUtil.getChannel(getActivity()).equals("huawei") || ChannelUtil.getChannel(getActivity()).equals("vivo")) {
                llWxRecover.setVisibility(View.GONE);
            } else {
                llWxRecover.setVisibility(View.GONE);
            }
        } else {
            llWxRecover.setVisibility(View.GONE);
            llContainerVipCard1.setVisibility(View.GONE);
            llContainerVipCard.setVisibility(View.VISIBLE);
            llContainerNomal.setVisibility(View.VISIBLE);
            llContainer1.setVisibility(View.GONE);
            llItemZan.setVisibility(View.VISIBLE);
        }

        // The login check picks the layout; a logged-in user also gets a fresh user info request
        // on top of the cached data shown by showLoginView.
        if (SimplifyUtil.checkLogin()) {
            showLoginView();
            presenter.loadUserInfo();
        } else {
            showLogoutState();
        }
        // The appeal and refund rows appear only when checkMode is true, and their titles come
        // from SimplifyUtil in both cases.
        llItemAppeal.setVisibility(SimplifyUtil.checkMode() ? View.VISIBLE : View.GONE);
        llItemRefound.setVisibility(SimplifyUtil.checkMode() ? View.VISIBLE : View.GONE);
        tvItemAppeal.setText(SimplifyUtil.getAppealTitle());
        tvItemRefound.setText(SimplifyUtil.getRefoundTitle());

        // Runs on every initView and replaces the previous refresh listener rather than adding
        // another one.
        initSwipeRefresh();
        presenter.refreshGoods();
        // The bottom ad is placed into llBottomTabAd, and its click callback runs onBottomAdClick.
        AdController.getInstance().loadBottomAd((BaseActivity) getActivity(),llBottomTabAd, () -> onBottomAdClick());

        // These checks run last and overwrite the VIP card visibility set earlier in this method.
        // A disabled feature hides it; otherwise it shows only when guide config entry 1 exists
        // and has is_show equal to 1.
        if (AppConfig.isFeatureEnabled() == false){
            llContainerVipCard.setVisibility(View.GONE);
        }else {
            VipGuideConfigBean vipGuideConfig = ServiceUtil.getVipGuideConfig(1);
            if (vipGuideConfig != null && vipGuideConfig.getIs_show() == 1) {
                llContainerVipCard.setVisibility(View.VISIBLE);
            } else {
                llContainerVipCard.setVisibility(View.GONE);
            }
        }

        // With no network the card is hidden regardless of the checks above.
        if (NetworkUtils.isConnected() == false){
            llContainerVipCard.setVisibility(View.GONE);
        }

    }

    public static void onBottomAdClick(){

    }

    @Override
    public void onUnreadFeedbackCount(int count) {
        // The new-message badge shows only for a positive count; zero or a negative count hides
        // it.
        if (count > 0) {
            tvFeedbackNewmsg.setVisibility(View.VISIBLE);
        } else {
            tvFeedbackNewmsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideBottomAd() {
        AdController.getInstance().hideBottomAd();
    }

    /**
     * Presenter callback for the loaded refund list.
     */
    @Override
    public void onRefundNumLoaded(List<UserRefundNumBean> body) {
        // Replaces the list with the loaded one, a null one by an empty list that showLogoutState can
        // clear. refreshRefundStatus treats empty as no refund and hides the row.
        refundNumList = body == null ? new ArrayList<>() : body;
        refreshRefundStatus();
    }

    @Override
    public void updateRedDot() {
        // Uses the same rule as initView, so the dot can follow an update status stored after the
        // page was built.
        if ((int) SPCommonUtil.get("update_status", -1) != -1) {
            ivUpdateRed.setVisibility(View.VISIBLE);
        } else {
            ivUpdateRed.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets the spinner color and makes a pull run reloadData.
     */
    public final void initSwipeRefresh() {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.bg_op_bottom_blue));
        swipeRefreshLayout.setOnRefreshListener(() -> reloadData());
    }

    /**
     * Asks for write permission through a two-button dialog; only confirming passes the sender on
     * to presenter.confirmWritePermission. The listener is set on each call, so the sender
     * captured is always the one from the latest request.
     */
    public void requestWritePermission(View sender) {
        if (permissionDialog == null) {
            permissionDialog = new ExitDialog(getActivity(), getString(R.string.permission_write_and_read), "不允许", "允许");
        }
        permissionDialog.setOnDialogClickListener(new ExitDialog.ExitDialogListener() {

            @Override
            public void onCancel() {
                permissionDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                permissionDialog.dismiss();
                presenter.confirmWritePermission(sender);
            }
        });
        permissionDialog.show();
    }

    /**
     * Title and description are read from the common store each time the popup opens, falling back
     * to the app name and an empty string. Each share target closes the popup first, then shares
     * the same web page, icon, title and description to its own platform.
     */
    public final void showShareDialog() {
        if (sharePopup == null) {
            sharePopup = new SharePopup(getActivity());
            sharePopup.setGravity(Gravity.BOTTOM);
        }
        String title = (String) SPCommonUtil.get("share_title", getString(R.string.app_name_show));
        String desc = (String) SPCommonUtil.get("share_des", "");
        sharePopup.setShowShareText(false);
        sharePopup.setOnShareClickListener(new SharePopup.ShareClickListener() {
            @Override
            public void onWeixinCircleShare() {
                sharePopup.dismiss();
                ShareHelper.shareWebPage(getActivity(), R.mipmap.icon3_rec_128,
                        title, desc, SimplifyUtil.getShareUrl(), SHARE_MEDIA.WEIXIN_CIRCLE);
            }

            @Override
            public void onQzoneShare() {
                sharePopup.dismiss();
                ShareHelper.shareWebPage(getActivity(), R.mipmap.icon3_rec_128,
                        title, desc, SimplifyUtil.getShareUrl(), SHARE_MEDIA.QZONE);
            }

            @Override
            public void onQqShare() {
                sharePopup.dismiss();
                ShareHelper.shareWebPage(getActivity(), R.mipmap.icon3_rec_128,
                        title, desc, SimplifyUtil.getShareUrl(), SHARE_MEDIA.QQ);
            }

            @Override
            public void onWeixinShare() {
                sharePopup.dismiss();
                ShareHelper.shareWebPage(getActivity(), R.mipmap.icon3_rec_128,
                        title, desc, SimplifyUtil.getShareUrl(), SHARE_MEDIA.WEIXIN);
            }

            // The other action neither shares nor closes the popup.
            @Override
            public void onOtherClick() {
            }
        });
        sharePopup.show();
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap, so one of its two buttons must be
     * chosen. Status 4 finishes the host activity on either choice.
     */
    public final void showUpdateDialog(Context mContext, SoftUpdateBean softUpdateBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CommonAlertDialog);
        builder.setCancelable(false);
        builder.setTitle(mContext.getResources().getString(R.string.dialog_title_appupdate));
        builder.setMessage(softUpdateBean.getRemark());
        builder.setPositiveButton(mContext.getResources().getString(R.string.dialog_btn_comfirm),
                (dialog, which) -> onUpdateConfirmed(softUpdateBean, dialog, which));
        builder.setNegativeButton(mContext.getResources().getString(R.string.dialog_btn_cansel),
                (dialog, which) -> onUpdateCancelled(softUpdateBean, dialog, which));
        builder.create().show();
    }

    /**
     * Opens the app market for any status, and also closes the host activity when the status is 4.
     */
    private void onUpdateConfirmed(SoftUpdateBean softUpdateBean, DialogInterface dialog, int which) {
        dialog.dismiss();
        AppLinkHelper.openAppMarket(getActivity());
        if (softUpdateBean.getStatus() == 4) {
            getActivity().finish();
        }

    }

    /**
     * Cancelling only closes the dialog unless the status is 4, in which case the host activity is
     * finished as well.
     */
    private void onUpdateCancelled(SoftUpdateBean softUpdateBean, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (softUpdateBean.getStatus() == 4) {
            getActivity().finish();
        }
    }

    /**
     * Both rows are recomputed from current state on each call, so it can run after logout, after
     * a list load or at any later time.
     */
    public final void refreshRefundStatus() {
        String refundStatus = "";
        if (ListUtils.isNullOrEmpty(refundNumList)) {
            ll_item_refund_status.setVisibility(View.GONE);
        } else {
            // Only the first entry decides the text: status 2 reads as refunded, and any other
            // value reads as in progress.
            if (refundNumList.get(0).getStatus() == 2) {
                refundStatus = "退款进度：已退款";
            } else {
                refundStatus = "退款进度：处理中";
            }
            ll_item_refund_status.setVisibility(View.VISIBLE);
            tv_refund_status.setText(refundStatus);
        }

        RefundConfigBean refundConfig = ServiceUtil.getRefundConfig();
        // The account refund row needs a config whose is_show is not 0, and it then takes its
        // title from that config.
        if (refundConfig == null || refundConfig.getIs_show() == 0) {
            ll_item_refund.setVisibility(View.GONE);
        } else {
            tv_refund.setText(refundConfig.getTitle());
            ll_item_refund.setVisibility(View.VISIBLE);
        }

    }


}
