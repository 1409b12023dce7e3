/*
 * Base for every screen here. onCreate sets the layout, binds the views with ButterKnife and
 * registers with AppManager. It then calls onViewBound, initToolbar and initEventAndData in that
 * order, so subclass hooks always find the views bound. onDestroy undoes this: it dismisses the
 * loading dialog, unregisters and unbinds. It also offers a repeat-tap guard, a lazily built
 * loading dialog, intent shortcuts, toasts and status-bar styling.
 */
package cn.daltaro.zldkj.baselibrary.base.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.config.ToastUtil;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import manager.AppManager;

/**
 * Simplest screen base: sets the layout, binds the views, then runs the screen's init hooks; it
 * also holds the small helpers every screen calls.
 */
public abstract class AbstractSimpleActivity extends AppCompatActivity {
    private static final long FAST_CLICK_INTERVAL = 500;

    protected AbstractSimpleActivity mActivity;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;
    /**
     * Starts one interval in the past so the first tap is always accepted: now minus -500 is at
     * least 500 even when elapsedRealtime is near zero.
     */
    private long lastClickTime = -FAST_CLICK_INTERVAL;

    public abstract int getLayoutId();

    public abstract void initToolbar();

    public abstract void initEventAndData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Set before the hooks, so subclasses can use mActivity inside them.
        mActivity = this;
        AppManager.getInstance().addActivity(this);
        onViewBound();
        initToolbar();
        initEventAndData();
    }

    /** Runs after the views are bound and before initToolbar. */
    protected void onViewBound() {
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the screen goes away, so the dialog is not left showing over a
        // destroyed activity.
        dismissLoadingDialog();
        AppManager.getInstance().removeActivity(this);
        unbinder.unbind();
        super.onDestroy();
    }

    /** True when this tap follows the last accepted one too closely; such a tap is dropped. */
    public boolean isFastRepeatClick() {
        long now = SystemClock.elapsedRealtime();
        // Example: the last accepted tap was at 1000 ms. A tap at 1300 gives 300 < 500 and is
        // dropped without moving lastClickTime, so a tap at 1500 is accepted.
        if (now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        startActivity(new Intent(this, cls).putExtras(extras));
    }

    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    /** Dark status-bar icons on a light bar when dark is true, light icons otherwise. */
    public void changStatusDark(boolean dark) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit is set or cleared; all other visibility flags are kept.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void showLoadingDialog() {
        // Built once on first use and reused after that. Because it is not cancelable, the back
        // key cannot close it, only dismissLoadingDialog.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("正在加载...");
            loadingDialog.setCancelable(false);
        }
        // Skips showing while the screen is finishing, and does not show the dialog again when it
        // is already visible.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void setClickExperienceVip(boolean clicked) {
        // Stored under fixed preference keys, which any reader of these values must use as well.
        SPCommonUtil.set("is_click_experience_vip", clicked);
    }

    public void setClickExperienceVipTime(long time) {
        SPCommonUtil.set("click_experience_vip_time", time);
    }
}
