/*
 * Defines the main screen's MVP contract. Every Presenter method returns void, so results such as
 * an update offer, login state, ad period configs, account info or an error code reach the screen
 * only through View callbacks. Many View methods take the Activity or Context to display in as an
 * argument. Dialog methods are paired with dismiss calls, including one that closes all dialogs at
 * once.
 */
package app.engineer;

import android.app.Activity;
import android.content.Context;

import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.bean.main.GetAdTimePeriodConfigBean;
import cn.misatix.data.http.core.bean.other.SoftUpdateBean;

import java.util.List;

import contract.MvpPresenter;
import view.BaseView;

/**
 * Contract for the main screen: View lists what the presenter may ask the screen to show,
 * Presenter the actions the screen can start.
 */
public interface MainContract {
    interface View extends BaseView {
        void setLoginState(boolean isLogin);

        void showPageIndex(int pageIndex);

        void showSoftUpdate(SoftUpdateBean softUpdateBean);

        void showLoginDialog(Activity activity);

        /**
         * The caller supplies the Runnable along with the title, so the confirmed action is chosen
         * by the caller rather than by the view.
         */
        void showConfirmAction(Activity activity,String title,Runnable runnable);

        void showCoderDialog();

        void showPermissionDialog(Activity activity);

        void showAdDialog(Activity activity);

        void showNoticeDialog(int noticeType,String car_number,BaseActivity baseActivity);

        void dismissUpdateDialog();

        void showOrderStatus(int status, Activity activity);

        void showAdPeriods(Activity activity, List<GetAdTimePeriodConfigBean> adConfigBeans);

        void showConfirmDialog(Activity activity,int type,String title,boolean isAlign);

        void showToast(Context context,String title);

        void hideKeyboard();

        void showPrompt(Activity activity,String title);

        void dismissAllDialogs();

        void showMarketingDialog();

        void showErrorCode(int errorCode);

        /**
         * Unlike showErrorCode, this takes a message and the Activity to show it in, along with
         * the code.
         */
        void showErrorDialog(Activity activity,int errorCode,String errMsg);

        void showMessage(Context context,String message);

        void showRegisterReadWritePermissionsSuccess();

        void showAccountInfo(int platform, String weixinName, String weixinId, Activity activity);

        void showAdConfigList(List<GetAdTimePeriodConfigBean> getAdTimePeriodConfigBean);

        /**
         * A single flag both turns refresh on and turns it off.
         */
        void setRefreshEnabled(boolean enRefresh);
    }

    interface Presenter extends MvpPresenter<View> {

        void softUpdate();

        void refreshData();

        void openLogin(Context context);

        void getMarketingResult();

        void loadAdConfig();

        void getUserAccountNumList();

        /**
         * Like the other Presenter actions, this gives its result back only through View
         * callbacks.
         */
        void getEventBus();
    }

}
