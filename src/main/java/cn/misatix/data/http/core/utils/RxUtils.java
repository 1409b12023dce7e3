/*
 * Reusable RxJava transformers, applied with compose: thread switching for Observable and for
 * Flowable, and unwrapping of the backend's BaseResponse into its data or an error.
 */
package cn.misatix.data.http.core.utils;

import cn.misatix.data.http.core.bean.BaseResponse;
import cn.misatix.data.http.core.http.exception.LocalDisposeException;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /** Work on the io pool, results on the main thread. */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** The same for a Flowable. */
    public static <T> FlowableTransformer<T, T> rxFlSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unwraps the backend envelope: a success passes its data on (a success without data just
     * completes); any other status fails with the server's message.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {
        // flatMap lets one reply become an item, no item, or an error. Example: status 1 with data
        // d emits d; status 1 with null data completes with no item, so onNext never runs; status
        // 0, or any value other than 1, fails with the server's msg, which BaseObserver then
        // shows.
        return upstream -> upstream.flatMap(response -> {
            if (response.getStatus() != 1) {
                return Observable.error(new LocalDisposeException(response.getMsg()));
            }
            return response.getData() == null ? Observable.<T>empty() : Observable.just(response.getData());
        });
    }
}
