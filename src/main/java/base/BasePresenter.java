/*
 * Base for presenters: a screen attaches itself with attachView, network calls go through
 * apiService, and every subscription is added with addSubscription so detachView can end them all
 * at once. Calls that use mView must come after attachView and before detachView.
 */
package base;

import cn.misatix.data.http.core.http.ApiService;
import cn.misatix.data.http.core.http.DataManager;
import contract.MvpPresenter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import view.BaseView;

/** Holds the attached screen, the running subscriptions and the backend API. */
public class BasePresenter<V extends BaseView> implements MvpPresenter<V> {
    protected V mView;
    /**
     * Fetched once, when the presenter is constructed.
     */
    protected ApiService apiService = DataManager.getInstance().getApiService();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void attachView(V view) {
        mView = view;
    }

    /** Drops the screen and disposes every subscription still running. */
    public void detachView() {
        mView = null;
        // clear, unlike dispose, leaves the container usable, so subscriptions added after a later
        // attachView are still tracked.
        compositeDisposable.clear();
    }

    public void addSubscription(Disposable disposable) {
        compositeDisposable.add(disposable);
    }
}
