/*
 * Drives the "my" tab. attachView subscribes to login, logout, payment and new-version events. The
 * public methods each send one backend request, unwrap it with handleResult and hand the result to
 * one view callback. User details are stored with SPUserUitl before the view redraws, so the view
 * reads fresh data.
 */
package mvp;

import android.view.View;

import com.blankj.utilcode.util.AppUtils;

import java.util.List;

import base.BasePresenter;
import cn.misatix.data.http.core.bean.auth.UserDetailBean;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.my.UserRefundNumBean;
import cn.misatix.data.http.core.bean.other.SoftUpdateBean;
import cn.misatix.data.http.core.event.AppHaveNewVersionEvent;
import cn.misatix.data.http.core.event.PaySuccessEvent;
import cn.misatix.data.http.core.event.auth.LoginEvent;
import cn.misatix.data.http.core.event.auth.LogoutEvent;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;
import event.AdEventBus;

/** The "my" tab: the user, the VIP goods, feedback, refunds, notices and updates from the backend. */
public class MyPresenter extends BasePresenter<MyContract.MyView> {

    /** The tab is rebuilt when the user signs in or out, the user re-read after a purchase, the update dot set when one is found. */
    @Override
    public void attachView(MyContract.MyView view) {
        super.attachView(view);
        // Registered after super.attachView so that mView is set before any event can arrive.
        // Login and logout both call initView, which rebuilds the tab from stored state, so one
        // call covers both.
        addSubscription(AdEventBus.getInstance().toObservable(LoginEvent.class).subscribe(event -> mView.initView()));
        addSubscription(AdEventBus.getInstance().toObservable(LogoutEvent.class).subscribe(event -> mView.initView()));
        // A purchase changes the user's VIP state, so the user is fetched again and redrawn.
        addSubscription(AdEventBus.getInstance().toObservable(PaySuccessEvent.class).subscribe(event -> loadUserInfo()));
        addSubscription(AdEventBus.getInstance().toObservable(AppHaveNewVersionEvent.class).subscribe(event -> mView.updateRedDot()));
    }

    public void userUnreadFeedbackCount() {
        addSubscription(apiService.userUnreadFeedbackCount()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<Integer>(null) {
                    @Override
                    public void onNext(Integer count) {
                        mView.onUnreadFeedbackCount(count);
                    }
                }));
    }

    public void loadRefundList(boolean refresh) {
        addSubscription(apiService.userRefundNum()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<List<UserRefundNumBean>>(null) {
                    @Override
                    public void onNext(List<UserRefundNumBean> list) {
                        mView.onRefundNumLoaded(list);
                    }
                }));
    }

    public void loadNoticeId() {
        addSubscription(apiService.getNoticeId()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<String>(null) {
                    @Override
                    public void onNext(String id) {
                        mView.onNoticeIdLoaded(id);
                    }
                }));
    }

    public void softUpdate() {
        // Sends the installed version code; the backend decides whether an update is offered.
        addSubscription(apiService.softUpdate(AppUtils.getAppVersionCode())
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<SoftUpdateBean>(mView) {
                    @Override
                    public void onNext(SoftUpdateBean bean) {
                        mView.onSoftUpdateLoaded(bean);
                    }
                }));
    }

    /** Re-reads the signed-in user and shows it; the spinner stops either way. */
    public void loadUserInfo() {
        addSubscription(apiService.userDetail()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<UserDetailBean>(mView) {
                    @Override
                    public void onNext(UserDetailBean user) {
                        // Stored before showUserInfo, because the view reads the stored user to
                        // draw it.
                        SPUserUitl.setData(user);
                        mView.hideRefreshing();
                        mView.showUserInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the spinner still stops, and the previously stored user stays
                        // on screen.
                        super.onError(e);
                        mView.hideRefreshing();
                    }
                }));
    }

    /** The VIP goods (type 1); the tab shows the first one's price. */
    public void refreshGoods() {
        // The goods type is sent as the string "1".
        addSubscription(apiService.goodsList("1")
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<GoodListBean>(null) {
                    @Override
                    public void onNext(GoodListBean goods) {
                        mView.onGoodsLoaded(goods);
                    }
                }));
    }

    /** The user allowed storage access in the tab's prompt; the share it guarded goes on. */
    public void confirmWritePermission(View view) {
        mView.showBtnOfNeedWritePermissionSuccess(view);
    }
}
