/*
 * Fetches the engineer list and keeps an attached view in step with user-info and logout events
 * from the app event bus. When a view is attached, the presenter subscribes to both event types.
 * The list request shows a loading dialog and runs through shared scheduler and result-unwrapping
 * transformers. The dialog is dismissed whether the request succeeds or fails. Each subscription
 * is passed to addSubscription.
 */
package app.engineer;

import cn.misatix.data.http.core.bean.order.EngineerBean;
import cn.misatix.data.http.core.event.auth.LogoutEvent;
import cn.misatix.data.http.core.event.auth.UpdataUserInfoEvent;
import cn.misatix.data.http.core.utils.RxUtils;

import java.util.List;

import base.BasePresenter;
import cn.misatix.data.http.core.utils.BaseObserver;
import event.AdEventBus;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class EngineerPresenter extends BasePresenter<EngineerContract.View> implements EngineerContract.Presenter {

    @Override
    public void attachView(EngineerContract.View view) {
        super.attachView(view);
        // This runs after super.attachView, so events are subscribed only once a view is attached.
        // Each further attachView call subscribes another pair of handlers.
        registerEvents();
    }

    private void onUserInfoUpdated(UpdataUserInfoEvent event) throws Exception {
        mView.refreshUserInfo();
    }

    private void onLogout(LogoutEvent event) throws Exception {
        mView.clearUserInfo();
    }

    public void loadEngineerList(){
        mView.showLoadingDialog();
        addSubscription(apiService.getEngineerList()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.<List<EngineerBean>>handleResult())
                .subscribeWith(new BaseObserver<List<EngineerBean>>(mView) {
                    @Override
                    public void onError(Throwable e) {
                        // Dismissing the dialog here, as onNext also does, keeps it from staying
                        // up after a failed request.
                        super.onError(e);
                        e.printStackTrace();
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(List<EngineerBean> engineers) {
                        mView.dismissLoadingDialog();
                        mView.showEngineers(engineers);
                    }
                })
        );
    }

    // Keeps the view in step with user info updates and logouts posted on the event bus.
    public final void registerEvents() {
        // The handlers touch the view, so observeOn delivers events on the Android main thread.
        addSubscription(AdEventBus.getInstance().toObservable(UpdataUserInfoEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserInfoUpdated));

        addSubscription(AdEventBus.getInstance().toObservable(LogoutEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLogout));
    }

}
