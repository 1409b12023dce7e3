/*
 * Shows the discovery tab: an ad area filled by TabAdManager, a banner and nine entries. Each of
 * these records a click through ClickStatistics once storage access is settled. A click goes to
 * the presenter's checkWritePermission. When showBtnOfNeedWritePermissionSuccess is called back,
 * the fragment either records the click at once, or, where PermissionHelper says data-directory
 * access is needed and DataDirAccess lacks it, parks the view in pendingView and asks for access
 * through a dialog and a document-tree request. onActivityResult persists the granted URI
 * permission and records the parked click. The remaining DiscoveryView callbacks have empty
 * bodies.
 */
package cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tortavan.picture.scanner.master.R;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.business.base.base.BaseFragment;
import cn.misatix.data.http.core.bean.main.GetAdBean;
import cn.misatix.data.http.core.bean.other.CheckStandardBean;
import cn.misatix.data.http.core.bean.other.UserOperationRecordBean;
import cn.misatix.data.http.core.utils.SimplifyUtil;

import java.util.List;

import permission.PermissionHelper;

import helper.ClickStatistics;
import helper.DataDirAccess;

import ad.TabAdManager;

import dialog.StorageAccessDialog;

import discovery.DiscoveryPresenter;
import discovery.DiscoveryContract;

public class DiscoveryFragment extends BaseFragment<DiscoveryPresenter>
        implements DiscoveryContract.DiscoveryView {

    @BindView(R.id.ll_home_tab_ad)
    public LinearLayout llBottomTabAd;
    @BindView(R.id.animation_ad)
    public ImageView adAnimation;
    @BindView(R.id.rl_show_ad)
    public RelativeLayout rlShowAd;
    /**
     * Assigned in initView and passed to every ClickStatistics call, so reportTabClick depends on
     * initView having run.
     */
    public BaseActivity activity;
    public StorageAccessDialog permissionDialog;
    /**
     * Holds 0 when SimplifyUtil.getPageStatus() returns 1 and 1 otherwise. reportTabClick computes
     * its own local flag on each click instead of reading this field.
     */
    public int recoverFlag = 1;
    /**
     * Read once in initView and passed unchanged to every ClickStatistics call, so a later change
     * behind SimplifyUtil is not seen here.
     */
    public int recoverPageStatus;
    /**
     * The click waiting on storage access. It is set only in handleWritePermission and is not
     * reset after being reported.
     */
    public View pendingView;

    public static DiscoveryFragment newInstance() {
        return new DiscoveryFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    @Override
    public void inject() {
        // Creates the presenter only when none exists, so repeated inject calls keep the same
        // instance.
        if (presenter == null) {
            presenter = new DiscoveryPresenter();
        }
    }

    @Override
    public void showCheckStandardFailed(CheckStandardBean checkStandardBean) {

    }

    @Override
    public void initView() {
        // The ad is set up with getActivity() directly and the three bound ad views, before
        // activity is stored below.
        TabAdManager.getInstance().showAd((BaseActivity)getActivity(),
            adAnimation,rlShowAd, llBottomTabAd);
        activity = (BaseActivity) getActivity();
        recoverPageStatus = SimplifyUtil.getRecoverDetailPagestatus();
        if (SimplifyUtil.getPageStatus() == 1) {
            recoverFlag = 0;
        } else {
            recoverFlag = 1;
        }
    }

    @OnClick({R.id.iv_dis_banner, R.id.ll_dis_pic, R.id.ll_dis_p_wx, R.id.ll_dic_p_qq, R.id.ll_v_gallery, R.id.ll_v_wx, R.id.ll_v_qq, R.id.ll_d_phone, R.id.ll_d_wx_qq,R.id.ll_a_phone})
    public void onViewClicked(View view) {
        // All ten bound ids, the banner included, reach checkWritePermission with the clicked
        // view. They are only told apart later, in reportTabClick.
        switch (view.getId()) {
            case R.id.iv_dis_banner:
                presenter.checkWritePermission(view);
                break;
            //音频
            case R.id.ll_a_phone:
                //图片
            case R.id.ll_dis_pic:
                //图片
            case R.id.ll_dis_p_wx:
                //图片
            case R.id.ll_dic_p_qq:
                //视频
            case R.id.ll_v_gallery:
                //视频
            case R.id.ll_v_wx:
                //视频
            case R.id.ll_v_qq:
                //文档
            case R.id.ll_d_phone:
                //文档
            case R.id.ll_d_wx_qq:
                presenter.checkWritePermission(view);
                break;
        }
    }

    @Override
    public void showFaceNumResult(Context context, int faceNum) {

    }


    @Override
    public void showAdList(List<GetAdBean> getAdBeans) {

    }

    @Override
    public void showUserOperationRecords(List<UserOperationRecordBean> userOperationRecordBeans) {

    }

    @Override
    public void showRequestStarted() {

    }

    @Override
    public void showRequestFailed() {

    }

    @Override
    public void showRequestFinished() {

    }


    @Override
    public void refreshPageState() {

    }

    @Override
    public void showCheckStandardResult(CheckStandardBean bean) {

    }

    @Override
    public void showFileLength(long length) {

    }

    @Override
    public void showBtnOfNeedCameraPermissionSuccess(View view) {

    }

    @Override
    public void showBtnOfNeedWritePermissionSuccess(View view) {
        // When PermissionHelper says no data-directory access is needed, the click is recorded
        // directly. Otherwise handleWritePermission first checks whether access is already held.
        if (PermissionHelper.needDataDirAccess()) {
            handleWritePermission(view);
        } else {
            reportTabClick(view);
        }
    }

    /**
     * Maps the clicked view's id to one ClickStatistics call with a fixed label, the stored
     * recoverPageStatus and a flag recomputed from the current page status. For example, page
     * status 1 gives flag 0, and any other value gives 1. An id with no case records nothing.
     */
    public final void reportTabClick(View v) {
        int recoverFlag;
        if (SimplifyUtil.getPageStatus() == 1) {
            recoverFlag = 0;
        } else {
            recoverFlag = 1;
        }
        SimplifyUtil.getRecoverDetailPagestatus();
        switch (v.getId()) {
            case R.id.ll_a_phone:
                ClickStatistics.openOtherAudio(activity, recoverPageStatus, "手机音频", recoverFlag);
                break;
            case R.id.iv_dis_banner:
                // Only the banner call passes a fifth label argument.
                ClickStatistics.openRecover(activity, recoverPageStatus, "发现照片", recoverFlag, "工具tab核心入口");
                break;
            case R.id.ll_dis_pic:
                //图片
                ClickStatistics.openAlbumPhoto(activity, recoverPageStatus, "发现照片", recoverFlag);
                break;
            case R.id.ll_dis_p_wx:
                //图片
                ClickStatistics.openWechatPhoto(activity, recoverPageStatus, "微信照片", recoverFlag);
                break;
            case R.id.ll_dic_p_qq:
                //图片
                ClickStatistics.openQqPhoto(activity, recoverPageStatus, "QQ照片", recoverFlag);
                break;
            case R.id.ll_v_gallery:
                //视频
                ClickStatistics.openAlbumVideo(activity, recoverPageStatus, "相册视频", recoverFlag);
                break;
            case R.id.ll_v_wx:
                //视频
                ClickStatistics.openWechatVideo(activity, recoverPageStatus, "微信视频", recoverFlag);
                break;
            case R.id.ll_v_qq:
                //视频
                ClickStatistics.openQqVideo(activity, recoverPageStatus, "QQ视频", recoverFlag);
                break;
            case R.id.ll_d_phone:
                //文档
                ClickStatistics.openOtherDocument(activity, recoverPageStatus, "手机文档", recoverFlag);
                break;
            case R.id.ll_d_wx_qq:
                //文档
                ClickStatistics.openWechatDocument(activity, recoverPageStatus, "微信QQ文档", recoverFlag);
                break;

        }
    }


    /**
     * If DataDirAccess reports access, the click is recorded now. Otherwise the view is kept in
     * pendingView until the request below completes.
     */
    public final void handleWritePermission(View view) {
        if (DataDirAccess.hasDataDirAccess(getActivity())) {
            reportTabClick(view);
        } else {
            pendingView = view;
            requestStorageAccess();
        }
    }

    /**
     * Has three outcomes. If access is already granted, the parked click is recorded at once. If
     * PermissionHelper says a request should be made, the dialog is shown. Otherwise the click is
     * recorded without access.
     */
    public final void requestStorageAccess() {
        if (PermissionHelper.isAccessGranted()) {
            reportTabClick(pendingView);
        } else if (PermissionHelper.shouldRequestAccess()) {
            // The dialog is built once and reused, so its listener acts on whatever pendingView
            // holds when the user answers.
            if (permissionDialog == null) {
                permissionDialog = new StorageAccessDialog(getActivity(),
                        new StorageAccessDialog.StorageAccessListener() {
                            @Override
                            public void onConfirm() {
                                // Confirming leaves the click parked. In this code it is recorded
                                // by onActivityResult once a URI comes back for
                                // REQUEST_OPEN_DOCUMENT_TREE.
                                DataDirAccess.requestDataDirAccess(
                                        getActivity(), REQUEST_OPEN_DOCUMENT_TREE);
                            }

                            @Override
                            public void onCancel() {
                                // Cancelling still records the click, just without access.
                                permissionDialog.dismissDialog();
                                reportTabClick(pendingView);
                            }
                        });
            }

            permissionDialog.showDialog();
        } else {
            reportTabClick(pendingView);
        }
    }

    /**
     * Request code shared by the access request in onConfirm and the check in onActivityResult.
     */
    public static final int REQUEST_OPEN_DOCUMENT_TREE = 1001;

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                                                                @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result Intent, another request code, no URI or no parked view, nothing is
        // recorded and pendingView is left as it was.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_OPEN_DOCUMENT_TREE) {
            Uri uri = data.getData();
            if (uri == null || pendingView == null) {
                return;
            }

            // Masks the result flags down to the read and write grant bits and persists them for
            // the chosen tree URI, so the grant outlives the process.
            getActivity().getContentResolver().takePersistableUriPermission(uri,
                    (data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION)));
            if (pendingView != null) {
                reportTabClick(pendingView);
            }
        }
    }

}
