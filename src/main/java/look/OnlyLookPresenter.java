/*
 * Fetches the common settings list, stores it through WelPresenter.saveCommonList and then tells
 * the view, or reports a failure to it.
 */
package look;

import java.util.List;

import base.BasePresenter;
import cn.misatix.data.http.core.bean.main.CommonListBean;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import presenter.WelPresenter;

/** Loads the server settings that decide what the browse-only home shows. */
public class OnlyLookPresenter extends BasePresenter<LookContract.LookContractView> {

    public void getCommonList() {
        addSubscription(apiService.getCommonList()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.<List<CommonListBean>>handleResult())
                .subscribeWith(new BaseObserver<List<CommonListBean>>(mView) {
                    @Override
                    public void onNext(List<CommonListBean> list) {
                        // The list is stored first, so a view that reads the saved settings in
                        // onCommonListLoaded gets the new list.
                        WelPresenter.saveCommonList(list);
                        mView.onCommonListLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseObserver's own error handling, bound to mView, runs before the
                        // page's onLoadError.
                        super.onError(e);
                        mView.onLoadError();
                    }
                }));
    }
}
