/*
 * Checks RxUtils.handleResult on BaseResponse replies parsed by Gson. A reply with status 1 is
 * unwrapped to its data and then completes. A reply with status 0 emits nothing and ends the
 * stream with a LocalDisposeException that carries the reply's msg, not its data.
 */
package cn.misatix.data.http.core.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import cn.misatix.data.http.core.bean.BaseResponse;
import cn.misatix.data.http.core.http.exception.LocalDisposeException;
import io.reactivex.Observable;

public class RxUtilsTest {

    /**
     * The anonymous TypeToken subclass keeps the BaseResponse<String> type argument that erasure
     * would otherwise drop, so Gson knows the type of data.
     */
    private static BaseResponse<String> reply(String json) {
        return new Gson().fromJson(json, new TypeToken<BaseResponse<String>>() {
        }.getType());
    }

    @Test
    public void aSuccessfulReplyPassesItsDataOn() {
        Observable.just(reply("{\"status\":1,\"msg\":\"ok\",\"data\":\"order-7\"}"))
                .compose(RxUtils.<String>handleResult())
                .test()
                .assertValue("order-7")
                .assertComplete();
    }

    @Test
    public void aRefusedReplyFailsWithTheServerMessage() {
        Observable.just(reply("{\"status\":0,\"msg\":\"订单不存在\",\"data\":\"ignored\"}"))
                .compose(RxUtils.<String>handleResult())
                .test()
                .assertNoValues()
                .assertError(e -> e instanceof LocalDisposeException && "订单不存在".equals(e.getMessage()));
    }
}
