/*
 * Posts a LoginEvent on the AdEventBus instance and checks that it reaches the LoginEvent
 * subscriber once and the LogoutEvent subscriber never.
 */
package event;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import cn.misatix.data.http.core.event.auth.LoginEvent;
import cn.misatix.data.http.core.event.auth.LogoutEvent;
import io.reactivex.disposables.CompositeDisposable;

public class AdEventBusTest {

    @Test
    public void aPostedEventReachesOnlySubscribersOfItsType() {
        List<Object> logins = new ArrayList<>();
        List<Object> logouts = new ArrayList<>();
        // One dispose call ends both subscriptions, so nothing posted to the bus later can change
        // the lists checked below.
        CompositeDisposable subscriptions = new CompositeDisposable();
        subscriptions.add(AdEventBus.getInstance().toObservable(LoginEvent.class).subscribe(logins::add));
        subscriptions.add(AdEventBus.getInstance().toObservable(LogoutEvent.class).subscribe(logouts::add));

        LoginEvent login = new LoginEvent();
        AdEventBus.getInstance().post(login);
        subscriptions.dispose();

        // Nothing waits after post, so these checks hold only if delivery happens on the posting
        // thread.
        assertEquals(1, logins.size());
        assertEquals(login, logins.get(0));
        assertEquals(0, logouts.size());
    }
}
