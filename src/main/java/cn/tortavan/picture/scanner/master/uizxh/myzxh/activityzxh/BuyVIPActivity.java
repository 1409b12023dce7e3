/*
 * Loads the VIP goods into a single-choice list with the first entry preselected, and keeps the
 * header in step with the login and VIP state. Tapping pay checks that a good was loaded and that
 * the user is logged in. makeOrder then chains the order request, the Alipay payment and the
 * server's order lookup into one Rx stream that yields a status string. onPayResult turns that
 * string into a toast or, on success, refreshes the stored user, announces the payment and closes
 * the screen. Every request goes through mPresenter, so inject() must create it before
 * initEventAndData() runs.
 */
package cn.tortavan.picture.scanner.master.uizxh.myzxh.activityzxh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

import app.config.AppLinkHelper;
import app.config.ToastUtil;
import base.BasePresenter;
import app.pay.PayResult;
import cn.misatix.app.general.module.mvp.marqueeview.MarqueeView;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.bean.auth.UserDetailBean;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.misatix.data.http.core.bean.order.MakeOrderBean;
import cn.misatix.data.http.core.event.PaySuccessEvent;
import cn.misatix.data.http.core.event.auth.LoginEvent;
import cn.misatix.data.http.core.http.ApiService;
import cn.misatix.data.http.core.http.DataManager;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.ZldMobclickAgent;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;
import cn.tortavan.picture.scanner.master.R;
import cn.tortavan.picture.scanner.master.uizxh.loginzxh.ZxhLoginActivity;
import cn.tortavan.picture.scanner.master.uizxh.myzxh.adapterzxh.ZxhComboDesAdapter;
import cn.tortavan.picture.scanner.master.uizxh.myzxh.adapterzxh.ZxhComboVIPAdapter;
import config.TimeUtil;
import event.AdEventBus;
import view.BaseView;
import io.reactivex.Observable;

/**
 * VIP purchase: the VIP goods (type 1) with their privileges; paying makes an order and hands it
 * to Alipay, and only the server's order detail decides whether it was paid.
 */
public class BuyVIPActivity extends BaseActivity<BasePresenter<BaseView>> {
    public ImageView ivNavigationBarLeft, ivNavigationBarRight, ivVip;
    public RelativeLayout rlTopBar, rlContainerUserinfo, llContainerPay;
    public QMUIRadiusImageView ivHeader;
    public TextView tvNilkname, tvDate, tvPrivilegeTitle, tvBtnSubmit, tvSubmitPrice, tvTitleVipsm,
            tvVipsmContent, tvTitleTq, tvPrivilegeTag, tvBuyHitTitle, tvBugHitDes, tvPayProtocol, tvWxRecover;
    public RecyclerView rvCombo, rvPrivilege;
    public NestedScrollView scrollview;
    public MarqueeView marqueeView;
    public LinearLayout llMarqueeView, llPayProtocol, ll_service;

    /**
     * Both adapters start empty and are filled from the goods response; comboAdapter's list also
     * holds each good's selected flag.
     */
    public ZxhComboVIPAdapter comboAdapter = new ZxhComboVIPAdapter(new ArrayList<>());
    public ZxhComboDesAdapter privilegeAdapter = new ZxhComboDesAdapter(new ArrayList<>());
    /**
     * Null until the goods list arrives with at least one price entry; the pay button checks it
     * before ordering.
     */
    public GoodListBean.GoodsPriceArrayBean selectedGoods;
    /** Where the purchase was started from, for the analytics events. */
    public String clickPosition;
    private final ApiService apiService = DataManager.getInstance().getApiService();

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_vip;
    }

    @Override
    public void inject() {
        // A plain presenter: it holds this screen's requests and drops them when the screen goes.
        mPresenter = new BasePresenter<>();
    }

    @Override
    public void initToolbar() {
        ((TextView) findViewById(R.id.tv_navigation_bar_center)).setText("开通会员");
        // The back arrow shows unless the caller passes is_back=false; INVISIBLE keeps its space,
        // so the centred title does not shift.
        ivNavigationBarLeft.setVisibility(getIntent().getBooleanExtra("is_back", true) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void initEventAndData() {
        clickPosition = getIntent().getStringExtra("key_click_postion");
        // Renders the header once now, and the LoginEvent subscription renders it again after the
        // user logs in on the other screen this one starts.
        showUser();
        mPresenter.addSubscription(AdEventBus.getInstance().toObservable(LoginEvent.class).subscribe(event -> showUser()));
        rvCombo.setLayoutManager(new LinearLayoutManager(this));
        rvCombo.setAdapter(comboAdapter);
        comboAdapter.setOnItemClickListener((adapter, view, position) -> selectGoods(position));
        rvPrivilege.setLayoutManager(new LinearLayoutManager(this));
        rvPrivilege.setAdapter(privilegeAdapter);
        mPresenter.addSubscription(apiService.goodsList("1")
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<GoodListBean>(this) {
                    @Override
                    public void onNext(GoodListBean goods) {
                        comboAdapter.setList(goods.getGoods_price_array());
                        // Only the first describe entry feeds the privilege list; an empty array
                        // leaves the list empty instead of failing on get(0).
                        if (!goods.getGoods_describe_array().isEmpty()) {
                            privilegeAdapter.setList(goods.getGoods_describe_array().get(0).getDescribe_array());
                        }
                        // Preselecting the first good sets selectedGoods and the price text as
                        // soon as the list shows.
                        if (!goods.getGoods_price_array().isEmpty()) selectGoods(0);
                    }
                }));
    }

    public final void showUser() {
        if (!SimplifyUtil.checkLogin()) {
            tvNilkname.setText("点击登录");
            tvDate.setText("登录后开通会员");
        } else {
            tvNilkname.setText((String) SPUserUitl.get("nickname", ""));
            // vip_end_time is stored in seconds and multiplied by 1000 for the millisecond
            // formatter; the 0L default keeps the stored value a Long for the cast.
            tvDate.setText(SimplifyUtil.checkIsGoh() ? "会员有效期至:" + TimeUtil.formatTime((long) SPUserUitl.get("vip_end_time", 0L) * 1000) : "未开通会员");
        }
        // The VIP badge follows checkIsGoh() whether or not the user is logged in.
        ivVip.setVisibility(SimplifyUtil.checkIsGoh() ? View.VISIBLE : View.GONE);
    }

    public final void selectGoods(int position) {
        List<GoodListBean.GoodsPriceArrayBean> data = comboAdapter.getData();
        // Clears every other flag so exactly one good is selected; for example, three goods and
        // position 1 give false, true, false. position must be a valid index into the adapter's
        // data.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelec(i == position);
        }
        selectedGoods = data.get(position);
        // A true price of 68 shows as ¥68; the whole list is redrawn so the previous selection
        // loses its highlight.
        tvSubmitPrice.setText("¥" + selectedGoods.getGoods_true_price());
        comboAdapter.notifyDataSetChanged();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                finish();
                break;
            case R.id.rl_container_userinfo:
                if (!SimplifyUtil.checkLogin()) startActivity(ZxhLoginActivity.class);
                break;
            case R.id.ll_container_pay:
                // Goods are checked before login, so a failed goods load shows the retry toast
                // even to a logged-out user.
                if (selectedGoods == null) {
                    ToastUtil.show("获取商品失败，请稍后重试...");
                } else if (!SimplifyUtil.checkLogin()) {
                    startActivity(ZxhLoginActivity.class);
                } else {
                    makeOrder(selectedGoods.getId() + "");
                }
                break;
            case R.id.tv_pay_protocol:
            case R.id.tv_vip_agreement:
                AppLinkHelper.openMembershipAgreement(this);
                break;
        }
    }

    /** Makes the order (Alipay app, pay type 7), pays it with Alipay, then asks the server. */
    public void makeOrder(String goodsId) {
        // The loading dialog is closed in both onNext and onError, so every path through the chain
        // ends it.
        showLoadingDialog();
        mPresenter.addSubscription(apiService.makeOrderOfVip(goodsId, "7")
                .compose(RxUtils.handleResult())
                .flatMap((MakeOrderBean order) -> Observable.fromCallable(() -> new PayTask(this).pay(order.getUrl(), true))
                        .flatMap(result -> "9000".equals(new PayResult(result).getResultStatus())
                                ? apiService.callbackGetOrderDetail(order.getOrder_sn()).compose(RxUtils.handleResult())
                                .map(detail -> detail.getPay_status() == 2 ? "9000" : "paid_status_" + detail.getPay_status())
                                : Observable.just(new PayResult(result).getResultStatus())))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<String>(this) {
                    @Override
                    public void onNext(String status) {
                        dismissLoadingDialog();
                        onPayResult(status);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error first; the loading dialog is then
                        // closed so a failed order or payment does not leave it on screen.
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                }));
    }

    /** "9000" only when the server has the order paid; Alipay's own statuses otherwise. */
    public void onPayResult(String status) {
        switch (status) {
            case "9000":
                ToastUtil.show("支付成功");
                // The user detail is fetched again so the stored VIP state and end time match the
                // server.
                mPresenter.addSubscription(apiService.userDetail()
                        .compose(RxUtils.rxSchedulerHelper())
                        .compose(RxUtils.handleResult())
                        .subscribeWith(new BaseObserver<UserDetailBean>(this) {
                            @Override
                            public void onNext(UserDetailBean user) {
                                // The user is stored before the event is posted, so screens
                                // reacting to PaySuccessEvent read the new VIP state; the screen
                                // closes only after this refresh succeeds.
                                SPUserUitl.setData(user);
                                AdEventBus.getInstance().post(new PaySuccessEvent());
                                ZldMobclickAgent.onEventOfNeesUserId(BuyVIPActivity.this, "Um_Event_VipSucceeded", "Um_Key_SourceEnterBuyPage", clickPosition);
                                finish();
                            }
                        }));
                break;
            case "4000":
                ToastUtil.show(getString(R.string.toast_no_alipay));
                break;
            case "4001":
                ToastUtil.show(getString(R.string.toast_alipay_erro));
                break;
            case "6001":
                // This status shows no toast.
                break;
            case "6002":
                ToastUtil.show(getString(R.string.toast_network));
                break;
            // Covers the paid_status_ strings and any Alipay status not listed above.
            default:
                ToastUtil.show("支付失败");
                break;
        }
    }
}
