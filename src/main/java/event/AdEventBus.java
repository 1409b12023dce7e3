/*
 * One process-wide PublishSubject: subscribers get only events posted after they subscribe, and an
 * event posted with no subscriber is dropped.
 */
package event;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** The app's event bus: a posted event reaches every current subscriber of its type. */
public class AdEventBus {
    private static final AdEventBus INSTANCE = new AdEventBus();
    /**
     * toSerialized lets post be called from several threads without overlapping onNext calls.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static AdEventBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        // ofType matches by instanceof, so a subscriber to a supertype also gets its subtypes.
        return bus.ofType(type);
    }
}
