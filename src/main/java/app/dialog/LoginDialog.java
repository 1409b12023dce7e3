/*
 * Collects an order number and a phone number, checks them along with the agreement box, then logs
 * in over the network. login chains two requests: pcLogin returns a token and a user id, which are
 * stored, and then pcUserDetail loads the user's details. On success the details are stored, a
 * LoginEvent is posted on AdEventBus, an analytics event is sent and the dialog closes. On failure
 * the error message is toasted and the dialog stays open. A loading tip, built on first use,
 * covers the requests in both outcomes.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.http.core.bean.auth.LoginBean;
import cn.misatix.data.http.core.bean.auth.UserDetailBean;
import cn.misatix.data.http.core.event.auth.LoginEvent;
import cn.misatix.data.http.core.http.DataManager;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.ZldMobclickAgent;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.reactivex.disposables.CompositeDisposable;

import app.config.ToastUtil;

import event.AdEventBus;

public class LoginDialog {
    public Context context;
    public AlertDialog dialog;

    public int state = -1;
    public int unsetState = -2;
    /**
     * Defaults to false, so a tap outside does not close the dialog unless
     * setCancelOnTouchOutside(true) is called.
     */
    public boolean cancelOnTouchOutside = false;

    public CheckBox agreementCheck;
    /**
     * Mirrors the checkbox; onLoginClick refuses to send a request while this is false.
     */
    public boolean agreed = false;
    public EditText orderSnInput, phoneInput;
    /**
     * Created on the first showLoading call and reused afterwards.
     */
    public QMUITipDialog loadingDialog;

    public LoginDialog(Context context) {
        this.context = context;
        initView();
    }

    public final void initView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_login_pc, null);
        orderSnInput = (EditText) view.findViewById(R.id.ed_order_sn);
        phoneInput = (EditText) view.findViewById(R.id.ed_phone);
        // Places the cursor after any text already in the order-number field.
        orderSnInput.setSelection(orderSnInput.getText().toString().length());
        phoneInput.setOnClickListener(this::onPhoneClick);
        agreementCheck = (CheckBox) view.findViewById(R.id.cb_agrreement);
        agreementCheck.setOnCheckedChangeListener(this::onAgreementChanged);
        view.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        view.findViewById(R.id.btn_login).setOnClickListener(this::onLoginClick);

        builder.setView(view);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    /**
     * The order number is checked before the phone, so with both empty only the first toast
     * appears. Nothing is sent until both are non-empty and the agreement is ticked. A value of
     * only spaces still passes isEmpty.
     */
    private void onLoginClick(View view) {
        KeyboardUtils.hideSoftInput(view);
        String orderSn = orderSnInput.getText().toString();
        String phone = phoneInput.getText().toString();
        if(TextUtils.isEmpty(orderSn)) {
            ToastUtil.show("请输入订单号");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
            return;
        }
        if (!agreed) {
            ToastUtil.show("请先阅读并同意用户协议和隐私政策");
            return;
        }
        login(orderSn, phone);
    }

    private void onCloseClick(View view) {
        dismissDialog();
    }

    private void onPhoneClick(View view) {
        // Moves the cursor to the end of the phone text on each tap.
        phoneInput.setSelection(phoneInput.getText().toString().length());
        phoneInput.setFocusable(true);
    }

    private void onAgreementChanged(CompoundButton compoundButton, boolean isChecked) {
        // Reads the state from the button itself, which matches isChecked.
        agreed = compoundButton.isChecked();
    }


    public final void login(String orderSn, String phone) {
        // The loading tip stays up until onNext or onError dismisses it.
        showLoading();
        // Each call starts a fresh request chain. Note that pcLogin takes the phone first and the
        // order number second.
        new CompositeDisposable().add(DataManager.getInstance()
                .pcLogin(phone, orderSn)
                .compose(RxUtils.handleResult())
                .flatMap((LoginBean bean) -> {
                    // Store the session first, then load the user's details with it
                    SPUserUitl.set("token", bean.getToken());
                    // These are stored before the detail request is made, so they stay saved even
                    // if that second request fails.
                    SPUserUitl.set("user_id", bean.getUser_id());
                    return DataManager.getInstance().pcUserDetail();
                })
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<UserDetailBean>(null) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        dismissLoading();
                        // The dialog stays open so the user can correct the input and retry.
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(UserDetailBean data) {
                        dismissLoading();
                        // The details are saved before the event is posted and the user id is
                        // read, so listeners and the analytics call see the new user.
                        SPUserUitl.setData(data);
                        ToastUtil.show("登录成功");
                        AdEventBus.getInstance().post(new LoginEvent());
                        ZldMobclickAgent.onEvent(context, "Um_Event_LoginSucceeded", "Um_Key_LoginMode", "订单号登录", "Um_Key_UserID", SimplifyUtil.getUserId());
                        // The dialog is closed last, after all the success side effects.
                        dismissDialog();
                    }
                }));
    }

    public void setCancelable(boolean flag) {
        // Not stored, unlike the outside-touch flag, so show does not reapply it.
        dialog.setCancelable(flag);
    }

    public void setMode(int mode) {
        state = mode;
    }

    /**
     * Window attributes are changed only after show(). The width is the screen width less 120. Outside-touch
     * cancelling is reapplied from the field on every show.
     */
    public void show() {

        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth() - 120;
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.getWindow().setAttributes(params);
    }

    public void setCancelOnTouchOutside(boolean cancel) {
        cancelOnTouchOutside = cancel;
        if (dialog != null) {
            // Applies at once when the dialog exists; the field keeps the value for the next show.
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public final void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new QMUITipDialog.Builder(context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载")
                    .create();
        }

        loadingDialog.show();
    }

    public final void dismissLoading() {
        // showLoading must have run first, otherwise loadingDialog is null. Here it is called only
        // from login's callbacks, after login has shown the tip.
        loadingDialog.dismiss();
    }

}
