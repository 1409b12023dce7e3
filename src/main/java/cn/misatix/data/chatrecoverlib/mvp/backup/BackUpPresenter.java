/*
 * Drives the backup-and-recover screen. It asks for storage and camera permissions, scans the
 * phone's backup folders for chat-app backup files, unpacks them when needed and loads the users
 * found in them. It also handles paid orders, page configuration, ads and log uploads. Each
 * request runs as an Rx chain registered with addSubscription and reports back through mView, the
 * BackUpContract.BackUpView given to attachView. attachView must run first, since it creates
 * rxPermissions and subscribes to the event bus. A backup-complete event reloads the list and
 * loads users from the newest backup, and a successful payment refreshes and stores the
 * customer-service URL.
 */
package cn.misatix.data.chatrecoverlib.mvp.backup;

import android.Manifest;
import android.view.View;
import android.widget.Toast;

import cn.misatix.app.general.module.R;
import cn.misatix.data.business.base.utils.permission.PermissionApplyHintPop;
import cn.misatix.data.chatrecoverlib.core.bean.BackUpFileBean;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;
import cn.misatix.data.chatrecoverlib.core.event.BackUpCompleteEvent;
import cn.misatix.data.chatrecoverlib.core.event.UploadLogFileEvent;
import cn.misatix.data.http.core.bean.main.CommonListBean;
import cn.misatix.data.http.core.bean.main.GetAdBean;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.misatix.data.http.core.bean.order.MakeOrderBean;
import cn.misatix.data.http.core.bean.oss.GetStsAccountBean;
import cn.misatix.data.http.core.bean.other.RecoverPageCheckConfigBean;
import cn.misatix.data.http.core.bean.other.RecoverPageConfigBean;
import cn.misatix.data.http.core.bean.other.RecoverStatusBean;
import cn.misatix.data.http.core.bean.other.TextConfigBean;
import cn.misatix.data.http.core.event.UpdateServiceConfigEvent;
import cn.misatix.data.http.core.event.WXPayEvent;
import cn.misatix.data.http.core.http.exception.LocalDisposeException;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.ZldMobclickAgent;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.RomUtils;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import base.BasePresenter;

import event.AdEventBus;

import app.config.AppLinkHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;


import tools.LogConfig;
import app.recovery.TarUtils;

import wechat.WxUserLoader;
import permission.PermissionHelper;

/**
 * Presenter for BackUpContract. mView and apiService come from the base class, and every network,
 * file or timer chain is handed to addSubscription.
 */
public class BackUpPresenter extends BasePresenter<BackUpContract.BackUpView> implements BackUpContract.Presenter {
    /**
     * Single hint pop shared by both permission kinds. showPermissionHint creates it lazily, and
     * whichever permission result arrives dismisses it.
     */
    public PermissionApplyHintPop permissionHintPop;
    /**
     * Created in attachView. Both request methods dereference it, so they can only run after
     * attachView.
     */
    public RxPermissions rxPermissions;

    @Override
    public void attachView(BackUpContract.BackUpView view) {
        // super.attachView runs first so that mView is set before the bus handlers, which all call
        // mView, are subscribed.
        super.attachView(view);
        rxPermissions = new RxPermissions(view.getViewContext());
        bindRxEvents();
    }

    public final void bindRxEvents() {
        // Each subscription is kept through addSubscription so that it follows the presenter's
        // lifecycle. Events are handled on the main thread because every handler touches the view.
        addSubscription(AdEventBus.getInstance()
                .toObservable(BackUpCompleteEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(backUpCompleteEvent -> {
                    // 处理备份成功事件
                    loadBackUpList(true);
                    // 弹出恢复微信界面
                    mView.showRecoveryUI();
                }));

        // A log-upload event only leads to an upload when SimplifyUtil.isUploadLog() allows it,
        // which uploadLog checks itself.
        addSubscription(AdEventBus.getInstance()
                .toObservable(UploadLogFileEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploadLogFileEvent -> {
                    uploadLog();
                }));
        // Passes the result carried by the event straight to the view; no order query is made
        // here.
        addSubscription(AdEventBus.getInstance()
                .toObservable(WXPayEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wxPayEvent -> {
                    mView.showPayResult(wxPayEvent.getBackResult());
                }));
    }

    /**
     * 外部存储权限检查
     */
    public void onWritePermissionClick(View v) {
        // When write access is already granted, the view continues at once, without the hint pop
        // or a RxPermissions request.
        if (PermissionHelper.isWritePermissionGranted()) {
            // 调用该方法继续发后续请求
            mView.showBtnOfNeedWritePermissionSuccess(v);
        } else {
            // Type 1 selects the storage hint texts and the storage request; type 2 would select
            // the camera ones.
            showPermissionHint(v, 1);
        }
    }
    /**
     * 展示该界面是需要权限的说明pop
     */
    public void showPermissionHint(View v, int type) {
        // The pop is created once and reused; its content is reset on every call, so the
        // constructor text only matters before the first setHintTexts.
        if (permissionHintPop == null) {
            permissionHintPop = new PermissionApplyHintPop(mView.getViewContext(), PermissionHelper.getStoragePermissionHints());
        }
        // 展示内容
        if (type == 1) {
            permissionHintPop.setHintTexts(PermissionHelper.getStoragePermissionHints());
        }else if (type == 2){
            permissionHintPop.setHintTexts(PermissionHelper.getCameraPermissionHints());
        }
        // The pop is shown before the request so the explanation stays visible while the system
        // dialog is up, and the permission callbacks dismiss it. Any type other than 1 or 2 shows
        // the pop with whatever texts it last held and requests nothing.
        permissionHintPop.show();
        // 申请权限
        if (type == 1) {
            requestStoragePermission(v);
        }else if (type == 2){
            requestCameraPermission(v);
        }
    }

    /**
     * 权限请求
     */
    public final void requestStoragePermission(View v) {
        // requestEachCombined folds both storage permissions into one result, so onNext runs once.
        addSubscription(rxPermissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest
                .permission.WRITE_EXTERNAL_STORAGE)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Permission>(mView) {
                    @Override
                    public void onNext(Permission permission) {
                        // The pop is dismissed for every outcome, granted or denied.
                        if (permissionHintPop != null) {
                            permissionHintPop.dismiss();
                        }
                        if (permission.granted) {
                            // 调用该方法继续发后续请求
                            mView.showBtnOfNeedWritePermissionSuccess(v);
                        } else {
                            // Denied with shouldShowRationale false means the system will no
                            // longer show its own dialog, so the user is sent toward settings.
                            // Denied with rationale true does nothing more, leaving the user to
                            // tap again.
                            if (!permission.shouldShowRationale) {
                                // 权限拒绝，弹出去设置置页面开启的引导页
                                AppLinkHelper.showGoSettingDialog(mView.getViewContext(),
                                        mView.getViewContext().getResources().getString(cn.misatix.data.chatrecoverlib.R.string.permission_refuse_write_and_read));
                            }
                        }
                    }

                    // Errors are swallowed without calling super, so BaseObserver's own error
                    // handling does not run for permission requests.
                    @Override
                    public void onError(Throwable t) {

                    }
                }));
    }

    /**
     * 权限请求
     */
    public final void requestCameraPermission(View v) {
        // Same flow as requestStoragePermission but for the camera alone. A grant calls
        // showBtnOfNeedCameraPermissionSuccess, and the settings hint uses the camera refusal text
        // from the general module's resources.
        addSubscription(rxPermissions
                .requestEachCombined(Manifest.permission.CAMERA)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Permission>(mView) {
                    @Override
                    public void onNext(Permission permission) {
                        if (permissionHintPop != null) {
                            permissionHintPop.dismiss();
                        }
                        if (permission.granted) {
                            // 调用该方法继续发后续请求
                            mView.showBtnOfNeedCameraPermissionSuccess(v);
                        } else {
                            if (!permission.shouldShowRationale) {
                                // 权限拒绝，弹出去设置置页面开启的引导页
                                AppLinkHelper.showGoSettingDialog(mView.getViewContext(),
                                        mView.getViewContext().getResources().getString(R.string.permission_refuse_camera));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }
    /**
     * 查询切换器订单的支付结果
     */
    public void queryCoderOrder(String orderNo) {
        // Uses callbackGetOrderDetail1, unlike queryVipOrder's callbackGetOrderDetail. This method
        // dismisses the non-cancelable loading dialog on both outcomes but never shows it itself.
        addSubscription(apiService.callbackGetOrderDetail1(orderNo)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<CallbackGetOrderDetailBean>(mView) {
                    @Override
                    public void onNext(CallbackGetOrderDetailBean callbackGetOrderDetailBean) {
                        mView.dismissLoadingDialogOfNoCancelable();
                        mView.showOrderDetail(callbackGetOrderDetailBean);
                        // Pay status 2 is success. Any other value, for example 1, is reported as
                        // a failed payment, and only success refreshes the customer-service
                        // config.
                        if (callbackGetOrderDetailBean.getPay_status() == 2) {
                            // 支付成功，刷新客服配置
                            loadCustomerService();
                            mView.showToast("支付成功");
                        } else {
                            mView.showToast("支付失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissLoadingDialogOfNoCancelable();
                    }

                }));
    }
    /**
     * 查询会员订单的支付结果
     */
    public void queryVipOrder(String orderNo, String type) {
        // The order detail reaches the view before the status is checked, so the view gets it
        // whether the payment succeeded or not. type is only used as the VIP-type analytics value.
        addSubscription(apiService.callbackGetOrderDetail(orderNo)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<CallbackGetOrderDetailBean>(mView) {
                    @Override
                    public void onNext(CallbackGetOrderDetailBean callbackGetOrderDetailBean) {
                        mView.dismissLoadingDialogOfNoCancelable();
                        mView.showOrderDetail(callbackGetOrderDetailBean);
                        // 2 表示支付成功
                        if (callbackGetOrderDetailBean.getPay_status() == 2) {
                            mView.showToast("支付成功");
                            // 支付成功，刷新客服配置
                            loadCustomerService();
                            ZldMobclickAgent.onEventOfNeesUserId(mView.getViewContext(),
                                    "Um_Event_VipSucceeded",
                                    "Um_Key_SourceEnterBuyPage",
                                    "备份检测费用",
                                    "Um_Key_VipType",
                                    type);
                        } else {
                            mView.showToast("支付失败");
                            // The failure reason records the raw status after the reason text; for
                            // example, status 3 ends the reason with ":3".
                            ZldMobclickAgent.onEvent(mView.getViewContext(),
                                    "Um_Event_VipFailed",
                                    "Um_Key_SourceEnterBuyPage",
                                    "备份检测费用",
                                    "Um_Key_VipType",
                                    type,
                                    "Um_Key_UserID",
                                    SimplifyUtil.getUserId(),
                                    "Um_Key_FailureReason",
                                    "支付失败:" + callbackGetOrderDetailBean.getPay_status());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissLoadingDialogOfNoCancelable();
                        // A request or result-handling error is logged as a VIP failure too, with
                        // the exception message as the reason, after the default error handling
                        // and dialog dismissal.
                        ZldMobclickAgent.onEvent(mView.getViewContext(),
                                "Um_Event_VipFailed",
                                "Um_Key_SourceEnterBuyPage",
                                "备份检测费用",
                                "Um_Key_VipType",
                                type,
                                "Um_Key_UserID",
                                SimplifyUtil.getUserId(),
                                "Um_Key_FailureReason",
                                e.getMessage());
                    }
                }));
    }
    /**
     * 生成会员预支付订单
     * 支付宝app支付为7，未安装支付宝时不下单
     */
    public void makeVipOrder(String cost_id, String payType) {
        // payType "7" is the app-payment route named in the Javadoc. When AppUtils.getAppInfo
        // finds no installed package by that name, a toast explains it and no order is made.
        // payType must be non-null, since equals is called on it.
        if (payType.equals("7")) {
            if (AppUtils.getAppInfo("com.eg.android.AlipayGphone") == null) {
                Toast.makeText(mView.getViewContext(), "你未安装支付宝APP，暂无法进行支付宝支付。请改用其他支付方式！", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The loading dialog is shown only after the app check, so the early return leaves no
        // dialog to dismiss.
        mView.showLoadingDialog();
        addSubscription(apiService.makeOrderOfVip(cost_id, payType)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<MakeOrderBean>(mView) {
                    @Override
                    public void onNext(MakeOrderBean makeOrderBean) {
                        mView.dismissLoadingDialog();
                        // payType is passed along with the order, so the view receives the route
                        // that was requested together with the prepay data.
                        mView.showMakeOrderResult(makeOrderBean, payType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        mView.dismissLoadingDialog();
                    }
                }));
    }
    /**
     * 生成切换器预支付订单
     * 支付宝app支付为7，未安装支付宝时不下单
     */
    public void makeCoderOrder(String cost_id, String payType) {
        // Same check and flow as makeVipOrder; only the order endpoint differs (makeOrderOfCoder).
        if (payType.equals("7")) {
            if (AppUtils.getAppInfo("com.eg.android.AlipayGphone") == null) {
                Toast.makeText(mView.getViewContext(), "你未安装支付宝APP，暂无法进行支付宝支付。请改用其他支付方式！", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        mView.showLoadingDialog();
        addSubscription(apiService.makeOrderOfCoder(cost_id, payType)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<MakeOrderBean>(mView) {
                    @Override
                    public void onNext(MakeOrderBean makeOrderBean) {
                        mView.dismissLoadingDialog();
                        mView.showMakeOrderResult(makeOrderBean, payType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        mView.dismissLoadingDialog();
                    }
                }));
    }
    /**
     * 获取套餐
     */
    public void loadGoodsList(int currentPage) {
        // The page number is sent as a string. No paging state is kept here, so the caller tracks
        // currentPage.
        addSubscription(apiService.goodsList(currentPage + "")
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<GoodListBean>(mView) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(GoodListBean goodListBean) {
                        mView.showGoodsList(goodListBean);
                    }
                })
        );
    }
    /**
     * 获取恢复页面状态
     */
    public void loadRecoveryStatus() {
        // The cancelable loading dialog is dismissed on both success and error, and only the
        // status field of the result reaches the view.
        mView.showLoadingDialog();
        addSubscription(apiService.getUserRecoveryPageStatus()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<RecoverStatusBean>(mView) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(RecoverStatusBean recoverStatusBean) {
                        mView.dismissLoadingDialog();
                        mView.showRecoveryStatus(recoverStatusBean.getStatus());
                    }
                })
        );
    }
    public void loadAds() {
        // BaseObserver gets null instead of the view, and onError only prints. A failure therefore
        // produces no view callback, and the view simply keeps its previous ads.
        addSubscription(apiService.getAd("3")
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<List<GetAdBean>>(null) {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<GetAdBean> getAdBeans) {
                        mView.showAds(getAdBeans);
                    }
                })
        );
    }

    /**
     * 获取文字配置
     */
    public void loadTextConfig(String configKeys) {
        // configKeys goes to the server as given. Errors are only printed, skipping BaseObserver's
        // default handling, so the view keeps its current texts.
        addSubscription(apiService.textConfigList(configKeys)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<TextConfigBean>(mView) {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(TextConfigBean configBean) {
                        mView.showTextConfig(configBean);
                    }
                })
        );
    }

    public void loadBusinessConfig() {
        // When SimplifyUtil.checkMode() is true, the bundled asset config is used and no request
        // is made.
        if (SimplifyUtil.checkMode()) {
            loadLocalRecoverConfig();
        }else {
            addSubscription(apiService.getBusinessConfig()
                    .compose(RxUtils.rxSchedulerHelper())
                    .compose(RxUtils.handleResult())
                    .subscribeWith(new BaseObserver<CommonListBean>(mView) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // On a failed request, the bundled asset config is used as fallback,
                            // after BaseObserver's default error handling.
                            loadLocalRecoverConfig();
                        }

                        @Override
                        public void onNext(CommonListBean pageConfigBean) {
                            // config_value holds the page config as a JSON string, which Gson
                            // parses into RecoverPageConfigBean.
                            try {
                                String pageConfigStr = pageConfigBean.getConfig_value();
                                Gson gson = new Gson();
                                RecoverPageConfigBean configBean = gson.fromJson(pageConfigStr, RecoverPageConfigBean.class);
                                mView.showRecoverPageConfig(configBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A parse error is routed into this observer's own onError, so it
                                // also falls back to the local asset config.
                                onError(e);
                            }
                        }
                    })
            );
        }
    }

    public final void loadLocalRecoverConfig() {
        try {
            // Reads recover_config.json from assets. Any read or parse failure is swallowed, and
            // the view then receives no config from this call.
            String pageConfig = ResourceUtils.readAssets2String("recover_config.json");
            Gson gson = new Gson();
            RecoverPageConfigBean configBean = gson.fromJson(pageConfig, RecoverPageConfigBean.class);
            mView.showRecoverPageConfig(configBean);
        } catch (Exception e) {
        }
    }

    public void loadCheckConfig() {
        // Unlike loadBusinessConfig, this has no local fallback: a failed request only gets the
        // default error handling, and a parse failure is only printed.
        addSubscription(apiService.getBusinessConfig1()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<CommonListBean>(mView) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(CommonListBean pageConfigBean) {
                        try {
                            String pageConfigStr = pageConfigBean.getConfig_value();
                            Gson gson = new Gson();
                            RecoverPageCheckConfigBean configBean = gson.fromJson(pageConfigStr, RecoverPageCheckConfigBean.class);
                            mView.showCheckConfig(configBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
        );
    }

    /**
     * 获取客服配置
     */
    public final void loadCustomerService() {
        // The result is read without handleResult, so the raw data object is parsed. Its
        // "customer_service" value (empty if absent) is stored as the service URL ("service_url",
        // where AppLinkHelper reads it), and an event is posted so other
        // screens reload it.
        addSubscription(apiService.getConfig("customer_service")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(result -> {
                    // An exception thrown in this lambda, such as unparsable JSON, goes to the
                    // empty error consumer. In that case the stored URL stays unchanged and no
                    // update event is posted.
                    String res = result.getData().toString();
                    JSONObject object = new JSONObject(res);
                    String serviceUrl = object.optString("customer_service");
                    SPCommonUtil.set("service_url", serviceUrl);
                    // 通知刷新客服配置
                    AdEventBus.getInstance().post(new UpdateServiceConfigEvent());
                }, e -> {
                }));
    }

    public void startTimeoutWait() {
        // 开启定时
        mView.showLoadingDialogOfNoCancelable();
        // After 6 seconds the view's onWaitTimeout runs. The dialog is dismissed here only on
        // error, so on the timeout path closing it is left to onWaitTimeout. Disposing the
        // subscription earlier cancels the callback.
        addSubscription(
                Observable.timer(6L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            mView.onWaitTimeout();
                        }, throwable -> {
                            mView.dismissLoadingDialogOfNoCancelable();
                        }));
    }

    /**
     * 上传日志文件
     */
    public void uploadLog() {
        // When SimplifyUtil.isUploadLog() is false, no STS account is even requested.
        if (!SimplifyUtil.isUploadLog()) {
            return;
        }
        // Order of the chain: temporary STS credentials are fetched and unwrapped by handleResult,
        // the log file is uploaded inside flatMap, and the resulting URL is emitted once.
        addSubscription(apiService.getStsAccountOfUnlogin("5")
                .compose(RxUtils.handleResult())
                .flatMap(bean -> uploadLogToOss(bean))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<String>(mView) {
                    @Override
                    public void onNext(String s) {
                        // Only the upload counter is advanced; the emitted URL is not used here. A
                        // failed upload leaves the counter unchanged.
                        SimplifyUtil.addUploadLogTimes();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                })
        );
    }
    /**
     * 上传log文件到oss
     */
    private static ObservableSource<String> uploadLogToOss(GetStsAccountBean getStsAccountBean) throws Exception {

        // The OSS client is built from the temporary access key, secret and security token
        // returned by the STS request, plus the endpoint from the same response.
        OSSClient ossClient = new OSSClient(
                app.config.AppContextHolder.getAppContext(), getStsAccountBean.getEndpoint(),
                oss.OssConfig.createCredentials(getStsAccountBean.getAccesskey(),
                        getStsAccountBean.getAccesskeysecret(), getStsAccountBean.getSecuritytoken()), oss.OssConfig.getConfig());
        // The object name is the user id, the current millis and a fixed suffix. For example, user
        // 42 at 1000 ms gives "42-1000-logs.txt", so uploads at different milliseconds get
        // different names.
        String name = SimplifyUtil.getUserId() + "-" + System.currentTimeMillis() + "-" + "logs.txt";
        String key = getStsAccountBean.getFile_dir() + name;
        // putObject is the SDK's synchronous upload, so this returns only after the file is sent.
        // An upload exception propagates out of flatMap as a stream error, and the counter is not
        // advanced.
        ossClient.putObject(new PutObjectRequest(getStsAccountBean.getBucketname(),
                key, LogConfig.logFilePath));
        // The returned URL is the resource base URL plus the same directory and name that form the
        // object key.
        return Observable.just(getStsAccountBean.getRes_base_url() + getStsAccountBean.getFile_dir() + name);
    }


    @Override
    public void loadWxUsers(BackUpFileBean backUpFileBean) {
        // Blocks the view with a non-cancelable dialog that only this chain's onNext or onError
        // dismisses.
        mView.showLoadingDialogOfNoCancelable("请耐心等待，\n正在整理微信数据...");
        addSubscription(
                Observable.create((ObservableOnSubscribe<List<WxUserBean>>) emitter -> {
                    File dbFile = new File(backUpFileBean.getPath());
                    // Users are first looked up in the folder that holds the backup file. A backup
                    // already unpacked by an earlier run is therefore read directly, without
                    // unpacking again.
                    List<WxUserBean> list = WxUserLoader.loadWxUserList(dbFile.getParent());
                    // On Huawei, tar archives are unpacked only when no users were found. The
                    // backup path may be a single tar or a directory of tars.
                    if (RomUtils.isHuawei()) {
                        // Um_Key_AutoStep
                        // 第三步解压备份数据
                        if (ListUtils.isNullOrEmpty(list)) {
                            try {
                                if (dbFile.isDirectory()) {
                                    // 解压到备份文件当前目录
                                    File[] rFiles = dbFile.listFiles();
                                    // Every entry of the directory is unpacked into the
                                    // directory's parent, which is the same folder the user lookup
                                    // searches.
                                    for (File tarFile : rFiles) {
                                        TarUtils.extractTo(tarFile, dbFile.getParent());
                                    }
                                } else {
                                    TarUtils.extractTo(dbFile, dbFile.getParent());
                                }

                                ZldMobclickAgent.onEvent(mView.getViewContext(),
                                        "Um_Event_ChatAuto", "Um_Key_AutoStep", "第三步解压备份数据");
                            } catch (Exception e) {
                                e.printStackTrace();
                                // The message carries the unpack-failure marker that onError looks
                                // for when choosing the analytics step, and return stops before
                                // onNext.
                                emitter.onError(new LocalDisposeException("解压失败"));
                                return;

                            }
                            ZldMobclickAgent.onEvent(mView.getViewContext(), "Um_Event_ChatAuto", "Um_Key_AutoStep", "第四步解析微信数据库");
                            // Users are looked up again after unpacking. An empty result is still
                            // emitted and shown.
                            list = WxUserLoader.loadWxUserList(dbFile.getParent());
                        }
                        emitter.onNext(list);
                    } else if (RomUtils.isXiaomi()) {
                        if (ListUtils.isNullOrEmpty(list)) {
                            try {
                                // PhoneBackupReader unpacks the Xiaomi backup into the backup's
                                // parent folder, with a trailing separator added to the output
                                // path.
                                String outPath = dbFile.getParent() + File.separator;
                                wechat.PhoneBackupReader.extractXiaomiBackup(dbFile.getPath(), outPath);
                                ZldMobclickAgent.onEvent(mView.getViewContext(), "Um_Event_ChatAuto", "Um_Key_AutoStep", "第二步解压备份数据(小米)");
                            } catch (Exception exception) {
                                // Emits this ROM's variant of the unpack-failure message, which
                                // still contains the marker onError matches on.
                                emitter.onError(new LocalDisposeException("解压失败（小米）"));
                                return;
                            }
                            ZldMobclickAgent.onEvent(mView.getViewContext(), "Um_Event_ChatAuto", "Um_Key_AutoStep", "第三步解析微信数据库(小米)");
                            list = WxUserLoader.loadWxUserList(dbFile.getParent());
                        }
                        emitter.onNext(list);
                    }
                }).compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseObserver<List<WxUserBean>>(mView) {
                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // Picks the analytics step label from the error. The default is
                                // the parse step, and a message containing the unpack-failure
                                // marker selects the unpack step. On Xiaomi both labels are
                                // replaced by that ROM's own parse and unpack steps, so a Xiaomi
                                // unpack failure is labelled as its second step.
                                String outMsg = "第四部解析微信数据库";
                                if (e.getMessage() != null && e.getMessage().contains("解压失败")) {
                                    outMsg = "第三步解压备份数据";
                                }
                                if (RomUtils.isXiaomi()) {
                                    outMsg = "第三步解析微信数据库(小米)";
                                    if (e.getMessage() != null && e.getMessage().contains("解压失败")) {
                                        outMsg = "第二步解压备份数据(小米)";
                                    }
                                }
                                ZldMobclickAgent.onEvent(mView.getViewContext(),
                                        "Um_Event_ChatAuto_Failed",
                                        "Um_Key_EquipmentInfo",
                                        ZldMobclickAgent.getDeviceInfo(),
                                        "Um_Key_AutoStep",
                                        outMsg,
                                        "Um_Key_FailureReason",
                                        e.getMessage()); // 失败
                                // super.onError is not called, so apart from the dialog being
                                // dismissed, the view gets no error callback from this observer.
                                mView.dismissLoadingDialogOfNoCancelable();
                            }

                            @Override
                            public void onNext(List<WxUserBean> list) {
                                // An empty list still reaches showWxUsers after the dialog is
                                // dismissed.
                                mView.dismissLoadingDialogOfNoCancelable();
                                mView.showWxUsers(list);
                            }
                        }));
    }
    @Override
    public void loadBackUpList(boolean isReadDataBase) {
        addSubscription(
                Observable.create((ObservableOnSubscribe<List<BackUpFileBean>>) emitter -> {
                    List<BackUpFileBean> backUpFileBeanList = new ArrayList<>();
                    String rootPath = "";
                    String backupName = "";
                    String appDataName = "";
                    // Each ROM has its own backup root and target file names. On Huawei, both the
                    // main tar and the app-data tar count as backups; on Xiaomi, only the single
                    // .bak file does.
                    if (RomUtils.isHuawei()) {
                        rootPath = paths.BackupDirs.huaweiBackupDir;
                        backupName = "com.tencent.mm_decrypt.tar";
                        appDataName = "com.tencent.mm_appDataTar_decrypt";
                    } else if (RomUtils.isXiaomi()) {
                        rootPath = paths.BackupDirs.xiaomiBackupDir;
                        backupName = "微信(com.tencent.mm).bak";
                    }
                    // 获取所有备份文件
                    File bakFileDir = new File(rootPath);
                    // The expected layout is one folder per backup under rootPath, each folder
                    // holding the backup file.
                    File[] folders = bakFileDir.listFiles();
                    // No backup root (no backup made yet, or another ROM) is an empty list.
                    for (File folder : folders == null ? new File[0] : folders) {
                        // Plain files at the root return null here and are skipped.
                        File[] folderFiles = folder.listFiles();
                        if (folderFiles == null) {
                            continue;
                        }
                        for (File file : folderFiles) {
                            // A folder holding both Huawei target files yields two entries, both
                            // named after that folder.
                            if (file.getName().equals(backupName) || file.getName().equals(appDataName)) {
                                BackUpFileBean backUpFileBean = new BackUpFileBean();
                                backUpFileBean.setPath(file.getPath());
                                backUpFileBean.setSize(FileUtils.getSize(file));
                                // The entry is named after the containing folder, and the sort
                                // below reads that name as a number.
                                backUpFileBean.setName(folder.getName());
                                backUpFileBeanList.add(backUpFileBean);
                            }
                        }
                    }
                    // If any name is not numeric after stripping, Long.valueOf throws. The catch
                    // only prints it, and the list is still emitted, but its order is then not
                    // guaranteed.
                    try {
                        Collections.sort(backUpFileBeanList, (o1, o2) -> {
                            // 按备份名中的数字倒序，最新备份在前
                            String num1 = o1.getName().replace("hw", "").replace("_", "").replace("-", "");
                            String num2 = o2.getName().replace("hw", "").replace("_", "").replace("-", "");
                            long aa = Long.valueOf(num1);
                            long bb = Long.valueOf(num2);
                            if (aa > bb) {
                                return -1;
                            } else if (aa < bb) {
                                return 1;
                            } else {
                                return 0;
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Emits one list and completes. An empty list is a normal result.
                    emitter.onNext(backUpFileBeanList);
                    emitter.onComplete();
                }).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseObserver<List<BackUpFileBean>>(mView) {
                    @Override
                    public void onError(Throwable e) {
                        // Both paths dismiss the cancelable loading dialog, which this method
                        // never shows itself.
                        mView.dismissLoadingDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<BackUpFileBean> backUpFileBeans) {
                        mView.dismissLoadingDialog();
                        // With isReadDataBase, the recovery UI opens and users are loaded from the
                        // first entry, which is the newest when the sort succeeded. With no
                        // backups, only the empty list is shown.
                        if (isReadDataBase) {
                            mView.showRecoveryUI();
                            mView.showBackUpFiles(backUpFileBeans);
                            if (backUpFileBeans.size() > 0) {
                                loadWxUsers(backUpFileBeans.get(0));
                            }
                        } else {
                            mView.showBackUpFiles(backUpFileBeans);
                        }
                    }
                })
        );
    }

}
