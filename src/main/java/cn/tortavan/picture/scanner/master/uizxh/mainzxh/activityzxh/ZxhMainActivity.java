/*
 * Hosts the main screen: a bottom tab bar above one container that holds five fragments, added
 * once and then shown or hidden. On setup, initFragments builds the fragments, uses the stored
 * page status to choose the home fragment and which tabs appear, and then opens the launch tab.
 * Every tab change, whether from a click, showPageIndex or a presenter callback, runs
 * clearTabSelection, then setTabSelected, then switchFragment, so currentFragment always tracks
 * the one fragment on screen. The activity is also the presenter's view: its callbacks store ad
 * and update settings, open dialogs through shared dialog managers, and open or share recovered
 * files, taking one from the recover count for each share.
 */
package cn.tortavan.picture.scanner.master.uizxh.mainzxh.activityzxh;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tortavan.picture.scanner.master.R;
import cn.tortavan.picture.scanner.master.uizxh.loginzxh.ZxhLoginActivity;
import cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh.HomeCheckFragment;
import cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh.ZxhHomeFragment;
import cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh.PicDataRecoverFragment;
import cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh.ToolFragment;
import cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh.ZxhMyFragment;
import cn.misatix.app.general.module.mvp.feedback.FeedBackActivity;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.business.base.base.BaseFragment;
import cn.misatix.data.business.base.base.BaseServiceActivity;
import cn.misatix.data.business.base.dialog.SystemExitAppDialog;
import cn.misatix.data.chatrecoverlib.mvp.order.WxOrderListFragment;
import app.config.AppContextHolder;
import cn.misatix.data.http.core.bean.main.GetAdTimePeriodConfigBean;
import cn.misatix.data.http.core.bean.other.SoftUpdateBean;
import cn.misatix.data.http.core.event.AppHaveNewVersionEvent;
import cn.misatix.data.http.core.utils.HttpDataChannelUtil;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zld.inlandlib.ui.commom.popup.SharePopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.engineer.MainContract;
import mainpage.MainPresenter;

import app.config.AppLinkHelper;
import apputil.FileTypeHelper;
import app.config.PrivacyHelper;

import event.AdEventBus;
import manager.AppManager;

import fileutil.FileTypeUtil;
import permission.PermissionHelper;

import adconfig.AdTimePeriods;

import datafile.AndroidDataFileUtil;

import dialogmanager.AdDialogManager;
import dialogmanager.CoderDialogManager;

import service.ServiceUtil;

import share.FileShareUtil;
import app.share.ShareHelper;

public class ZxhMainActivity extends BaseServiceActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.fl_container)
    public FrameLayout flContainer;
    @BindView(R.id.iv_tab_home)
    public ImageView ivTabHome;
    @BindView(R.id.tv_tab_home)
    public TextView tvTabHome;
    @BindView(R.id.ll_tab_home)
    public LinearLayout llTabHome;
    @BindView(R.id.iv_tab_tool)
    public ImageView ivTabTool;
    @BindView(R.id.tv_tab_tool)
    public TextView tvTabTool;
    @BindView(R.id.ll_tab_tool)
    public LinearLayout llTabTool;
    @BindView(R.id.iv_tab_my)
    public ImageView ivTabMy;
    @BindView(R.id.tv_tab_my)
    public TextView tvTabMy;
    @BindView(R.id.ll_tab_my)
    public LinearLayout llTabMy;
    @BindView(R.id.ll_container_tab)
    public LinearLayout llContainerTab;
    @BindView(R.id.ll_tab_pic_recover)
    public LinearLayout llTabPicRecover;
    @BindView(R.id.ll_tab_order)
    public LinearLayout llTabOrder;
    @BindView(R.id.iv_tab_home_rec)
    public ImageView ivTabHomeRec;
    @BindView(R.id.tv_tab_home_rec)
    public TextView tvTabHomeRec;
    @BindView(R.id.ll_tab_home_rec)
    public LinearLayout llTabHomeRec;
    @BindView(R.id.ll_container_bottom)
    public LinearLayout llContainerBottom;
    /**
     * Starts as a HomeCheckFragment, but initFragments may replace it with another fragment type
     * depending on pageStatus, so it is typed as BaseFragment.
     */
    public BaseFragment homeFragment;
    public ZxhMyFragment myFragment;
    public BaseFragment toolFragment;
    public WxOrderListFragment orderFragment;
    public PicDataRecoverFragment picRecoverFragment;
    /**
     * Page layout code from SimplifyUtil, read once in initFragments. It decides the home
     * fragment, which tabs are visible, and which index-to-tab mapping showPageIndex uses.
     */
    public int pageStatus;
    /**
     * The fragment that is visible now. switchFragment hides this one, so it must be set before
     * the first switch and updated after each one.
     */
    public BaseFragment currentFragment;
    /**
     * Zero-based tab index, parsed from the launch tab setting and then overwritten by each
     * showPageIndex call.
     */
    public int launchTabIndex;
    /**
     * Set only for page statuses 1, 2, 5 and 6, from the stored subscription flag. In every other
     * status it keeps its default of false.
     */
    public boolean isOrderSubscribed;
    /**
     * Time of the last back press that showed the exit prompt. It starts at 0, so the first press
     * always shows the prompt.
     */
    public long lastBackPressTime;
    /**
     * Reused between calls to showSharePopup as long as the context matches. Its click listener is
     * replaced on every call.
     */
    public SharePopup sharePopup;
    /**
     * Created lazily. It is set to null when the user cancels, so the next showExitDialog call
     * builds a new one.
     */
    public SystemExitAppDialog exitDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void initEventAndData() {
        // Fragments and currentFragment must exist before the bottom bar is shown and before any
        // presenter callback tries to switch tabs.
        loadUserData();
        llContainerBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void initToolbar() {
        // Runs the privacy check against mActivity during toolbar setup.
        PrivacyHelper.checkPrivacy(mActivity);
    }

    @Override
    public void inject() {
        // Keeps an existing presenter, so calling inject again does not replace it.
        if(mPresenter == null){
            mPresenter = new MainPresenter();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the visible fragment receives the result. Fragments that are hidden at that moment
        // never see it.
        currentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down action of the back key is handled here. Key-up events and all other keys
        // fall through to super.
        if ( keyCode == KeyEvent.KEYCODE_BACK &&event.getAction() == KeyEvent.ACTION_DOWN) {
            // Ignore back presses arriving right after the activity resumed
            if(System.currentTimeMillis() - lastResumeTime < 300){
                return true;
            }
            // Presses that arrive while the activity is already finishing are consumed and
            // ignored.
            if (isFinishing()) {
                return true;
            }
            long timeStamp = System.currentTimeMillis();
            // Exit needs two presses less than 2000 ms apart. For example, a press at t=10000
            // shows the toast and records the time; a press at t=11500 (difference 1500) exits; a
            // press at t=12500 instead of 11500 (difference 2500) shows the toast again.
            if (timeStamp - lastBackPressTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = timeStamp;
            } else {
                AppManager.getInstance().exitApp();
            }
            // Returning true consumes the press, so the default back handling never finishes the
            // activity on its own.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void switchFragment(BaseFragment targetFragment) {
        // Uses commitAllowingStateLoss so that a switch requested after the state has been saved
        // does not throw. If targetFragment is already current, it is hidden and then shown again,
        // and it stays visible.
        getSupportFragmentManager().beginTransaction()
                .hide(currentFragment)
                .show(targetFragment)
                .commitAllowingStateLoss();
        // Updated as soon as the transaction is queued, so a later call hides this fragment even
        // if the transaction has not run yet.
        currentFragment = targetFragment;
    }

    public final void loadUserData() {
        // Runs before any presenter request, so tab state exists when results come back.
        initFragments();
        // Account data is requested only for a logged-in user. Ad config, the update check and the
        // dialog config are loaded in every case.
        if(SimplifyUtil.checkLogin()){
            mPresenter.loadAccount();
            mPresenter.getUserAccountNumList();
        }
        mPresenter.loadAdConfig(mActivity);
        mPresenter.softUpdate();
        CoderDialogManager.getInstance().loadConfig(mActivity);
    }

    public final void initFragments() {
        // All five fragments are created up front. homeFragment may be replaced below. A status
        // outside 1 to 10 keeps this HomeCheckFragment and leaves tab visibility as the layout
        // defines it.
        homeFragment = HomeCheckFragment.newInstance();
        myFragment = ZxhMyFragment.newInstance();
        toolFragment = ToolFragment.newInstance();
        orderFragment = WxOrderListFragment.newInstance();
        picRecoverFragment = PicDataRecoverFragment.newInstance();
        pageStatus = SimplifyUtil.getPageStatus();
        switch (pageStatus) {
            case 1:
            case 2:
            case 3:
                homeFragment = HomeCheckFragment.newInstance();
                // Only statuses 1 to 3 show the tool tab, and its label comes from the
                // server-driven button text.
                tvTabTool.setText(SimplifyUtil.getButtonText());
                llTabTool.setVisibility(View.VISIBLE);
                break;
            case 4:
                // In status 4 the tool fragment becomes home. The separate toolFragment is still
                // added below, but its tab is hidden.
                homeFragment = ToolFragment.newInstance();
                llTabTool.setVisibility(View.GONE);
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                homeFragment = HomeCheckFragment.newInstance();
                llTabTool.setVisibility(View.GONE);
                break;
            case 9:
            case 10:
                homeFragment = ZxhHomeFragment.newInstance();
                llTabTool.setVisibility(View.GONE);
                llTabPicRecover.setVisibility(View.GONE);
                break;
        }
        // The order tab appears only in statuses 1, 2, 5 and 6, and only when the stored
        // subscription flag is true.
        boolean isSub = (boolean) SPCommonUtil.get("is_have_subscribe_order", false);
        if (pageStatus == 1 || pageStatus == 2 || pageStatus == 5 || pageStatus == 6) {
            llTabOrder.setVisibility(isSub ? View.VISIBLE : View.GONE);
            isOrderSubscribed = isSub;
        } else {
            llTabOrder.setVisibility(View.GONE);
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Every fragment is added to the same container in one transaction. Only homeFragment is
        // left visible, so later switches just toggle visibility and never re-create fragments.
        ft.add(R.id.fl_container, myFragment).hide(myFragment);
        ft.add(R.id.fl_container, toolFragment).hide(toolFragment);
        ft.add(R.id.fl_container, orderFragment).hide(orderFragment);
        ft.add(R.id.fl_container, picRecoverFragment).hide(picRecoverFragment);
        ft.add(R.id.fl_container, homeFragment).show(homeFragment);
        // This plain commit is queued before the transaction that showPageIndex queues below, and
        // the fragment manager runs them in that order.
        ft.commit();
        currentFragment = homeFragment;

        // The setting is one-based. For example, "2" gives index 1, which becomes the tool tab in
        // status 3, the order tab in status 1 when subscribed, and the my tab otherwise.
        String launchTab = SimplifyUtil.getLaunchShowTab();
        try {
            // A null or non-numeric value makes Integer.valueOf throw, and the catch falls back to
            // index 0, the home tab.
            launchTabIndex = Integer.valueOf(launchTab) - 1;
        } catch (Exception e) {
            launchTabIndex = 0;
        }
        showPageIndex(launchTabIndex);
    }

    public final boolean isHuaweiChannel() {
        // True only when SimplifyUtil.checkMode() holds and the app's data channel equals the
        // fixed channel string.
        return SimplifyUtil.checkMode() && HttpDataChannelUtil.getChannel(AppContextHolder.getAppContext()).equals("huawei");
    }

    @Override
    public void setRefreshEnabled(boolean enable){}

    /**
     * Clears the selected state only on the direct children of llContainerTab. Each tab item must
     * be one of those children for its highlight to be removed.
     */
    public final void clearTabSelection() {
        for (int i = 0; i < llContainerTab.getChildCount(); i++) {
            llContainerTab.getChildAt(i).setSelected(false);
        }
    }

    /**
     * Index mapping used when the tool tab is present: 0 is home, 1 is tool, 2 is my. Any other
     * value falls back to home.
     */
    public void selectTabWithToolTab(int index){
        switch (index) {
            case 1:
                clearTabSelection();
                setTabSelected(llTabTool);
                switchFragment(toolFragment);
                break;
            case 2:
                clearTabSelection();
                setTabSelected(llTabMy);
                switchFragment(myFragment);
                break;
            default:
                clearTabSelection();
                setTabSelected(llTabHome);
                switchFragment(homeFragment);
                break;
        }
    }
    /**
     * Marks the tab item and each of its direct children, such as the icon and the label, so that
     * their selected-state drawables and colours take effect.
     */
    public final void setTabSelected(LinearLayout tabItem) {
        tabItem.setSelected(true);
        for (int i = 0; i < tabItem.getChildCount(); i++) {
            tabItem.getChildAt(i).setSelected(true);
        }
    }

    /**
     * Index mapping with both tool and order tabs: 0 is home, 1 is tool, 2 is order, 3 is my. Any
     * other value falls back to home.
     */
    public void selectTabWithToolAndOrderTabs(int index){
        switch (index) {
            case 1:
                clearTabSelection();
                setTabSelected(llTabTool);
                switchFragment(toolFragment);
                break;
            case 2:
                clearTabSelection();
                setTabSelected(llTabOrder);
                switchFragment(orderFragment);
                break;
            case 3:
                clearTabSelection();
                setTabSelected(llTabMy);
                switchFragment(myFragment);
                break;
            default:
                clearTabSelection();
                setTabSelected(llTabHome);
                switchFragment(homeFragment);
                break;
        }
    }

    @Override
    public void hideKeyboard() {
        // This callback only asks the presenter to reload the account number list. It does nothing
        // with the keyboard.
        mPresenter.getUserAccountNumList();
    }

    @OnClick({R.id.ll_tab_home, R.id.ll_tab_my, R.id.ll_tab_order,R.id.ll_tab_pic_recover, R.id.ll_tab_tool, R.id.ll_tab_home_rec})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any tab change happens.
        if (isFastRepeatClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_tab_home:
                clearTabSelection();
                setTabSelected((LinearLayout) view);
                switchFragment(homeFragment);
                break;
            case R.id.ll_tab_tool:
                clearTabSelection();
                setTabSelected((LinearLayout) view);
                switchFragment(toolFragment);
                break;
            case R.id.ll_tab_my:
                clearTabSelection();
                setTabSelected((LinearLayout) view);
                switchFragment(myFragment);
                break;
            case R.id.ll_tab_pic_recover:
                clearTabSelection();
                setTabSelected((LinearLayout) view);
                switchFragment(picRecoverFragment);
                break;
            case R.id.ll_tab_order:
                // A user who is not logged in is sent to the login screen instead, and the current
                // tab and fragment stay as they are.
                if(SimplifyUtil.checkLogin()){
                    clearTabSelection();
                    setTabSelected((LinearLayout) view);
                    switchFragment(orderFragment);
                }else{
                    startActivity(ZxhLoginActivity.class);
                }
                break;
        }
    }
    @Override
    public void showErrorCode(int errorCode) {

    }

    @Override
    public void showErrorDialog(Activity activity, int type, String message) {
        // Forwards type and message to the dialog manager together with fixed prompt and button
        // texts.
        AdDialogManager.getInstance().showDialog(activity,
                "退出后再次进入需重新扫描， 确认退出吗?",
                "取消",
                "确认", type, message);
    }

    @Override
    public void setLoginState(boolean isLogin) {
        if (isLogin) {
            // The status bar flags are applied only on API 23 and above, the level that introduced
            // the light status bar flag. Logged-in users get a layout that draws under the status
            // bar. Logged-out users get the same layout plus dark status bar icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    @Override
    public void showNoticeDialog(int dialogStatus, String notice, BaseActivity activity) {
        CoderDialogManager.getInstance().showNotice(activity, dialogStatus, notice);
    }

    @Override
    public void dismissAllDialogs() {
        // This callback opens the feedback screen. It does not dismiss anything in this class.
        startActivity(FeedBackActivity.class);
    }

    @Override
    public void showAccountInfo(int type, String key, String message, Activity activity) {
        int status = SimplifyUtil.getRecoverDetailPagestatus();
        // The final argument is true only when the recover detail page status equals 2.
        AdDialogManager.getInstance().showAccount(activity, type, key, message, status == 2);
    }

    @Override
    public void showMessage(Context context, String filePath) {
        // A file under another app's Android/data folder is opened through AndroidDataFileUtil,
        // but only when write permission is granted. All other paths go to the sharing branch.
        if(PermissionHelper.isWritePermissionGranted() && filePath.contains("Android/data") && !filePath.contains(this.getPackageName())){
            AndroidDataFileUtil.openFile(context, filePath);
        }else{
            // Image, video, audio, document and html extensions are handed to the system share
            // flow directly. Any other type goes to the share popup.
            if(FileTypeUtil.isImage(FileTypeHelper.getExtension(filePath))
            || FileTypeUtil.isVideo(FileTypeHelper.getExtension(filePath))
                    || FileTypeUtil.isAudio(FileTypeHelper.getExtension(filePath))
                    || "html".equals(FileTypeHelper.getExtension(filePath))
                    || FileTypeUtil.isDocument(FileTypeHelper.getExtension(filePath))
            ){
                FileShareUtil.shareFile(this, new File(filePath));
            }else{
                showSharePopup(context, new File(filePath));
                // Returns early so the count is not taken here. Each popup target takes it once,
                // after the user picks that target.
                return;
            }
        }
        // For example, "DCIM/a.jpg" is an image, so it is shared directly and the recover count
        // drops by 1 here.
        SimplifyUtil.substractRecoverNum(1);
    }

    @Override
    public void showPermissionDialog(Activity activity) {
        AdDialogManager.getInstance().showPermission(activity);
    }

    @Override
    public void showCoderDialog() {
        CoderDialogManager.getInstance().show(mActivity);
    }

    @Override
    public void showOrderStatus(int status, Activity activity) {
        // The status argument is not passed on. The dialog manager receives only the activity.
        CoderDialogManager.getInstance().showOrderStatus(activity);
    }

    /**
     * pageIndex is zero-based. Statuses 3 and 4 use selectTabWithToolTab. Statuses 1, 2, 5 and 6 use
     * the order mapping only when subscribed. Everything else uses selectDefaultTab.
     */
    @Override
    public void showPageIndex(int pageIndex) {
        // The requested index is stored before mapping, so launchTabIndex always reflects the most
        // recent request.
        launchTabIndex = pageIndex;
        switch (pageStatus) {
            case 3:
            case 4:
                selectTabWithToolTab(pageIndex);
                break;
            case 1:
            case 2:
            case 5:
            case 6:
                if (isOrderSubscribed) {
                    selectTabByOrderState(pageIndex);
                } else {
                    selectDefaultTab(pageIndex);
                }
                break;
            default:
                selectDefaultTab(pageIndex);
                break;
        }
    }

    @Override
    public void showToast(Context activity,String miniAppId) {
        // The context must be a BaseActivity, or the cast throws. miniAppId is passed on as the
        // last argument.
        ServiceUtil.openMiniProgram((BaseActivity) activity, "WX_APP_ID_PLACEHOLDER", "", miniAppId);
    }


    @Override
    public void showRegisterReadWritePermissionsSuccess() {


    }

    @Override
    public void showConfirmDialog(Activity activity, int lastType, String courseUrl, boolean isShow) {
        // The same callback both opens and closes the confirm dialog, depending on isShow.
        if (isShow) {
            AdDialogManager.getInstance().showConfirm(activity, lastType, courseUrl);
        } else {
            AdDialogManager.getInstance().dismiss();
        }
    }

    @Override
    public void showAdConfigList(List<GetAdTimePeriodConfigBean> dataBeans) {
        // Stores the list in the shared AdTimePeriods singleton, where code outside this activity
        // can read it.
        AdTimePeriods.getInstance().setAdConfigList(dataBeans);
    }

    @Override
    public void showSoftUpdate(SoftUpdateBean dataBean) {
        // Only statuses 2, 3 and 4 are stored. Any other status is saved as -1, so a stale value
        // from an earlier check is overwritten.
        if (dataBean.getStatus() == 2 || dataBean.getStatus() == 3 || dataBean.getStatus() == 4) {
            SPCommonUtil.set("update_status", dataBean.getStatus());
        }else{
            SPCommonUtil.set("update_status", -1);
        }
        // The event is posted on every check, whatever the status.
        AdEventBus.getInstance().post(new AppHaveNewVersionEvent());

        // Status 2 is only stored. Status 3 shows an update dialog that can be declined. Status 4
        // shows a dialog in which either button closes this activity.
        if (dataBean.getStatus() == 3 || dataBean.getStatus() == 4) {
            showUpdateDialog(mActivity, dataBean);
        }
    }

    @Override
    public void showAdDialog(Activity activity) {

    }

    @Override
    public void dismissUpdateDialog() {
        // This callback switches to the order tab, whether or not that tab is currently visible.
        clearTabSelection();
        setTabSelected(llTabOrder);
        switchFragment(orderFragment);

    }

    @Override
    public void showAdPeriods(Activity activity, List<GetAdTimePeriodConfigBean> dataBean) {


    }

    @Override
    public void showMarketingDialog() {

    }

    @Override
    public void showLoginDialog(Activity activity) {
    }

    @Override
    public void showConfirmAction(Activity activity, String courseUrl, Runnable runnable) {
        // The activity argument must be a BaseActivity because of the cast.
        AdDialogManager.getInstance().showAction((BaseActivity) activity,courseUrl,runnable);
    }
    @Override
    public void showPrompt(Activity activity, String tip) {
        AdDialogManager.getInstance().showTip((BaseActivity) activity, tip);
    }
    /**
     * Mapping used when there is no tool or order tab: 1 is my, and every other index, including 0
     * and 2, is home.
     */
    public final void selectDefaultTab(int pageIndex) {
        switch (pageIndex) {
            case 1:
                clearTabSelection();
                setTabSelected(llTabMy);
                switchFragment(myFragment);
                break;
            case 2:
            default:
                clearTabSelection();
                setTabSelected(llTabHome);
                switchFragment(homeFragment);
                break;
        }
    }

    /**
     * Mapping used when the order tab is shown: 0 is home, 1 is order, 2 is my. Any other value
     * falls back to home.
     */
    public void selectTabByOrderState(int pageIndex) {
        switch (pageIndex) {
            case 1:
                clearTabSelection();
                setTabSelected(llTabOrder);
                switchFragment(orderFragment);
                break;
            case 2:
                clearTabSelection();
                setTabSelected(llTabMy);
                switchFragment(myFragment);
                break;
            default:
                clearTabSelection();
                setTabSelected(llTabHome);
                switchFragment(homeFragment);
                break;
        }
    }

    /**
     * Read by onKeyDown's 300 ms guard. Until the first resume it stays 0, so the guard never
     * blocks a press before then.
     */
    public long lastResumeTime = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Set after super.onResume so the guard window starts when the activity is fully resumed.
        lastResumeTime = System.currentTimeMillis();
    }

    public final void showSharePopup(Context activity, File file) {
        // The popup is rebuilt when none exists or when it was built for a different context.
        // Otherwise the existing one is reused.
        if (sharePopup == null || sharePopup.getContext() != activity) {
            sharePopup = new SharePopup(activity);
            sharePopup.setGravity(Gravity.BOTTOM);
        }
        // The listener is replaced on every call, so the callbacks always act on the file passed
        // in this call, even when the popup is reused.
        sharePopup.setOnShareClickListener(new SharePopup.ShareClickListener() {
            @Override
            public void onOtherClick() {
                // Each target dismisses the popup, shares the captured file, and takes exactly 1
                // from the recover count.
                sharePopup.dismiss();
                List<File> files = new ArrayList<>();
                files.add(file);
                FileShareUtil.shareFiles(mActivity, files);
                SimplifyUtil.substractRecoverNum(1);
            }

            @Override
            public void onWeixinCircleShare() {
                sharePopup.dismiss();
                ShareHelper.shareImageFile(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE, file);
                SimplifyUtil.substractRecoverNum(1);
            }

            @Override
            public void onQzoneShare() {
                sharePopup.dismiss();
                ShareHelper.shareImageFile(mActivity, SHARE_MEDIA.QZONE, file);
                SimplifyUtil.substractRecoverNum(1);
            }

            @Override
            public void onQqShare() {
                sharePopup.dismiss();
                ShareHelper.shareImageFile(mActivity, SHARE_MEDIA.QQ, file);
                SimplifyUtil.substractRecoverNum(1);
            }

            @Override
            public void onWeixinShare() {
                sharePopup.dismiss();
                ShareHelper.shareImageFile(mActivity, SHARE_MEDIA.WEIXIN, file);
                SimplifyUtil.substractRecoverNum(1);
            }
        });
        sharePopup.show();
    }
    public final void showUpdateDialog(Context context, SoftUpdateBean dataBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CommonAlertDialog);
        // The dialog is not cancelable, so the back key and outside touches cannot dismiss it. The
        // user must press one of the two buttons.
        builder.setCancelable(false);
        builder.setTitle(context.getResources().getString(R.string.dialog_title_appupdate));
        builder.setMessage(dataBean.getRemark());
        builder.setPositiveButton(context.getResources().getString(R.string.dialog_btn_comfirm),
                (dialog, which) -> onUpdateConfirmClick(dataBean, dialog, which));

        builder.setNegativeButton(context.getResources().getString(R.string.dialog_btn_cansel),
                (dialog, which) -> onUpdateCancelClick(dataBean, dialog, which));
        builder.create().show();
    }

    private void onUpdateConfirmClick(SoftUpdateBean dataBean, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // The app market opens for every status. Only status 4 then finishes this activity.
        AppLinkHelper.openAppMarket(mActivity);
        if (dataBean.getStatus() == 4) {
            finish();
        }
    }

    private void onUpdateCancelClick(SoftUpdateBean dataBean, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // Declining also finishes the activity when the status is 4.
        if (dataBean.getStatus() == 4) {
            finish();
        }
    }

    public void showExitDialog(AppCompatActivity activity) {
        if (exitDialog == null) {
            exitDialog = new SystemExitAppDialog();
            exitDialog.setExitListener(new SystemExitAppDialog.ExitListener() {
                @Override
                public void onConfirm() {
                    // Confirming exits the app and leaves exitDialog in place.
                    AppManager.getInstance().exitApp();
                }

                @Override
                public void cancel() {
                    // Resets and dismisses the dialog, then sets the field to null so the next
                    // call builds a new dialog and listener.
                    if (exitDialog != null) {
                        exitDialog.resetState();
                        exitDialog.dismiss();
                        exitDialog = null;
                    }
                }
            });
        }
        // The same tag is used on every call.
        exitDialog.show(activity.getSupportFragmentManager(), "dialog");
    }
}
