/*
 * Shows a look-only copy of the home screen behind a privacy-policy gate. initToolbar checks
 * privacy, stores the install channel in HttpDataChannelUtil and finds the containers.
 * initEventAndData asks the presenter for the common list, and once it arrives, onCommonListLoaded
 * inflates a home layout chosen by page status into ll_container. A short tap opens the privacy
 * dialog. Refusing there leads to the exit dialog, while agreeing stores consent, reveals ll_cover
 * and posts InitAppEvent.
 */
package cn.tortavan.picture.scanner.master.uizxh.otherzxh;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.ChannelUtil;
import app.config.PrivacyHelper;
import dialog.ExitDialog;
import dialog.PrivacyDialog;
import manager.AppManager;
import event.AdEventBus;
import look.LookContract;
import look.OnlyLookPresenter;

import cn.tortavan.picture.scanner.master.R;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.bean.main.GetAdTimePeriodConfigBean;
import cn.misatix.data.http.core.bean.other.ScanFilePathBean;
import cn.misatix.data.http.core.bean.other.ScanFreeUseNumBean;
import cn.misatix.data.http.core.event.other.InitAppEvent;
import cn.misatix.data.http.core.utils.HttpDataChannelUtil;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

import java.util.List;

/**
 * @desc 仅浏览页面，点击任意处弹出隐私政策弹窗
 */
public class OnlyLookActivity extends BaseActivity<OnlyLookPresenter> implements LookContract.LookContractView, View.OnClickListener {
    /**
     * ll_container receives the inflated home layout and is also a click target. ll_cover is made
     * visible only after the user agrees.
     */
    public LinearLayout ll_container, ll_cover;
    /**
     * Both dialogs are created on first use and reused on later shows.
     */
    public PrivacyDialog privacyDialog;
    public ExitDialog exitDialog;

    /**
     * Y of the last ACTION_DOWN, compared with the matching ACTION_UP to tell a tap apart from a
     * scroll.
     */
    public float touchDownY = 0f;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownY = ev.getY();
        }

        //抬起时移动距离较小视为点击
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            float dy_special = ev.getY() - touchDownY;
            // Example: a down at y=200 and an up at y=230 give 30, which is under the 50-pixel
            // limit, so the privacy dialog opens. An up at y=260 gives 60, and nothing opens.
            if (Math.abs(dy_special) < 50) {
                showPrivacyDialog();
            }
            // Every ACTION_UP is consumed here and never passed on to the views. Down and move
            // events still reach them, but a view's click listener cannot complete from a touch.
            return true;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void inject() {
        // Keeps a presenter that is already set and creates one only when none exists.
        mPresenter = (mPresenter == null) ? new OnlyLookPresenter() : mPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_only_look;
    }

    @Override
    public void initEventAndData() {
        // onCommonListLoaded dismisses this loading dialog and builds the content; onLoadError
        // only dismisses it.
        showLoadingDialog();
        mPresenter.getCommonList();
    }

    @Override
    public void initToolbar() {
        PrivacyHelper.checkPrivacy(this);

        // The channel is read from the activity and stored in HttpDataChannelUtil before the views
        // are looked up.
        String channel = ChannelUtil.getChannel(mActivity);
        HttpDataChannelUtil.setChannel(channel);
        initView();
    }

    public final void initView() {
        ll_container = findViewById(R.id.ll_container);
        ll_cover = findViewById(R.id.ll_cover);
        // ll_container and ll_cover must be found here before initContentView or onAgree use them.
        ll_container.setOnClickListener(this);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        showPrivacyDialog();
    }

    @Override
    public void onInitSuccess() {

    }

    @Override
    public void onScanFilePath(ScanFilePathBean bean) {

    }

    @Override
    public void onPrivacyFlag(boolean flag) {

    }

    @Override
    public void onCheckComplete() {

    }

    @Override
    public void onLoadError() {
        dismissLoadingDialog();
    }

    @Override
    public void onAdTimePeriodConfig(List<GetAdTimePeriodConfigBean> bean) {

    }

    @Override
    public void onScanFreeUseNum(ScanFreeUseNumBean bean) {

    }

    /**
     * Picks the home layout from the page status: 4 uses fragment_tool, 9 and 10 use
     * fragment_home_page, and anything else uses fragment_home_check.
     */
    public final void initContentView() {

        // Read once and used by both switches, so the layout choice and the per-status hiding
        // always agree.
        int pageStatus = SimplifyUtil.getPageStatus();
        View selfView = LayoutInflater.from(OnlyLookActivity.this).inflate(R.layout.fragment_home_check, null, false);
        selfView.setOnClickListener(this);

        View view = null;
        switch (pageStatus) {

            case 4:
                view = LayoutInflater.from(OnlyLookActivity.this).inflate(R.layout.fragment_tool, null, false);
                break;
            case 9:
            case 10:
                view = LayoutInflater.from(OnlyLookActivity.this).inflate(R.layout.fragment_home_page, null, false);
                break;
            default:
                view = LayoutInflater.from(OnlyLookActivity.this).inflate(R.layout.fragment_home_check, null, false);
                break;
        }
        // The inflated layout becomes the visible content inside ll_container.
        ll_container.addView(view);
        // These lookups may be null for a layout that lacks the id. Only the switch below uses
        // them, each for specific statuses.
        final View llWxQqRecovery = view.findViewById(R.id.ll_wx_qq_recovery);
        final View llDataRecover = view.findViewById(R.id.ll_data_recover);
        final TextView tvWxRecoverTitle = view.findViewById(R.id.tv_wx_recover_title);
        final View tvTag1 = view.findViewById(R.id.tv_tag1);
        final View tvTag2 = view.findViewById(R.id.tv_tag2);
        final View tvWxMfty = view.findViewById(R.id.tv_wx_mfty);
        final View ll_tool_clear = view.findViewById(R.id.ll_tool_clear);


        TextView tvButtonText = view.findViewById(R.id.tv_button_text);
        // The null guard skips a layout without tv_button_text instead of failing.
        if (tvButtonText != null) {
            tvButtonText.setText(SimplifyUtil.getButtonText());
        }

        final View llContainerRecover = view.findViewById(R.id.ll_container_recover);
        final View llChatRecovery = view.findViewById(R.id.ll_chat_recovery);
        // Example: status 1 shows ll_wx_qq_recovery, hides ll_data_recover, both tags and
        // tv_wx_mfty, and sets the row title. Statuses 2, 4 and 5 have no case here, so only the
        // button text above applies to them.
        switch (pageStatus) {

            case 1:
                llWxQqRecovery.setVisibility(View.VISIBLE);
                llDataRecover.setVisibility(View.GONE);
                tvWxRecoverTitle.setText("微信数据恢复");
                tvTag1.setVisibility(View.GONE);
                tvTag2.setVisibility(View.GONE);
                tvWxMfty.setVisibility(View.GONE);
                break;
            case 3:
                llChatRecovery.setVisibility(View.GONE);
                break;
            case 6:
                llContainerRecover.setVisibility(View.GONE);
                break;
            case 7:
                llChatRecovery.setVisibility(View.GONE);
                ll_tool_clear.setVisibility(View.GONE);
                break;
            case 8:
                llContainerRecover.setVisibility(View.GONE);
                llChatRecovery.setVisibility(View.GONE);
                break;
            case 9:
            case 10:
                TextView tvButtonText2 = view.findViewById(R.id.tv_button_text);
                tvButtonText2.setText(SimplifyUtil.getButtonText());
                break;
        }
    }

    @Override
    public void onCommonListLoaded() {
        dismissLoadingDialog();
        initContentView();
    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onRetry() {

    }

    public final void showExitDialog() {
        // Built once with fixed text and buttons. Back presses and outside taps cannot dismiss it,
        // so only its two buttons close it.
        if (exitDialog == null) {
            exitDialog = new ExitDialog(mActivity, "我们非常重视对您个人信息的保护，承诺严格按照隐私政策保护及处理您的信息，如不同意该政策，很遗憾我们将无法提供服务", "再次查看", "退出应用");
            exitDialog.setButtonStyle(2);
            exitDialog.setCancelable(false);
            exitDialog.setCanceledOnTouchOutside(false);
        }
        // A fresh listener is attached on each show. Its callbacks use the exitDialog field, which
        // is already set by that point.
        exitDialog.setOnDialogClickListener(new ExitDialog.ExitDialogListener() {
            @Override
            public void onConfirm() {
                exitDialog.dismiss();
                // Cancel returns to the privacy dialog, so the two dialogs keep alternating until
                // the app is exited here or privacy is accepted.
                AppManager.getInstance().exitApp();
            }

            @Override
            public void onCancel() {
                exitDialog.dismiss();
                showPrivacyDialog();
            }
        });
        exitDialog.show();
    }

    public final void showPrivacyDialog() {
        // Like the exit dialog, this is created once and is not cancelable, so the user must pick
        // one of its actions.
        if (privacyDialog == null) {
            privacyDialog = new PrivacyDialog(this);
            privacyDialog.setCancelable(false);
            privacyDialog.setCanceledOnTouchOutside(false);
        }
        privacyDialog.setmOnDialogClickListener(new PrivacyDialog.PrivacyDialogListener() {
            @Override
            public void onRefuse() {
                // Refuse stores is_agree_privacy as false and moves on to the exit dialog.
                privacyDialog.dismiss();
                SPCommonUtil.set("is_agree_privacy", false);
                showExitDialog();
            }

            @Override
            public void onAgree() {
                // Agree stores is_agree_privacy as true, shows the cover, and posts InitAppEvent.
                ll_cover.setVisibility(View.VISIBLE);
                privacyDialog.dismiss();
                SPCommonUtil.set("is_agree_privacy", true);
                AdEventBus.getInstance().post(new InitAppEvent());
            }

            @Override
            public void onViewDetail() {
                // Viewing details only closes the dialog and records no choice. The next short tap
                // reopens it.
                privacyDialog.dismiss();
            }
        });
        privacyDialog.show();
    }
}
