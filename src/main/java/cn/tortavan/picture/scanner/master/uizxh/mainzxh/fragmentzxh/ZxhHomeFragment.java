/*
 * Runs the home tab: an auto-playing ad banner, a grid of entries that open creation tools, and
 * entries that must pass storage checks before ClickStatistics opens them. Clicks go through
 * onViewClicked. Entries that need storage ask the presenter to check permissions, and the
 * HomeView callback showRegisterReadWritePermissionsSuccess then routes the same view to
 * dispatchMenuClick, asking for data-directory access first when PermissionHelper requires it. The
 * clicked view is kept in pendingView while that request is open, so onActivityResult or the
 * dialog's cancel button can replay it. Banner items are GetAdBean objects delivered through
 * setAdList; tapping one opens a web page, downloads a file (installing it if it is an APK), or
 * opens the VIP screen.
 */
package cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltaro.zldkj.baselibrary.scaner.mvp.idphoto.create.IdPhotoCreateActivity;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.piccommoncreate.PicCommonCreateActivity;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.picscancreate.PicScanCreateActivity;
import cn.tortavan.picture.scanner.master.R;
import cn.tortavan.picture.scanner.master.uizxh.myzxh.activityzxh.BuyVIPActivity;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.business.base.base.BaseFragment;
import cn.misatix.data.business.base.mvp.webview.CommonWebviewActivity;
import cn.misatix.data.http.core.bean.main.GetAdBean;
import cn.misatix.data.http.core.bean.main.StatusBarIconEvent;
import cn.misatix.data.http.core.bean.other.CheckStandardBean;
import cn.misatix.data.http.core.bean.other.FileBean;
import cn.misatix.data.http.core.bean.other.UserOperationRecordBean;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.pictool.mvp.splicing.activity.Pic2PdfActivity;
import cn.misatix.data.pictool.mvp.splicing.activity.PicsSplicingCreateActivity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;
import com.yanzhenjie.album.AlbumFile;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import ad.TabAdManager;

import album.AlbumPicker;

import app.config.AppContextHolder;

import event.AdEventBus;

import config.DownloadConfig;

import dialog.ExitDialog;
import dialog.StorageAccessDialog;

import download.DownloadApi;
import download.DownloadProgress;

import home.HomeContract;
import home.HomePresenter;

import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import listener.ClickListener;

import permission.PermissionHelper;

import helper.ClickStatistics;
import helper.DataDirAccess;

import app.config.EditImageConfig;

import service.ServiceUtil;

import tip.TipDialog;

import app.config.AppLinkHelper;
import utils.PathHelper;

public class ZxhHomeFragment extends BaseFragment<HomePresenter>
        implements HomeContract.HomeView {
    /**
     * Request code passed to DataDirAccess.requestDataDirAccess; onActivityResult matches on it to
     * know the directory grant has come back.
     */
    public static final int REQUEST_CODE_PERMISSION = 1001;

    @BindView(R.id.ll_container_recover)
    public FrameLayout llContainerRecover;
    @BindView(R.id.ll_container_recover1)
    public LinearLayout llContainerRecover1;
    @BindView(R.id.tv_button_text)
    public TextView tvButtonText;
    @BindView(R.id.tv_button_text1)
    public TextView tvButtonText1;
    @BindView(R.id.banner)
    public Banner banner;
    /**
     * Must stay the same list handed to the banner, because onBannerClick indexes it by the
     * banner's position; setAdList replaces both together.
     */
    public List<GetAdBean> adList = new ArrayList<>();
    public StorageAccessDialog permissionDialog;
    /**
     * Derived in initView from SimplifyUtil.getPageStatus(): 0 when the status is 1, otherwise 1;
     * passed unchanged to every ClickStatistics call.
     */
    public int pageType = 1;
    public BaseActivity activity;
    /**
     * Read once in initView; later changes to the stored status are not picked up until the view
     * is rebuilt.
     */
    public int recoverStatus;
    /**
     * The entry view whose action waits on a data-directory grant; set by checkPermissionThen and
     * replayed after the grant or after the user cancels.
     */
    public View pendingView;
    @BindView(R.id.btn_go_vip)
    public Button btnGoVip;
    @BindView(R.id.ll_home_tab_ad)
    public LinearLayout llBottomTabAd;
    @BindView(R.id.rl_show_ad)
    public RelativeLayout rlShowAd;
    @BindView(R.id.animation_ad)
    public ImageView adAnimation;
    /**
     * The single active download subscription; downloadFile disposes any earlier one before
     * storing the new one, so at most one download runs.
     */
    public Disposable disposable;
    @BindView(R.id.ll_service)public LinearLayout ll_service;
    public static ZxhHomeFragment newInstance() {
        return new ZxhHomeFragment();
    }

    @Override
    public void inject() {
        // Creates the presenter only once, so calling inject again keeps the existing presenter
        // and its state.
        if (null == presenter) {
            presenter = new HomePresenter();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no Intent, so the pending action is not replayed and
        // pendingView keeps its value.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_PERMISSION) {
            Uri treeUri = data.getData();
            if (treeUri != null && pendingView != null) {
                // 持久化权限
                getActivity().getContentResolver().takePersistableUriPermission(treeUri, data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                // 继续处理原始操作
                if (pendingView != null) {
                    // Replays the tap that started the request, so the user lands where they meant
                    // to go without tapping again.
                    dispatchMenuClick(pendingView);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels a running download before the view goes away, so its toast and install callbacks
        // never run against a destroyed view.
        disposeDownload();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Re-posts the same status-bar event that initView sends, since another tab may have
            // changed the icons while this one was hidden.
            AdEventBus.getInstance().post(new StatusBarIconEvent(false));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Key events reach only the focused view, so the root must be focusable and hold focus for
        // the listener below to see the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Consumes only the release of the back key; its press still returns false
                        // and is not consumed here.
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only between onStart and onStop, so the banner does not keep paging while
        // the fragment is off screen.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @OnClick({R.id.btn_go_vip,
            R.id.fl_container_zpse,
            R.id.ll_container_zpsm,
            R.id.fl_container_zpxf,
            R.id.ll_container_idc,
            R.id.ll_container_pic_wx,
            R.id.ll_container_v_wx,
            R.id.ll_container_file_wx,
            R.id.ll_container_audio_wx,
            R.id.ll_container_pic_qq,
            R.id.ll_container_v_qq,
            R.id.ll_container_file_qq,
            R.id.ll_container_audio_qq,
            R.id.ll_container_recover1,
            R.id.ll_container_recover,
            R.id.ll_container_pic_album,
            R.id.ll_container_v_ablum,
            R.id.ll_container_audio_rec,
            R.id.ll_container_edit,
            R.id.ll_container_pdf,
            R.id.ll_container_pic_other,
            R.id.ll_container_v_other,
            R.id.ll_container_audio_other,
            R.id.ll_container_file_other,
            R.id.ll_container_splicing})
    public void onViewClicked(View view) {
        // Ignores a second tap that isFastClick reports as too quick, preventing duplicate screens
        // from a double tap.
        if (isFastClick()) return;
        // Collects mipmap resource ids of sample images that are passed to the creation screen; it
        // stays empty for cases that do not fill it.
        ArrayList<Integer> dataDemo = new ArrayList<>();
        switch (view.getId()) {
            case R.id.btn_go_vip:
                startActivity(BuyVIPActivity.class);
                break;
            case R.id.ll_container_splicing:
                startActivity(PicsSplicingCreateActivity.class);
                break;
            case R.id.ll_container_idc:
                startActivity(IdPhotoCreateActivity.class);
                break;
            case R.id.ll_container_zpsm:
                startActivity(PicScanCreateActivity.class);
                MobclickAgent.onEvent(getActivity(), "home_menu_pic_scan");
                break;
            case R.id.fl_container_zpxf:
                dataDemo.add(R.mipmap.ic_example_4);
                dataDemo.add(R.mipmap.ic_example_3);
                dataDemo.add(R.mipmap.ic_example_6);
                dataDemo.add(R.mipmap.ic_example_5);
                dataDemo.add(R.mipmap.ic_example_2);
                dataDemo.add(R.mipmap.ic_example_1);
                // createDefaultParams and createParams take different argument lists; the numeric
                // arguments are passed through exactly as given.
                startActivity(PicCommonCreateActivity.class, PicCommonCreateActivity.createDefaultParams("恢复模糊照片", 10, dataDemo, "", null));
                MobclickAgent.onEvent(getActivity(), "home_menu_pic_repair");
                break;
            case R.id.fl_container_zpse:
                dataDemo.add(R.mipmap.ic_addcolor6);
                dataDemo.add(R.mipmap.ic_addcolor5);
                dataDemo.add(R.mipmap.ic_addcolor1);
                dataDemo.add(R.mipmap.ic_addcolor2);
                dataDemo.add(R.mipmap.ic_addcolor4);
                dataDemo.add(R.mipmap.ic_addcolor3);
                startActivity(PicCommonCreateActivity.class, PicCommonCreateActivity.createParams("照片上色", 2, dataDemo, "AI自动上色，还原记忆", null, 4));
                MobclickAgent.onEvent(getActivity(), "home_menu_pic_addcolor");
                break;
            case R.id.ll_container_pic_wx:
            case R.id.ll_container_v_wx:
            case R.id.ll_container_file_wx:
            case R.id.ll_container_audio_wx:
            case R.id.ll_container_pic_qq:
            case R.id.ll_container_v_qq:
            case R.id.ll_container_file_qq:
            case R.id.ll_container_audio_qq:
            case R.id.ll_container_audio_rec:
            case R.id.ll_container_recover1:
            case R.id.ll_container_recover:
            case R.id.ll_container_pic_album:
            case R.id.ll_container_v_ablum:
            case R.id.ll_container_v_other:
            case R.id.ll_container_pic_other:
            case R.id.ll_container_file_other:
            case R.id.ll_container_audio_other:
                // These entries do nothing here beyond asking the presenter; the view is carried
                // along so the permission callback can tell which entry was tapped.
                presenter.checkStoragePermissions(view);
                break;
            case R.id.ll_container_edit:
            case R.id.ll_container_pdf:
                presenter.checkStoragePermissions(view);
                break;
            default:
                break;
        }
    }

    @Override
    public void showRegisterReadWritePermissionsSuccess(View view) {
        // Edit and PDF only read images through the album picker, so they skip the data-directory
        // check that the recovery entries may need.
        if (view.getId() == R.id.ll_container_edit ||
                view.getId() == R.id.ll_container_pdf) {
            dispatchMenuClick(view);
        } else {
            // Only when PermissionHelper reports that data-directory access is needed does the tap
            // pass through checkPermissionThen; otherwise it is dispatched at once.
            if (PermissionHelper.needDataDirAccess()) {
                checkPermissionThen(view);
            } else {
                dispatchMenuClick(view);
            }
        }
    }

    @Override
    public void initView() {
        AdEventBus.getInstance().post(new StatusBarIconEvent(false));
        // Must be set before any dispatchMenuClick call, because every ClickStatistics call
        // receives this field.
        activity = (BaseActivity) getActivity();
        recoverStatus = SimplifyUtil.getRecoverDetailPagestatus();
        // The banner gets its image loader and click listener before loadData, so a list arriving
        // through setAdList can be shown at once.
        initBanner();
        presenter.loadData();
        int pageStatus = SimplifyUtil.getPageStatus();
        // Example: status 1 gives pageType 0, and any other status such as 2 or 5 gives pageType
        // 1.
        if (pageStatus == 1) {
            pageType = 0;
        } else {
            pageType = 1;
        }
        // Status 2 shows only the FrameLayout entry, 5 or 6 hide both entries, and every other
        // value shows only the LinearLayout entry.
        if (pageStatus == 2) {
            llContainerRecover.setVisibility(View.VISIBLE);
            llContainerRecover1.setVisibility(View.GONE);
        } else if (pageStatus != 5 && pageStatus != 6) {
            llContainerRecover.setVisibility(View.GONE);
            llContainerRecover1.setVisibility(View.VISIBLE);
        } else {
            llContainerRecover.setVisibility(View.GONE);
            llContainerRecover1.setVisibility(View.GONE);
        }
        // Both entries show the same text because only one of them is visible at a time.
        tvButtonText.setText(SimplifyUtil.getButtonText());
        tvButtonText1.setText(SimplifyUtil.getButtonText());
        // Passes the tab's ad views to the shared TabAdManager; releaseAd releases them through
        // the same singleton.
        TabAdManager.getInstance().showAd((BaseActivity) getActivity(), adAnimation, rlShowAd, llBottomTabAd);
        initServiceEntry();
    }

    @Override
    public void releaseAd() {
        TabAdManager.getInstance().release();
    }

    public void downloadFile(String url) {
        // The file is saved under the download directory by plain concatenation, so DOWNLOAD_DIR
        // must end with a path separator.
        String     name     = FileUtils.getFileName(url);
        final String folder   = DownloadConfig.DOWNLOAD_DIR;
        String     filePath = folder + name;
        // Removes any earlier file with the same name so the new download does not mix with old
        // bytes.
        if (FileUtils.isFileExists(filePath)) {
            FileUtils.delete(filePath);
        }
        showToast("正在下载...");
        disposeDownload();
        // Each progress emission goes to onDownloadComplete, which acts only on the emission whose
        // current equals total; any error goes to onDownloadError.
        disposable = DownloadApi.download(url)
                .compose(RxUtils.rxFlSchedulerHelper())
                .subscribe(progress -> onDownloadComplete(name, progress),
                        throwable -> onDownloadError(throwable));
    }

    public final void disposeDownload() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Relies on activity, recoverStatus and pageType set in initView; each entry passes its own
     * label, and ids not listed fall to default and do nothing.
     */
    public final void dispatchMenuClick(View view) {
        switch (view.getId()) {
            case R.id.ll_container_audio_wx:
                ClickStatistics.openWechatAudio(activity, recoverStatus, "微信音频", pageType);
                break;
            case R.id.ll_container_pic_wx:
                ClickStatistics.openWechatPhoto(activity, recoverStatus, "微信照片", pageType);
                break;
            case R.id.ll_container_v_wx:
                ClickStatistics.openWechatVideo(activity, recoverStatus, "微信视频", pageType);
                break;
            case R.id.ll_container_file_wx:
                ClickStatistics.openWechatDocument(activity, recoverStatus, "微信文档", pageType);
                break;
            case R.id.ll_container_pic_qq:
                ClickStatistics.openQqPhoto(activity, recoverStatus, "QQ照片", pageType);
                break;
            case R.id.ll_container_v_qq:
                ClickStatistics.openQqVideo(activity, recoverStatus, "QQ视频", pageType);
                break;
            case R.id.ll_container_file_qq:
                ClickStatistics.openQqDocument(activity, recoverStatus, "QQ文档", pageType);
                break;
            case R.id.ll_container_audio_qq:
                ClickStatistics.openQqAudio(activity, recoverStatus, "QQ音频", pageType);
                break;
            case R.id.ll_container_audio_rec:
                ClickStatistics.openRecorderAudio(activity, recoverStatus, "录音机音频", pageType);
                break;
            case R.id.ll_container_recover1:
            case R.id.ll_container_recover:
                // The recovery entries pass the current button text as their label and add a fixed
                // source string that the other entries do not send.
                ClickStatistics.openRecover(activity, recoverStatus,
                        SimplifyUtil.getButtonText(), pageType,"首页tab核心入口");
                break;
            case R.id.ll_container_pic_album:
                ClickStatistics.openAlbumPhoto(activity, recoverStatus, "相册照片", pageType);
                break;
            case R.id.ll_container_v_ablum:
                ClickStatistics.openAlbumVideo(activity, recoverStatus, "相册视频", pageType);
                break;
            case R.id.ll_container_pic_other:
                ClickStatistics.openOtherPhoto(activity, recoverStatus, "其他照片", pageType);
                break;
            case R.id.ll_container_v_other:
                ClickStatistics.openOtherVideo(activity, recoverStatus, "其他视频", pageType);
                break;
            case R.id.ll_container_file_other:
                ClickStatistics.openOtherDocument(activity, recoverStatus, "其他文档", pageType);
                break;
            case R.id.ll_container_audio_other:
                ClickStatistics.openOtherAudio(activity, recoverStatus, "其他音频", pageType);
                break;
            case R.id.ll_container_edit:
                pickImages();
                break;
            case R.id.ll_container_pdf:
                pickPdfFiles();
                break;
            default:
                break;
        }
    }

    public final void pickImages() {
        // Single selection with the camera off and a three-column grid; the chosen file is handed
        // to onImagePicked.
        AlbumPicker.image(getActivity())
                .singleChoice()
                .camera(false)
                .columnCount(3)
                .onResult(this::onImagePicked)
                .start();
    }

    private void onImagePicked(ArrayList<AlbumFile> result) {
        // Reads only the first entry, which is the only one a single-choice picker returns.
        String imagePath = result.get(0).getPath();
        boolean pathIsExsit = FileUtils.isFileExists(imagePath);
        if (!pathIsExsit) {
            showToast("图片异常");
            return;
        }
        Intent intent = new Intent(getActivity(), EditImageActivity.class);
        intent.putExtra("file_path", imagePath);
        String outputDir = EditImageConfig.EDIT_IMAGE_DIR;
        FileUtils.createOrExistsDir(outputDir);
        // Each edit result gets a new timestamped .jpg name in a directory created on demand, so
        // earlier edits are not overwritten.
        intent.putExtra("extra_output", outputDir + AppLinkHelper.currentTimeString() + ".jpg");
        startActivity(intent);
    }
    public final void pickPdfFiles() {
        // Allows up to 20 images for one PDF, with results handed to onPdfFilesPicked.
        AlbumPicker.image(getActivity())
                .multipleChoice()
                .camera(false)
                .columnCount(3)
                .selectCount(20)
                .onResult(this::onPdfFilesPicked)
                .start();
    }
    private void onPdfFilesPicked(ArrayList<AlbumFile> result) {
        // Only the first picked file is checked for existence; if it is missing, none of the
        // selection is processed.
        String imagePath = result.get(0).getPath();
        boolean pathIsExsit = FileUtils.isFileExists(imagePath);
        if (!pathIsExsit) {
            showToast("图片异常");
            return;
        }
        ArrayList<FileBean> listMultipleSelect = new ArrayList<>();
        for (AlbumFile albumFile : result) {
            FileBean fileBean = new FileBean();
            Bitmap srcBitmap;
            Bitmap rotatedBitmap;
            // Every image is first copied to a fresh path from PathHelper, so the PDF screen works
            // on copies and never on the album originals.
            String recoverFileDirPath = PathHelper.newImagePath();
            int degree = ImageUtils.getRotateDegree(albumFile.getPath()); //旋转角度;
            // Photos with an EXIF rotation are decoded and rotated about their center before
            // saving, so pages come out upright; example: a 4000x3000 photo at 90 degrees is
            // turned about (2000, 1500) and saved as 3000x4000.
            if (degree != 0) {
                srcBitmap = ImageUtils.getBitmap(albumFile.getPath());
                rotatedBitmap = ImageUtils.rotate(srcBitmap, degree, srcBitmap.getWidth() / 2f, srcBitmap.getHeight() / 2f);
                // Saved as JPEG at quality 100 to keep image loss as low as possible; both bitmaps
                // are recycled right after to free their memory before the next image.
                ImageUtils.save(rotatedBitmap, recoverFileDirPath, Bitmap.CompressFormat.JPEG, 100);
                srcBitmap.recycle();
                rotatedBitmap.recycle();
            } else {
                // With no rotation the bytes are copied unchanged, avoiding a decode and
                // re-encode.
                FileUtils.copy(albumFile.getPath(), recoverFileDirPath);
            }
            fileBean.setSrcImgPath(recoverFileDirPath);
            // Filter 0 is set for every page; creation time and title come from the album entry's
            // add date and bucket name.
            fileBean.setFilter(0);
            fileBean.setCreateTime(albumFile.getAddDate());
            fileBean.setFileTitle(albumFile.getBucketName());
            listMultipleSelect.add(fileBean);
        }
        Intent intent = new Intent(getActivity(), Pic2PdfActivity.class);
        intent.putExtra("data", listMultipleSelect);
        startActivity(intent);
    }
    public final void initBanner() {
        // Pages advance every 4000 ms while autoplay runs.
        banner.setDelayTime(4000);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        //设置圆角
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Clips the banner to an 8dp rounded rectangle that follows the view's current
                // size.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), SizeUtils.dp2px(8.0F));
            }
        });
        banner.setClipToOutline(true);
        banner.setOffscreenPageLimit(1);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Every banner item is cast to GetAdBean, so setImages must only ever receive
                // GetAdBean items, as setAdList does.
                GetAdBean getAdBean = (GetAdBean) path;
                Glide.with(context).load(getAdBean.getPic_url()).into(imageView);
            }
        });
        banner.setOnBannerListener(position -> onBannerClick(position));
    }

    private void onBannerClick(int position) {
        // Any type other than 2, 3 or 4 is ignored, and types 2 and 3 do nothing when the jump URL
        // is empty.
        switch (adList.get(position).getType()) {
            case 2: // 打开内置h5页面
                if (!TextUtils.isEmpty(adList.get(position).getJump_url())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key_title", "详情");
                    bundle.putString("key_link", adList.get(position).getJump_url());
                    startActivity(CommonWebviewActivity.class, bundle);
                }
                break;
            case 3: // 首页下载
                if (!TextUtils.isEmpty(adList.get(position).getJump_url())) {
                    downloadFile(adList.get(position).getJump_url());
                }
                break;
            case 4:
                startActivity(BuyVIPActivity.class);
                break;
        }
    }

    @Override
    public void onAdClick(Context context, int position) {

    }

    @Override
    public void showOperationRecords(List<UserOperationRecordBean> record) {
    }

    @Override
    public void onViewShown(View view) {

    }

    @Override
    public void showCheckStandard(CheckStandardBean checkStandardBean) {

    }

    @Override
    public void showStandardResult(CheckStandardBean checkStandardBean) {

    }

    @Override
    public void updateVipButton() {
        // The VIP button is hidden when SimplifyUtil.checkIsGoh() is true and shown otherwise;
        // showVipButton shows it unconditionally.
        if (SimplifyUtil.checkIsGoh()) {
            btnGoVip.setVisibility(View.GONE);
        } else {
            btnGoVip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showVipButton() {
        btnGoVip.setVisibility(View.VISIBLE);
    }

    @Override
    public void setAdList(List<GetAdBean> adList) {
        // Keeps the click lookup list and the banner's images in step; start() rebuilds the pages
        // from the new list.
        this.adList = adList;
        banner.setImages(adList);
        banner.start();
    }

    private void onDownloadComplete(String name, DownloadProgress progress) throws Exception {
        // Only the final emission, where current equals total, counts as done; earlier progress
        // emissions are ignored.
        if (progress.getCurrent() == progress.getTotal()) {
            showToast("下载完成");
            String suffix = FileUtils.getFileExtension(name);
            // The extension check is case-sensitive; example: a file named app.apk gives "apk" and
            // starts the installer, while app.APK does not.
            if (suffix.equals("apk")) {
                installApk(name);
            }
        }
    }

    private void onDownloadError(Throwable throwable) throws Exception {
        showToast("下载失败");
    }

    public void installApk(String fileName) {
        Uri    apkUri;
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        final String folder   = DownloadConfig.DOWNLOAD_DIR;
        // From API 24 a file URI cannot be shared with another app, so a content URI from
        // FileProvider is used; the authority must match a provider declared as package name plus
        // ".fileprovider".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //sdk版本>=24
            File file = new File(folder + fileName);
            apkUri = FileProvider.getUriForFile(getContext(),
                    AppContextHolder.getAppContext().getPackageName() + ".fileprovider", file);
            // setFlags replaces any earlier flags, so the read grant must be added after it for
            // the installer to open the content URI.
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Below API 24 a plain file URI is built from the same folder and name.
            apkUri = Uri.parse("file://" + folder + fileName);
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        startActivity(installIntent);
    }

    /**
     * 检查权限并执行操作
     */
    public final void checkPermissionThen(View view) {
        // When access already exists the action runs at once; otherwise the view is kept so it can
        // be replayed after the request.
        boolean granted = DataDirAccess.hasDataDirAccess(getActivity());
        if (granted) {
            dispatchMenuClick(view);
        } else {
            pendingView = view;
            requestStoragePermission();
        }
    }

    /**
     * 显示权限请求弹窗
     */
    public final void requestStoragePermission() {
        // Either the grant is already present or no request should be made; in both cases the
        // pending action runs without showing the dialog.
        if (PermissionHelper.isAccessGranted()) {
            dispatchMenuClick(pendingView);
            return;
        }
        if (!PermissionHelper.shouldRequestAccess()) {
            dispatchMenuClick(pendingView);
            return;
        }
        // 跳转授权
        if (permissionDialog == null) {
            // Created once and reused; its callbacks read pendingView when tapped, so a reused
            // dialog acts on the latest pending entry.
            permissionDialog = new StorageAccessDialog(getActivity(), new StorageAccessDialog.StorageAccessListener() {

                @Override
                public void onConfirm() {
                    // 去系统文件管理器授权
                    DataDirAccess.requestDataDirAccess(getActivity(), REQUEST_CODE_PERMISSION);
                }

                @Override
                public void onCancel() {
                    permissionDialog.dismissDialog();
                    // 取消授权则直接进入App页面
                    dispatchMenuClick(pendingView);
                }
            });
        }
        permissionDialog.showDialog();
    }

    public final void showVipDialog() {
        // Built on first use; the content text and listener are set again on every call, so each
        // showing behaves the same.
        if (vipDialog == null) {
            vipDialog = new ExitDialog(getActivity(), "可用次数不足！开通VIP可无限制使用。", "没兴趣", "去开通");
        }
        vipDialog.setContent("可用次数不足！开通VIP可无限制使用。");
        vipDialog.setOnDialogClickListener(new ExitDialog.ExitDialogListener() {
            @Override
            public void onCancel() {
                vipDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                vipDialog.dismiss();
                // Confirming closes the dialog and opens the VIP purchase screen.
                startActivity(BuyVIPActivity.class);
            }
        });
        vipDialog.show();
    }

    public final void showTipDialog() {
        // Built on first use and reused; both buttons only dismiss it.
        if (tipDialog == null) {
            tipDialog = new TipDialog(getActivity());
        }
        tipDialog.setmOnDialogClickListener(new TipDialog.TipDialogListener() {
            @Override
            public void onCancel() {
                tipDialog.dismissDialog();
            }

            @Override
            public void onConfirm() {
                tipDialog.dismissDialog();
            }
        });
        tipDialog.showDialog();
    }

    /**
     * Both dialogs are created lazily by showVipDialog and showTipDialog and stay null until those
     * run.
     */
    public ExitDialog vipDialog;
    public TipDialog tipDialog;

    @Override
    public void initServiceEntry() {
        // Visibility and the click's display text both read service entry 4, so the entry appears
        // only when that service is enabled.
        ll_service.setVisibility(ServiceUtil.isServiceEnabled(4)? View.VISIBLE: View.GONE);
        ll_service.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // The mini program is opened from the host activity with the configured show text
                // of the same service entry.
                ServiceUtil.openMiniProgram(
                        (BaseActivity) getActivity(), "YOUR_WX_APP_ID", "",
                        ServiceUtil.getServiceConfig(4).getShow_text());
            }
        });
    }
}
