/*
 * Static helpers for an Android app. They build web addresses with app and user query parameters,
 * open in-app web pages, the app market and the settings page, and resolve file paths from content
 * URIs. They also format prices and day boundaries and run small UI and device checks. Most
 * service-address builders read a stored base address with SPCommonUtil.get, append parameters
 * that depend on SimplifyUtil.checkLogin(), and record a click time with
 * SimplifyUtil.saveClickServiceTime(). Every query builder reads the package name from
 * getAppContext(), so AppContextHolder must hold a context before any of them runs. The exit
 * dialog lives in one shared static field.
 */
package app.config;

import static app.config.AppContextHolder.getAppContext;
import static app.config.AppContextHolder.getAppId;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.misatix.data.business.base.R;
import cn.misatix.data.business.base.dialog.SystemExitAppDialog;
import cn.misatix.data.business.base.mvp.webview.CommonStaticLoadWebviewActivity;
import cn.misatix.data.business.base.mvp.webview.CommonWebviewActivity;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.List;

import manager.AppManager;
import storage.StorageUtil;

public class AppLinkHelper {
    /**
     * Downloads the image at imageUrl with a 6-second connect timeout and no cache, decodes it and
     * writes it to savePath as PNG. Any exception is caught and ignored, so the caller cannot tell
     * whether the file was written.
     */
    public static void saveImage(String imageUrl, String savePath) {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        try {
            connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            connection.setConnectTimeout(6000);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            inputStream = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            ImageUtils.save(bitmap, savePath, Bitmap.CompressFormat.PNG);
            bitmap.recycle();
        } catch (Exception e) {
            // 下载或保存失败时忽略
        } finally {
            // The stream and the connection are released on both the success and the failure path.
            CloseUtils.closeIOQuietly(inputStream);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    // 弹出提示框，点击按钮跳转到应用详情设置页
    public static void showGoSettingDialog(Context context, String message) {
        // The context must be able to show a dialog. Only a positive button is added, and it opens
        // the app details settings page.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton(context.getResources().getString(R.string.dialog_go_setting),
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // The package name comes from the given context, so the settings page is the one
                // for the package that context belongs to.
                Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName());
                context.startActivity(intent);
            }
        });
        builder.show();
    }

    /**
     * Parameters are joined with '&', so baseUrl must already carry a query string. A logged-in
     * user gets uid and c1 (both the user id) before c2 package, c3 platform, c4 channel and c5
     * version. A guest gets only c2 to c5. An empty or null baseUrl shows a toast and is returned
     * unchanged.
     */
    public static String appendCommonParams(String baseUrl) {
        if (TextUtils.isEmpty(baseUrl)) {
            ToastUtil.show("客服系统异常");
            return baseUrl;
        }
        StringBuilder sb = new StringBuilder(baseUrl);
        if (SimplifyUtil.checkLogin()) {
            // 拼接通用参数
            sb.append("&uid=").append(SimplifyUtil.getUserId())
                    .append("&c1=").append(SimplifyUtil.getUserId())
                    .append("&c2=").append(getAppContext().getPackageName())
                    .append("&c3=").append("android")
                    .append("&c4=").append(ChannelUtil.getChannel(getAppContext()))
                    .append("&c5=").append(AppUtils.getAppVersionName());
        } else {
            // 拼接通用参数
            sb.append("&c2=").append(getAppContext().getPackageName())
                    .append("&c3=").append("android")
                    .append("&c4=").append(ChannelUtil.getChannel(getAppContext()))
                    .append("&c5=").append(AppUtils.getAppVersionName());
        }
        // Reached only for a non-empty address, so an empty input records no click time.
        SimplifyUtil.saveClickServiceTime();
        return sb.toString();
    }

    /**
     * 显示月均价格
     *
     * @param price 购买价格
     * @param month 时长
     */
    public static void showMonthlyPrice(String price, int month, TextView tvPrice, TextView tvUnit) {
        // A month count of 3000 or more is treated as a lifetime plan, so the full price is shown
        // undivided.
        if (month >= 3000) {
            tvPrice.setText(price);
            tvUnit.setText("元 永久会员");
        } else {
            try {
                // Example: price "30" over 3 months gives 10.0, which equals its int part, so "10"
                // is shown. A price that is not a number makes parseFloat throw and lands in the
                // catch.
                float value = Float.parseFloat(price) / month;
                int intValue = (int) value;
                if (value == intValue) {
                    tvPrice.setText(String.valueOf(intValue));
                } else {
                    String v = String.valueOf(IdUtil.formatFloat(value));
                    // Formatted text that contains ".0" is shown as the rounded whole number.
                    // For example, 19.99 formats as "20.0" and shows as "20".
                    if (v.contains(".0")) {
                        tvPrice.setText(String.valueOf(Math.round(value)));
                    } else {
                        tvPrice.setText(v);
                    }
                }
                tvUnit.setText("元/月");
            } catch (Exception e) {
                // If parsing fails, the raw price text is shown with the monthly unit.
                tvPrice.setText(price);
                tvUnit.setText("元/月");
            }
        }
    }

    /**
     * Adds one day minus one millisecond to the day's local midnight. Example: a start of
     * 00:00:00.000 gives 23:59:59.999 on the same date.
     */
    public static long getEndOfDayTime(Date date) {
        // Formatting to yyyy-MM-dd and parsing back drops the time of day, which leaves local
        // midnight.
        long time = TimeUtils.string2Millis(TimeUtils.millis2String(date.getTime(), "yyyy-MM-dd"), "yyyy-MM-dd");
        return time + 24 * 60 * 60 * 1000 - 1;
    }

    /**
     * Opens CommonStaticLoadWebviewActivity and passes the title and address in the extras
     * key_title and key_link.
     */
    public static void openPrivacyPolicy(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("key_title", "隐私政策");
        bundle.putString("key_link", getPrivacyUrl());
        Intent intent = new Intent();
        intent.setClass(context, CommonStaticLoadWebviewActivity.class);
        intent.putExtras(bundle);
        getPrivacyUrl();
        context.startActivity(intent);
    }

    /** The current time as text that can name a file, e.g. 20240131235959. */
    public static String currentTimeString() {
        // The fields run from year down to second with no separators, so the strings sort in time
        // order. Two calls within the same second return the same text.
        return TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMMddHHmmss");
    }

    /**
     * Local midnight at the start of the date's day, in milliseconds. getEndOfDayTime uses the
     * same conversion.
     */
    public static long getStartOfDayTime(Date date) {
        return TimeUtils.string2Millis(TimeUtils.millis2String(date.getTime(), "yyyy-MM-dd"), "yyyy-MM-dd");
    }

    public static void showExitDialog(AppCompatActivity activity) {
        // The dialog is reused only while its context is this activity. If the field is null or
        // the dialog belongs to another context, a new one is created.
        if (dialog == null || dialog.getContext() != activity) {
            dialog = new SystemExitAppDialog();
        }
        // The listener is replaced on every call. Cancel resets the dialog, dismisses it and
        // clears the field, so the next call builds a fresh one. Confirm hands off to
        // AppManager.exitApp().
        dialog.setExitListener(new SystemExitAppDialog.ExitListener() {
            @Override
            public void cancel() {
                if (dialog != null) {
                    dialog.resetState();
                    dialog.dismiss();
                    dialog = null;
                }
            }

            @Override
            public void onConfirm() {
                AppManager.getInstance().exitApp();
            }
        });
        // Shown through the activity's support fragment manager under the tag "dialog".
        dialog.show(activity.getSupportFragmentManager(), "dialog");
    }

    public static String getPrivacyUrl() {
        // buildBaseQuery() starts with '?', so the fixed page address must have no query of its
        // own.
        return "http://app.example/index/help/privacyDetail" + buildBaseQuery();
    }

    /**
     * Uses the same extras as openPrivacyPolicy, but opens CommonWebviewActivity instead of the
     * static-load variant.
     */
    public static void openMembershipAgreement(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("key_title", "会员服务协议");
        bundle.putString("key_link", getVipServiceUrl());
        Intent intent = new Intent();
        intent.setClass(context, CommonWebviewActivity.class);
        intent.putExtras(bundle);
        getVipServiceUrl();
        context.startActivity(intent);
    }

    public static String getRegisterProtocolUrl() {
        return "http://app.example/index/help/registerProtocol" + buildBaseQuery();
    }

    public static String getVipServiceUrl() {
        return "https://app.example/index/help/vipServiceProtocol" + buildBaseQuery();
    }

    /**
     * Example: 'Ａ' (65313) minus 65248 gives 'A' (65), and '！' (65281) gives '!' (33). Characters
     * outside these ranges are kept. A null input throws.
     */
    public static String toHalfWidth(String input) {
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // 处理全角空格
            if (chars[i] == 12288) {
                chars[i] = 32;
                continue;
            }
            // 处理常规全角字符（ASCII 65281-65374）
            if (chars[i] > 65280 && chars[i] < 65375) {
                chars[i] = (char) (chars[i] - 65248);
            }
        }
        return new String(chars);
    }


    public static View createSpacer(Context context) {
        // The default height is 85 dp, converted to pixels for the current screen density.
        return createSpacer(context, ConvertUtils.dp2px(85.0F));
    }

    public static View createSpacer(Context context, int height) {
        View spacer = new View(context);
        // The spacer is full width with the given pixel height. The params type is
        // LinearLayout.LayoutParams, which fits a LinearLayout parent.
        spacer.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height
        ));
        return spacer;
    }

    /**
     * Shared across activities. showExitDialog creates, reuses and clears it.
     */
    public static SystemExitAppDialog dialog;

    /**
     * @return 网盘地址
     */
    public static String getDiskUrl() {
        // Same steps as appendCommonParams, with the stored disk_url value as the base. If that
        // value is empty, a toast is shown, "" is returned and no click time is saved.
        String diskUrl = (String) SPCommonUtil.get("disk_url", "");
        if (TextUtils.isEmpty(diskUrl)) {
            ToastUtil.show("客服系统异常");
            return diskUrl;
        }
        if (SimplifyUtil.checkLogin()) {
            // 拼接通用参数
            diskUrl += "&uid=" + SimplifyUtil.getUserId() +
                    "&c1=" + SimplifyUtil.getUserId() +
                    "&c2=" + getAppContext().getPackageName() +
                    "&c3=" + "android" +
                    "&c4=" + ChannelUtil.getChannel(getAppContext()) +
                    "&c5=" + AppUtils.getAppVersionName();
        } else {
            // 拼接通用参数
            diskUrl += "&c2=" + getAppContext().getPackageName() +
                    "&c3=" + "android" +
                    "&c4=" + ChannelUtil.getChannel(getAppContext()) +
                    "&c5=" + AppUtils.getAppVersionName();
        }
        SimplifyUtil.saveClickServiceTime();
        return diskUrl;
    }

    public static String getServiceUrl() {
        // Same as getDiskUrl, but the base is the stored service_url value.
        String serviceUrl = (String) SPCommonUtil.get("service_url", "");
        if (TextUtils.isEmpty(serviceUrl)) {
            ToastUtil.show("客服系统异常");
            return serviceUrl;
        }
        if (SimplifyUtil.checkLogin()) {
            // 拼接通用参数
            serviceUrl += "&uid=" + SimplifyUtil.getUserId() +
                    "&c1=" + SimplifyUtil.getUserId() +
                    "&c2=" + getAppContext().getPackageName() +
                    "&c3=" + "android" +
                    "&c4=" + ChannelUtil.getChannel(getAppContext()) +
                    "&c5=" + AppUtils.getAppVersionName();
        } else {
            // 拼接通用参数
            serviceUrl += "&c2=" + getAppContext().getPackageName() +
                    "&c3=" + "android" +
                    "&c4=" + ChannelUtil.getChannel(getAppContext()) +
                    "&c5=" + AppUtils.getAppVersionName();
        }
        SimplifyUtil.saveClickServiceTime();
        return serviceUrl;
    }


    /**
     * 根据 Uri 查询文件路径
     */
    public static String getFilePathFromUri(Uri uri, Activity activity) {
        String[] proj = {MediaStore.Images.Media.DATA};
        // managedQuery leaves the cursor's life cycle to the activity, so the cursor is not closed
        // here.
        Cursor actualimagecursor = activity.managedQuery(uri, proj, null, null, null);
        String actual_image_path = "";
        // A null cursor, no row or no data column gives "", not null.
        if (actualimagecursor != null) {
            int actual_image_column_index = actualimagecursor.getColumnIndex(proj[0]);
            if (actualimagecursor.moveToFirst() && actual_image_column_index >= 0) {
                actual_image_path = actualimagecursor.getString(actual_image_column_index);
            }
        }
        return actual_image_path;
    }

    public static String getHelpListUrl() {
        return "http://app.example/index/help/helpList" + buildBaseQuery();
    }

    public static String getPathFromUri(Context context, Uri uri) {
        String filePath = null;
        if (uri == null) {
            return filePath;
        }
        String scheme = uri.getScheme();
        if (scheme == null)
            filePath = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            filePath = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        filePath = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return filePath;
    }

    /**
     * Same extras as openPrivacyPolicy, but for the registration protocol page.
     */
    public static void openUserAgreement(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("key_title", "用户协议");
        bundle.putString("key_link", getRegisterProtocolUrl());
        getRegisterProtocolUrl();
        Intent intent = new Intent();
        intent.setClass(context, CommonStaticLoadWebviewActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Reads refound_url. If it is empty, a toast is shown and the empty value is returned.
     * Otherwise buildLoginQuery() is appended; it begins with '?', so the stored address must have
     * no query.
     */
    public static String getRefundUrl() {
        String serviceUrl = (String) SPCommonUtil.get("refound_url", "");
        if (TextUtils.isEmpty(serviceUrl)) {
            ToastUtil.show("退款系统异常");
            return serviceUrl;
        }
        return serviceUrl + buildLoginQuery();
    }

    public static String getRefundListUrl() {
        // buildUserQuery adds the uid without checking login.
        return "https://app.example/index/tool/refundList" + buildUserQuery();
    }

    /**
     * Needs at least four points and changes them in place, then returns the same array. Index 0
     * moves right and down, 1 left and down, 2 left and up, 3 right and up, each by 40. Example:
     * (0,0) at index 0 becomes (40,40).
     */
    public static Point[] padPoints(Point[] points) {
        // 四个角点各向内收缩 40 像素
        points[0].x = points[0].x + 40;
        points[0].y = points[0].y + 40;
        points[1].x = points[1].x - 40;
        points[1].y = points[1].y + 40;
        points[3].x = points[3].x + 40;
        points[3].y = points[3].y - 40;
        points[2].x = points[2].x - 40;
        points[2].y = points[2].y - 40;
        return points;
    }

    public static String getCustomerServiceUrl() {
        // The fixed chat address already holds a sign parameter, so the common parameters are
        // joined with '&'. Unlike the stored-address builders, this one shows no toast and saves
        // no click time.
        if (SimplifyUtil.checkLogin()) {
            // 拼接通用参数
            return "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_YZF_SIGN" +
                    "&uid=" + SimplifyUtil.getUserId() +
                    "&c1=" + SimplifyUtil.getUserId() +
                    "&c2=" + getAppContext().getPackageName() +
                    "&c3=" + "android" +
                    "&c4=" + ChannelUtil.getChannel(getAppContext()) +
                    "&c5=" + AppUtils.getAppVersionName();
        } else {
            // 拼接通用参数
            return "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_YZF_SIGN" +
                    "&c2=" + getAppContext().getPackageName() +
                    "&c3=" + "android" +
                    "&c4=" + ChannelUtil.getChannel(getAppContext()) +
                    "&c5=" + AppUtils.getAppVersionName();
        }
    }

    /**
     * 把 JSON 解析为四个坐标点，数量不为 4 时返回 null
     */
    public static Point[] parsePoints(String points) {
        // Null or empty text returns null before any parsing.
        if (TextUtils.isEmpty(points)) {
            return null;
        }
        // Gson reads a JSON array of objects with x and y fields into a list of Points.
        List<Point> pointList = GsonUtils.fromJson(points, new TypeToken<List<Point>>() {
        }.getType());
        Point[] pointArray = null;
        // A null parse result or any count other than four leaves the result null. Otherwise new
        // Point copies are made and the list order is kept.
        if (pointList != null && pointList.size() == 4) {
            pointArray = new Point[4];
            Point leftTop = new Point(pointList.get(0).x, pointList.get(0).y);
            Point rightTop = new Point(pointList.get(1).x, pointList.get(1).y);
            Point leftBottom = new Point(pointList.get(2).x, pointList.get(2).y);
            Point rightBottom = new Point(pointList.get(3).x, pointList.get(3).y);
            pointArray[0] = leftTop;
            pointArray[1] = rightTop;
            pointArray[2] = leftBottom;
            pointArray[3] = rightBottom;
        }
        return pointArray;
    }

    /**
     * Starts with a '|'-separated device description such as
     * factory=A|model=B|android_version=13|android_sdk=33. That description is then replaced by
     * the common parameters, which carry it as c6. The version comes from getVersionName(), not
     * AppUtils. The result begins with '&' and is meant to be appended to an existing query.
     */
    public static String buildDeviceInfo() {
        String baseInfo = "factory=" + DeviceUtils.getManufacturer() +
                "|model=" + DeviceUtils.getModel() +
                "|android_version=" + DeviceUtils.getSDKVersionName() +
                "|android_sdk=" + DeviceUtils.getSDKVersionCode();
        if (SimplifyUtil.checkLogin()) {
            // 拼接通用参数
            baseInfo = "&uid=" + SimplifyUtil.getUserId() +
                    "&c1=" + SimplifyUtil.getUserId() +
                    "&c2=" + getAppContext().getPackageName() +
                    "&c3=" + "android" +
                    "&c4=" + ChannelUtil.getChannel(getAppContext()) +
                    "&c5=" + getVersionName() +
                    "&c6=" + baseInfo;
        } else {
            // 拼接通用参数
            baseInfo = "&c2=" + getAppContext().getPackageName() +
                    "&c3=" + "android" +
                    "&c4=" + ChannelUtil.getChannel(getAppContext()) +
                    "&c5=" + getVersionName() +
                    "&c6=" + baseInfo;
        }
        SimplifyUtil.saveClickServiceTime();
        return baseInfo;
    }

    public static String getTxYzfUrl() {
        // Same as getServiceUrl, but the base is the stored tx_yzf_url value.
        String serviceUrl = (String) SPCommonUtil.get("tx_yzf_url", "");
        if (TextUtils.isEmpty(serviceUrl)) {
            ToastUtil.show("客服系统异常");
            return serviceUrl;
        }
        if (SimplifyUtil.checkLogin()) {
            // 拼接通用参数
            serviceUrl += "&uid=" + SimplifyUtil.getUserId() +
                    "&c1=" + SimplifyUtil.getUserId() +
                    "&c2=" + getAppContext().getPackageName() +
                    "&c3=" + "android" +
                    "&c4=" + ChannelUtil.getChannel(getAppContext()) +
                    "&c5=" + AppUtils.getAppVersionName();
        } else {
            // 拼接通用参数
            serviceUrl += "&c2=" + getAppContext().getPackageName() +
                    "&c3=" + "android" +
                    "&c4=" + ChannelUtil.getChannel(getAppContext()) +
                    "&c5=" + AppUtils.getAppVersionName();
        }
        SimplifyUtil.saveClickServiceTime();
        return serviceUrl;
    }

    public static String getShareAppUrl() {
        // Fixed page address plus the anonymous query from buildBaseQuery().
        return "http://app.example/index/share/shareApp" + buildBaseQuery();
    }

    /**
     * Returns ?uid=…&package_name=…&platform=android&channel=…&version=…, with uid first.
     */
    public static String buildUserQuery() {
        String packageName = getAppContext().getPackageName();
        String channel = ChannelUtil.getChannel(getAppContext());
        String version = AppUtils.getAppVersionName();
        String androidId = SimplifyUtil.getAndroidID();
        return "?uid=" + SimplifyUtil.getUserId() + "&package_name=" + packageName + "&platform=android&channel=" + channel + "&version=" + version;
    }

    /**
     * Anonymous query starting with '?': package, platform android, channel and version. It
     * carries no user or device id.
     */
    public static String buildBaseQuery() {
        String packageName = getAppContext().getPackageName();
        String channel = ChannelUtil.getChannel(getAppContext());
        String version = AppUtils.getAppVersionName();
        String androidId = SimplifyUtil.getAndroidID();
        return "?package_name=" + packageName +
                "&platform=android" +
                "&channel=" + channel +
                "&version=" + version;
    }

    /**
     * Reads versionName for this package from PackageManager. Any exception is printed and "" is
     * returned.
     */
    public static String getVersionName() {
        try {
            PackageInfo info = getAppContext().getPackageManager()
                    .getPackageInfo(getAppContext().getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 由 nextId、当前时间戳与 nextId 依次拼接生成编号
     */
    public static String generateOrderId() {
        // Example: if the two nextId calls return a and b and the time is t, the result is the
        // digits of a, then t, then b, with no separator.
        return String.valueOf(IdUtil.nextId()) + String.valueOf(System.currentTimeMillis()) + String.valueOf(IdUtil.nextId());
    }

    /**
     * Hides the keyboard for the window the view is attached to. Any exception is printed and
     * ignored.
     */
    public static void hideKeyboard(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as getRefundUrl, but reads appeal_url and shows its own toast text.
     */
    public static String getAppealUrl() {
        String serviceUrl = (String) SPCommonUtil.get("appeal_url", "");
        if (TextUtils.isEmpty(serviceUrl)) {
            ToastUtil.show("申诉系统异常");
            return serviceUrl;
        }
        buildLoginQuery();
        return serviceUrl + buildLoginQuery();
    }

    public static void openAppMarket(Context mContext) {
        ChannelUtil.getChannel(mContext);
        try {
            String appId = getAppId();
            if (!TextUtils.isEmpty(appId) && ChannelUtil.getChannel(mContext).equals("huawei")) {
                Uri uri = Uri.parse("market://com.huawei.appmarket.applink?appId=" + appId);
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } else {
                Uri uri = Uri.parse("market://details?id=" + mContext.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        } catch (Exception ex) {
            ToastUtil.show(mContext.getResources().getString(R.string.toast_appstore_null));
        }
    }

    /**
     * True only when one reported ABI is exactly arm64-v8a. Other 64-bit ABIs do not count.
     */
    public static boolean is64Bit() {
        boolean is64Bit = false;
        String[] supportedABIs = DeviceUtils.getABIs();
        for (String abi : supportedABIs) {
            if (abi.equals("arm64-v8a")) {
                is64Bit = true;
            }
        }
        return is64Bit;
    }

    public static boolean isInAndroidDataDir(String path) {
        // True only when scoped storage is in effect and the path contains /Android/data.
        if (StorageUtil.isScopedStorage() && path.contains("/Android/data")) {
            return true;
        }
        return false;
    }

    /**
     * Starts with '?'. The device id is always sent as equipment_id, while token and uid are added
     * only for a logged-in user.
     */
    public static String buildLoginQuery() {
        String packageName = getAppContext().getPackageName();
        String channel = ChannelUtil.getChannel(getAppContext());
        String version = AppUtils.getAppVersionName();
        String androidId = SimplifyUtil.getAndroidID();
        if (SimplifyUtil.checkLogin()) {
            String token = SimplifyUtil.getToken();
            String uid = SimplifyUtil.getUserId();
            return "?package_name=" + packageName + "&platform=android&channel=" + channel + "&version=" + version + "&equipment_id=" + androidId + "&token=" + token + "&uid=" + uid;
        }
        return "?package_name=" + packageName + "&platform=android&channel=" + channel + "&version=" + version + "&equipment_id=" + androidId;
    }
}
