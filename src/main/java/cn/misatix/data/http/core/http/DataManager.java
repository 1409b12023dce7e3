/*
 * Builds one Retrofit ApiService over OkHttp, with Gson parsing and RxJava2 call adapters, and
 * hands it out through a synchronized singleton. The singleton is replaced whenever the base URL
 * property changes, so callers should fetch getInstance each time rather than keep the object or
 * its ApiService. The token header is read per request, so a login or logout takes effect on the
 * next call without rebuilding anything.
 */
package cn.misatix.data.http.core.http;

import cn.misatix.data.http.core.bean.BaseResponse;
import cn.misatix.data.http.core.bean.auth.LoginBean;
import cn.misatix.data.http.core.bean.auth.UserDetailBean;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.misatix.data.http.core.bean.order.MakeOrderBean;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Entry to the backend. Its address is the system property api.base.url, read whenever a caller
 * asks for the instance; every request carries the signed-in user's token.
 */
public class DataManager {
    public static final String BASE_URL_PROPERTY = "api.base.url";
    private static DataManager instance;
    private final String baseUrl;
    private final ApiService apiService;

    private DataManager(String baseUrl) {
        this.baseUrl = baseUrl;
        // The token is read inside the interceptor on every request, so a change to the stored
        // token applies without a new client; with nobody signed in an empty token value is sent.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", SimplifyUtil.getToken()).build()))
                .build();
        // Retrofit rejects a base URL whose path does not end in a slash, so a property value
        // without one fails here.
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static synchronized DataManager getInstance() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, "https://app.example/");
        // Example: with the property unset on two calls both see the same default URL and share
        // one instance; set it to another URL and the next call builds a new client, while the old
        // instance keeps working for whoever still holds it.
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new DataManager(baseUrl);
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }

    /**
     * These wrappers only forward to the ApiService; every other endpoint is reached through
     * getApiService.
     */
    public Observable<BaseResponse<UserDetailBean>> userDetail() {
        return apiService.userDetail();
    }

    public Observable<BaseResponse<UserDetailBean>> pcUserDetail() {
        return apiService.pcUserDetail();
    }

    public Observable<BaseResponse<GoodListBean>> pcGoodsList(String type) {
        return apiService.pcGoodsList(type);
    }

    public Observable<BaseResponse<MakeOrderBean>> pcMakeOrder(String goodsId, String accountType) {
        return apiService.pcMakeOrder(goodsId, accountType);
    }

    public Observable<BaseResponse<CallbackGetOrderDetailBean>> pcGetOrderDetail(String orderSn) {
        return apiService.pcGetOrderDetail(orderSn);
    }

    public Observable<BaseResponse<LoginBean>> pcLogin(String phone, String orderSn) {
        return apiService.pcLogin(phone, orderSn);
    }
}
