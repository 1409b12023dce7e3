/*
 * Declares the callbacks a home page implements. HomePresenter drives the banner result, the
 * permission gate and the ad release on detach.
 */
package home;

import android.content.Context;
import android.view.View;

import java.util.List;

import cn.misatix.data.http.core.bean.main.GetAdBean;
import cn.misatix.data.http.core.bean.other.CheckStandardBean;
import cn.misatix.data.http.core.bean.other.UserOperationRecordBean;
import view.BaseView;

/** The home tab: what HomePresenter tells a home page (HomeCheckFragment, ZxhHomeFragment). */
public interface HomeContract {

    interface HomeView extends BaseView {
        /** The storage permission is settled for the tapped entry. */
        void showRegisterReadWritePermissionsSuccess(View view);

        void onViewShown(View view);

        /**
         * Called from HomePresenter.detachView before the presenter detaches.
         */
        void releaseAd();

        void onAdClick(Context context, int position);

        void showOperationRecords(List<UserOperationRecordBean> records);

        void showCheckStandard(CheckStandardBean checkStandardBean);

        void showStandardResult(CheckStandardBean checkStandardBean);

        /** The banner ads are loaded: the VIP button follows the user's VIP state. */
        void updateVipButton();

        /** The banner ads could not be loaded. */
        void showVipButton();

        /**
         * On success, HomePresenter calls this before updateVipButton.
         */
        void setAdList(List<GetAdBean> adList);

        void initServiceEntry();
    }
}
