/*
 * The tool tab fragment shows the recovery and photo-tool entry grid, a looping Lottie scan
 * button, a tab ad and an optional marquee of user operation records. initView fills the labels
 * and, for page status 2 or 3, asks the presenter for records, which come back through
 * showUserOperationRecords. Photo-tool taps start activities directly. Recovery taps go through
 * presenter.checkWritePermission and then showBtnOfNeedWritePermissionSuccess. They may then pass
 * through the data-directory access flow, where pendingView holds the tapped view until the dialog
 * or onActivityResult replays it through handleClick.
 */
package cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltaro.zldkj.baselibrary.scaner.mvp.idphoto.create.IdPhotoCreateActivity;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.piccommoncreate.PicCommonCreateActivity;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.picscancreate.PicScanCreateActivity;
import cn.tortavan.picture.scanner.master.R;
import cn.tortavan.picture.scanner.master.uizxh.myzxh.activityzxh.BuyVIPActivity;
import cn.misatix.app.general.module.mvp.marqueeview.MarqueeView;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.business.base.base.BaseFragment;
import cn.misatix.data.http.core.bean.main.GetAdBean;
import cn.misatix.data.http.core.bean.main.StatusBarIconEvent;
import cn.misatix.data.http.core.bean.other.CheckStandardBean;
import cn.misatix.data.http.core.bean.other.UserOperationRecordBean;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import event.AdEventBus;

import permission.PermissionHelper;

import helper.ClickStatistics;
import helper.DataDirAccess;

import ad.TabAdManager;

import dialog.StorageAccessDialog;

import discovery.DiscoveryPresenter;
import discovery.DiscoveryContract;

import adapter.UserOperationRecordAdapter;

public class ToolFragment extends BaseFragment<DiscoveryPresenter> implements DiscoveryContract.DiscoveryView {

    @BindView(R.id.animation_ad)
    public ImageView adAnimation;
    @BindView(R.id.rl_show_ad)
    public RelativeLayout rlShowAd;
    @BindView(R.id.ll_home_tab_ad)
    public LinearLayout llBottomTabAd;

    @BindView(R.id.tv_t_pic)
    public TextView tvTPic;
    @BindView(R.id.tv_t_video)
    public TextView tvTVideo;
    @BindView(R.id.tv_t_audio)
    public TextView tvTAudio;
    @BindView(R.id.tv_t_document)
    public TextView tvTDocument;
    @BindView(R.id.lottie_btn)
    public LottieAnimationView lottieBtn;

    @BindView(R.id.tv_button_text)
    public TextView tvButtonText;

    @BindView(R.id.ll_pic_repair)
    public LinearLayout llPicRepair;
    @BindView(R.id.ll_container_recover)
    public FrameLayout llContainerRecover;
    @BindView(R.id.iv_tool_banner)
    public ImageView ivToolBanner;
    @BindView(R.id.mqv_purchaseHistory)
    public MarqueeView marqueeView;
    /**
     * Set in initView and passed to every ClickStatistics call in handleClick, so handleClick must
     * not run before initView.
     */
    public BaseActivity activity;
    /**
     * Read once in initView and forwarded unchanged to each recovery entry.
     */
    public int recoverDetailPageStatus;
    /**
     * Reset to 1 in initView, and only ever 1 in this class.
     */
    public int pickType = 1;
    public String searchLabel = "查找";

    @BindView(R.id.ll_marqueeView)
    public LinearLayout llMarqueeView;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    public UserOperationRecordAdapter marqueeAdapter;
    /**
     * The view whose click waits for data-directory access. It is read by checkPermissionAndPick,
     * the dialog listener and onActivityResult, and it is never cleared after the click is
     * replayed.
     */
    public View pendingView;
    /**
     * Created lazily on the first need and reused, so one listener instance serves every later
     * prompt.
     */
    public StorageAccessDialog permissionDialog;

    public static ToolFragment newInstance() {
        return new ToolFragment();
    }

    /**
     * Creates a presenter only when none exists, so repeated calls keep the same one.
     */
    @Override
    public void inject() {
        if (presenter == null) {
            presenter = new DiscoveryPresenter();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tool;
    }

    @Override
    public void initView() {
        // The cast requires the host activity to be a BaseActivity, otherwise initView throws.
        activity = (BaseActivity) getActivity();
        recoverDetailPageStatus = SimplifyUtil.getRecoverDetailPagestatus();
        SimplifyUtil.getPageStatus();
        pickType = 1;
        llPicRepair.setVisibility(View.VISIBLE);
        llContainerRecover.setVisibility(View.VISIBLE);
        ivToolBanner.setVisibility(View.GONE);

        searchLabel = "查找";
        lottieBtn.setAnimation("scan_btn.json");
        lottieBtn.setCacheComposition(true);
        lottieBtn.loop(true);
        lottieBtn.playAnimation();
        // Each label joins a type prefix with searchLabel, for example "照片" + "查找" gives "照片查找".
        tvTPic.setText("照片" + searchLabel);
        tvTVideo.setText("视频" + searchLabel);
        tvTAudio.setText("音频" + searchLabel);
        tvTDocument.setText("文档" + searchLabel);
        tvButtonText.setText(SimplifyUtil.getButtonText());
        // The title shows the app name when the page status is 4, and the button text for any
        // other status.
        if (SimplifyUtil.getPageStatus() == 4)
            tvTitle.setText(getString(R.string.app_name));
        else
            tvTitle.setText(SimplifyUtil.getButtonText());

        TabAdManager.getInstance().showAd((BaseActivity) getActivity(), adAnimation, rlShowAd, llBottomTabAd);
        int pageModel = SimplifyUtil.getPageStatus();
        // Records are requested only for status 2 or 3. For other statuses the marquee row keeps
        // its layout visibility.
        if (pageModel == 2 || pageModel == 3) {
            presenter.getUserOperationRecords();
        }
    }

    @Override
    public void showCheckStandardFailed(CheckStandardBean checkStandardBean) {

    }

    @Override
    public void showCheckStandardResult(CheckStandardBean checkStandardBean) {

    }


    @Override
    public void showFaceNumResult(Context context, int faceNum) {

    }

    @Override
    public void showRequestFinished() {

    }

    @Override
    public void showFileLength(long length) {

    }

    @Override
    public void showRequestStarted() {

    }

    @Override
    public void showAdList(List<GetAdBean> list) {
    }

    @Override
    public void showUserOperationRecords(List<UserOperationRecordBean> list) {
        // A null or empty list hides the marquee row. Otherwise each call builds a new adapter and
        // restarts flipping.
        if (!ListUtils.isNullOrEmpty(list)) {
            llMarqueeView.setVisibility(View.VISIBLE);
            marqueeAdapter = new UserOperationRecordAdapter(list);
            marqueeView.setAdapter(marqueeAdapter);
            marqueeView.startFlipping();
        } else {
            llMarqueeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRequestFailed() {

    }

    @Override
    public void refreshPageState() {

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning on null data means a picker closed without an intent leaves pendingView set
        // and does not replay the click.
        if (data == null) return;
        if (requestCode == REQUEST_OPEN_DOCUMENT_TREE) {
            Uri uri = data.getData();
            if (uri != null && pendingView != null) {
                // Only the read and write grant bits of the result flags are kept, and the grant
                // is made persistable so the chosen tree stays accessible across restarts. The
                // pending click then continues in handleClick.
                getActivity().getContentResolver().takePersistableUriPermission(uri, data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                if (pendingView != null) {
                    handleClick(pendingView);
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Posts StatusBarIconEvent(false) each time the tab becomes visible again, not when it is
        // hidden.
        if (!hidden) {
            AdEventBus.getInstance().post(new StatusBarIconEvent(false));
        }
    }

    /**
     * The same code is passed to requestDataDirAccess and matched in onActivityResult, so the two
     * must stay equal.
     */
    public static final int REQUEST_OPEN_DOCUMENT_TREE = 1001;

    @OnClick({R.id.iv_tool_banner,
            R.id.ll_container_pic_xf,
            R.id.ll_container_pic_wx,
            R.id.ll_container_pic_qq,
            R.id.ll_container_pic_other,
            R.id.ll_container_pic_ss,
            R.id.ll_container_pic_scaner,
            R.id.ll_container_pic_idphoto,
            R.id.ll_container_pic_album,
            R.id.ll_container_v_wx,
            R.id.ll_container_v_qq,
            R.id.ll_container_v_other,
            R.id.ll_container_v_ablum,
            R.id.ll_container_audio_wx,
            R.id.ll_container_audio_qq,
            R.id.ll_container_audio_other,
            R.id.ll_container_audio_rec,
            R.id.ll_container_file_wx,
            R.id.ll_container_file_qq,
            R.id.ll_container_file_other,
            R.id.ll_container_recover,})
    public void onViewClicked(View view) {
        // Repeated taps within the fast-click window are dropped before any navigation or
        // permission check.
        if (isFastClick()) return;
        // Only the colourise and repair branches fill this list. The order of the adds is the
        // order of the example images handed to PicCommonCreateActivity.
        ArrayList<Integer> imageList = new ArrayList<>();
        switch (view.getId()) {
            case R.id.iv_tool_banner:
                startActivity(BuyVIPActivity.class);
                break;
            case R.id.ll_container_pic_scaner:
                startActivity(PicScanCreateActivity.class);
                MobclickAgent.onEvent(getActivity(), "home_menu_pic_scan");
                break;
            case R.id.ll_container_pic_idphoto:
                startActivity(IdPhotoCreateActivity.class);
                break;
            case R.id.ll_container_pic_ss:
                imageList.add(R.mipmap.ic_addcolor6);
                imageList.add(R.mipmap.ic_addcolor5);
                imageList.add(R.mipmap.ic_addcolor1);
                imageList.add(R.mipmap.ic_addcolor2);
                imageList.add(R.mipmap.ic_addcolor4);
                imageList.add(R.mipmap.ic_addcolor3);
                // Opens the common create screen with the colourise title, the six example images
                // and the subtitle, and records an analytics event afterwards.
                startActivity(PicCommonCreateActivity.class, PicCommonCreateActivity.createParams("照片上色", 2, imageList, "AI自动上色，还原记忆", null, 4));
                MobclickAgent.onEvent(getActivity(), "home_menu_pic_addcolor");
                break;
            case R.id.ll_container_pic_xf:
                imageList.add(R.mipmap.ic_example_4);
                imageList.add(R.mipmap.ic_example_3);
                imageList.add(R.mipmap.ic_example_6);
                imageList.add(R.mipmap.ic_example_5);
                imageList.add(R.mipmap.ic_example_2);
                imageList.add(R.mipmap.ic_example_1);
                // Repair uses createDefaultParams with an empty subtitle instead of the colourise
                // parameters.
                startActivity(PicCommonCreateActivity.class, PicCommonCreateActivity.createDefaultParams("恢复模糊照片", 10, imageList, "", null));
                MobclickAgent.onEvent(getActivity(), "home_menu_pic_repair");
                break;
            default:
                // Every recovery entry goes through the presenter's write-permission check. On
                // success the presenter returns the same view through
                // showBtnOfNeedWritePermissionSuccess.
                presenter.checkWritePermission(view);
                break;
        }
    }

    @Override
    public void showBtnOfNeedWritePermissionSuccess(View view) {
        // When the platform needs data-directory access, the click is routed through
        // showPermissionDialog. Otherwise it goes straight to handleClick.
        if (PermissionHelper.needDataDirAccess()) {
            showPermissionDialog(view);
        } else {
            handleClick(view);
        }
    }

    @Override
    public void showBtnOfNeedCameraPermissionSuccess(View view) {
    }

    /**
     * Maps the tapped view id to the matching ClickStatistics open method, passing the host
     * activity, recoverDetailPageStatus, a fixed label and pickType. Ids without a case, such as
     * the banner or scanner entries, do nothing here.
     */
    public final void handleClick(View view) {
        switch (view.getId()) {
            case R.id.ll_container_recover:
                ClickStatistics.openRecover(activity, recoverDetailPageStatus, SimplifyUtil.getButtonText(), pickType, "工具tab核心入口");
                break;
            case R.id.ll_container_pic_wx:
                ClickStatistics.openWechatPhoto(activity, recoverDetailPageStatus, "微信照片", pickType);
                break;
            case R.id.ll_container_pic_qq:
                ClickStatistics.openQqPhoto(activity, recoverDetailPageStatus, "QQ照片", pickType);
                break;
            case R.id.ll_container_pic_album:
                ClickStatistics.openAlbumPhoto(activity, recoverDetailPageStatus, "相册照片", pickType);
                break;
            case R.id.ll_container_pic_other:
                ClickStatistics.openOtherPhoto(activity, recoverDetailPageStatus, "其他照片", pickType);
                break;
            case R.id.ll_container_v_wx:
                ClickStatistics.openWechatVideo(activity, recoverDetailPageStatus, "微信视频", pickType);
                break;
            case R.id.ll_container_v_qq:
                ClickStatistics.openQqVideo(activity, recoverDetailPageStatus, "QQ视频", pickType);
                break;
            case R.id.ll_container_v_ablum:
                ClickStatistics.openAlbumVideo(activity, recoverDetailPageStatus, "相册视频", pickType);
                break;
            case R.id.ll_container_v_other:
                ClickStatistics.openOtherVideo(activity, recoverDetailPageStatus, "其他视频", pickType);
                break;
            case R.id.ll_container_audio_wx:
                ClickStatistics.openWechatAudio(activity, recoverDetailPageStatus, "微信音频", pickType);
                break;
            case R.id.ll_container_audio_qq:
                ClickStatistics.openQqAudio(activity, recoverDetailPageStatus, "QQ音频", pickType);
                break;
            case R.id.ll_container_audio_other:
                ClickStatistics.openOtherAudio(activity, recoverDetailPageStatus, "其他音频", pickType);
                break;
            case R.id.ll_container_audio_rec:
                ClickStatistics.openRecorderAudio(activity, recoverDetailPageStatus, "录音机音频", pickType);
                break;
            case R.id.ll_container_file_wx:
                ClickStatistics.openWechatDocument(activity, recoverDetailPageStatus, "微信文档", pickType);
                break;
            case R.id.ll_container_file_qq:
                ClickStatistics.openQqDocument(activity, recoverDetailPageStatus, "QQ文档", pickType);
                break;
            case R.id.ll_container_file_other:
                ClickStatistics.openOtherDocument(activity, recoverDetailPageStatus, "其他文档", pickType);
                break;
        }
    }

    /**
     * Existing data-directory access skips the prompt entirely. Otherwise the view is stored in
     * pendingView before checkPermissionAndPick runs, because every later path reads the view from
     * that field.
     */
    public final void showPermissionDialog(View view) {
        if (DataDirAccess.hasDataDirAccess(getActivity())) {
            handleClick(view);
        } else {
            pendingView = view;
            checkPermissionAndPick();
        }
    }

    /**
     * Depends on pendingView having been set by showPermissionDialog. Each of its three outcomes
     * either replays that view's click now or shows the dialog.
     */
    public final void checkPermissionAndPick() {
        if (PermissionHelper.isAccessGranted()) {
            // 已有权限，直接跳转
            handleClick(pendingView);
            return;
        }
        // 无需申请授权，直接跳转
        if (!PermissionHelper.shouldRequestAccess()) {
            handleClick(pendingView);
            return;
        }
        // 需要授权，弹出 StorageAccessDialog
        if (permissionDialog == null) {
            // The listener reads pendingView when a button is pressed, not when the dialog is
            // built. That lets the reused dialog act on whichever view is pending at that moment.
            permissionDialog = new StorageAccessDialog(getActivity(), new StorageAccessDialog.StorageAccessListener() {
                @Override
                public void onCancel() {
                    // 拒绝
                    permissionDialog.dismissDialog();
                    handleClick(pendingView);
                }

                @Override
                public void onConfirm() {
                    // 允许 → 请求目录访问授权
                    DataDirAccess.requestDataDirAccess(getActivity(), REQUEST_OPEN_DOCUMENT_TREE);
                }
            });
        }
        // Runs every time access is still needed, showing the same dialog instance on each prompt.
        permissionDialog.showDialog();
    }
}
