/*
 * Shows a reward-claimed dialog. The constructor inflates the layout and builds the AlertDialog.
 * updateContent fills the reward text and the optional watch-ad row from the given level and from
 * stored ad settings, and show sizes the window. Clicking the watch-ad row dismisses the dialog
 * and posts a ShowAdEvent on AdEventBus that carries the ad type, the context cast to Activity and
 * the ad key. updateContent should run before show, because it sets the texts and the row's click
 * handler.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.http.core.event.adevent.ShowAdEvent;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

import listener.ClickListener;

import event.AdEventBus;

public class AwardDialog {
    public Context context;
    public AlertDialog dialog;
    public TextView contentText;
    public TextView watchAdText;
    public LinearLayout watchAdLayout;
    public int level;

    public AwardDialog(Context context) {
        this.context = context;
        initView();
    }

    public final void initView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_award_hit, null);
        ((TextView) view.findViewById(R.id.tv_sure)).setText("我知道了");
        view.findViewById(R.id.tv_sure).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
            }
        });
        // The close icon is hidden, so the confirm button is the visible way to close the dialog;
        // show also turns off cancelling by outside touch.
        view.findViewById(R.id.iv_close).setVisibility(View.GONE);
        view.findViewById(R.id.iv_close).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismissDialog();
            }
        });
        contentText = (TextView) view.findViewById(R.id.tv_content);
        watchAdText = (TextView) view.findViewById(R.id.tv_watch_ad);
        watchAdLayout = (LinearLayout) view.findViewById(R.id.ll_watch_ad);

        builder.setView(view);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    public void updateContent(int level, int adType, String adKey) {
        // 1000000 stands for an unlimited number of files
        if (level == 1000000) {
            contentText.setText("已领取奖励，无限(导出/删除/分享)文件");
            // Nothing below sets the row back to VISIBLE, so once hidden it stays hidden on later
            // calls, though its text and click handler are still set.
            watchAdLayout.setVisibility(View.GONE);
        } else {
            contentText.setText("已领取奖励，免费(导出/删除/分享)" + level + "个文件");
        }

        // This is a comma-separated list; with the default empty string, endsWith fails and the
        // else branch is used.
        String per_get_num = (String) SPCommonUtil.get("ad_recover_export_num_level", "");


        if (per_get_num.endsWith("1000000")) {
            int getSuccess = SimplifyUtil.getAdNumFromSaveSuccess();
            // With fewer than three successful ad saves, the next reward is shown as a count, or
            // as unlimited when the count equals 1000000.
            if (getSuccess < 3) {
                watchAdText.setText("(可获得免费导出" + SimplifyUtil.getWatchAdExportNum() + "张)");
                if (SimplifyUtil.getWatchAdExportNum() == 1000000) {
                    watchAdText.setText("(可领取无限导出/删除/分享福利)");
                }
            } else {
                String[] split = per_get_num.split(",");
                // Ads left is the number of list entries minus the successes. For example,
                // "1,3,5,1000000" has 4 entries, so after 3 successes it gives 1.
                int i = split.length - SimplifyUtil.getAdNumFromSaveSuccess();
                watchAdText.setText("(再看" + i + "次广告，可获无限导出福利)");
            }
        } else {
            watchAdText.setText("(可获得免费导出" + SimplifyUtil.getWatchAdExportNum() + "张)");
            if (SimplifyUtil.getWatchAdExportNum() == 1000000) {
                watchAdText.setText("(可领取无限导出/删除/分享福利)");
            }
        }
        // This check runs last, so it hides the row whatever text was chosen above.
        if (!SimplifyUtil.isCanWatchAdRecover()) {
            watchAdLayout.setVisibility(View.GONE);
        }
        watchAdLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismissDialog();
                // The cast requires the dialog to have been built with an Activity context; any
                // other Context throws ClassCastException on click.
                AdEventBus.getInstance().post(new ShowAdEvent(adType, ((Activity) context), adKey));
            }
        });
    }

    public void show() {
        // Window attributes are changed after show(). The width is 80% of the screen, so 1080 px
        // gives 864.
        dialog.show();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (width * 0.8);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setAttributes(params);
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
