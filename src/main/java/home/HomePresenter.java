/*
 * Runs the home page's banner request, whose success and failure each end in a VIP-button
 * callback. It also runs a storage-permission gate that calls the view back with the tapped View
 * once both permissions are held.
 */
package home;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import base.BasePresenter;
import cn.misatix.data.http.core.utils.RxUtils;
import permission.PermissionHelper;

/** Loads the home banner and settles the storage permission before a home entry runs. */
public class HomePresenter extends BasePresenter<HomeContract.HomeView> {

    /** Banner ads of the home page (ad list type 1). */
    public void loadData() {
        addSubscription(apiService.getAd("1")
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(ads -> {
                    // The list is set before updateVipButton. A failed request still shows the
                    // button through showVipButton.
                    mView.setAdList(ads);
                    mView.updateVipButton();
                }, error -> mView.showVipButton()));
    }

    public void checkStoragePermissions(View view) {
        if (PermissionHelper.isWritePermissionGranted()) {
            mView.showRegisterReadWritePermissionsSuccess(view);
            return;
        }
        // The view's context must be a FragmentActivity. The combined result is granted only when
        // both permissions are, and a refusal calls nothing.
        addSubscription(new RxPermissions((FragmentActivity) view.getContext())
                .requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        mView.showRegisterReadWritePermissionsSuccess(view);
                    }
                }));
    }

    @Override
    public void detachView() {
        // The null check covers a presenter that was never attached; the ad is released before the
        // base class detaches.
        if (mView != null) {
            mView.releaseAd();
        }
        super.detachView();
    }
}
