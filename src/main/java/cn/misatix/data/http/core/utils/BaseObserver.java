/*
 * Base for request subscribers: subclasses supply onNext, any error becomes a toast on the given
 * view, and completion does nothing.
 */
package cn.misatix.data.http.core.utils;

import cn.misatix.data.http.core.http.exception.LocalDisposeException;
import io.reactivex.observers.DisposableObserver;
import view.BaseView;

/** Observer that tells the screen, when there is one, why a request failed. */
public abstract class BaseObserver<T> extends DisposableObserver<T> {
    private final BaseView view;

    public BaseObserver(BaseView view) {
        this.view = view;
    }

    @Override
    public void onError(Throwable e) {
        // Only a LocalDisposeException's message is shown; every other error, network failures
        // included, gets the fixed generic text, and with a null view the error is dropped
        // silently.
        if (view != null) {
            view.showToast(e instanceof LocalDisposeException ? e.getMessage() : "网络异常，请稍后重试");
        }
    }

    @Override
    public void onComplete() {
    }
}
