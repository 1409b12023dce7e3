/*
 * Declares the callbacks MyPresenter uses to drive the "my" tab. They cover the user's state, the
 * goods list, update and notice info, refund and unread-feedback counts, and the refresh spinner.
 */
package mvp;

import android.view.View;

import java.util.List;

import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.my.UserRefundNumBean;
import cn.misatix.data.http.core.bean.other.SoftUpdateBean;

/** The "my" tab's contract. */
public interface MyContract {

    /** What the "my" tab shows for MyPresenter. */
    interface MyView extends view.BaseView {
        /**
         * Receives the view that was tapped, once the storage prompt has been accepted.
         */
        void showBtnOfNeedWritePermissionSuccess(View view);

        void onDataCleared();

        void onGoodsLoaded(GoodListBean body);

        void onSoftUpdateLoaded(SoftUpdateBean softUpdateBean);

        /**
         * Stops the pull-to-refresh spinner; loadUserInfo calls it whether it succeeds or fails.
         */
        void hideRefreshing();

        void onNoticeIdLoaded(String body);

        void showLoginView();

        /**
         * Redraws the user from the details loadUserInfo has just stored.
         */
        void showUserInfo();

        void showLogoutState();

        /** Rebuilds the whole tab from the stored user and settings. */
        void initView();

        void onUnreadFeedbackCount(int count);

        void hideBottomAd();

        void onRefundNumLoaded(List<UserRefundNumBean> body);

        void updateRedDot();
    }
}
