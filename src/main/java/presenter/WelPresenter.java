/*
 * Runs the splash screen's start-up requests. Each public request method goes through request,
 * which counts it in pending and passes its data to a view callback or to saveCommonList. Each
 * answer or failure counts down in done, and when none are left the view's checkAndStart decides
 * what comes next. saveCommonList writes the server settings into SPCommonUtil with the types
 * their readers expect.
 */
package presenter;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import base.BasePresenter;
import cn.misatix.data.http.core.bean.main.CommonListBean;
import cn.misatix.data.http.core.event.other.InitAppEvent;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import event.AdEventBus;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Splash presenter: fetches the start-up config from the backend and, once every request has
 * answered (or failed), lets the screen decide between the splash ad and the main screen.
 */
public class WelPresenter extends BasePresenter<WelContract.WelView> {
    /**
     * Values under these keys are stored as ints, those under the next list as booleans, and all
     * others as strings.
     */
    private static final List<String> INT_KEYS = Arrays.asList("page_status", "recover_detail_page_status", "personal_ad_status");
    private static final List<String> BOOLEAN_KEYS = Arrays.asList("check_mode", "is_close_ad", "is_show_appeal", "is_show_refound");
    /**
     * Counts requests still in flight. For example, three started requests make it 3; two
     * completing and one failing bring it to 0, and checkAndStart runs. All requests should be
     * started before any answers, or the count can reach 0 early.
     */
    private int pending;

    @Override
    public void attachView(WelContract.WelView view) {
        super.attachView(view);
        // Consent given on the browse-only screen reaches the splash screen through the bus.
        addSubscription(AdEventBus.getInstance().toObservable(InitAppEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> mView.onAgreePrivacy()));
    }

    /** The ad list of one ad slot. */
    public void requestConfig(int type) {
        request(apiService.getAd(String.valueOf(type)).compose(RxUtils.handleResult()), data -> {
        });
    }

    public void requestFreeUseNum() {
        request(apiService.scanFreeUseNum().compose(RxUtils.handleResult()), data -> mView.onFreeUseNumLoaded(data));
    }

    public void getCommonList() {
        request(apiService.getCommonList().compose(RxUtils.handleResult()), WelPresenter::saveCommonList);
    }

    public void requestAdTimeConfig() {
        request(apiService.getAdTimePeriodConfig().compose(RxUtils.handleResult()), data -> mView.onAdTimePeriodConfig(data));
    }

    public void requestScanFilePath() {
        request(apiService.scanFilePath().compose(RxUtils.handleResult()), data -> mView.onScanFilePath(data));
    }

    /** Everything is loaded by now: straight on to the main screen. */
    public void loadAllData() {
        mView.goToMain();
    }

    /** Stores each server setting under its key, as the type its readers (SimplifyUtil) expect. */
    public static void saveCommonList(List<CommonListBean> list) {
        for (CommonListBean item : list) {
            String key = item.getConfig_key();
            String value = item.getConfig_value();
            if (INT_KEYS.contains(key)) {
                // For example, "3" is stored as the int 3.
                SPCommonUtil.set(key, Integer.parseInt(value));
            } else if (BOOLEAN_KEYS.contains(key)) {
                // Only "1" becomes true; "0", "true" or null all become false.
                SPCommonUtil.set(key, "1".equals(value));
            } else {
                SPCommonUtil.set(key, value);
            }
        }
    }

    private <T> void request(Observable<T> observable, Consumer<T> onData) {
        // Counted before subscribing, so a quick answer cannot bring the count to zero first.
        pending++;
        addSubscription(observable.compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<T>(mView) {
                    @Override
                    public void onNext(T data) {
                        // Only delivers the data; the count drops in onComplete, which follows it.
                        onData.accept(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Keeps BaseObserver's error handling, and still counts the failed request
                        // as answered so start-up is not held up.
                        super.onError(e);
                        done();
                    }

                    @Override
                    public void onComplete() {
                        done();
                    }
                }));
    }

    private void done() {
        // The count still drops after the view detaches, but checkAndStart is then skipped.
        if (--pending == 0 && mView != null) {
            mView.checkAndStart();
        }
    }
}
