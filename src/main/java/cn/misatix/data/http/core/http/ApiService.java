/*
 * Declares the backend's endpoints for Retrofit, which turns each method into a POST whose reply
 * Gson parses into a BaseResponse wrapping the typed data. Methods marked FormUrlEncoded send
 * their Field arguments as URL-encoded body pairs; the others send no body. Each call returns a
 * cold RxJava Observable, so no request goes out until something subscribes, and DataManager
 * builds the implementation and adds the header. Replies still go through RxUtils.handleResult to
 * turn the status into data or an error.
 */
package cn.misatix.data.http.core.http;

import com.google.gson.JsonObject;

import java.util.List;

import cn.misatix.data.http.core.bean.BaseResponse;
import cn.misatix.data.http.core.bean.auth.LoginBean;
import cn.misatix.data.http.core.bean.auth.UserDetailBean;
import cn.misatix.data.http.core.bean.main.CommonListBean;
import cn.misatix.data.http.core.bean.main.GetAdBean;
import cn.misatix.data.http.core.bean.main.GetAdTimePeriodConfigBean;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.my.NumberOfUseBean;
import cn.misatix.data.http.core.bean.my.UserRefundNumBean;
import cn.misatix.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.misatix.data.http.core.bean.order.EngineerBean;
import cn.misatix.data.http.core.bean.order.MakeOrderBean;
import cn.misatix.data.http.core.bean.oss.GetStsAccountBean;
import cn.misatix.data.http.core.bean.other.RecoverStatusBean;
import cn.misatix.data.http.core.bean.other.ScanFilePathBean;
import cn.misatix.data.http.core.bean.other.ScanFreeUseNumBean;
import cn.misatix.data.http.core.bean.other.SoftUpdateBean;
import cn.misatix.data.http.core.bean.other.TextConfigBean;
import cn.misatix.data.http.core.bean.other.UserOperationRecordBean;
import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The backend's HTTP endpoints (Retrofit); the session token goes in the "token" header. */
public interface ApiService {

    // ---- sign-in and the user ----

    @FormUrlEncoded
    @POST("api/auth/smsCode")
    Observable<BaseResponse<Object>> sendSmsCode(@Field("phone") String phone);

    /**
     * Sends phone and code as two form fields; the signed-in data comes back as a LoginBean.
     */
    @FormUrlEncoded
    @POST("api/auth/login")
    Observable<BaseResponse<LoginBean>> phoneLogin(@Field("phone") String phone, @Field("code") String code);

    /** Signs in with the phone number and the number of an order made for it. */
    @FormUrlEncoded
    @POST("api/pc/login")
    Observable<BaseResponse<LoginBean>> pcLogin(@Field("phone") String phone, @Field("order_sn") String orderSn);

    /**
     * No body at all: the server knows the user only from the token header that DataManager adds
     * to every request.
     */
    @POST("api/user/detail")
    Observable<BaseResponse<UserDetailBean>> userDetail();

    /**
     * Same reply type as userDetail, served under the api/pc path; DataManager exposes both.
     */
    @POST("api/pc/user/detail")
    Observable<BaseResponse<UserDetailBean>> pcUserDetail();

    @POST("api/user/recoveryPageStatus")
    Observable<BaseResponse<RecoverStatusBean>> getUserRecoveryPageStatus();

    /**
     * A list reply: handleResult passes an empty list on as an item, because only null data makes
     * it complete without one.
     */
    @POST("api/user/operationRecords")
    Observable<BaseResponse<List<UserOperationRecordBean>>> userOperationRecords();

    @POST("api/user/refundList")
    Observable<BaseResponse<List<UserRefundNumBean>>> userRefundNum();

    /** How many of the user's feedback replies are still unread. */
    @POST("api/feedback/unreadCount")
    Observable<BaseResponse<Integer>> userUnreadFeedbackCount();

    /** The id of the latest notice. */
    @POST("api/notice/lastId")
    Observable<BaseResponse<String>> getNoticeId();

    @POST("api/user/numberOfUse")
    Observable<BaseResponse<List<NumberOfUseBean>>> numberOfUse();

    @POST("api/user/freeUseNum")
    Observable<BaseResponse<ScanFreeUseNumBean>> scanFreeUseNum();

    // ---- goods and orders ----

    @FormUrlEncoded
    @POST("api/goods/list")
    Observable<BaseResponse<GoodListBean>> goodsList(@Field("type") String type);

    /**
     * Same form field and reply type as goodsList, only under the api/pc path.
     */
    @FormUrlEncoded
    @POST("api/pc/goods/list")
    Observable<BaseResponse<GoodListBean>> pcGoodsList(@Field("type") String type);

    /**
     * This and makeOrderOfCoder send the same two fields and share a reply type; they differ only
     * in path, order/make versus coder/order/make.
     */
    @FormUrlEncoded
    @POST("api/order/make")
    Observable<BaseResponse<MakeOrderBean>> makeOrderOfVip(@Field("goods_id") String goodsId, @Field("pay_type") String payType);

    /**
     * The matching detail lookup on the same coder path is callbackGetOrderDetail1.
     */
    @FormUrlEncoded
    @POST("api/coder/order/make")
    Observable<BaseResponse<MakeOrderBean>> makeOrderOfCoder(@Field("goods_id") String goodsId, @Field("pay_type") String payType);

    /**
     * Sends account_type where the other two order calls send pay_type.
     */
    @FormUrlEncoded
    @POST("api/pc/order/make")
    Observable<BaseResponse<MakeOrderBean>> pcMakeOrder(@Field("goods_id") String goodsId, @Field("account_type") String accountType);

    /**
     * Takes an order number as order_sn; the coder and pc detail calls share this reply type and
     * field.
     */
    @FormUrlEncoded
    @POST("api/order/detail")
    Observable<BaseResponse<CallbackGetOrderDetailBean>> callbackGetOrderDetail(@Field("order_sn") String orderSn);

    @FormUrlEncoded
    @POST("api/coder/order/detail")
    Observable<BaseResponse<CallbackGetOrderDetailBean>> callbackGetOrderDetail1(@Field("order_sn") String orderSn);

    @FormUrlEncoded
    @POST("api/pc/order/detail")
    Observable<BaseResponse<CallbackGetOrderDetailBean>> pcGetOrderDetail(@Field("order_sn") String orderSn);

    /**
     * Fetches the whole list in one reply; no paging fields are sent.
     */
    @POST("api/engineer/list")
    Observable<BaseResponse<List<EngineerBean>>> getEngineerList();

    // ---- settings and ads ----

    @POST("api/app/softUpdate")
    @FormUrlEncoded
    Observable<BaseResponse<SoftUpdateBean>> softUpdate(@Field("version_code") int versionCode);

    /**
     * All common settings arrive together as one list of CommonListBean.
     */
    @POST("api/config/common")
    Observable<BaseResponse<List<CommonListBean>>> getCommonList();

    /**
     * The config_key is fixed in the URL's query string, so this method takes no arguments and
     * always asks for recover_page_config.
     */
    @POST("api/config/item?config_key=recover_page_config")
    Observable<BaseResponse<CommonListBean>> getBusinessConfig();

    /**
     * Same endpoint as getBusinessConfig with the other fixed key, recover_page_check_config.
     */
    @POST("api/config/item?config_key=recover_page_check_config")
    Observable<BaseResponse<CommonListBean>> getBusinessConfig1();

    /** The values of the comma-separated keys, as one JSON object. */
    @FormUrlEncoded
    @POST("api/config/values")
    Observable<BaseResponse<JsonObject>> getConfig(@Field("config_keys") String configKeys);

    /**
     * The same endpoint as getConfig, but Gson maps the reply onto TextConfigBean instead of
     * handing back a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("api/config/values")
    Observable<BaseResponse<TextConfigBean>> textConfigList(@Field("config_keys") String configKeys);

    @POST("api/config/scanFilePath")
    Observable<BaseResponse<ScanFilePathBean>> scanFilePath();

    /**
     * One form field, type, sent as given; the reply is a list that may be empty.
     */
    @FormUrlEncoded
    @POST("api/ad/list")
    Observable<BaseResponse<List<GetAdBean>>> getAd(@Field("type") String type);

    @POST("api/ad/timePeriodConfig")
    Observable<BaseResponse<List<GetAdTimePeriodConfigBean>>> getAdTimePeriodConfig();

    // ---- uploads and feedback ----

    /** Upload credentials for a kind of file (5: logs); the file goes to endpoint/bucketname/file_dir+name. */
    @FormUrlEncoded
    @POST("api/oss/sts")
    Observable<BaseResponse<GetStsAccountBean>> getStsAccountOfUnlogin(@Field("type") String type);

    /**
     * images travels as one form string however many images the caller names; the reply's data is
     * an untyped Object.
     */
    @FormUrlEncoded
    @POST("api/feedback/add")
    Observable<BaseResponse<Object>> feedBackAdd(@Field("images") String images, @Field("content") String content);
}
