/*
 * Shares images, text, web links and files to one social platform at a time through the Umeng
 * ShareAction builder. Every share method attaches a callback that shows a short toast on success,
 * failure or cancel. Image-file sharing first calls compressThumbnail, which writes a downscaled
 * JPEG into the directory from getThumbDirectory when the source exceeds 30 KB. Each share call
 * needs a live Activity, because both the share action and the toasts use it.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import app.config.AppContextHolder;
import top.imagecompress.ImageCompressor;

import com.blankj.utilcode.util.FileUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

public class ShareHelper {

    public static final String thumbDir = "tmp/thum";

    /**
     * The original file is shared unchanged; only its thumbnail goes through compressThumbnail. A
     * large file therefore produces a separate JPEG of at most 300×300 pixels.
     */
    public static void shareImageFile(Activity activity, SHARE_MEDIA mediaType, File file) {
        UMImage image =  new UMImage(activity, file);
        File thumbFile = compressThumbnail(activity, file);
        image.setThumb( new UMImage(activity, thumbFile) );
        new ShareAction(activity)
                .setPlatform(mediaType)
                .withMedia( image )
                .setCallback(new UMShareListener() {
                    // Starting a share gives no feedback; only the three end states show a toast.
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toast.makeText(activity,"分享成功",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toast.makeText(activity,"分享失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Toast.makeText(activity,"分享取消",Toast.LENGTH_SHORT).show();
                    }
                })
                .share();
    }
    /**
     * The same drawable resource serves as both the image and its thumbnail, with no compression,
     * and title is sent as the accompanying text.
     */
    public static void shareImageResource(Activity activity, String title, SHARE_MEDIA mediaType, int resId) {
        UMImage image =  new UMImage(activity, resId);
        image.setThumb( new UMImage(activity, resId));
        new ShareAction(activity)
                .setPlatform(mediaType)
                .withMedia( image )
                .withText(title)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toast.makeText(activity,"分享成功",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toast.makeText(activity,"分享失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Toast.makeText(activity,"分享取消",Toast.LENGTH_SHORT).show();
                    }
                })
                .share();
    }
    /**
     * Text-only share with no media attached; title is the whole message.
     */
    public static void shareText(Activity activity, String title, SHARE_MEDIA mediaType) {
        new ShareAction(activity)
                .setPlatform(mediaType)
                .withText(title)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toast.makeText(activity,"分享成功",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toast.makeText(activity,"分享失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Toast.makeText(activity,"分享取消",Toast.LENGTH_SHORT).show();
                    }
                })
                .share();
    }
    /**
     * text becomes the web card's title and title becomes its description. html is the link URL
     * given to UMWeb, and logo is a drawable resource used as the thumbnail.
     */
    public static void shareWebPage(Activity activity, int logo, String text, String title, String html, SHARE_MEDIA mediaType) {
        UMImage umImage = new UMImage(activity, logo);
        UMWeb web = new UMWeb(html);
        web.setTitle(text);
        web.setThumb(umImage);
        web.setDescription(title);
        new ShareAction(activity)
                .setPlatform(mediaType)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toast.makeText(activity,"分享成功",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toast.makeText(activity,"分享失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Toast.makeText(activity,"分享取消",Toast.LENGTH_SHORT).show();
                    }
                })
                .share();
    }

    /**
     * Resolves tmp/thum under the app's external files directory, which the platform creates if
     * absent. A trailing separator is appended so a file name can be concatenated directly.
     */
    public static String getThumbDirectory() {
        return AppContextHolder.getAppContext()
                .getExternalFilesDir(thumbDir).getAbsolutePath() + File.separator;
    }
    /**
     * Files of at most 30 KB are returned as they are. Larger ones are scaled to fit 300×300 at
     * JPEG quality 90 and written under a timestamped name, such as thumb_ followed by the current
     * milliseconds.
     */
    public static File compressThumbnail(Context context, File file) {
        int kbSize = 30;
        // 30 * 1024 = 30720, computed as an int and widened to long, which is well within range.
        long bytes = kbSize * 1024;
        // Only when the file is longer than 30720 bytes is a new file written.
        if (FileUtils.getLength(file) > bytes) {
            return new ImageCompressor(context)
                    .setMaxWidth(300)
                    .setMaxHeight(300)
                    .setQuality(90)
                    .setDestinationDirectory(getThumbDirectory())
                    .setFileName("thumb_" + System.currentTimeMillis())
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .build()
                    .compressToFile(file);
        } else {
            return file;
        }
    }

    /**
     * Sends the file directly, with fixed accompanying text and the same toast callback; unlike
     * image sharing, there is no size check or thumbnail.
     */
    public static void shareFile(Activity activity, SHARE_MEDIA mediaType, File file) {
        new ShareAction(activity)
                .setPlatform(mediaType)
                .withFile(file)
                .withText("分享文件")
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toast.makeText(activity,"分享成功",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toast.makeText(activity,"分享失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Toast.makeText(activity,"分享取消",Toast.LENGTH_SHORT).show();
                    }
                })
                .share();
    }
}
