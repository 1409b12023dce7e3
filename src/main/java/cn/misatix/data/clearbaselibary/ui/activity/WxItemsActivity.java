/*
 * Shows a menu of WeChat storage categories and opens a photo, video or document deletion screen
 * for the tapped row, always scanning WxPaths.rootPaths. A row tap goes to the deletion screen
 * only once storage permission is granted. Otherwise showPermissionHint checks a persisted refusal
 * flag and either sends the user to the settings dialog or shows a hint popup and requests read
 * and write access. The request result dismisses that popup, updates the flag, and on success
 * performs the navigation the tap asked for.
 */
package cn.misatix.data.clearbaselibary.ui.activity;

import android.Manifest;
import android.view.View;

import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.business.base.utils.permission.PermissionApplyHintPop;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

import com.zhilianda.clearbaselibary.R;

import java.util.Arrays;

import io.reactivex.disposables.CompositeDisposable;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.config.AppLinkHelper;
import app.config.PrivacyHelper;

import cn.misatix.data.http.core.utils.BaseObserver;

import permission.PermissionHelper;

import presenter.ItemsPresenter;

import config.FileSuffixes;
import wechat.WxPaths;

public class WxItemsActivity extends BaseActivity<ItemsPresenter> implements View.OnClickListener {


    /**
     * Replaced with a new instance on every showPermissionHint call; requestWritePermission reads
     * it, so it may only run after showPermissionHint has assigned it.
     */
    public RxPermissions rxPermissions;
    /**
     * Created lazily on the first hint and reused afterwards; its texts are swapped per request
     * type, and the permission result dismisses it.
     */
    public PermissionApplyHintPop permissionHintPop;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_items;
    }

    @Override
    public void initToolbar() {
        // initEventAndData is empty, so the initView call here is the only place the back button
        // and category rows receive their click listener.
        PrivacyHelper.checkPrivacy(this);
        changStatusDark(true);
        initView();
    }

    public final void initView() {
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R.id.ll_item_chat).setOnClickListener(this);
        findViewById(R.id.ll_item_friendcircle).setOnClickListener(this);
        findViewById(R.id.ll_item_emoji).setOnClickListener(this);
        findViewById(R.id.ll_item_favorite).setOnClickListener(this);
        findViewById(R.id.ll_item_video).setOnClickListener(this);
        findViewById(R.id.ll_item_doc).setOnClickListener(this);
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void inject() {
        // Only creates a presenter when none exists, so repeated inject calls keep the same
        // instance.
        if (mPresenter == null) {
            mPresenter = new ItemsPresenter<>();
        }
    }


    @Override
    public void onClick(View v) {
        // Taps rejected by isFastRepeatClick are dropped before any permission check or
        // navigation.
        if (isFastRepeatClick()) {
            return;
        }
        if (v.getId() == R.id.iv_navigation_bar_left) {
            finish();
        } else {
            // Every id other than back, including ids handleItemClick does not match, goes through
            // the storage permission check first.
            btnOfNeedWritePermission(v);
        }
    }

    public void btnOfNeedWritePermission(View view) {
        if (PermissionHelper.isWritePermissionGranted()) {
            showBtnOfNeedWritePermissionSuccess(view);
        } else {
            // Type 1 selects the storage branch of showPermissionHint, which may end in a settings
            // dialog instead of a request.
            showPermissionHint(view, 1);
        }
    }

    public final void showBtnOfNeedWritePermissionSuccess(View view) {
        handleItemClick(view);
    }

    public final void handleItemClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_navigation_bar_left) {
            finish();
        } else if (id == R.id.ll_item_chat) {//聊天图片
            // The photo categories all pass the same root paths and differ only in title and a
            // path fragment; chat images pass an empty fragment, the others pass a folder such as
            // "/cache/".
            startActivity(PhotoDelActivity.class, PhotoDelActivity.photoDelParams(Arrays.asList(WxPaths.rootPaths), "聊天图片", ""));
        } else if (id == R.id.ll_item_friendcircle) {//朋友圈相册
            startActivity(PhotoDelActivity.class, PhotoDelActivity.photoDelParams(Arrays.asList(WxPaths.rootPaths), "朋友圈图片", "/cache/"));
        } else if (id == R.id.ll_item_emoji) {//表情
            startActivity(PhotoDelActivity.class, PhotoDelActivity.photoDelParams(Arrays.asList(WxPaths.rootPaths), "表情图片", "/emoji/"));
        } else if (id == R.id.ll_item_favorite) {//收藏
            startActivity(PhotoDelActivity.class, PhotoDelActivity.photoDelParams(Arrays.asList(WxPaths.rootPaths), "收藏图片", "/favorite/"));
        } else if (id == R.id.ll_item_video) {//微信视频
            // Videos take only the root paths and a title, with no fragment or suffix filter.
            startActivity(VideoDelActivity.class, VideoDelActivity.videoDelParams(Arrays.asList(WxPaths.rootPaths), "微信视频"));
        } else if (id == R.id.ll_item_doc) {//微信文档
            // Documents are narrowed by FileSuffixes.docSuffixes instead of by a subfolder.
            startActivity(FileDelActivity.class, FileDelActivity.fileDelParams(Arrays.asList(WxPaths.rootPaths), Arrays.asList(FileSuffixes.docSuffixes), "微信文档", 0L));
        }
    }

    /**
     * Requests both storage permissions through requestEachCombined, with threading set by
     * RxUtils.rxSchedulerHelper, and subscribes a BaseObserver whose onNext handles the single
     * combined result.
     */
    public final void requestWritePermission(View view) {
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        // Read and write are requested together, and one Permission decides the outcome.
        compositeDisposable.add(rxPermissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseObserver<Permission>(null) {
            @Override
            public void onNext(Permission value) {
                // The popup was shown just before this request, so it is hidden as soon as the
                // result arrives, whatever the outcome.
                if (permissionHintPop != null) {
                    permissionHintPop.dismiss();
                }
                // On success the originally tapped view is handled as if permission had already
                // been present, and the stored refusal is reset.
                if (value.granted) {
                    showBtnOfNeedWritePermissionSuccess(view);
                    //权限获取成功后，清空权限拒绝情况
                    SPCommonUtil.set("is_refuse_write_permission", false);
                } else {
                    //读写权限获取失败的情况
                    if (value.shouldShowRationale) {
                        // Every denial stores true. The next tap without read access then goes
                        // straight to the settings dialog instead of asking again. Only
                        // never-ask-again shows the dialog at this point.
                        SPCommonUtil.set("is_refuse_write_permission", true);
                    } else {
                        // shouldShowRationale false after a denial means the system will not ask
                        // again, so only the app settings screen can grant the permission now.
                        AppLinkHelper.showGoSettingDialog(WxItemsActivity.this, getResources().getString(R.string.permission_refuse_write_and_read));
                        SPCommonUtil.set("is_refuse_write_permission", true);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }


    /**
     * Type 1 means storage, type 2 camera. Example: type 1 with read access missing and the flag
     * true shows the settings dialog and returns with no popup. Type 1 with the flag false shows
     * the storage popup and starts the request. Type 2 shows the camera hints but requests nothing
     * here.
     */
    public void showPermissionHint(View view, int type) {
        rxPermissions = new RxPermissions(WxItemsActivity.this);
        if (type == 1) {
            boolean isRefuseWritePermission = (Boolean) SPCommonUtil.get("is_refuse_write_permission", false);
            // The refusal flag counts only while read access is missing; with read granted, the
            // code falls through to the popup and requests again.
            if (!rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                if (isRefuseWritePermission) {
                    AppLinkHelper.showGoSettingDialog(WxItemsActivity.this, getResources().getString(R.string.permission_refuse_write_and_read));
                    return;
                }
            }
        } else if (type == 2) {
            boolean isRefuseCameraPermission = (Boolean) SPCommonUtil.get("is_refuse_camera_permission", false);
            if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                if (isRefuseCameraPermission) {
                    AppLinkHelper.showGoSettingDialog(WxItemsActivity.this, getResources().getString(R.string.permission_refuse_camera));
                    return;
                }
            }
        }
        if (permissionHintPop == null) {
            // Built with storage hints, although the type branches below set the hint texts again
            // before each show.
            permissionHintPop = new PermissionApplyHintPop(WxItemsActivity.this, PermissionHelper.getStoragePermissionHints());
        }
        if (type == 1) {
            permissionHintPop.setHintTexts(PermissionHelper.getStoragePermissionHints());
        } else if (type == 2) {
            permissionHintPop.setHintTexts(PermissionHelper.getCameraPermissionHints());
        }
        permissionHintPop.show();
        // Only the storage type starts a request; for type 2 the popup stays open until something
        // else dismisses it.
        if (type == 1) {
            requestWritePermission(view);
        }
    }

}
