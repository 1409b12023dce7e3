/*
 * Settings actions. clear empties the internal and external cache folders. logout resets the
 * stored session and user fields, then posts LogoutEvent so that other screens rebuild from the
 * cleared values.
 */
package presenter;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;

import app.config.AppContextHolder;
import base.BasePresenter;
import cn.misatix.data.http.core.event.auth.LogoutEvent;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;
import event.AdEventBus;

/** Settings: clears the app's caches and signs the user out. */
public class AppSetPresenter extends BasePresenter<AppSetContract.AppSetView> {

    public void clear() {
        Context context = AppContextHolder.getAppContext();
        // Deletes the contents but keeps the cache folders themselves.
        FileUtils.deleteAllInDir(context.getCacheDir());
        FileUtils.deleteAllInDir(context.getExternalCacheDir());
        mView.showToast("缓存已清除");
    }

    /** Forgets the session and the user's details; the screens that show them hear LogoutEvent. */
    public void logout() {
        SPUserUitl.set("token", "");
        SPUserUitl.set("user_id", "");
        SPUserUitl.set("nickname", "");
        SPUserUitl.set("iocn_url", "");
        // The VIP fields are reset as an int and a long, the types stored for these keys.
        SPUserUitl.set("is_all_lift_vip", 0);
        SPUserUitl.set("vip_end_time", 0L);
        // Posted only after every field is reset, so listeners such as MyPresenter's initView read
        // the signed-out state.
        AdEventBus.getInstance().post(new LogoutEvent());
        mView.showToast("已退出登录");
    }
}
