/*
 * A home-screen fragment that shows recovery, cleaning and photo-tool tiles, hides some sections
 * by a page status read once in initView, and runs an ad banner. onViewClicked handles most tiles
 * by opening a screen at once. The ids that reach its default branch go through the presenter's
 * storage-permission check instead. showRegisterReadWritePermissionsSuccess then runs
 * performViewAction, either directly or after the folder-grant and storage-access steps in
 * checkDataDirAccessThenAct and showExportDialog. pendingView is the state those steps, the dialog
 * callbacks and onActivityResult share, so an action deferred for the picker can still run later.
 * setAdList fills adList, and onBannerClick reads it by banner position.
 */
package cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltaro.zldkj.baselibrary.scaner.mvp.piccommoncreate.PicCommonCreateActivity;
import cn.tortavan.picture.scanner.master.R;
import cn.tortavan.picture.scanner.master.uizxh.myzxh.activityzxh.BuyVIPActivity;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.business.base.base.BaseFragment;
import cn.misatix.data.business.base.mvp.webview.CommonWebviewActivity;
import cn.misatix.data.chatrecoverlib.mvp.checkrecover.CheckRecoverV2Activity;
import cn.misatix.data.chatrecoverlib.mvp.makeorder.FreeWxOrderV2Activity;
import cn.misatix.data.chatrecoverlib.mvp.makeorder.WxIDAddFriendActivity;
import cn.misatix.data.chatrecoverlib.mvp.wechat.audiolist.AudioListActivity;
import cn.misatix.data.clearbaselibary.ui.activity.ApkDeleteActivity;
import cn.misatix.data.clearbaselibary.ui.activity.CacheCleanActivity;
import cn.misatix.data.clearbaselibary.ui.activity.FileDelActivity;
import cn.misatix.data.http.core.bean.main.GetAdBean;
import cn.misatix.data.http.core.bean.main.StatusBarIconEvent;
import cn.misatix.data.http.core.bean.other.CheckStandardBean;
import cn.misatix.data.http.core.bean.other.UserOperationRecordBean;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.ZldMobclickAgent;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.misatix.data.ordercoder.activity.ArtificialDataCheckoutActivity;
import cn.misatix.data.ordercoder.activity.CoderFileterActivity;
import cn.misatix.data.ordercoder.activity.CoderListActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import dialog.StorageAccessDialog;

import listener.ClickListener;

import event.AdEventBus;

import permission.PermissionHelper;

import helper.ClickStatistics;
import helper.DataDirAccess;

import coder.CoderDialog;

import ad.TabAdManager;

import app.config.AppLinkHelper;

import service.ServiceUtil;

import home.HomePresenter;
import home.HomeContract;

/**
 * The presenter is created in inject and kept. This fragment also serves as the presenter's
 * HomeView, and several of the view callbacks below are left empty.
 */
public class HomeCheckFragment extends BaseFragment<HomePresenter> implements HomeContract.HomeView {

    @BindView(R.id.animation_ad)
    public ImageView adAnimation;
    @BindView(R.id.tv_button_text)
    public TextView tvButtonText;
    @BindView(R.id.rl_show_ad)
    public RelativeLayout rlShowAd;
    @BindView(R.id.ll_wx_qq_recovery)
    public LinearLayout ll_wx_qq_recovery;
    @BindView(R.id.ll_data_recover)
    public LinearLayout ll_data_recover;
    @BindView(R.id.tv_wx_mfty)
    public TextView tvWxMfty;
    @BindView(R.id.tv_wx_recover_title)
    public TextView tv_wx_recover_title;
    @BindView(R.id.ll_chat_recovery)
    public LinearLayout llChatRecovery;
    @BindView(R.id.tv_tag1)
    public TextView tvTag1;
    @BindView(R.id.tv_tag2)
    public TextView tvTag2;
    @BindView(R.id.ll_container_recover)
    public FrameLayout llContainerRecover;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.rl_ad_banner)
    public RelativeLayout rlAdBanner;
    @BindView(R.id.ll_home_clear_cahce)
    public LinearLayout llHomeClearCahce;
    @BindView(R.id.ll_service)
    public LinearLayout ll_service;
    @BindView(R.id.ll_cp_mfty)
    public LinearLayout llCpMfty;
    @BindView(R.id.ll_tool_clear)
    public LinearLayout ll_tool_clear;
    @BindView(R.id.ll_home_tab_ad)
    public LinearLayout llBottomTabAd;

    /**
     * Read from SimplifyUtil in initView and passed unchanged to each ClickStatistics call in
     * performViewAction.
     */
    public int recoverDetailStatus;
    /**
     * Chooses which sections initView hides; it is read only once per initView call.
     */
    public int pageStatus;
    public int tempIndex;

    /**
     * Reset to 1 in initView and passed as the type argument of every ClickStatistics call.
     */
    public int recoverType = 1;

    /**
     * setAdList replaces this list. Banner positions index straight into it, so it must hold the
     * same items, in the same order, that the banner was given.
     */
    public List<GetAdBean> adList = new ArrayList<>();

    /**
     * The same request code is passed to requestDataDirAccess and checked in onActivityResult; both must
     * change together.
     */
    public static final int REQUEST_OPEN_DOCUMENT_TREE = 1001;
    /**
     * Set only in checkDataDirAccessThenAct. showExportDialog, both dialog callbacks and
     * onActivityResult read it, so it must be set before any of them runs.
     */
    public View pendingView;
    /**
     * Built once on first need. Its listener reads pendingView when a button is pressed, not when
     * the dialog was built, so a reused dialog acts on the latest tapped view.
     */
    public StorageAccessDialog exportDialog;
    /**
     * Built once with the type of the first call. Later calls change it through setType and
     * replace its listener rather than building a new dialog.
     */
    public CoderDialog coderDialog;

    public static HomeCheckFragment newInstance() {
        return new HomeCheckFragment();
    }

    @Override
    public void inject() {
        // The null check keeps a presenter that already exists, so calling inject again does not
        // lose its state.
        if (presenter == null) {
            presenter = new HomePresenter();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_check;
    }

    @Override
    public void onViewShown(View view) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no Intent there is no Uri to persist, so the pending action does not run on this
        // path.
        if (data == null) {
            return;
        }
        // Only the folder-picker result is handled here; other request codes fall through with
        // nothing done.
        if (requestCode == REQUEST_OPEN_DOCUMENT_TREE) {
            Uri uri = data.getData();
            if (uri != null && pendingView != null) {
                // Persisting the grant keeps folder access after the app restarts. The mask keeps
                // only the read and write bits the picker returned; for example, flags with read,
                // write and other bits set become read|write.
                getActivity().getContentResolver()
                        .takePersistableUriPermission(uri,
                                data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                if (pendingView != null) {
                    performViewAction(pendingView);
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The status bar event is posted again each time the fragment comes back into view, the
        // same event initView posts.
        if (!hidden) {
            AdEventBus.getInstance().post(new StatusBarIconEvent(false));
        }
    }

    @OnClick({R.id.ll_home_pic, R.id.ll_home_video, R.id.ll_home_audio, R.id.ll_home_doc,
            R.id.ll_container_recover, R.id.ll_home_big_file, R.id.ll_home_amr, R.id.ll_home_clear_apk,
            R.id.ll_home_clear_cahce, R.id.ll_home_app_manager, R.id.ll_container_add_color, R.id.ll_container_repair, R.id.ll_container_fd,
            R.id.ll_container_ls, R.id.ll_container_qq_msg, R.id.ll_coder_contact, R.id.ll_container_wx_msg_del, R.id.ll_container_qq_msg_del,
            R.id.rl_wx_friend, R.id.rl_wx_msg, R.id.rl_qq_msg, R.id.ll_wx_msg_recover, R.id.ll_pic_recover,
            R.id.ll_video_recover, R.id.ll_wx_friend_recover, R.id.ll_file_recovery, R.id.ll_cp_mfty,
            R.id.tv_wx_mfty, R.id.btn_go_vip, R.id.ll_smcck, R.id.ll_smcck1, R.id.ll_sdkhf, R.id.ll_sdkhf1,
            R.id.ll_uphf, R.id.ll_uphf1, R.id.ll_bjbcp, R.id.ll_tsjcp, R.id.ll_ydyp, R.id.ll_ydyp1,
            R.id.ll_container_id_add_friend})
    public void onViewClicked(View view) {
        // A tap that isFastClick reports as too soon after the last one is dropped before any list
        // is built or screen opened.
        if (isFastClick()) {
            return;
        }
        // The lists are built fresh on every click, and only the case that matches fills one of
        // them.
        List<String> categoryList = new ArrayList<>();
        ArrayList<Integer> exampleImages = new ArrayList<>();
        List<String> diskNameList = new ArrayList<>();
        switch (view.getId()) {
            // Each disk-type tile, and its twin id where one exists, passes one label and type 3
            // to showCoderDialog. That method decides between the dialog and a web page.
            case R.id.ll_tsjcp:
                diskNameList.add("台式机磁盘恢复");
                showCoderDialog(3, diskNameList);
                break;
            case R.id.ll_bjbcp:
                diskNameList.add("笔记本磁盘恢复");
                showCoderDialog(3, diskNameList);
                break;
            case R.id.ll_uphf1:
            case R.id.ll_uphf:
                diskNameList.add("U盘恢复");
                showCoderDialog(3, diskNameList);
                break;
            case R.id.ll_sdkhf1:
            case R.id.ll_sdkhf:
                diskNameList.add("SD卡恢复");
                showCoderDialog(3, diskNameList);
                break;
            case R.id.ll_ydyp1:
            case R.id.ll_ydyp:
                diskNameList.add("移动硬盘恢复");
                showCoderDialog(3, diskNameList);
                break;
            case R.id.ll_smcck1:
            case R.id.ll_smcck:
                diskNameList.add("数码储存卡恢复");
                showCoderDialog(3, diskNameList);
                break;
            case R.id.ll_coder_contact:
                startActivity(CoderFileterActivity.class);
                break;
            //微信消息恢复
            case R.id.ll_wx_msg_recover:
                categoryList.add("微信消息恢复");
                startActivity(CoderListActivity.class, CoderListActivity.createParams(categoryList));
                break;
            //图片恢复
            case R.id.ll_pic_recover:
                categoryList.add("手机照片恢复");
                startActivity(CoderListActivity.class, CoderListActivity.createParams(categoryList));
                break;
            //视频恢复
            case R.id.ll_video_recover:
                categoryList.add("手机视频恢复");
                startActivity(CoderListActivity.class, CoderListActivity.createParams(categoryList));
                break;
            //微信好友恢复
            case R.id.ll_wx_friend_recover:
                categoryList.add("微信好友恢复");
                startActivity(CoderListActivity.class, CoderListActivity.createParams(categoryList));
                break;
            //文件恢复
            case R.id.ll_file_recovery:
                categoryList.add("手机附件恢复");
                startActivity(CoderListActivity.class, CoderListActivity.createParams(categoryList));
                break;
            // 软件管理
            case R.id.ll_home_app_manager:
                break;
            // Both the layout tile and its text view open the same order screen.
            case R.id.ll_cp_mfty:
            case R.id.tv_wx_mfty:
                startActivity(FreeWxOrderV2Activity.class);
                break;
            case R.id.btn_go_vip:
                startActivity(BuyVIPActivity.class);
                break;
            // The photo tools each build six example images, whose order is the order they are
            // passed on. Each opens the shared create screen with its own label and number, then
            // logs an analytics event after the screen is started.
            case R.id.ll_container_add_color:
                exampleImages.add(R.mipmap.ic_addcolor6);
                exampleImages.add(R.mipmap.ic_addcolor5);
                exampleImages.add(R.mipmap.ic_addcolor1);
                exampleImages.add(R.mipmap.ic_addcolor2);
                exampleImages.add(R.mipmap.ic_addcolor4);
                exampleImages.add(R.mipmap.ic_addcolor3);
                startActivity(PicCommonCreateActivity.class, PicCommonCreateActivity.createParams("照片恢复颜色",
                        2, exampleImages, "AI自动加颜色，还原记忆", null, 4));
                MobclickAgent.onEvent(getActivity(), "home_menu_pic_addcolor");
                break;
            case R.id.ll_container_repair:
                exampleImages.add(R.mipmap.ic_example_4);
                exampleImages.add(R.mipmap.ic_example_3);
                exampleImages.add(R.mipmap.ic_example_6);
                exampleImages.add(R.mipmap.ic_example_5);
                exampleImages.add(R.mipmap.ic_example_2);
                exampleImages.add(R.mipmap.ic_example_1);
                startActivity(PicCommonCreateActivity.class, PicCommonCreateActivity.createDefaultParams("恢复模糊照片",
                        10, exampleImages, "AI恢复画质", null));
                MobclickAgent.onEvent(getActivity(), "home_menu_pic_repair");
                break;
            case R.id.ll_container_fd:
                exampleImages.add(R.mipmap.ic_fd_1);
                exampleImages.add(R.mipmap.ic_fd_2);
                exampleImages.add(R.mipmap.ic_fd_3);
                exampleImages.add(R.mipmap.ic_fd_4);
                exampleImages.add(R.mipmap.ic_fd_5);
                exampleImages.add(R.mipmap.ic_fd_6);
                startActivity(PicCommonCreateActivity.class, PicCommonCreateActivity.createParams("照片无损放大",
                        19, exampleImages, "还原高清图像", null, 4));
                MobclickAgent.onEvent(getActivity(), "home_menu_pic_bigger");
                break;
            case R.id.ll_container_ls:
                exampleImages.add(R.mipmap.ic_ls_1);
                exampleImages.add(R.mipmap.ic_ls_2);
                exampleImages.add(R.mipmap.ic_ls_3);
                exampleImages.add(R.mipmap.ic_ls_4);
                exampleImages.add(R.mipmap.ic_ls_5);
                exampleImages.add(R.mipmap.ic_ls_6);
                startActivity(PicCommonCreateActivity.class, PicCommonCreateActivity.createParams("拉伸照片恢复",
                        7, exampleImages, "一键智能恢复", null, 4));
                MobclickAgent.onEvent(getActivity(), "home_menu_pic_tretchrestore");
                break;
            // The chat-recovery tiles open CheckRecoverV2Activity with a number that selects its
            // mode. Only the two WeChat tiles also log a ChatRecovery event with their type label.
            case R.id.rl_wx_friend:
                //微信好友点击
                startActivity(CheckRecoverV2Activity.class, CheckRecoverV2Activity.createParams(2));
                ZldMobclickAgent.onEvent(getActivity(), "Um_Event_ChatRecovery", "Um_Key_ChatType", "微信好友恢复");
                break;
            case R.id.rl_wx_msg:
                startActivity(CheckRecoverV2Activity.class, CheckRecoverV2Activity.createParams(3));
                ZldMobclickAgent.onEvent(getActivity(), "Um_Event_ChatRecovery", "Um_Key_ChatType", "微信消息恢复");
                break;
            // QQ recovery goes to the manual checkout screen with a one-item category list, not to
            // CheckRecoverV2Activity.
            case R.id.rl_qq_msg:
                categoryList.add("QQ恢复");
                startActivity(ArtificialDataCheckoutActivity.class, ArtificialDataCheckoutActivity.createParams(categoryList));
                break;
            case R.id.ll_container_qq_msg:
                startActivity(CheckRecoverV2Activity.class, CheckRecoverV2Activity.createParams(14));
                break;
            case R.id.ll_container_wx_msg_del:
                startActivity(CheckRecoverV2Activity.class, CheckRecoverV2Activity.createParams(18));
                break;
            case R.id.ll_container_qq_msg_del:
                startActivity(CheckRecoverV2Activity.class, CheckRecoverV2Activity.createParams(17));
                break;
            case R.id.ll_container_id_add_friend:
                startActivity(WxIDAddFriendActivity.class, WxIDAddFriendActivity.createParams(16));
                break;
            // Ids with no case above reach this branch: pic, video, audio, doc, core recover, big
            // file, amr, apk and cache. Each has a case in performViewAction, which runs once
            // storage permission is handled.
            default:
                presenter.checkStoragePermissions(view);
        }
    }

    @Override
    public void showRegisterReadWritePermissionsSuccess(View view) {
        // With restricted storage the action goes through the folder-grant and storage-access checks;
        // otherwise it runs at once.
        if (PermissionHelper.needDataDirAccess()) {
            // The storage-permission check passed; this decides whether the folder-grant steps are
            // also needed.
            checkDataDirAccessThenAct(view);
        } else {
            performViewAction(view);
        }
    }

    @Override
    public void initView() {
        // Reading the statuses must come before the switch and the ClickStatistics calls, because
        // both rely on them.
        AdEventBus.getInstance().post(new StatusBarIconEvent(false));
        recoverDetailStatus = SimplifyUtil.getRecoverDetailPagestatus();
        pageStatus = SimplifyUtil.getPageStatus();
        // presenter.loadData is called before the layout is adjusted.
        presenter.loadData();
        recoverType = 1;
        // Any page status other than 1, 3, 4, 6, 7 or 8 leaves every section as inflated. Case 1
        // swaps the data-recover block for the WeChat/QQ block and hides both tags and the
        // free-trial text.
        switch (pageStatus) {
            case 1:
                ll_wx_qq_recovery.setVisibility(View.VISIBLE);
                ll_data_recover.setVisibility(View.GONE);
                tv_wx_recover_title.setText("微信数据恢复");
                tvTag1.setVisibility(View.GONE);
                tvTag2.setVisibility(View.GONE);
                tvWxMfty.setVisibility(View.GONE);
                break;
            case 3:
                llChatRecovery.setVisibility(View.GONE);
                break;
            case 4:
                llContainerRecover.setVisibility(View.GONE);
                llChatRecovery.setVisibility(View.GONE);
                break;
            case 6:
                llContainerRecover.setVisibility(View.GONE);
                break;
            case 7:
                llChatRecovery.setVisibility(View.GONE);
                ll_tool_clear.setVisibility(View.GONE);
                break;
            case 8:
                llContainerRecover.setVisibility(View.GONE);
                llChatRecovery.setVisibility(View.GONE);
                break;
        }
        // The same text is sent again as the statistics label when the core recover tile is
        // tapped.
        tvButtonText.setText(SimplifyUtil.getButtonText());
        // The ad manager receives the animation view, its container and the bottom tab holder;
        // releaseAd frees it again through the same singleton.
        TabAdManager.getInstance().showAd((BaseActivity) getActivity(), adAnimation, rlShowAd, llBottomTabAd);
        initBanner();
        // With restricted storage the cache-clean tile is set INVISIBLE, not GONE, so it still
        // takes its place in the layout.
        llHomeClearCahce.setVisibility(PermissionHelper.needDataDirAccess() ? View.INVISIBLE : View.VISIBLE);
        initServiceEntry();
    }

    @Override
    public void updateVipButton() {
    }

    @Override
    public void showCheckStandard(CheckStandardBean bean) {

    }

    @Override
    public void showVipButton() {
    }

    @Override
    public void showOperationRecords(List<UserOperationRecordBean> beans) {

    }

    @Override
    public void showStandardResult(CheckStandardBean bean) {

    }

    @Override
    public void onAdClick(Context context, int position) {
    }

    public final void initBanner() {
        //设置banner样式
        banner.setDelayTime(4000);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        // The outline gives rounded 8dp corners, but the corners are only clipped because
        // setClipToOutline(true) follows.
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(),
                        view.getHeight(), SizeUtils.dp2px(8));
            }
        });
        banner.setClipToOutline(true);
        banner.setOffscreenPageLimit(1);
        // Glide loads each ad's pic_url and center-crops it into the page's ImageView.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The items come from the GetAdBean list set in setAdList; images of any other
                // type would throw ClassCastException here.
                GetAdBean adBean = (GetAdBean) path;
                Glide.with(context).load(adBean.getPic_url()).centerCrop().into(imageView);
            }
        });
        //设置点击事件
        banner.setOnBannerListener(position -> onBannerClick(position));

        // 按屏幕宽度减去边距设置宽度，高度按 1380:360 的比例计算
        banner.post(new Runnable() {
            @Override
            public void run() {
                int viewWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30);
                int viewHeiight = viewWidth * 360 / 1380;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
                layoutParams.width = viewWidth;
                layoutParams.height = viewHeiight;
                banner.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Ad type 2 opens its jump_url in the web view, titled with the key_title value, and does
     * nothing when the URL is empty. Type 4 opens the VIP screen, and any other type is ignored.
     */
    private void onBannerClick(int positon) {
        switch (adList.get(positon).getType()) {
            case 2:
                if (!TextUtils.isEmpty(adList.get(positon).getJump_url())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key_title", "详情");
                    bundle.putString("key_link", adList.get(positon).getJump_url());
                    startActivity(CommonWebviewActivity.class, bundle);
                }
                break;
            case 4:
                startActivity(BuyVIPActivity.class);
                break;
        }
    }

    /**
     * The same list object is stored and handed to the banner, so banner positions and adList
     * indexes match. start then begins the automatic paging.
     */
    @Override
    public void setAdList(List<GetAdBean> data) {
        adList = data;
        adList.toString();
        banner.setImages(data);
        banner.start();
    }

    @Override
    public void releaseAd() {
        TabAdManager.getInstance().release();
    }

    /**
     * This is the last step for the ids sent through the permission path. Any id without a case
     * here does nothing.
     */
    public final void performViewAction(View view) {
        switch (view.getId()) {
            //视频点击
            case R.id.ll_home_video:
                // Video, audio and document searches go to ClickStatistics with the status, a
                // label and recoverType.
                ClickStatistics.openOtherVideo((BaseActivity) getActivity(), recoverDetailStatus, "找视频", recoverType);
                break;
            //找音频点击
            case R.id.ll_home_audio:
                ClickStatistics.openOtherAudio((BaseActivity) getActivity(), recoverDetailStatus, "找音频", recoverType);
                break;
            case R.id.ll_home_doc:
                ClickStatistics.openOtherDocument((BaseActivity) getActivity(), recoverDetailStatus, "找文档", recoverType);
                break;
            case R.id.ll_home_amr:
                startActivity(AudioListActivity.class, AudioListActivity.createParams("微信语音导出"));
                break;
            case R.id.ll_home_big_file:
                // The threshold is 100*1024*1024L = 104,857,600 bytes, computed as a long. The
                // screen gets two empty lists and the title 大文件清理.
                startActivity(FileDelActivity.class, FileDelActivity.fileDelParams(new ArrayList<>(),
                        new ArrayList<>(), "大文件清理", 100 * 1024 * 1024L));
                break;
            case R.id.ll_home_clear_apk:
                startActivity(ApkDeleteActivity.class);
                break;
            case R.id.ll_home_clear_cahce:
                startActivity(CacheCleanActivity.class);
                break;
            case R.id.ll_container_recover:
                // The label sent here is the same button text that initView puts on
                // tvButtonText.
                ClickStatistics.openRecover((BaseActivity) getActivity(), recoverDetailStatus, SimplifyUtil.getButtonText(), recoverType, "首页tab核心入口");
                break;
            case R.id.ll_home_pic:
                ClickStatistics.openRecover((BaseActivity) getActivity(), recoverDetailStatus, "找图片", recoverType, "首页tab核心入口");
                break;
        }
    }

    /**
     * Without the folder grant, the view is stored so the action can run after the export dialog or the
     * file picker finishes.
     */
    public final void checkDataDirAccessThenAct(View view) {
        // If the folder grant is already held, the action runs at once and pendingView is left as
        // it was.
        if (DataDirAccess.hasDataDirAccess(getActivity())) {
            performViewAction(view);
        } else {
            pendingView = view;
            showExportDialog();
        }
    }

    public final void showExportDialog() {
        // The action runs without any dialog when access is already granted, or when the helper
        // says access should not be requested.
        if (PermissionHelper.isAccessGranted()) {
            performViewAction(pendingView);
            return;
        }

        if (!PermissionHelper.shouldRequestAccess()) {
            performViewAction(pendingView);
            return;
        }

        if (exportDialog == null) {
            exportDialog = new StorageAccessDialog(getActivity(), new StorageAccessDialog.StorageAccessListener() {
                @Override
                public void onCancel() {
                    // Cancelling still runs the action, just without the folder grant.
                    exportDialog.dismissDialog();
                    performViewAction(pendingView);
                }

                @Override
                public void onConfirm() {
                    // The result comes back through onActivityResult with REQUEST_OPEN_DOCUMENT_TREE, which
                    // then runs the pending view's action.
                    DataDirAccess.requestDataDirAccess(getActivity(), REQUEST_OPEN_DOCUMENT_TREE);
                }
            });
        }
        exportDialog.showDialog();
    }

    /**
     * Engineer-disk status 1, 2 or 3 shows the dialog. Any other value opens the disk_url page
     * kept in SPCommonUtil, with an empty string as the default.
     */
    public final void showCoderDialog(int type, List<String> diskNameList) {
        if (coderDialog == null) {
            coderDialog = new CoderDialog(getActivity(), type);
        }

        if (SimplifyUtil.getEngineerDiskStatus().equals("1") || SimplifyUtil.getEngineerDiskStatus().equals("2") || SimplifyUtil.getEngineerDiskStatus().equals("3")) {
            coderDialog.setType(type);
            // The listener is replaced on each call, so diskNameList is the list for the tile just
            // tapped.
            coderDialog.setOnDialogClickListener(new CoderDialog.CoderDialogListener() {
                @Override
                public void onConfirm() {
                    coderDialog.dismiss();
                    // The status is read again when the button is pressed. Status 1 opens the disk
                    // URL page, while 2 or 3 opens the coder list filtered to this disk type.
                    if (SimplifyUtil.getEngineerDiskStatus().equals("1")) {
                        startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(AppLinkHelper.getDiskUrl(), "恢复工程师"));
                    }else {
                        startActivity(CoderListActivity.class, CoderListActivity.createParams(diskNameList));
                    }

                }

                @Override
                public void onCancel() {
                    coderDialog.dismiss();
                    // Cancelling still opens the coder list, but with an empty category list.
                    startActivity(CoderListActivity.class, CoderListActivity.createParams(new ArrayList<>()));
                }
            });
            coderDialog.show();
        } else {
            startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms((String) SPCommonUtil.get("disk_url", ""), "数据恢复"));
        }
    }
    @Override
    public void initServiceEntry() {
        // Service entry 4 sets both whether the row shows and the text passed when it is tapped.
        // The click listener is set even when the row is GONE.
        ll_service.setVisibility(ServiceUtil.isServiceEnabled(4) ? View.VISIBLE : View.GONE);
        ll_service.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                ServiceUtil.openMiniProgram((BaseActivity) getActivity(), "YOUR_WECHAT_APP_ID", "", ServiceUtil.getServiceConfig(4).getShow_text());
            }
        });
    }
}
