/*
 * Feedback screen on BaseActivity with a plain BasePresenter, used only to track the request's
 * subscription. A tap on submit reads and trims both fields and passes them to submit. submit
 * rejects empty content, shows the loading dialog and sends the text built by
 * CheckPresenter.feedbackText on RxUtils schedulers. On the reply it hides the dialog, shows the
 * server's message and closes the screen on status 1.
 */
package cn.misatix.app.general.module.mvp.feedback;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import base.BasePresenter;
import cn.misatix.app.general.module.R;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.bean.BaseResponse;
import cn.misatix.data.http.core.http.DataManager;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import mvp.CheckPresenter;
import view.BaseView;

/** The feedback screen: a text and a contact, sent to the backend; a sent one closes the screen. */
public class FeedBackActivity extends BaseActivity<BasePresenter<BaseView>> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void inject() {
        // Created in inject so that BaseActivity attaches it, and detachView later disposes a
        // pending request if the screen closes first.
        mPresenter = new BasePresenter<>();
    }

    @Override
    public void initToolbar() {
        ((TextView) findViewById(R.id.tv_navigation_bar_center)).setText("意见反馈");
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(v -> finish());
    }

    @Override
    public void initEventAndData() {
        // The fields are read when the button is tapped, not when the listener is set.
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit(
                ((EditText) findViewById(R.id.et_content)).getText().toString().trim(),
                ((EditText) findViewById(R.id.et_contact)).getText().toString().trim()));
    }

    private void submit(String input, String contact) {
        // Only the content is required. Since trim runs first, "   " becomes "" and is rejected;
        // an empty contact is sent as is.
        if (TextUtils.isEmpty(input)) {
            showToast("请输入反馈内容");
            return;
        }
        // Shown only after validation passes, so a rejected submit never leaves a dialog up.
        showLoadingDialog();
        mPresenter.addSubscription(DataManager.getInstance().getApiService()
                .feedBackAdd("", CheckPresenter.feedbackText(contact, input))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        // super keeps BaseObserver's own error handling; the dialog is then hidden
                        // so the user can try again.
                        super.onError(e);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        dismissLoadingDialog();
                        showToast(response.getMsg());
                        // Any other status keeps the screen open with the entered text.
                        if (response.getStatus() == 1) {
                            finish();
                        }
                    }
                }));
    }
}
