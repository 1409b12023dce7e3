/*
 * Routes taps on the home tab's tool and recovery entries. Photo tools start their activities
 * directly with example images. Each recovery entry first goes to the presenter's write-permission
 * check, which calls showBtnOfNeedWritePermissionSuccess with the same view. That callback may
 * then run a folder-grant check, a storage prompt and a document picker, with pendingView carrying
 * the tapped view across them, before handleRecoveryClick reports it. initView must run first: it
 * fills activity, recoverDetailStatus and pageStatus, which every report reads, and sets up the
 * animation, ad and service entry.
 */
package cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh;

import android.annotation.SuppressLint;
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

import cn.daltaro.zldkj.baselibrary.scaner.mvp.piccommoncreate.PicCommonCreateActivity;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.picscancreate.PicScanCreateActivity;
import cn.tortavan.picture.scanner.master.R;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.business.base.base.BaseFragment;
import cn.misatix.data.http.core.bean.main.GetAdBean;
import cn.misatix.data.http.core.bean.other.CheckStandardBean;
import cn.misatix.data.http.core.bean.other.UserOperationRecordBean;
import cn.misatix.data.http.core.utils.SimplifyUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import listener.ClickListener;

import permission.PermissionHelper;

import helper.ClickStatistics;
import helper.DataDirAccess;

import ad.TabAdManager;

import discovery.DiscoveryPresenter;
import discovery.DiscoveryContract;

import service.ServiceUtil;

import dialog.StorageAccessDialog;

/**
 * Home tab fragment. It opens the photo tools directly and sends recovery entries through the
 * presenter, a folder-grant check and a storage prompt before reporting the click.
 */
public class HomeRecoveryFragment extends BaseFragment<DiscoveryPresenter> implements DiscoveryContract.DiscoveryView {

    /**
     * Passed with rlShowAd and llBottomTabAd to TabAdManager.showAd in initView; releaseAd frees
     * that manager.
     */
    @BindView(R.id.animation_ad)
    public ImageView adAnimation;

    @BindView(R.id.rl_show_ad)
    public RelativeLayout rlShowAd;

    @BindView(R.id.ll_home_tab_ad)
    public LinearLayout llBottomTabAd;

    /**
     * Set in initView to loop the "home.json" animation.
     */
    @BindView(R.id.lottie_home)
    public LottieAnimationView lottieHome;
    /**
     * Shown or hidden by setupServiceButton depending on service config 4.
     */
    @BindView(R.id.ll_service)
    public LinearLayout ll_service;

    /**
     * Null until initView casts the host activity; passed as the first argument to every
     * ClickStatistics call.
     */
    public BaseActivity activity;
    /**
     * Read once in initView from SimplifyUtil.getRecoverDetailPagestatus and passed unchanged to
     * each report.
     */
    public int recoverDetailStatus;//卡片详情页对照组的状态
    /**
     * Holds the opposite of the stored page status and stays 1 until initView runs.
     */
    public int pageStatus = 1;//类目下面细分列表的对照组


    /**
     * Built on the first showPermissionDialog that needs a prompt and reused after that.
     */
    public StorageAccessDialog permissionDialog;
    /**
     * Set only by handleWithPermission when no folder grant exists, and never cleared, so a later
     * picker result reports the last view stored here.
     */
    public View pendingView;

    /**
     * Request code that ties the folder request started from the permission dialog to the result
     * handled in onActivityResult.
     */
    public static final int REQUEST_CODE_OPEN_DOCUMENT = 1001;


    public static HomeRecoveryFragment newInstance() {
        return new HomeRecoveryFragment();
    }

    @Override
    public void inject() {
        // Created only when absent, so repeated inject calls keep the same presenter.
        if (null == presenter) {
            presenter = new DiscoveryPresenter();
        }
    }


    /**
     * 销毁广告
     */
    @Override
    public void releaseAd() {
        TabAdManager.getInstance().release();
    }

    @OnClick({R.id.btn_pic_rec, R.id.ll_container_pic_other,
            R.id.ll_container_pic_qq, R.id.ll_container_pic_wx, R.id.ll_container_pic_album,
            R.id.ll_container_pic_scaner, R.id.ll_container_pic_ss,
            R.id.ll_container_pic_xf, R.id.ll_container_audio_other,
            R.id.ll_container_audio_qq, R.id.ll_container_audio_wx, R.id.ll_container_audio_rec,
            R.id.ll_container_file_other, R.id.ll_container_file_qq, R.id.ll_container_file_wx,
            R.id.ll_container_v_other, R.id.ll_container_v_qq, R.id.ll_container_v_wx, R.id.ll_container_v_ablum})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any activity start or permission check.
        if (isFastClick()) {
            return;
        }
        // Fresh for each tap and filled only by the two photo-tool cases; the add order is the
        // order handed to the activity.
        ArrayList<Integer> exampleImages = new ArrayList<>();
        switch (view.getId()) {
            case R.id.ll_container_pic_scaner:
                startActivity(PicScanCreateActivity.class);
                MobclickAgent.onEvent(getActivity(), "home_menu_pic_scan");
                break;
            case R.id.ll_container_pic_ss:
                exampleImages.add(R.mipmap.ic_addcolor6);
                exampleImages.add(R.mipmap.ic_addcolor5);
                exampleImages.add(R.mipmap.ic_addcolor1);
                exampleImages.add(R.mipmap.ic_addcolor2);
                exampleImages.add(R.mipmap.ic_addcolor4);
                exampleImages.add(R.mipmap.ic_addcolor3);
                startActivity(PicCommonCreateActivity.class, PicCommonCreateActivity.createParams("照片上色"
                        , 2
                        , exampleImages
                        , "AI自动上色，还原记忆"
                        , null, 4));
                MobclickAgent.onEvent(getActivity(), "home_menu_pic_addcolor");
                break;
            case R.id.ll_container_pic_xf:
                exampleImages.add(R.mipmap.ic_example_4);
                exampleImages.add(R.mipmap.ic_example_3);
                exampleImages.add(R.mipmap.ic_example_6);
                exampleImages.add(R.mipmap.ic_example_5);
                exampleImages.add(R.mipmap.ic_example_2);
                exampleImages.add(R.mipmap.ic_example_1);
                // Unlike the colouring tool, this uses createDefaultParams with an empty subtitle
                // and no trailing argument.
                startActivity(PicCommonCreateActivity.class, PicCommonCreateActivity.createDefaultParams("恢复模糊照片"
                        , 10
                        , exampleImages
                        , ""
                        , null));
                MobclickAgent.onEvent(getActivity(), "home_menu_pic_repair");
                break;
            // Every recovery entry shares this path; the presenter passes the view back so
            // handleRecoveryClick can tell which entry was tapped.
            case R.id.btn_pic_rec:
            case R.id.ll_container_pic_album:
            case R.id.ll_container_pic_other:
            case R.id.ll_container_pic_qq:
            case R.id.ll_container_pic_wx:
            case R.id.ll_container_audio_other:
            case R.id.ll_container_audio_qq:
            case R.id.ll_container_audio_rec:
            case R.id.ll_container_audio_wx:
            case R.id.ll_container_file_other:
            case R.id.ll_container_file_qq:
            case R.id.ll_container_file_wx:
            case R.id.ll_container_v_ablum:
            case R.id.ll_container_v_other:
            case R.id.ll_container_v_qq:
            case R.id.ll_container_v_wx:
                presenter.checkWritePermission(view);
                break;
            default:
                break;
        }
    }

    @Override
    public void showBtnOfNeedWritePermissionSuccess(View view) {
        // Where Android/data needs a folder grant the click still passes the folder-grant check; otherwise
        // it is reported directly.
        if (PermissionHelper.needDataDirAccess()) {
            handleWithPermission(view);
        } else {
            handleRecoveryClick(view);
        }
    }

    @Override
    public void showBtnOfNeedCameraPermissionSuccess(View view) {

    }

    @Override
    public void showFaceNumResult(Context context, int faceNum) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result intent, nothing is resumed and the pending tap is not reported.
        if (data == null) {
            return;
        }
        // Only this request code is handled here; the same value is passed to
        // DataDirAccess.requestDataDirAccess in the dialog listener, so both must change together.
        if (requestCode == REQUEST_CODE_OPEN_DOCUMENT) {
            Uri uri = data.getData();
            if (uri != null && pendingView != null) {
                // 固化权限
                int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // Persisting the grant keeps the folder access across process restarts, not just
                // for this session.
                getActivity().getContentResolver().takePersistableUriPermission(uri, takeFlags);
                // 权限固化成功后继续执行功能
                if (pendingView != null) {
                    handleRecoveryClick(pendingView);
                }
            }
        }
    }

    @Override
    public void initView() {
        // These fields are read by handleRecoveryClick, so a click reported before initView runs
        // uses recoverDetailStatus 0 and pageStatus 1.
        activity = (BaseActivity) getActivity();
        recoverDetailStatus = SimplifyUtil.getRecoverDetailPagestatus();
        int storedPageStatus = SimplifyUtil.getPageStatus();
        // Inverts the stored value: stored 1 gives pageStatus 0; stored 0 or 2 gives 1.
        if (storedPageStatus == 1) {
            pageStatus = 0;
        } else {
            pageStatus = 1;
        }
        lottieHome.setAnimation("home.json");
        lottieHome.loop(true);
        // Caches the parsed composition so the animation is not parsed again when the view is
        // recreated.
        lottieHome.setCacheComposition(true);
        lottieHome.playAnimation();
        // 设置广告容器
        TabAdManager.getInstance().showAd((BaseActivity) getActivity(), adAnimation, rlShowAd, llBottomTabAd);

        // Runs last, after the ad setup.
        setupServiceButton();

    }

    @Override
    public void setupServiceButton() {
        // Visible only while service config 4 is enabled.
        ll_service.setVisibility(ServiceUtil.isServiceEnabled(4) ? View.VISIBLE : View.GONE);
        ll_service.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // The display text is read from service config 4 when tapped, not when the
                // listener is set.
                ServiceUtil.openMiniProgram((BaseActivity) getActivity(), "YOUR_WECHAT_APP_ID", "", ServiceUtil.getServiceConfig(4).getShow_text());
            }
        });
    }

    /**
     * The presenter callbacks from here down to showRequestFinished are left empty, so those
     * results do nothing on this screen.
     */
    @Override
    public void showCheckStandardFailed(CheckStandardBean standardBean) {
    }

    @Override
    public void showUserOperationRecords(List<UserOperationRecordBean> beans) {
    }

    @Override
    public void showRequestFailed() {
    }

    @Override
    public void showAdList(List<GetAdBean> banners) {
    }

    @Override
    public void showCheckStandardResult(CheckStandardBean data) {
    }

    @Override
    public void showFileLength(long length) {
    }

    @Override
    public void showRequestFinished() {
    }

    /**
     * Maps the view id to one ClickStatistics call, each given activity, recoverDetailStatus, an
     * entry label and pageStatus; any other id does nothing. It is reached by four routes:
     * directly when no folder grant is needed, after the grant is found or persisted, after the
     * prompt is cancelled, and when no prompt is required.
     */
    public final void handleRecoveryClick(View v) {
        switch (v.getId()) {
            // Only this entry passes a fifth argument, its source label.
            case R.id.btn_pic_rec:
                ClickStatistics.openRecover(activity, recoverDetailStatus, "照片恢复", pageStatus, "首页tab核心入口");
                break;
            case R.id.ll_container_pic_album:
                ClickStatistics.openAlbumPhoto(activity, recoverDetailStatus, "相册照片", pageStatus);
                break;
            case R.id.ll_container_pic_qq:
                ClickStatistics.openQqPhoto(activity, recoverDetailStatus, "QQ照片", pageStatus);
                break;
            case R.id.ll_container_pic_wx:
                ClickStatistics.openWechatPhoto(activity, recoverDetailStatus, "微信照片", pageStatus);
                break;
            case R.id.ll_container_pic_other:
                ClickStatistics.openOtherPhoto(activity, recoverDetailStatus, "其他照片", pageStatus);
                break;
            case R.id.ll_container_audio_qq:
                ClickStatistics.openQqAudio(activity, recoverDetailStatus, "QQ音频", pageStatus);
                break;
            case R.id.ll_container_audio_wx:
                ClickStatistics.openWechatAudio(activity, recoverDetailStatus, "微信音频", pageStatus);
                break;
            case R.id.ll_container_audio_other:
                ClickStatistics.openOtherAudio(activity, recoverDetailStatus, "其他音频", pageStatus);
                break;
            case R.id.ll_container_audio_rec:
                ClickStatistics.openRecorderAudio(activity, recoverDetailStatus, "录音机音频", pageStatus);
                break;
            case R.id.ll_container_v_ablum:
                ClickStatistics.openAlbumVideo(activity, recoverDetailStatus, "相册视频", pageStatus);
                break;
            case R.id.ll_container_v_qq:
                ClickStatistics.openQqVideo(activity, recoverDetailStatus, "QQ视频", pageStatus);
                break;
            case R.id.ll_container_v_wx:
                ClickStatistics.openWechatVideo(activity, recoverDetailStatus, "微信视频", pageStatus);
                break;
            case R.id.ll_container_v_other:
                ClickStatistics.openOtherVideo(activity, recoverDetailStatus, "其他视频", pageStatus);
                break;
            case R.id.ll_container_file_other:
                ClickStatistics.openOtherDocument(activity, recoverDetailStatus, "其他文档", pageStatus);
                break;
            case R.id.ll_container_file_qq:
                ClickStatistics.openQqDocument(activity, recoverDetailStatus, "QQ文档", pageStatus);
                break;
            case R.id.ll_container_file_wx:
                ClickStatistics.openWechatDocument(activity, recoverDetailStatus, "微信文档", pageStatus);
                break;
        }
    }

    /**
     * The view is kept in pendingView only when the grant is missing, because the prompt and the
     * picker finish later and need it.
     */
    public final void handleWithPermission(View v) {
        if (DataDirAccess.hasDataDirAccess(getActivity())) {
            handleRecoveryClick(v);
        } else {
            pendingView = v;
            showPermissionDialog();
        }
    }

    public final void showPermissionDialog() {
        // With a folder grant already held, the prompt is skipped and the pending click is
        // reported at once.
        if (PermissionHelper.isAccessGranted()) {
            handleRecoveryClick(pendingView);
        } else {
            // When no request is required, the tap is reported without a folder grant.
            if (PermissionHelper.shouldRequestAccess()) {
                // The listener reads pendingView when its buttons are pressed, not when the dialog
                // is built, so the reused dialog always acts on the latest tap.
                if (permissionDialog == null) {
                    permissionDialog = new StorageAccessDialog(getActivity(), new StorageAccessDialog.StorageAccessListener() {
                        @Override
                        public void onConfirm() {
                            // The dialog is not dismissed and nothing is reported here; the tap
                            // resumes in onActivityResult once a folder is chosen.
                            DataDirAccess.requestDataDirAccess(getActivity(), REQUEST_CODE_OPEN_DOCUMENT);
                        }

                        @Override
                        public void onCancel() {
                            // Declining still reports the tap, so the feature opens without the
                            // folder grant.
                            permissionDialog.dismissDialog();
                            handleRecoveryClick(pendingView);
                        }
                    });

                }
                // Shown again on every call that reaches this branch, whether the dialog is new or
                // reused.
                permissionDialog.showDialog();
            } else {
                handleRecoveryClick(pendingView);
            }
        }
    }
}
