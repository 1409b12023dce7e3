/*
 * Declares the view callbacks that DiscoveryPresenter drives. The last four are default no-ops, so
 * a tab overrides only those it needs.
 */
package discovery;

import android.content.Context;
import android.view.View;

import java.util.List;

import cn.misatix.data.http.core.bean.main.GetAdBean;
import cn.misatix.data.http.core.bean.other.CheckStandardBean;
import cn.misatix.data.http.core.bean.other.UserOperationRecordBean;
import view.BaseView;

/** What DiscoveryPresenter tells the tool, discovery and home-recovery tabs. */
public interface DiscoveryContract {

    interface DiscoveryView extends BaseView {
        /** The write permission is settled for the tapped entry. */
        void showBtnOfNeedWritePermissionSuccess(View view);

        void showBtnOfNeedCameraPermissionSuccess(View view);

        /**
         * Receives the list when DiscoveryPresenter.getUserOperationRecords succeeds.
         */
        void showUserOperationRecords(List<UserOperationRecordBean> list);

        void showCheckStandardFailed(CheckStandardBean checkStandardBean);

        void showCheckStandardResult(CheckStandardBean checkStandardBean);

        void showFaceNumResult(Context context, int faceNum);

        void showRequestFinished();

        void showFileLength(long length);

        void showAdList(List<GetAdBean> list);

        /**
         * Called on any failure of the records request, with no error detail passed along.
         */
        void showRequestFailed();

        default void showRequestStarted() {
        }

        default void refreshPageState() {
        }

        /**
         * DiscoveryPresenter.detachView calls this before the presenter detaches, so a tab can
         * free its ad views here.
         */
        default void releaseAd() {
        }

        default void setupServiceButton() {
        }
    }
}
