/*
 * Phone and SMS-code sign-in built on BaseActivity's hooks: getLayoutId gives the layout, inject
 * makes the presenter, and initToolbar and initEventAndData wire the title, back arrow and two
 * buttons. sendCode asks the server for a code. login trades phone and code for a token, saves
 * token and user id, then fetches the user's details in the same Rx chain. Every request is added
 * to mPresenter so it ends with the screen. Only a details response counts as success; a failure
 * at any step ends in onError.
 */
package cn.tortavan.picture.scanner.master.uizxh.loginzxh;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import app.config.ToastUtil;
import base.BasePresenter;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.bean.auth.LoginBean;
import cn.misatix.data.http.core.bean.auth.UserDetailBean;
import cn.misatix.data.http.core.event.auth.LoginEvent;
import cn.misatix.data.http.core.http.ApiService;
import cn.misatix.data.http.core.http.DataManager;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;
import cn.tortavan.picture.scanner.master.R;
import event.AdEventBus;
import view.BaseView;

/** Sign-in by phone number and SMS code; on success the user is stored, LoginEvent posted and the screen closed. */
public class ZxhLoginActivity extends BaseActivity<BasePresenter<BaseView>> {
    public EditText edPhone, edCode;
    /**
     * Taken from the DataManager singleton when the activity object is made, before any view
     * exists.
     */
    private final ApiService apiService = DataManager.getInstance().getApiService();

    @Override
    public int getLayoutId() {
        return R.layout.activity_zxh_login;
    }

    @Override
    public void inject() {
        // A plain presenter: it holds this screen's requests and drops them when the screen goes.
        mPresenter = new BasePresenter<>();
    }

    @Override
    public void initToolbar() {
        ((TextView) findViewById(R.id.tv_navigation_bar_center)).setText("登录");
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(v -> finish());
    }

    @Override
    public void initEventAndData() {
        edPhone = findViewById(R.id.ed_phone);
        edCode = findViewById(R.id.ed_code);
        findViewById(R.id.tv_get_code).setOnClickListener(v -> sendCode());
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
    }

    /**
     * Checks only that the phone field is non-empty; its text is sent as typed. The success value
     * is ignored, so the toast is shown on completion.
     */
    public void sendCode() {
        String phone = edPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
            return;
        }
        mPresenter.addSubscription(apiService.sendSmsCode(phone)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onComplete() {
                        ToastUtil.show("验证码已发送");
                    }
                }));
    }

    public void login() {
        String phone = edPhone.getText().toString();
        String code = edCode.getText().toString();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            ToastUtil.show("请输入手机号和验证码");
            return;
        }
        // The dialog is closed in onNext on success and in onError on failure.
        showLoadingDialog();
        mPresenter.addSubscription(apiService.phoneLogin(phone, code)
                .compose(RxUtils.handleResult())
                .flatMap((LoginBean bean) -> {
                    SPUserUitl.set("token", bean.getToken());
                    SPUserUitl.set("user_id", bean.getUser_id());
                    return apiService.userDetail();
                })
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<UserDetailBean>(this) {
                    @Override
                    public void onNext(UserDetailBean user) {
                        dismissLoadingDialog();
                        SPUserUitl.setData(user);
                        ToastUtil.show("登录成功");
                        AdEventBus.getInstance().post(new LoginEvent());
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first with the error, then the dialog opened in
                        // login is closed.
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                }));
    }
}
