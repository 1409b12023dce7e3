/*
 * Shows a membership purchase dialog and runs the whole purchase with Alipay. Building the object
 * inflates the layout and fetches a goods list, filling the price label and goodsId from its first
 * entry. Tapping pay creates a server order, hands the returned string to the Alipay SDK, and
 * reads the result status. On the success status it waits six seconds, then asks the server for
 * the order's pay status. A paid order refreshes the stored user detail, posts PaySuccessEvent and
 * closes the dialog. goodsId, orderSn and goodsType are written by earlier steps and read by later
 * ones, and every step shares one lazily built loading dialog.
 */
package app.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.http.core.bean.auth.UserDetailBean;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.misatix.data.http.core.bean.order.MakeOrderBean;
import cn.misatix.data.http.core.event.PaySuccessEvent;
import cn.misatix.data.http.core.http.DataManager;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.ZldMobclickAgent;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ScreenUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import app.config.ToastUtil;
import event.AdEventBus;
import app.pay.PayResult;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class VipDialog {
    public AlertDialog dialog;
    public TextView tvPrice, tvPay;
    /**
     * Stays null until loadGoods succeeds with a non-empty list, so makeOrder turns away a tap
     * that comes before that and shows a toast instead.
     */
    public String goodsId;
    /**
     * Set from each created order and read only when the delayed query fires. A second order
     * placed before the timer fires replaces it, so the query checks the latest order.
     */
    public String orderSn;
    /**
     * Used only as an analytics value in the success and failure events; it is null if the goods
     * never loaded.
     */
    public String goodsType;
    public BaseActivity activity;
    /**
     * Created on the first showLoading call and reused after that, so several steps can show and
     * hide the same tip dialog.
     */
    public QMUITipDialog loadingDialog;

    /**
     * initDialog must run before loadGoods, because the goods response writes into tvPrice and
     * tvPay. The dialog is not shown here; the caller must call show().
     */
    public VipDialog(BaseActivity baseActivity) {
        this.activity = baseActivity;
        initDialog();
        loadGoods();
    }


    public final void loadGoods() {
        showLoading();
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(DataManager.getInstance().pcGoodsList("7")
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<GoodListBean>(null) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        dismissLoading();
                        ToastUtil.show("获取商品失败");
                    }

                    @Override
                    public void onNext(GoodListBean data) {
                        dismissLoading();
                        // Only the first entry is used. An empty list leaves the labels and
                        // goodsId unchanged, so paying later hits the empty-id toast. For a true
                        // price of 30, the labels read "30元" and "立即支付 (¥30)".
                        if (data.getGoods_price_array().size() > 0) {
                            GoodListBean.GoodsPriceArrayBean goodsPriceArrayBean = data.getGoods_price_array().get(0);
                            tvPrice.setText(goodsPriceArrayBean.getGoods_true_price() + "元");
                            // Appending "" turns the numeric id into the String that makeOrder
                            // checks with TextUtils.isEmpty.
                            goodsId = goodsPriceArrayBean.getId() + "";
                            tvPay.setText("立即支付 (¥" + goodsPriceArrayBean.getGoods_true_price() + ")");
                            goodsType = goodsPriceArrayBean.getGoods_type() + "";

                        }
                    }
                }));
    }

    public final void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_pc_vip, null);
        // The listener reads goodsId when the button is tapped, not when it is set up, so it picks
        // up the value loaded later.
        dialogView.findViewById(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeOrder(goodsId, "2");
            }
        });
        tvPrice = (TextView) dialogView.findViewById(R.id.tv_pricce);
        tvPay = (TextView) dialogView.findViewById(R.id.tv_pay);
        dialogView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        builder.setView(dialogView);
        dialog = builder.create();
        // Swaps the window's default background for a transparent one, so only what the inflated
        // layout draws is visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void makeOrder(String goods_id, String account_type) {
        if (TextUtils.isEmpty(goods_id)) {
            ToastUtil.show("获取商品失败，请稍后重试...");
            return;
        }
        showLoading();
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(DataManager.getInstance().pcMakeOrder(goods_id, account_type)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<MakeOrderBean>(null) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        throwable.printStackTrace();
                        dismissLoading();
                        // Shows the error's own message as the toast text, so the wording comes
                        // from whatever failed.
                        ToastUtil.show(throwable.getMessage());
                    }

                    @Override
                    public void onNext(MakeOrderBean data) {
                        dismissLoading();
                        // orderSn must be stored before payment starts, because the delayed order
                        // query reads this field rather than a parameter.
                        orderSn = data.getOrder_sn();
                        aliPay(data.getUrl());
                    }
                }));
    }


    // 阿里支付
    public BaseObserver<String> payObserver;

    /**
     * Wraps the blocking PayTask call in a map step, so it runs inside the stream instead of in
     * the click handler, and the raw result string reaches onNext.
     */
    public void aliPay(String orderInfo) {
        payObserver = Observable.just(orderInfo)
                .map(info -> pay(info))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<String>(null) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ToastUtil.show("支付失败");
                    }

                    @Override
                    public void onNext(String data) {
                        handleAlipayResult(data);
                    }
                });
    }

    private String pay(String orderInfo) throws Exception {
        PayTask alipay = new PayTask(activity);
        // The second argument asks the Alipay SDK to show its own loading indicator while the
        // payment runs.
        String result = alipay.pay(orderInfo, true);
        return result;
    }

    /**
     * Only status 9000 leads to the server-side check. The statuses 4000, 4001 and 6002 each show
     * a string resource, 6001 shows nothing, and any other status falls through with no feedback.
     */
    public void handleAlipayResult(String data) {
        PayResult payResult = new PayResult(data);
        String resultStatus = payResult.getResultStatus();
        if (resultStatus.equals("9000")) {
            // 延时查询订单状态
            waitForPayment();
        } else if (resultStatus.equals("4000")) {
            ToastUtil.show(activity.getString(R.string.toast_no_alipay));

        } else if (resultStatus.equals("4001")) {
            ToastUtil.show(activity.getString(R.string.toast_alipay_erro));
        } else if (resultStatus.equals("6001")) {
            // 6001 不做提示
        } else if (resultStatus.equals("6002")) {
            ToastUtil.show(activity.getString(R.string.toast_network));
        }
    }

    public void waitForPayment() {
        // This loading dialog stays up across the delay and is dismissed in queryOrderDetail,
        // whether the query succeeds or fails.
        showLoading();
        // Waits 6 seconds after the client reports success before querying the order. The loading
        // dialog shown above is dismissed by the query's answer.
        Disposable disposable = Observable.timer(6, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onTimerFired(aLong), error -> ignoreError(error));

        CompositeDisposable compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(disposable);
    }

    /**
     * An empty error consumer: an error from the timer stream is dropped, and the order query
     * never runs.
     */
    public static void ignoreError(Throwable error) throws Exception {
    }

    /**
     * The tick value is ignored; orderSn is read at fire time, so it reflects the latest order.
     */
    private void onTimerFired(Long aLong) throws Exception {
        queryOrderDetail(orderSn);
    }

    // 根据订单编号查询订单
    public void queryOrderDetail(String orderId) {
        // Closes the loading dialog opened in waitForPayment on both paths. It is the server's
        // answer, not the client's status, that decides success here.
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(DataManager.getInstance().pcGetOrderDetail(orderId)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<CallbackGetOrderDetailBean>(null) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(CallbackGetOrderDetailBean data) {
                        dismissLoading();
                        // A pay status of 2 is the only value treated as paid. Any other value,
                        // for example 1, shows "支付失败", logs "支付失败:1" as the failure reason, and
                        // closes the dialog.
                        if (data.getPay_status() == 2) {
                            ToastUtil.show("支付成功");
                            onPaySuccess();
                        } else {
                            ToastUtil.show("支付失败");
                            ZldMobclickAgent.onEvent(activity, "Um_Event_VipFailed", "Um_Key_SourceEnterBuyPage", "0", "Um_Key_VipType", goodsType, "Um_Key_UserID", SimplifyUtil.getUserId(), "Um_Key_FailureReason", "支付失败:" + data.getPay_status());
                            dismissDialog();
                        }
                    }
                }));
    }

    /**
     * Has no onError override, so a failed user-detail request goes only to BaseObserver's
     * handling; the event is not posted and the dialog stays open.
     */
    public void onPaySuccess() {
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(DataManager.getInstance().userDetail()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<UserDetailBean>(null) {
                    @Override
                    public void onNext(UserDetailBean userDetailBean) {
                        // The fresh user detail is saved before PaySuccessEvent is posted, so
                        // subscribers that read SPUserUitl on the event see the updated data.
                        SPUserUitl.setData(userDetailBean);
                        AdEventBus.getInstance().post(new PaySuccessEvent());

                        ZldMobclickAgent.onEventOfNeesUserId(activity, "Um_Event_VipSucceeded", "Um_Key_SourceEnterBuyPage", "0", "Um_Key_VipType", goodsType);
                        dismissDialog();
                    }
                }));
    }

    /**
     * Window attributes are changed after show() so that they take effect on the live window. On a
     * 1080-pixel-wide screen, the dialog becomes 960 pixels wide.
     */
    public void show() {
        dialog.show();
        int width = ScreenUtils.getScreenWidth();
        android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = width - 120;
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setAttributes(lp);
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public final void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new QMUITipDialog.Builder(activity).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载")
                    .create();
        }
        loadingDialog.show();
    }

    /**
     * Assumes showLoading has already run; every caller in this class follows an earlier
     * showLoading on the same path.
     */
    public final void dismissLoading() {
        loadingDialog.dismiss();
    }
}
