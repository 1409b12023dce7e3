/*
 * Shows the QQ cleanup categories and puts every tap except back behind a storage-permission check
 * before opening a photo, video or document cleanup screen scoped to the ChatAppDirs.qqDirs roots.
 * A tap goes from onClick to btnOfNeedWritePermission. If write access is already granted it goes
 * straight to handleItemClick. Otherwise applyPermissionHint checks a stored refusal flag, shows a
 * hint popup and calls requestStoragePermission, whose grant callback replays the same View. The
 * rxPermissions and permissionApplyHintPop fields and the "is_refuse_write_permission" preference
 * are shared across these steps, and rxPermissions must be assigned before
 * requestStoragePermission runs.
 */
package cn.misatix.data.clearbaselibary.ui.activity;

import android.Manifest;
import android.view.View;

import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.business.base.utils.permission.PermissionApplyHintPop;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

import com.zhilianda.clearbaselibary.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import permission.PermissionHelper;

import app.config.AppLinkHelper;
import app.config.PrivacyHelper;

import presenter.ItemsPresenter;

import config.FileSuffixes;
import config.ChatAppDirs;

import cn.misatix.data.http.core.utils.BaseObserver;

public class QQItemsActivity extends BaseActivity implements View.OnClickListener {


    @Override
    public int getLayoutId() {
        return R.layout.activity_qq_items;
    }

    @Override
    public void initToolbar() {
        PrivacyHelper.checkPrivacy(QQItemsActivity.this);
        changStatusDark(true);
        initView();
    }

    /**
     * Wires the back button and six category rows to onClick; a new row needs both a listener here
     * and a branch in handleItemClick, or its tap does nothing.
     */
    public final void initView() {
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R.id.ll_item_chat).setOnClickListener(this);
        findViewById(R.id.ll_item_emoji).setOnClickListener(this);
        findViewById(R.id.ll_item_favorite).setOnClickListener(this);
        findViewById(R.id.ll_item_video).setOnClickListener(this);
        findViewById(R.id.ll_item_doc).setOnClickListener(this);
        findViewById(R.id.ll_item_cache).setOnClickListener(this);
    }

    @Override
    public void inject() {
        if(mPresenter == null)
            mPresenter = new ItemsPresenter<>();
    }

    @Override
    public void initEventAndData() {
    }

    @Override
    public void onClick(View v) {
        // Taps flagged by isFastRepeatClick are dropped before the back check and before any
        // permission prompt.
        if (isFastRepeatClick()){
            return;
        }
        // Back closes the screen without touching permissions; every other id goes through the
        // write-permission check.
        if (v.getId() == R.id.iv_navigation_bar_left) {
            finish();
            return;
        } else {
            btnOfNeedWritePermission(v);
        }
    }

    public void btnOfNeedWritePermission(View view) {
        if (PermissionHelper.isWritePermissionGranted()) {
            showBtnOfNeedWritePermissionSuccess(view);
        } else {
            applyPermissionHint(view, 1);
        }
    }


    /**
     * Null until applyPermissionHint first runs; requestStoragePermission uses it without a null
     * check.
     */
    public RxPermissions rxPermissions;


    /**
     * Used by both the already-granted path and the asynchronous grant callback, so the tapped
     * View is carried through and its action runs once access arrives.
     */
    public final void showBtnOfNeedWritePermissionSuccess(View view) {
        handleItemClick(view);
    }

    public final void handleItemClick(View view) {
        int retId = view.getId();
        if (retId == R.id.iv_navigation_bar_left) {
            finish();
        } else if (retId == R.id.ll_item_chat) {
            // Every photo branch passes the qqDirs roots, a title and a path fragment; emoji and
            // favorites both use "/QQ_Favorite/" and differ only in title. Ids not listed here do
            // nothing.
            startActivity(PhotoDelActivity.class, PhotoDelActivity.photoDelParams(Arrays.asList(ChatAppDirs.qqDirs), "聊天图片", "/chatpic/"));
        } else if (retId == R.id.ll_item_cache) {
            startActivity(PhotoDelActivity.class, PhotoDelActivity.photoDelParams(Arrays.asList(ChatAppDirs.qqDirs), "缓存图片", "/head/"));
        } else if (retId == R.id.ll_item_emoji) {
            startActivity(PhotoDelActivity.class, PhotoDelActivity.photoDelParams(Arrays.asList(ChatAppDirs.qqDirs), "表情图片", "/QQ_Favorite/"));
        } else if (retId == R.id.ll_item_favorite) {
            startActivity(PhotoDelActivity.class, PhotoDelActivity.photoDelParams(Arrays.asList(ChatAppDirs.qqDirs), "收藏图片", "/QQ_Favorite/"));
        } else if (retId == R.id.ll_item_video) {
            startActivity(VideoDelActivity.class, VideoDelActivity.videoDelParams(Arrays.asList(ChatAppDirs.qqDirs), "QQ视频"));
        } else if (retId == R.id.ll_item_doc) {
            // The document screen also gets the docSuffixes list and 0L; the video screen gets
            // only the roots and a title.
            startActivity(FileDelActivity.class, FileDelActivity.fileDelParams(Arrays.asList(ChatAppDirs.qqDirs), Arrays.asList(FileSuffixes.docSuffixes), "QQ文档", 0L));
        }
    }

    public PermissionApplyHintPop permissionApplyHintPop;

    public final void requestStoragePermission(View view) {
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        // requestEachCombined folds READ and WRITE into one Permission, granted only when both are
        // granted, with shouldShowRationale set when either may still be asked.
        BaseObserver<Permission> observer = rxPermissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Permission>(null) {
                    @Override
                    public void onNext(Permission permission) {
                        // The hint popup is dismissed on any result, whether granted or not.
                        if (permissionApplyHintPop != null) {
                            permissionApplyHintPop.dismiss();
                        }
                        // Example: a plain denial sets shouldShowRationale, so the flag is stored,
                        // and the next tap with READ still missing goes straight to the settings
                        // dialog instead of asking again. A "don't ask again" denial reaches the
                        // last branch and shows that dialog at once.
                        if (permission.granted) {
                            //通过 去查找
                            showBtnOfNeedWritePermissionSuccess(view);
                            SPCommonUtil.set("is_refuse_write_permission", false);
                        } else if (permission.shouldShowRationale) {
                            //记住选择  多次拒绝不再提示
                            SPCommonUtil.set("is_refuse_write_permission", true);
                        } else {
                            //拒绝
                            AppLinkHelper.showGoSettingDialog(QQItemsActivity.this, getResources().getString(R.string.permission_refuse_write_and_read));
                            SPCommonUtil.set("is_refuse_write_permission", true);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
        compositeDisposable.add(observer);
    }

    public void applyPermissionHint(View view, int applyType) {
        // A new RxPermissions bound to this activity is built on every call. That is why
        // requestStoragePermission can only be reached through here.
        rxPermissions = new RxPermissions(QQItemsActivity.this);
        Boolean isRefuse;
        // A permission refused before is not requested again; the user is sent to the settings instead
        if (applyType == 1) {
            isRefuse = (Boolean) SPCommonUtil.get("is_refuse_write_permission", false);
            // Only READ is checked here, so the flag blocks a request only while read access is
            // missing; if READ is granted, a new request is made even when the flag is true.
            if (!rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && isRefuse) {
                AppLinkHelper.showGoSettingDialog(QQItemsActivity.this, getResources().getString(R.string.permission_refuse_write_and_read));
                return;
            }
        } else if (applyType == 2) {
            isRefuse = (Boolean) SPCommonUtil.get("is_refuse_camera_permission", false);
            if (!rxPermissions.isGranted(Manifest.permission.CAMERA) && isRefuse) {
                AppLinkHelper.showGoSettingDialog(QQItemsActivity.this, getResources().getString(R.string.permission_refuse_camera));
                return;
            }
        }


        if (permissionApplyHintPop == null) {
            permissionApplyHintPop = new PermissionApplyHintPop(QQItemsActivity.this, PermissionHelper.getStoragePermissionHints());
        }
        if (applyType == 1) {
            permissionApplyHintPop.setHintTexts(PermissionHelper.getStoragePermissionHints());
        } else if (applyType == 2) {
            permissionApplyHintPop.setHintTexts(PermissionHelper.getCameraPermissionHints());
        }
        // The popup is shown before the request, so it is already up when the system dialog
        // appears and stays until onNext dismisses it.
        permissionApplyHintPop.show();


        // Only the storage type requests here; applyType 2 shows the camera hints and returns
        // without a request.
        if (applyType == 1) {
            requestStoragePermission(view);
        }
    }
}
