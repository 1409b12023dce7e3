/*
 * Backs the photo preview. exportImage copies or cuts the photo into the export folder on a
 * background scheduler and reports the new path. shareImage and deleteImage act on the original
 * file at once. feedBackAdd posts text built by feedbackText to the backend. Every result goes
 * back through the view: toasts, onFileSaved, onCloseRequested or onRewardComplete.
 */
package mvp;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import base.BasePresenter;
import cn.misatix.data.http.core.bean.BaseResponse;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;
import cn.misatix.data.recover.core.recover.util.ImageType;
import io.reactivex.Observable;

public class CheckPresenter extends BasePresenter<CheckContract.View> {
    /** Where exported photos go, under the shared storage root. */
    public static final String EXPORT_DIR = "Pictures/数据中心/照片导出";

    /** Copies the photo into the export folder off the main thread, then hands its new path back. */
    public void exportImage(ImageInfo imageInfo) {
        // An IOException from saveCopy arrives in onError, so a failed copy shows the failure
        // toast and never reaches onFileSaved.
        addSubscription(Observable.fromCallable(() -> saveCopy(imageInfo))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<String>(mView) {
                    @Override
                    public void onNext(String path) {
                        // 扣除免费导出个数
                        if (!SimplifyUtil.isAdRecoverAllFree() && !SimplifyUtil.checkIsGoh()
                                && SimplifyUtil.getOneWatchAdFreeExportNum() > 0) {
                            SimplifyUtil.subtractOneWatchAdFreeExportNum(1);
                        }
                        mView.onFileSaved(path);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.showToast("保存失败");
                    }
                }));
    }

    /** A plain image is copied whole; an image inside a cache file is cut out of it as a jpg. */
    private String saveCopy(ImageInfo imageInfo) throws IOException {
        File source = new File(imageInfo.getImgPath());
        File dir = new File(Environment.getExternalStorageDirectory(), EXPORT_DIR);
        // The millisecond prefix keeps repeated exports of the same source apart. For example,
        // exporting a.png at 123 gives 123_a.png.
        File out = new File(dir, System.currentTimeMillis() + "_" + source.getName());
        boolean saved;
        // A cache-file image lies inside a larger file, so only the bytes from headIndex up to
        // tailIndex are taken.
        if (imageInfo.getImageType() == ImageType.IMAGECACHE) {
            // The length is tail minus head. For example, head 100 and tail 600 read 500 bytes
            // starting at offset 100. The int cast assumes the slice is below 2 GB.
            byte[] data = new byte[(int) (imageInfo.getTailIndex() - imageInfo.getHeadIndex())];
            try (RandomAccessFile file = new RandomAccessFile(source, "r")) {
                file.seek(imageInfo.getHeadIndex());
                // readFully throws if the file ends before the slice is filled, and that error
                // reaches onError.
                file.readFully(data);
            }
            // The suffix is added to the whole name, so 123_x.cache becomes 123_x.cache.jpg.
            out = new File(out.getPath() + ".jpg");
            // The folder is made first; if that fails, the && skips the write and saved is false.
            saved = FileUtils.createOrExistsDir(dir) && FileIOUtils.writeFileFromBytesByChannel(out, data, true);
        } else {
            saved = FileUtils.copy(source, out);
        }
        // Both branches report failure as false rather than throwing, so the failure is turned
        // into an exception here to reach onError.
        if (!saved) {
            throw new IOException("not saved: " + out);
        }
        return out.getAbsolutePath();
    }

    /**
     * Shares the original file, not an exported copy, as a file URI through a chooser that the
     * view starts.
     */
    public void shareImage(ImageInfo imageInfo) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imageInfo.getImgPath())));
        mView.startActivity(Intent.createChooser(send, "分享"));
    }

    public void deleteImage(ImageInfo imageInfo) {
        // The toast and the close request follow only a successful delete; on failure the preview
        // stays open.
        if (FileUtils.delete(imageInfo.getImgPath())) {
            mView.showToast("删除成功");
            mView.onCloseRequested();
        } else {
            mView.showToast("删除失败");
        }
    }

    /**
     * Sends the feedback to the backend, the contact (if given) at the end of its text; the view
     * thanks the user when it lands.
     */
    public void feedBackAdd(String contact, String content) {
        // The dialog shown here is dismissed on both paths below, on success and on error.
        mView.showLoadingDialog();
        addSubscription(apiService.feedBackAdd("", feedbackText(contact, content)).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onError(Throwable t) {
                        // Keeps BaseObserver's own error handling, then also dismisses the dialog.
                        super.onError(t);
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        mView.dismissLoadingDialog();
                        // Status 1 means the backend accepted the feedback. Any other status shows
                        // the server's message, and the view is not thanked.
                        if (response.getStatus() == 1) {
                            mView.onRewardComplete();
                        } else {
                            mView.showToast(response.getMsg());
                        }
                    }
                }));
    }

    /** The feedback's text as the backend gets it: the content, then the contact when there is one. */
    public static String feedbackText(String contact, String content) {
        // For example, contact "abc" and content "hi" give "hi", a newline, the contact label and
        // "abc". A null or empty contact returns the content unchanged.
        return TextUtils.isEmpty(contact) ? content : content + "\n联系方式：" + contact;
    }
}
