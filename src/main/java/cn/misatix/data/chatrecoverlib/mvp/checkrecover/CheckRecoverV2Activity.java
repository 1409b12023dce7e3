/*
 * Drives BackUpPresenter from one screen. initEventAndData fires the storage permission request
 * and the status, config, ad and goods loads. The presenter answers through the BackUpView
 * callbacks below, which rebuild plain text rows in three containers. Payment is a chain across
 * callbacks: a goods tap saves goodsName and asks for an order; showMakeOrderResult saves orderNo
 * and pays; showPayResult starts the wait; onWaitTimeout queries the order with both saved values.
 * Because each step reads fields an earlier step wrote, the chain only works in that order.
 */
package cn.misatix.data.chatrecoverlib.mvp.checkrecover;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alipay.sdk.app.PayTask;

import java.util.List;

import app.pay.PayResult;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.bean.BackUpFileBean;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;
import cn.misatix.data.chatrecoverlib.mvp.backup.BackUpPresenter;
import cn.misatix.data.chatrecoverlib.mvp.backup.BackUpContract;
import cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist.ChatGroupActivity;
import cn.misatix.data.http.core.bean.main.GetAdBean;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.misatix.data.http.core.bean.order.MakeOrderBean;
import cn.misatix.data.http.core.bean.other.RecoverPageCheckConfigBean;
import cn.misatix.data.http.core.bean.other.RecoverPageConfigBean;
import cn.misatix.data.http.core.bean.other.TextConfigBean;
import cn.misatix.data.http.core.utils.RxUtils;
import io.reactivex.Observable;

/**
 * The chat recovery check page for one kind of chat data: with storage granted it lists the phone's
 * WeChat backups and the accounts in the newest one (a tap on a backup reads that one instead, a
 * tap on an account opens its chats and contacts); it also shows the recovery status and the goods,
 * a tapped goods being ordered, paid and its order checked after the wait.
 */
public class CheckRecoverV2Activity extends BaseActivity<BackUpPresenter> implements BackUpContract.BackUpView {
    /**
     * Int extra that selects the toolbar title; createParams writes it and initToolbar reads it.
     */
    public static final String KEY_TYPE = "key_type";
    public LinearLayout backUpContainer;
    public LinearLayout userContainer;
    public LinearLayout goodsContainer;
    public TextView emptyView;
    /**
     * Created on first use and then reused, so its non-cancelable setting is applied once.
     */
    public ProgressDialog noCancelableDialog;
    /**
     * Saved when the order is made and read in onWaitTimeout to query that same order.
     */
    public String orderNo;
    /**
     * Saved when a goods row is tapped, because the order result does not carry the name, and
     * onWaitTimeout passes it to the query.
     */
    public String goodsName;

    /**
     * Launch extras for this page; the type is stored under KEY_TYPE.
     */
    public static Bundle createParams(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_recover;
    }

    @Override
    public void inject() {
        // Keeps a presenter that is already set and creates one only when none exists.
        if (mPresenter == null) {
            mPresenter = new BackUpPresenter();
        }
    }

    @Override
    public void initToolbar() {
        // A missing extra falls back to 3, which matches no branch and gives the last title,
        // 微信消息恢复. Type 14 gives QQ消息恢复, and 18 gives 微信已删消息恢复.
        int type = getIntent().getIntExtra(KEY_TYPE, 3);
        String title = type == 2 ? "微信好友恢复" : type == 14 ? "QQ消息恢复" : type == 17 ? "QQ已删消息恢复" : type == 18 ? "微信已删消息恢复" : "微信消息恢复";
        ((TextView) findViewById(R.id.tv_navigation_bar_center)).setText(title);
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(v -> finish());
        // The callbacks below write into these containers and the empty view, so they rely on
        // initToolbar having run first.
        backUpContainer = findViewById(R.id.ll_backups);
        userContainer = findViewById(R.id.ll_users);
        goodsContainer = findViewById(R.id.ll_goods);
        emptyView = findViewById(R.id.tv_empty);
    }

    @Override
    public void initEventAndData() {
        // backUpContainer is the view handed back to showBtnOfNeedWritePermissionSuccess once
        // storage is granted.
        mPresenter.requestStoragePermission(backUpContainer);
        mPresenter.loadRecoveryStatus();
        mPresenter.loadBusinessConfig();
        mPresenter.loadCheckConfig();
        mPresenter.loadAds();
        mPresenter.loadGoodsList(1);
    }

    /**
     * Each row is one TextView with 24 px of padding above and below, appended at the end of the
     * given container.
     */
    public final void addRow(LinearLayout container, String text, View.OnClickListener listener) {
        TextView row = new TextView(this);
        row.setText(text);
        row.setPadding(0, 24, 0, 24);
        row.setOnClickListener(listener);
        container.addView(row);
    }

    @Override
    public FragmentActivity getViewContext() {
        return this;
    }

    @Override
    public void showBtnOfNeedWritePermissionSuccess(View v) {
        // The backup list is loaded only after write permission is granted, behind a loading
        // dialog.
        showLoadingDialog();
        mPresenter.loadBackUpList(true);
    }

    @Override
    public void showBtnOfNeedCameraPermissionSuccess(View v) {
    }

    @Override
    public void showRecoveryUI() {
        findViewById(R.id.ll_recover).setVisibility(View.VISIBLE);
    }

    @Override
    public void showBackUpFiles(List<BackUpFileBean> files) {
        // Clearing first makes a repeated load replace the rows instead of appending to them.
        backUpContainer.removeAllViews();
        for (BackUpFileBean file : files) {
            // Each lambda captures its own file, so tapping a row loads the accounts of that
            // backup.
            addRow(backUpContainer, file.getName() + "  " + file.getSize(), v -> mPresenter.loadWxUsers(file));
        }
        // The empty hint follows only the backup list; an empty account or goods list leaves it
        // alone.
        emptyView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showWxUsers(List<WxUserBean> users) {
        userContainer.removeAllViews();
        for (WxUserBean user : users) {
            // Row text is nickname（username）; a tap opens that account's chat page with the
            // account in the bundle.
            addRow(userContainer, user.getNickname() + "（" + user.getUsername() + "）",
                    v -> startActivity(ChatGroupActivity.class, ChatGroupActivity.newBundle(user)));
        }
    }

    @Override
    public void showRecoveryStatus(int status) {
        ((TextView) findViewById(R.id.tv_status)).setText("恢复状态：" + status);
    }

    @Override
    public void showGoodsList(GoodListBean bean) {
        goodsContainer.removeAllViews();
        // One row per goods, priced with goods_true_price exactly as returned.
        for (GoodListBean.GoodsPriceArrayBean goods : bean.getGoods_price_array()) {
            addRow(goodsContainer, goods.getGoods_name() + "  ¥" + goods.getGoods_true_price(), v -> {
                goodsName = goods.getGoods_name();
                // The numeric id is turned into a string by concatenating it with an empty string.
                mPresenter.makeVipOrder(goods.getId() + "", "7");
            });
        }
    }

    /** Pays the order with Alipay; a paid order is asked after the wait, as the payment app reports. */
    @Override
    public void showMakeOrderResult(MakeOrderBean bean, String payType) {
        orderNo = bean.getOrder_sn();
        // PayTask.pay blocks until the payment flow ends, so fromCallable defers it to
        // subscription time on the helper's schedulers. A status of "9000" becomes 0 and starts
        // the wait. Any other status, including null, becomes -1 and shows the failure text.
        mPresenter.addSubscription(Observable.fromCallable(() -> new PayResult(new PayTask(this).pay(bean.getUrl(), true)).getResultStatus())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(status -> showPayResult("9000".equals(status) ? 0 : -1)));
    }

    /** 0 is paid, as WeChat Pay and the Alipay result above report it. */
    @Override
    public void showPayResult(int backResult) {
        // Only 0 leads to the order query, and that query happens after the presenter's wait ends.
        if (backResult == 0) {
            mPresenter.startTimeoutWait();
        } else {
            ((TextView) findViewById(R.id.tv_order)).setText("支付失败");
        }
    }

    @Override
    public void onWaitTimeout() {
        mPresenter.queryVipOrder(orderNo, goodsName);
    }

    @Override
    public void showOrderDetail(CallbackGetOrderDetailBean bean) {
        ((TextView) findViewById(R.id.tv_order)).setText(bean.getPay_status() == 2 ? "订单已支付" : "订单未支付");
    }

    @Override
    public void showLoadingDialogOfNoCancelable() {
        showLoadingDialogOfNoCancelable("请稍候...");
    }

    @Override
    public void showLoadingDialogOfNoCancelable(String message) {
        // The dialog is created once; every call updates its message and calls show again.
        if (noCancelableDialog == null) {
            noCancelableDialog = new ProgressDialog(this);
            noCancelableDialog.setCancelable(false);
        }
        noCancelableDialog.setMessage(message);
        noCancelableDialog.show();
    }

    @Override
    public void dismissLoadingDialogOfNoCancelable() {
        // Guards the case where a dismiss arrives before any dialog was ever shown.
        if (noCancelableDialog != null) {
            noCancelableDialog.dismiss();
        }
    }

    /** This page has no ad slot and its configs carry no field it shows. */
    @Override
    public void showAds(List<GetAdBean> ads) {
    }

    @Override
    public void showTextConfig(TextConfigBean bean) {
    }

    @Override
    public void showRecoverPageConfig(RecoverPageConfigBean bean) {
    }

    @Override
    public void showCheckConfig(RecoverPageCheckConfigBean bean) {
    }
}
