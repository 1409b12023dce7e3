/*
 * On attach it subscribes to two event-bus types, then three requests store or forward their
 * results. loadAccount saves the user and marks the view signed in, loadAdConfig hands the ad time
 * periods to the view, and softUpdate passes the update info on.
 */
package mainpage;

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;

import java.util.List;

import app.engineer.MainContract;
import base.BasePresenter;
import cn.misatix.data.http.core.bean.auth.UserDetailBean;
import cn.misatix.data.http.core.bean.main.GetAdTimePeriodConfigBean;
import cn.misatix.data.http.core.bean.main.StatusBarIconEvent;
import cn.misatix.data.http.core.bean.other.SoftUpdateBean;
import cn.misatix.data.http.core.event.ShareFileEvent;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;
import event.AdEventBus;

/** Main screen presenter: the signed-in user, the ad time periods and the update check. */
public class MainPresenter extends BasePresenter<MainContract.View> {

    /** A tab that comes into view asks for light or dark status-bar icons; a page asks for a file to be shared. */
    @Override
    public void attachView(MainContract.View view) {
        // The base attach runs first, before the subscriptions whose handlers use mView.
        super.attachView(view);
        // No scheduler is applied, so handlers run on the thread that posted the event, and only
        // events posted after attach arrive. The event's light flag is passed to setLoginState;
        // ShareFileEvent's context and path go to showMessage.
        addSubscription(AdEventBus.getInstance().toObservable(StatusBarIconEvent.class).subscribe(event -> mView.setLoginState(event.light)));
        addSubscription(AdEventBus.getInstance().toObservable(ShareFileEvent.class).subscribe(event -> mView.showMessage(event.context, event.path)));
    }

    /** Refreshes the stored user from the backend. */
    public void loadAccount() {
        addSubscription(apiService.userDetail()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.<UserDetailBean>handleResult())
                .subscribeWith(new BaseObserver<UserDetailBean>(mView) {
                    @Override
                    public void onNext(UserDetailBean user) {
                        // The user is saved before the view is told, so anything the view reads
                        // from SPUserUitl is already current.
                        SPUserUitl.setData(user);
                        mView.setLoginState(true);
                    }
                }));
    }

    /** The backend here keeps no bound accounts, so there is no list to reload. */
    public void getUserAccountNumList() {
    }

    public void loadAdConfig(Activity activity) {
        addSubscription(apiService.getAdTimePeriodConfig()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.<List<GetAdTimePeriodConfigBean>>handleResult())
                .subscribeWith(new BaseObserver<List<GetAdTimePeriodConfigBean>>(null) {
                    @Override
                    public void onNext(List<GetAdTimePeriodConfigBean> list) {
                        mView.showAdConfigList(list);
                    }
                }));
    }

    /** Asks the backend whether a newer version than this one is out. */
    public void softUpdate() {
        // The comparison uses the installed version code, read through AppUtils.
        addSubscription(apiService.softUpdate(AppUtils.getAppVersionCode())
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.<SoftUpdateBean>handleResult())
                .subscribeWith(new BaseObserver<SoftUpdateBean>(null) {
                    @Override
                    public void onNext(SoftUpdateBean update) {
                        // The update bean is passed on as received, and the view decides whether
                        // to prompt.
                        mView.showSoftUpdate(update);
                    }
                }));
    }
}
