/*
 * Acts as the launch screen: it gates startup on a stored privacy-consent flag, starts remote
 * configuration requests through the presenter once consent exists, and then either shows a splash
 * ad or asks the presenter to load data before moving to the main screen. Consent passes through a
 * privacy dialog and an exit dialog that hand control back and forth until the user agrees or
 * quits. Presenter callbacks save the returned free-use counts, scan paths and ad time periods
 * into their utilities. The resumed flag is shared between the lifecycle methods and enterMain, so
 * navigation happens only while the activity is in the foreground.
 */
package cn.tortavan.picture.scanner.master.uizxh.otherzxh;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.daltaro.zldkj.zldadlibrary.AdManager;
import cn.daltaro.zldkj.zldadlibrary.AdRuleDataGetManager;
import cn.daltaro.zldkj.zldadlibrary.ZldADInitializer;
import cn.daltaro.zldkj.zldadlibrary.listener.SplashADListener;
import cn.tortavan.picture.scanner.master.R;
import cn.tortavan.picture.scanner.master.appzxh.ZxhApp;
import cn.tortavan.picture.scanner.master.uizxh.mainzxh.activityzxh.ZxhMainActivity;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.bean.main.GetAdTimePeriodConfigBean;
import cn.misatix.data.http.core.bean.other.ScanFilePathBean;
import cn.misatix.data.http.core.bean.other.ScanFreeUseNumBean;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import presenter.WelPresenter;
import presenter.WelContract;

import dialog.PrivacyDialog;
import dialog.ExitDialog;

import util.FreeUseNumUtil;
import util.ScanFilePathUtil;

import adconfig.AdTimePeriods;

import ad.AdGate;

import adview.SplashAdView;

public class ZxhWelActivity extends BaseActivity<WelPresenter> implements WelContract.WelView {


    @BindView(R.id.ad_container)
    public FrameLayout adContainer;
    /**
     * Both dialogs are created lazily and reused, so reopening them keeps their non-cancelable
     * settings.
     */
    public PrivacyDialog privacyDialog;
    public ExitDialog exitDialog;

    /**
     * Works as a two-arrival latch: onResume or a first enterMain call sets it, and onPause clears
     * it. enterMain navigates only when it finds the flag already set.
     */
    public boolean resumed = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initEventAndData() {
        // A missing key defaults to false, so a fresh install sees the privacy dialog before any
        // data request is made.
        boolean agree = (boolean) SPCommonUtil.get("is_agree_privacy", false);
        if (!agree) {
            showPrivacyDialog();
        }else{
            initAppData();
        }
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void inject() {
        // The null check keeps a presenter that is already assigned instead of replacing it.
        if (mPresenter == null) {
            mPresenter = new WelPresenter();
        }
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy so the ad-config update is torn down while the activity is
        // still valid.
        AdRuleDataGetManager.getInstance().destoryOfUpdatAdConfig();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed so the user cannot leave the welcome screen during consent or
        // the ad. Other keys pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Clearing the latch here means an ad callback that fires while the activity is in the
        // background only sets the flag, which defers navigation to the next onResume.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: the ad is dismissed while paused, so enterMain sets resumed to true. On return
        // this branch sees true, and enterMain opens the main screen.
        if (resumed)
            enterMain();
        resumed = true;
    }

    public final void showAd() {
        // When AdGate refuses for argument 1, the splash is skipped and enterMain proceeds as if
        // the ad had finished.
        if (!AdGate.shouldShowAd(1)) {
            enterMain();
            return;
        }
        AdManager.getInstance().showSplashAd(this, 0, adContainer, new SplashADListener() {
            @Override
            public void onADDismissed() {
                enterMain();
            }

            @Override
            public void onAdError() {
                enterMain();
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdTimeout() {
                enterMain();
            }

            @Override
            public void onAdSkip() {
                enterMain();
            }

            @Override
            public void onAdShow() {
                // Once the ad reports it is showing, the custom view is added to the same
                // container on top of the ad content.
                View splashView = SplashAdView.createAdView(ZxhWelActivity.this, null);
                FrameLayout.LayoutParams layoutparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                adContainer.addView(splashView, layoutparams);
            }

        });
    }

    @Override
    public void goToMain() {
        // Unlike enterMain, this path ignores the latch and does not write the first-install
        // marker.
        if (isFinishing()) {
            return;
        }
        startActivity(ZxhMainActivity.class);
        finish();
    }

    @Override
    public void onFreeUseNumLoaded(ScanFreeUseNumBean data) {
        FreeUseNumUtil.saveFreeUseNum(data);
    }

    @Override
    public void onAdComplete() {
        enterMain();
    }

    @Override
    public void onScanFilePath(ScanFilePathBean data) {
        ScanFilePathUtil.saveScanFilePath(data);
    }

    @Override
    public void onAdTimePeriodConfig(List<GetAdTimePeriodConfigBean> data) {
        AdTimePeriods.getInstance().setAdConfigList(data);
    }

    public final void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = new ExitDialog(mActivity,
                    "\u6211\u4eec\u975e\u5e38\u91cd\u89c6\u5bf9\u60a8\u4e2a\u4eba\u4fe1\u606f\u7684\u4fdd\u62a4\uff0c\u627f\u8bfa\u4e25\u683c\u6309\u7167\u9690\u79c1\u653f\u7b56\u4fdd\u62a4\u53ca\u5904\u7406\u60a8\u7684\u4fe1\u606f\uff0c\u5982\u4e0d\u540c\u610f\u8be5\u653f\u7b56\uff0c\u5f88\u9057\u61be\u6211\u4eec\u5c06\u65e0\u6cd5\u63d0\u4f9b\u670d\u52a1",
                    "\u518d\u6b21\u67e5\u770b", "\u9000\u51fa\u5e94\u7528");
            exitDialog.setButtonStyle(2);
            exitDialog.setCancelable(false);
            exitDialog.setCanceledOnTouchOutside(false);
        }

        // The listener is reattached on every call, so each showing gets callbacks tied to the
        // current dialog.
        exitDialog.setOnDialogClickListener(new ExitDialog.ExitDialogListener() {
            @Override
            public void onConfirm() {
                exitDialog.dismiss();
                finish();
            }

            @Override
            public void onCancel() {
                exitDialog.dismiss();
                // Cancel returns to the privacy dialog, so the user loops between the two dialogs
                // until agreeing or confirming exit.
                showPrivacyDialog();
            }
        });
        exitDialog.show();
    }

    public final void showPrivacyDialog() {
        if (privacyDialog == null) {
            privacyDialog = new PrivacyDialog(this);
            privacyDialog.setCancelable(false);
            privacyDialog.setCanceledOnTouchOutside(false);
        }
        privacyDialog.setmOnDialogClickListener(new PrivacyDialog.PrivacyDialogListener() {
            @Override
            public void onRefuse() {
                privacyDialog.dismiss();
                // Refusal stores false explicitly, so the next launch asks again.
                SPCommonUtil.set("is_agree_privacy", false);
                showExitDialog();
            }

            @Override
            public void onAgree() {
                privacyDialog.dismiss();
                SPCommonUtil.set("is_agree_privacy", true);
                // Libraries are initialized only after consent, and before initAppData issues its
                // requests.
                ZxhApp.getInstance().initLibs();
                initAppData();
            }

            @Override
            public void onViewDetail() {
                startActivity(OnlyLookActivity.class);
            }
        });
        privacyDialog.show();
    }

    // Opens the main screen only once the flag is already set; otherwise just sets it.
    public final void enterMain() {
        // Example: onResume sets resumed to true, then the ad's onADDismissed calls here and
        // navigates. If the ad finished before the first onResume, this call only sets the flag,
        // and onResume then calls back here to navigate.
        if (resumed) {

            if (isFinishing()) {
                return;
            }
            // Written just before leaving, so the first-install marker changes only when the main
            // screen is actually opened.
            SPCommonUtil.set("is_first_install_app", 0);
            startActivity(ZxhMainActivity.class);
            finish();
        } else {
            resumed = true;
        }
    }

    @Override
    public void onAgreePrivacy() {
        // Setting the latch first means the next enterMain opens the main screen immediately
        // instead of waiting for another onResume.
        resumed = true;
        ZxhApp.getInstance().initLibs();
        initAppData();
    }

    @Override
    public void onPrivacyRefused() {

    }

    /**
     * 初始化应用相关数据
     */
    public final void initAppData() {
        SimplifyUtil.getAndroidID();
        AdRuleDataGetManager.getInstance().updataAdConfigInfo();
        // Config types 3 and 2 are requested separately. This method issues each request in turn
        // and neither waits for nor combines their results.
        mPresenter.requestConfig(3);
        mPresenter.requestConfig(2);
        mPresenter.requestFreeUseNum();
        mPresenter.getCommonList();
        mPresenter.requestAdTimeConfig();
        mPresenter.requestScanFilePath();
    }

    @Override
    public void onStateChanged(boolean isVip) {
    }

    @Override
    public void requestData() {
        mPresenter.loadAllData();
    }

    @Override
    public void checkAndStart() {
        // If any of these ad switches is on, the ad library gets its deferred initialization
        // before the splash decision.
        if (SimplifyUtil.isShowAdFreeReorecover() || SimplifyUtil.isShowAdFreeRepair() || SimplifyUtil.isShowAdDelete()
                || SimplifyUtil.isShowScanPuaseAd() || SimplifyUtil.isShowPreviewDelAd()
                || SimplifyUtil.isShowAdDelete() || SimplifyUtil.isShowAdRecoverComplete()) {
            ZldADInitializer.lateInit();
        }
        // checkMode, or a logged-in user with ads closed, bypasses the splash and goes straight to
        // loadAllData.
        if (SimplifyUtil.checkMode()) {
            mPresenter.loadAllData();
        } else {
            if (SimplifyUtil.checkLogin() && SimplifyUtil.isCloseAd()) {
                mPresenter.loadAllData();
            } else {
                if (SimplifyUtil.isFirstInstallApp()){
                    // On first install the splash is posted with a 500 ms delay on a Handler for
                    // the current thread's looper. Otherwise it is shown at once.
                    new Handler().postDelayed(this::showAd, 500L);
                }else{
                    showAd();
                }
            }
        }

    }
}
