/*
 * Declares the view and presenter roles of a picture editing and card scanning screen split in MVP
 * style. The presenter is tied to this View type through MvpPresenter. Every presenter method
 * returns void, so no operation hands a value back to its caller.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.picedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import androidx.fragment.app.FragmentActivity;

import cn.misatix.data.http.core.bean.main.PicFilterBean;
import cn.misatix.data.http.core.bean.other.PicBean;
import cn.misatix.data.http.core.bean.other.scaner.CardScanBean;

import java.util.List;

import contract.MvpPresenter;
import view.BaseView;

/**
 * Contract for the picture edit screen: the presenter takes bitmaps, file paths and corner points,
 * and results come back only through the View show methods.
 */
public interface PicEditContract {
    interface View extends BaseView {
        /**
         * Narrowed from Context to FragmentActivity, so a presenter holding only the View can
         * still reach activity-level APIs.
         */
        FragmentActivity getContext();

        void showImagePath(String imagePath);

        void showMessage(String message);

        void showBitmap(Bitmap bitmap);

        void showCroppedBitmap(Bitmap bitmap);

        void showEnhancedBitmap(Bitmap bitmap);

        /**
         * Corner points use the same Point[] form that correctPerspective and saveCorrectedImage
         * take.
         */
        void showCorners(Point[] points);

        void showElapsedTime(long timeMs);

        void showCardInfo(CardScanBean cardScanBean);
        //添加滤镜列表
        void showFilterList(List<PicFilterBean> filterList);

        void showSavedPath(String savedPath);

        void showCardResult(CardScanBean result);

        void showCardEditResult(CardScanBean result);
    }

    interface Presenter extends MvpPresenter<View> {

        void rotatePic(PicBean item, int angle);

        void processBitmap(Bitmap bitmap);

        void uploadImage(Bitmap bitmap, String serverUrl, String deviceToken, int restartTime);

        /**
         * Works on an in-memory bitmap and also receives the PicBean it belongs to, unlike
         * saveCorrectedImage.
         */
        void correctPerspective(Bitmap bitmap, PicBean item, Point[] points, int targetHeight);

        /**
         * Takes a file path instead of a bitmap, with the same corner points and target height as
         * correctPerspective.
         */
        void saveCorrectedImage(Context context, String filePath, Point[] points, int targetHeight);

        void adjustBrightness(Bitmap bitmap, int brightness);

        void applyFilter(Bitmap bitmap, int filterType);

        void applyCrop(Bitmap bitmap, int cropRatioType);

        void applyEdit(Bitmap bitmap, int targetHeight, PicBean item);

        /**
         * Receives both a temporary file path and the original path, plus an integer card type.
         */
        void saveCardImage(Bitmap result, String tempFilePath, int targetHeight, String originalPath, int cardType);

        void saveImage(Context context, String imagePath, int restartTime);

        void loadImage(String imagePath);
    }
}
