/*
 * Runs the app settings screen. initEventAndData picks which rows show from login state, mode and
 * flags read through SimplifyUtil, shows the stored ICP text, and wires the personal ad switch.
 * onViewClicked maps each handled id to navigation, a dialog or a presenter call. The logout and
 * revoke dialogs are built lazily and then reused. Confirming logout revokes Weixin and QQ
 * authorization before mPresenter.logout, and the revoke path clears stored privacy consent and
 * exits the app.
 */
package cn.tortavan.picture.scanner.master.uizxh.myzxh.activityzxh;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltaro.zldkj.zldadlibrary.ttad.TTAdManagerHolder;
import cn.tortavan.picture.scanner.master.R;
import cn.misatix.app.general.module.mvp.permissionset.PermissionSettingActivity;
import cn.misatix.data.business.base.base.BaseServiceActivity;
import cn.misatix.data.business.base.mvp.webview.CommonWebviewActivity;
import cn.misatix.data.http.core.event.adevent.PersonalityRecommendAdUpdataEvent;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.misatix.recover.business.ad.mvp.personalad.PersonalAdSetActivity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import app.config.AppLinkHelper;
import app.config.PrivacyHelper;

import dialog.ExitDialog;

import ad.AdManager;

import manager.AppManager;
import event.AdEventBus;

import presenter.AppSetContract;
import presenter.AppSetPresenter;

public class ZxhAppSetActivity extends BaseServiceActivity<AppSetPresenter> implements AppSetContract.AppSetView {
    @BindView(R.id.tv_navigation_bar_center)
    public TextView tvNavigationBarCenter;
    @BindView(R.id.btn_logout)
    public Button btnLogout;
    @BindView(R.id.sw_personal)
    public Switch swPersonal;
    @BindView(R.id.ll_item_personal)
    public LinearLayout llItemPersinal;
    @BindView(R.id.ll_item_appeal)
    public LinearLayout llItemAppeal;
    @BindView(R.id.ll_item_refound)
    public LinearLayout llItemRefound;
    @BindView(R.id.line_appeal)
    public View lineAppeal;
    @BindView(R.id.line_refound)
    public View lineRefound;
    @BindView(R.id.ll_item_unsubscribe)
    public LinearLayout llItemUnsubscribe;
    @BindView(R.id.tv_item_appeal)
    public TextView tvItemAppeal;
    @BindView(R.id.tv_item_refound)
    public TextView tvItemRefound;
    @BindView(R.id.tv_icp)
    public TextView tv_icp;
    /**
     * Both dialogs start null, are built on their first show with a fixed listener, and are reused
     * after that.
     */
    public ExitDialog logoutDialog;
    public ExitDialog revokeDialog;

    @Override
    public void initToolbar() {
        PrivacyHelper.setStatusBarColor(this,getWindow(), R.color.bg_app, R.color.bg_app);
        tvNavigationBarCenter.setText("App设置");

    }

    @Override
    public void initEventAndData() {
        // The logout button and the account deletion row both follow checkLogin, so they appear or
        // hide together.
        if (SimplifyUtil.checkLogin()) {
            btnLogout.setVisibility(View.VISIBLE);
            llItemUnsubscribe.setVisibility(View.VISIBLE);
        } else {
            btnLogout.setVisibility(View.GONE);
            llItemUnsubscribe.setVisibility(View.GONE);
        }
        tvItemAppeal.setText(SimplifyUtil.getAppealTitle());
        tvItemRefound.setText(SimplifyUtil.getRefoundTitle());
        // When checkMode returns true, the appeal and refund rows and their divider lines are
        // hidden whatever the show flags say. Otherwise each row and its line follow the same
        // flag, so a divider never shows without its row.
        if (!SimplifyUtil.checkMode()) {
            llItemAppeal.setVisibility(SimplifyUtil.isShowAppeal() ? View.VISIBLE : View.GONE);
            llItemRefound.setVisibility(SimplifyUtil.isShowRefound() ? View.VISIBLE : View.GONE);
            lineAppeal.setVisibility(SimplifyUtil.isShowAppeal() ? View.VISIBLE : View.GONE);
            lineRefound.setVisibility(SimplifyUtil.isShowRefound() ? View.VISIBLE : View.GONE);
        } else {
            llItemAppeal.setVisibility(View.GONE);
            llItemRefound.setVisibility(View.GONE);
            lineAppeal.setVisibility(View.GONE);
            lineRefound.setVisibility(View.GONE);
        }
        initPersonalAdSwitch();

        // The ICP text defaults to an empty string. When it is empty the row is hidden, so the
        // label built around it is never shown with a blank number.
        String icp = (String) SPCommonUtil.get("icp_show_text","");
        tv_icp.setText("ICP备案号："+icp+" >");
        tv_icp.setVisibility(TextUtils.isEmpty(icp)?View.GONE:View.VISIBLE);

    }

    @Override
    public void inject() {
        // Creates the presenter only once; a repeated inject keeps the existing instance.
        if (mPresenter == null) mPresenter = new AppSetPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_set;
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @OnClick({R.id.iv_navigation_bar_left, R.id.ll_item_unsubscribe, R.id.btn_logout, R.id.ll_item_clear, 2131297199, R.id.tv_icp,
            R.id.ll_item_personal, R.id.ll_item_permission, R.id.ll_item_refound, R.id.ll_item_appeal, 2131297202, R.id.ll_recall})
    public void onViewClicked(View view) {
        // When isFastRepeatClick returns true, the click is dropped before any branch runs.
        if (isFastRepeatClick()) return;
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                onBackClick();
                break;
            case R.id.btn_logout:
                showLogoutDialog();
                break;
            case R.id.ll_item_unsubscribe:
                startActivity(ZxhDelUserActivity.class);
                break;
            case R.id.ll_item_clear:
                mPresenter.clear();
                break;
            case R.id.ll_item_permission:
                //权限设置
                startActivity(PermissionSettingActivity.class);
                break;
            case R.id.ll_recall:
                //撤回
                showRevokeDialog();
                break;
            case R.id.ll_item_personal:
                startActivity(PersonalAdSetActivity.class);
                break;
            case R.id.ll_item_appeal:
                // The appeal and refund pages open in the shared webview with the same titles
                // their rows display.
                startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(AppLinkHelper.getAppealUrl(), SimplifyUtil.getAppealTitle()));
                break;
            case R.id.ll_item_refound:
                startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(AppLinkHelper.getRefundUrl(), SimplifyUtil.getRefoundTitle()));
                break;

            case R.id.tv_icp:
                // The ICP link comes from the icp_url preference with an empty title; a missing
                // key gives an empty URL.
                startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms((String) SPCommonUtil.get("icp_url",""), ""));
                break;
            default:
                break;
        }
    }

    public final void initPersonalAdSwitch() {
        // status defaults to 1, which hides the row, and isOn defaults to true. status is final so
        // the lambda captures the value read here; a later change to the stored status is not seen
        // until this method runs again.
        final int status = (int) SPCommonUtil.get("personal_ad_status", 1);
        boolean isOn = (boolean) SPCommonUtil.get("personal_ad_on", true);
        llItemPersinal.setVisibility(status == 1 ? View.GONE : View.VISIBLE);
        // setChecked runs before the listener is attached, so restoring the saved state on the
        // first call does not write it back or trigger an ad refresh.
        swPersonal.setChecked(isOn);
        // Each toggle stores the new state and calls TTAdManagerHolder.updatePersonalData only
        // when status is 3. In every case it then refreshes AdManager and posts
        // PersonalityRecommendAdUpdataEvent on AdEventBus. With status 2, for example, only the
        // store, refresh and post happen.
        swPersonal.setOnCheckedChangeListener((compoundButton, b) -> {
            SPCommonUtil.set("personal_ad_on", b);
            if (status == 3) {
                //显示个性化推荐广告
                TTAdManagerHolder.updatePersonalData(b);
            }
            AdManager.getInstance().refresh(mActivity);
            AdEventBus.getInstance().post(new PersonalityRecommendAdUpdataEvent());
        });

    }


    /**
     * 撤回弹窗
     */
    public final void showRevokeDialog() {
        // The dialog and its listener are created on the first call only; later calls just show
        // the same instance.
        if (revokeDialog == null) {
            revokeDialog = new ExitDialog(ZxhAppSetActivity.this, "撤回同意将退出本应用，我们无法再继续为您提供服务", "撤回并退出", "继续使用");
            revokeDialog.setOnDialogClickListener(new ExitDialog.ExitDialogListener() {
                @Override
                public void onCancel() {
                    // In this dialog, onCancel is the branch that withdraws consent and leaves the
                    // app, while onConfirm only closes the dialog.
                    revokeDialog.dismiss();
                    // Consent is marked withdrawn before the app closes, so the next start asks
                    // for it again.
                    SPCommonUtil.set("is_agree_privacy", false);
                    AppManager.getInstance().exitApp();

                }

                @Override
                public void onConfirm() {
                    revokeDialog.dismiss();
                }
            });
        }
        revokeDialog.show();
    }

    public final void showLogoutDialog() {
        if (logoutDialog == null) {
            logoutDialog = new ExitDialog(mActivity, "确定退出登录吗？",  "取消","确定");
            logoutDialog.setOnDialogClickListener(new ExitDialog.ExitDialogListener() {
                @Override
                public void onCancel() {
                    logoutDialog.dismiss();
                }

                @Override
                public void onConfirm() {
                    // Dismisses first, then asks UMShareAPI to delete the Weixin and QQ
                    // authorization before the presenter logs out. Because authListener ignores
                    // every result, a failed revocation does not stop the logout.
                    logoutDialog.dismiss();
                    UMShareAPI.get(mActivity).deleteOauth(mActivity, SHARE_MEDIA.WEIXIN, authListener);
                    UMShareAPI.get(mActivity).deleteOauth(mActivity, SHARE_MEDIA.QQ, authListener);
                    mPresenter.logout();
                }
            });
        }
        logoutDialog.show();
    }
    /**
     * All four callbacks are empty, so nothing in this class acts on the result of either
     * deleteOauth call.
     */
    public UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };


}
