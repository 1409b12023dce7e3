/*
 * Pairs the backup recovery screen with its presenter. The presenter side loads the backup list
 * and the WeChat accounts inside one backup. The view side receives lists through showBackUpFiles
 * and showWxUsers, which carry the same bean types. It also receives payment, order, goods, ad,
 * text and page-configuration data. BackUpView extends BaseView, so the base screens here can
 * implement it.
 */
package cn.misatix.data.chatrecoverlib.mvp.backup;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import cn.misatix.data.chatrecoverlib.core.bean.BackUpFileBean;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;
import cn.misatix.data.http.core.bean.main.GetAdBean;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.misatix.data.http.core.bean.order.MakeOrderBean;
import cn.misatix.data.http.core.bean.other.RecoverPageCheckConfigBean;
import cn.misatix.data.http.core.bean.other.RecoverPageConfigBean;
import cn.misatix.data.http.core.bean.other.TextConfigBean;

/** The contract of WeChat recovery from a phone backup. */
public interface BackUpContract {

    /** The backup recovery screen. */
    interface BackUpView extends view.BaseView {
        FragmentActivity getViewContext();

        void showRecoveryUI();

        void showPayResult(int backResult);

        void showBtnOfNeedWritePermissionSuccess(View v);

        void showBtnOfNeedCameraPermissionSuccess(View v);

        void showLoadingDialogOfNoCancelable();

        /**
         * Same as the no-argument form, but shows the given message.
         */
        void showLoadingDialogOfNoCancelable(String message);

        void dismissLoadingDialogOfNoCancelable();

        void showOrderDetail(CallbackGetOrderDetailBean bean);

        void showMakeOrderResult(MakeOrderBean bean, String payType);

        void showGoodsList(GoodListBean bean);

        void showRecoveryStatus(int status);

        void showAds(List<GetAdBean> ads);

        void showTextConfig(TextConfigBean bean);

        void showRecoverPageConfig(RecoverPageConfigBean bean);

        void showCheckConfig(RecoverPageCheckConfigBean bean);

        void onWaitTimeout();

        void showWxUsers(List<WxUserBean> users);

        void showBackUpFiles(List<BackUpFileBean> files);
    }

    /** What the backup recovery screen asks of its presenter. */
    interface Presenter {
        /**
         * Takes one BackUpFileBean, the type the view receives in showBackUpFiles.
         */
        void loadWxUsers(BackUpFileBean backUpFileBean);

        void loadBackUpList(boolean isReadDataBase);
    }
}
