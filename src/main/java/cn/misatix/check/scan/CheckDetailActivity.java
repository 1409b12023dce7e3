/*
 * Shows a full-screen preview of one scanned or recovered photo, passed in as JSON in the intent
 * extras, and lets the user export, share or delete it through a CheckPresenter. initToolbar runs
 * getBundleData, which fills imageInfo, recoverType, isFree and actionName; initEventAndData then
 * builds the views and starts the preview, and both steps read those fields. The preview is
 * decoded on the IO pool and handed to the UI thread in the volatile previewBitmap, and onDestroy
 * clears it by the same pool-to-UI route. Export and share first pass login state and SimplifyUtil
 * checks, and fall back to a login URL or a reward-ad and guide dialog; presenter callbacks such
 * as onFileSaved report results back.
 */
package cn.misatix.check.scan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.documentfile.provider.DocumentFile;

import cn.misatix.app.general.module.mvp.feedback.FeedbackDialog;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.ZldMobclickAgent;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;
import cn.misatix.data.recover.core.recover.util.ImageType;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;

import java.io.File;

import app.config.AppLinkHelper;
import app.config.PrivacyHelper;

import config.AppConfig;

import dialog.GuideDialog;
import dialog.ExitDialog;
import dialog.RatingDialog;
import dialog.RewardAdHelper;
import dialog.PraiseDialog;

import dateutil.DateUtil;

import permission.PermissionHelper;

import mvp.CheckContract;
import mvp.CheckPresenter;

import utils.ImageDecoder;

import common.SaveSuccessNotice;

import attacher.ImageAttacher;

import helper.DataDirAccess;

import listener.ClickListener;

import popup.InfoPopup;

/**
 * Serves as the CheckContract view: the presenter does the export, share, delete and feedback work
 * and calls back into the methods below.
 */
public class CheckDetailActivity extends BaseActivity<CheckPresenter> implements CheckContract.View {

    @Override
    public void onFileSaved(String newOutPath) {
        File outFile = FileUtils.getFileByPath(newOutPath);

        // Nothing is announced or shown if the output file is missing. The scanner broadcast makes
        // the saved file show up in the gallery.
        if (outFile.exists()) {
            //update media store
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(newOutPath))));

            // actionName picks the verb, so with recoverType 0 the notice reads "成功恢复该张照片",
            // otherwise "成功导出该张照片".
            String content = "成功" + actionName + "该张照片";
            SaveSuccessNotice.getInstance().show(mActivity, 1, content, "recover_success_recover", 1, ratingDialog);
        }
    }

    @Override
    public void onRewardComplete() {
        showToast("非常感谢您的反馈，我们将努力改善！");
    }

    public void onUriResult(Uri uri) {

    }

    @Override
    public void onCloseRequested() {
        finish();
    }

    @Override
    public void onRewardEvent(Context context, int location) {

    }

    @Override
    public void onRewardAdRequestCallback() {

    }


    public interface OnResultListener {
        void onResult(boolean success, int error);
    }


    /**
     * Intent extra keys: the ImageInfo must arrive as a JSON string under KEY_IMAGE_INFO, the mode
     * as an int under KEY_TYPE and the free flag as a boolean under KEY_IS_FREE.
     */
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_IMAGE_INFO = "imageInfo";
    public static final String KEY_IS_FREE = "key_is_free";
    public LinearLayout rootLayout, hitLayout, watermarkLayout, deleteLayout;
    public ImageView imageView, navLeftImage, navRightImage;
    public TextView hitText, recoverText, navCenterText, pathText;
    public RelativeLayout navigationBar;
    public ImageInfo imageInfo;
    public RatingDialog ratingDialog;
    public PraiseDialog shareDialog;
    public FeedbackDialog feedbackDialog;
    /**
     * Volatile because LoadImageTask writes it on an IO pool thread and ShowBitmapTask and
     * ClearImageTask read it on the UI thread.
     */
    public volatile Bitmap previewBitmap;
    public ImageAttacher imageAttacher;
    public InfoPopup infoPopup;
    /**
     * Overwritten in getBundleData; since Bundle.getInt yields 0 for a missing key, a caller that
     * omits KEY_TYPE gets recover mode, not this default of 1.
     */
    public int recoverType = 1;
    public int exportFlag;
    public ExitDialog exportConfirmDialog;
    public ExitDialog deleteConfirmDialog;
    /**
     * Spliced into the hint, button, confirm dialog and success notice texts; it becomes "恢复" only
     * when recoverType is 0.
     */
    public String actionName = "导出";
    public GuideDialog adDialog;
    public RewardAdHelper rewardAdHelper;
    public boolean isFree;

    /**
     * Records which button last led toward the guide dialog; the share, delete and export handlers
     * set it before showRewardAd reads it for the dialog label and the VIP URL.
     */
    public String sourcePosition = "引导弹框_照片预览详情_导出";

    @Override
    public void inject() {
        // Creates the presenter only once, so a repeated inject keeps the existing one.
        if (mPresenter == null) {
            mPresenter = new CheckPresenter();
        }
    }

    @Override
    public void initToolbar() {
        // The privacy check runs before the extras are read, and both run before initEventAndData,
        // which needs imageInfo.
        PrivacyHelper.checkPrivacy(this);
        getBundleData();
    }

    public final void getBundleData() {
        // Requires the starting intent to carry extras; getExtras returns null otherwise and the
        // next line would throw.
        Bundle extras = getIntent().getExtras();
        String imageJson = extras.getString(KEY_IMAGE_INFO);
        recoverType = extras.getInt(KEY_TYPE);
        isFree = extras.getBoolean(KEY_IS_FREE, false);
        // Every later step (labels, info popup, preview decode, presenter calls) reads the
        // imageInfo parsed here.
        imageInfo = GsonUtils.fromJson(imageJson, ImageInfo.class);

        FileUtils.isFileExists(imageInfo.getImgPath());
        if (recoverType == 0) {
            actionName = "恢复";
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_detail;
    }

    @Override
    public void initEventAndData() {
        // The views must exist first, since the preview task and ShowBitmapTask write into
        // imageView.
        initView();
        loadPreview();
    }

    public final void initView() {
        rootLayout = findViewById(cn.misatix.data.recover.core.R.id.rl_root);
        imageView = findViewById(cn.misatix.data.recover.core.R.id.iv_img);
        watermarkLayout = findViewById(cn.misatix.data.recover.core.R.id.ll_shuiyin_root);
        hitLayout = findViewById(cn.misatix.data.recover.core.R.id.ll_hit);
        navigationBar = findViewById(cn.misatix.data.recover.core.R.id.rl_navigation_bar);
        navLeftImage = findViewById(cn.misatix.data.recover.core.R.id.iv_navigation_bar_left);
        navRightImage = findViewById(cn.misatix.data.recover.core.R.id.iv_navigation_bar_right);
        navCenterText = findViewById(cn.misatix.data.recover.core.R.id.tv_navigation_bar_center);
        pathText = findViewById(cn.misatix.data.recover.core.R.id.tv_path);
        // The path text, delete row and share row start hidden.
        pathText.setVisibility(View.GONE);
        deleteLayout = findViewById(cn.misatix.data.recover.core.R.id.ll_delete);
        deleteLayout.setVisibility(View.GONE);
        findViewById(R.id.ll_share).setVisibility(View.GONE);

        // Share gating: if AppConfig reports not logged in, or checkMode passes, the image is
        // shared at once; otherwise a failed checkLogin opens the login URL, and a logged-in user
        // shares directly when isFree or checkIsGoh holds, or else gets the reward ad at location
        // 0.
        findViewById(cn.misatix.data.recover.core.R.id.ll_share).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // Set before any showRewardAd call so the guide dialog and VIP link carry the
                // share position.
                sourcePosition = "引导弹框_照片预览详情_分享";
                ZldMobclickAgent.onEvent(CheckDetailActivity.this, "Um_Event_ClickShare", "Um_Key_ClickPosition", "预览页", "Um_Key_Type", "照片");

                if (!AppConfig.isLoggedIn()) {
                    mPresenter.shareImage(imageInfo);
                    return;
                }
                if (SimplifyUtil.checkMode()) {
                    mPresenter.shareImage(imageInfo);
                    return;
                }

                if (!SimplifyUtil.checkLogin()) {
                    String loginUrl = AppConfig.getLoginUrl();
                    // An empty login URL ends the click with nothing shown.
                    if (TextUtils.isEmpty(loginUrl)) return;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(loginUrl));
                    startActivity(intent);
                } else {
                    if (isFree) {
                        mPresenter.shareImage(imageInfo);
                    } else {
                        if (SimplifyUtil.checkIsGoh()) {
                            mPresenter.shareImage(imageInfo);
                        } else {
                            showRewardAd("", 0);
                        }
                    }
                }
            }
        });

        navRightImage.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // Toggles the file info popup under the right navigation icon.
                if (infoPopup != null) {
                    if (!infoPopup.isShowing()) {
                        infoPopup.showAsDropDown(navRightImage);
                    } else {
                        infoPopup.dismiss();
                    }
                }
            }
        });

        ratingDialog = new RatingDialog(this);
        ratingDialog.setOnDialogClickListener(new RatingDialog.RatingListener() {
            @Override
            public void onRate(float grade) {
                // Grade 0 only shows a toast and leaves the rating dialog open; a grade in (0, 4],
                // e.g. 3, switches to the feedback dialog; anything above 4, e.g. 5, switches to
                // the praise dialog, which opens the app market.
                if (grade == 0) {
                    showToast("您的鼓励是对我们最大的支持");
                } else if (grade <= 4.0F && grade > 0) {
                    ratingDialog.dismiss();
                    feedbackDialog.showFeedback();
                } else {
                    ratingDialog.dismiss();
                    shareDialog.showShare();
                }
            }

            @Override
            public void cancel() {

            }
        });
        shareDialog = new PraiseDialog(this);
        shareDialog.setOnDialogClickListener(new PraiseDialog.ShareListener() {
            @Override
            public void onShare() {
                AppLinkHelper.openAppMarket(mActivity);
            }

            @Override
            public void cancel() {

            }
        });

        feedbackDialog = new FeedbackDialog(this);
        feedbackDialog.setTitle("意见反馈");
        feedbackDialog.setOnDialogClickListener((String input, String contact) -> submitFeedback(input, contact));

        // The watermark and hint banners appear only when AppConfig reports logged in and
        // checkIsGoh is false; every other case hides both.
        if (!AppConfig.isLoggedIn()) {
            watermarkLayout.setVisibility(View.GONE);
            hitLayout.setVisibility(View.GONE);
        } else {
            if (SimplifyUtil.checkIsGoh()) {
                watermarkLayout.setVisibility(View.GONE);
                hitLayout.setVisibility(View.GONE);
            } else {
                watermarkLayout.setVisibility(View.VISIBLE);
                hitLayout.setVisibility(View.VISIBLE);
            }
        }
        recoverText = findViewById(cn.misatix.data.recover.core.R.id.tv_recover);
        hitText = findViewById(cn.misatix.data.recover.core.R.id.tv_hit);
        // When checkIsGoh is false the hint adds that the watermark is removed after the action.
        if (SimplifyUtil.checkIsGoh()) {
            hitText.setText("当前预览的清晰度即" + actionName + "后的清晰度");
        } else {
            hitText.setText("当前预览的清晰度即" + actionName + "后的清晰度，" + actionName + "后自动去除水印");
        }
        recoverText.setText("立即" + actionName);
        navCenterText.setText("照片预览");
        navCenterText.setTextColor(getResources().getColor(cn.misatix.data.recover.core.R.color.white));
        navigationBar.setBackgroundResource(cn.misatix.data.recover.core.R.color.black);
        navLeftImage.setImageResource(cn.misatix.data.recover.core.R.mipmap.navback);
        // File.lastModified returns 0 when the file is missing, so the popup then shows whatever
        // DateUtil makes of 0.
        File file = new File(imageInfo.getImgPath());
        String time = DateUtil.formatTime(file.lastModified());
        infoPopup = new InfoPopup(this, imageInfo.getImgPath(), "创建时间：" + time, "文件大小：" + imageInfo.getImgSizeStr());

        findViewById(cn.misatix.data.recover.core.R.id.iv_navigation_bar_left).setOnClickListener(view -> onNavBackClick(view));
        findViewById(cn.misatix.data.recover.core.R.id.ll_recover).setOnClickListener(view -> onRecoverClick(view));
        findViewById(cn.misatix.data.recover.core.R.id.iv_close).setOnClickListener(view -> onCloseHitClick(view));
        deleteLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                showDeleteDialog();

                sourcePosition = "引导弹框_照片预览详情_删除";
                ZldMobclickAgent.onEvent(CheckDetailActivity.this, "Um_Event_ClickDel", "Um_Key_ClickPosition", "预览页", "Um_Key_Type", "照片");

            }
        });
    }

    private void onNavBackClick(View view) {
        finish();
    }

    /**
     * Export gating: not logged in per AppConfig goes straight to the confirm dialog; a failed
     * checkLogin opens the login URL; isFree or checkIsGoh confirm directly; otherwise at least
     * one ad-earned free export confirms, and zero leads to the reward ad at location 4.
     */
    private void onRecoverClick(View view) {
        sourcePosition = "引导弹框_照片预览详情_导出";
        ZldMobclickAgent.onEvent(CheckDetailActivity.this, "Um_Event_ClickExport", "Um_Key_ClickPosition", "预览页", "Um_Key_Type", "照片");

        if (!AppConfig.isLoggedIn()) {
            showExportConfirmDialog();
        } else {
            if (!SimplifyUtil.checkLogin()) {
                //点击导出 未登录
                String loginUrl = AppConfig.getLoginUrl();
                if (TextUtils.isEmpty(loginUrl)) return;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(loginUrl));
                startActivity(intent);
            } else {
                //点击导出 已登录
                if (isFree) {
                    showExportConfirmDialog();
                } else {
                    if (SimplifyUtil.checkIsGoh()) {
                        showExportConfirmDialog();
                    } else {
                        SimplifyUtil.checkMode();
                        SimplifyUtil.getTodayFreeCanNum();
                        if (SimplifyUtil.getOneWatchAdFreeExportNum() >= 1) {
                            showExportConfirmDialog();
                        } else {
                            if (SimplifyUtil.isShowAdFreeReorecover()) {
                                showRewardAd("", 4);
                            } else {
                                showRewardAd("", 4);
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Builds the guide dialog and reward helper once and reuses them; both the reward helper and
     * the guide dialog are shown on each call.
     */
    public final void showRewardAd(String shareTag, int ad_location) {
        if (adDialog == null) {
            adDialog = new GuideDialog(mActivity, sourcePosition);
        }
        if (rewardAdHelper == null) {
            rewardAdHelper = new RewardAdHelper(mActivity);
        }
        rewardAdHelper.show(new RewardAdHelper.RewardAdListener() {
            @Override
            public void onVipClick() {
                String url = AppConfig.getVipUrl(sourcePosition);
                if (TextUtils.isEmpty(url)) return;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }

            @Override
            public void onNotLogin() {
                // Without a login the user gets a toast and the login URL; with one, the click and
                // its time are recorded and the app market opens.
                if (!SimplifyUtil.checkLogin()) {
                    showToast(getString(cn.misatix.data.recover.core.R.string.toast_login_give_vip));
                    String loginUrl = AppConfig.getLoginUrl();
                    if (TextUtils.isEmpty(loginUrl)) return;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(loginUrl));
                    startActivity(intent);
                } else {
                    setClickExperienceVip(true);
                    setClickExperienceVipTime(System.currentTimeMillis());
                    AppLinkHelper.openAppMarket(mActivity);
                }
            }

            @Override
            public void cancel() {

            }

            @Override
            public void onDismiss() {

            }
        }, ad_location, "recover_photo");
        adDialog.setOnDialogClickListener(new GuideDialog.GuideDialogListener() {
            @Override
            public void onConfirm() {
                String url = AppConfig.getVipUrl(sourcePosition);
                if (TextUtils.isEmpty(url)) return;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }

            @Override
            public void cancel() {
                new StringBuilder().append("ad_location:").append(ad_location);
            }

        });
        // The dialog was built with the sourcePosition of its first call, so the label is
        // refreshed to the current one here.
        adDialog.setActionName(sourcePosition);
        adDialog.show();
    }

    /**
     * 关闭底部提示
     */
    private void onCloseHitClick(View view) {
        hitLayout.setVisibility(View.GONE);
    }


    private void submitFeedback(String input, String contact) {
        // Empty feedback is rejected with a toast and the dialog stays open; only non-empty input
        // closes it and goes to the presenter.
        if (TextUtils.isEmpty(input)) {
            showToast("反馈内容不能为空");
            return;
        }
        feedbackDialog.dismiss();
        this.mPresenter.feedBackAdd(contact, input);
    }

    public final void showDeleteDialog() {
        // The dialog is built once; its listener is set again on each call, so the confirm always
        // deletes the current imageInfo.
        if (deleteConfirmDialog == null) {
            deleteConfirmDialog = new ExitDialog(mActivity, "确认删除该张照片吗?", "取消", "确认");
        }
        deleteConfirmDialog.setContent("确认删除该张照片吗?");
        deleteConfirmDialog.setOnDialogClickListener(new ExitDialog.ExitDialogListener() {
            @Override
            public void onConfirm() {
                // The dialog closes before the presenter starts the delete.
                deleteConfirmDialog.cancel();
                mPresenter.deleteImage(imageInfo);
            }

            @Override
            public void onCancel() {
                deleteConfirmDialog.cancel();
            }
        });
        deleteConfirmDialog.show();
    }

    public final void showExportConfirmDialog() {
        // setContent keeps a reused dialog's text in line with the current actionName.
        String content = "确认" + actionName + "该张照片吗?";
        if (exportConfirmDialog == null) {
            exportConfirmDialog = new ExitDialog(mActivity, content, "取消", "确认");
        }
        exportConfirmDialog.setContent(content);
        exportConfirmDialog.setOnDialogClickListener(new ExitDialog.ExitDialogListener() {
            @Override
            public void onConfirm() {
                exportConfirmDialog.cancel();
                mPresenter.exportImage(imageInfo);
            }

            @Override
            public void onCancel() {
                exportConfirmDialog.cancel();
            }
        });
        exportConfirmDialog.show();
    }

    public final void loadPreview() {
        // Decoding runs on the IO pool to keep large files off the UI thread.
        ThreadUtils.getIoPool().execute(new LoadImageTask());
    }

    public class LoadImageTask implements Runnable {
        @Override
        public void run() {
            // A finishing activity skips decoding and never posts ShowBitmapTask.
            if (isFinishing()) {
                return;
            }
            // Plain images use loadWithGlide with write permission, else a sampled full-file
            // decode; cached images decode the head to tail byte range at sample size 1; any other
            // type leaves previewBitmap null, so nothing is shown.
            if (imageInfo.getImageType() == ImageType.IMAGE) {
                if (PermissionHelper.isWritePermissionGranted()) {
                    // Decodes on this worker thread; only a Glide load is started on the UI thread.
                    loadWithGlide();
                } else {
                    previewBitmap = decodeSampledBitmap(imageInfo.getImgPath());
                }
            } else if (imageInfo.getImageType() == ImageType.IMAGECACHE) {
                // cached images are decoded from the byte range between head and tail index
                if (PermissionHelper.isWritePermissionGranted()) {
                    previewBitmap = ImageDecoder.decodeRegion(imageInfo
                            .getImgPath(), imageInfo
                            .getHeadIndex(), imageInfo
                            .getTailIndex(), Bitmap.Config.ARGB_8888, 1);
                } else {
                    previewBitmap = ImageDecoder.decodeRegionFallback(imageInfo
                            .getImgPath(), imageInfo
                            .getHeadIndex(), imageInfo
                            .getTailIndex(), Bitmap.Config.ARGB_8888, 1);
                }
            }
            // Posted on every path; when Glide handles the image, previewBitmap stays null and
            // ShowBitmapTask does nothing.
            ThreadUtils.runOnUiThread(new ShowBitmapTask());
        }

        private void loadWithGlide() {
            String imgPath = imageInfo.getImgPath();
            // files under Android/data are loaded through a DocumentFile uri
            if (imgPath.contains("Android/data")) {
                DocumentFile docFile = DataDirAccess.getDocumentFile(CheckDetailActivity.this, imageInfo.getImgPath());
                // Glide targets imageView, so the load starts on the UI thread; this path sets no
                // previewBitmap and attaches no ImageAttacher.
                runOnUiThread(() -> Glide.with(imageView).load(docFile.getUri())
                        .placeholder(cn.misatix.data.recover.core.R.mipmap.ic_def)
                        .into(imageView));
            } else {
                previewBitmap = decodeSampledBitmap(imageInfo.getImgPath());
            }
        }

        public class ShowBitmapTask implements Runnable {
            @Override
            public void run() {
                // Both may be null: decoding can fail, or the view may be gone.
                if (previewBitmap != null && imageView != null) {
                    imageView.setImageBitmap(previewBitmap);
                    // The attacher is created after the bitmap is set, so it wraps the shown
                    // image.
                    imageAttacher = new ImageAttacher(imageView);
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The hop through the IO pool ends on the UI thread, the same thread ShowBitmapTask uses,
        // so clearing and showing never run at the same time.
        ThreadUtils.getIoPool().execute(new RecycleBitmapTask());
    }

    public class RecycleBitmapTask implements Runnable {
        @Override
        public void run() {
            ThreadUtils.runOnUiThread(new ClearImageTask());
        }

        public class ClearImageTask implements Runnable {
            @Override
            public void run() {
                if (previewBitmap != null) {
                    // Nulling after recycle makes later null checks skip the freed bitmap, and
                    // clearing imageView keeps it from drawing a recycled bitmap.
                    previewBitmap.recycle();
                    previewBitmap = null;
                }
                if (imageView != null) {
                    imageView.setImageBitmap(null);
                }
            }
        }
    }

    /**
     * Two-pass decode: read only the bounds, choose a sample size from the screen size, then
     * decode for real.
     */
    public final Bitmap decodeSampledBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds the decoder fills outWidth and outHeight and returns no bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // calculate size
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        options.inSampleSize = 1;
        // Landscape images are compared by width, portrait and square ones by height; integer
        // division floors, so 4000x3000 on a 1080-wide screen gives 4000/1080 = 3, which
        // BitmapFactory rounds down to the power of two 2, decoding 2000x1500.
        if (imageWidth > imageHeight) {
            if (imageWidth > screenWidth) {
                options.inSampleSize = imageWidth / screenWidth;
            }
        } else if (imageHeight > screenHeight) {
            options.inSampleSize = imageHeight / screenHeight;
        }
        options.inJustDecodeBounds = false;

        // Returns null if the file cannot be decoded; an unreadable file also leaves the bounds at
        // -1, so the sample size stays 1.
        return BitmapFactory.decodeFile(path, options);
    }


}
