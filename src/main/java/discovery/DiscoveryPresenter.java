/*
 * Runs two jobs for a discovery page. A records request sends either its result or its failure to
 * the view. A storage-permission gate calls the view back with the tapped View only once both
 * permissions are held.
 */
package discovery;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import base.BasePresenter;
import cn.misatix.data.http.core.utils.RxUtils;
import permission.PermissionHelper;

/** Loads the purchase records for the marquee and settles the write permission before an entry runs. */
public class DiscoveryPresenter extends BasePresenter<DiscoveryContract.DiscoveryView> {

    public void getUserOperationRecords() {
        addSubscription(apiService.userOperationRecords()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(records -> mView.showUserOperationRecords(records), error -> mView.showRequestFailed()));
    }

    public void checkWritePermission(View view) {
        // Fast path: with the permission already held, the entry runs with no system prompt.
        if (PermissionHelper.isWritePermissionGranted()) {
            mView.showBtnOfNeedWritePermissionSuccess(view);
            return;
        }
        // The view's context must be a FragmentActivity, or the cast throws. requestEachCombined
        // emits one result that is granted only when both permissions are, and a refusal calls
        // nothing, so the entry does not run.
        addSubscription(new RxPermissions((FragmentActivity) view.getContext())
                .requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        mView.showBtnOfNeedWritePermissionSuccess(view);
                    }
                }));
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView.releaseAd();
        }
        super.detachView();
    }
}
