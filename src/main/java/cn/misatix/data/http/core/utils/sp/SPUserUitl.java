/*
 * User-scoped settings kept in a file of their own, using SPCommonUtil's typed get and set so the
 * same type rules hold. setData copies four fields of a UserDetailBean and does not write the
 * token or user id. checkIsGoh reads vip_end_time with a long default, so that key must be stored
 * as a Long.
 */
package cn.misatix.data.http.core.utils.sp;

import cn.misatix.data.http.core.bean.auth.UserDetailBean;

/** The signed-in user's settings: token, user id and the user's details. */
public class SPUserUitl {
    private static final String FILE = "sp_user";

    public static Object get(String key, Object def) {
        return SPCommonUtil.get(SPCommonUtil.prefs(FILE), key, def);
    }

    public static void set(String key, Object value) {
        SPCommonUtil.set(SPCommonUtil.prefs(FILE), key, value);
    }

    /** Stores the details the screens and the VIP check read. */
    public static void setData(UserDetailBean bean) {
        set("nickname", bean.getNickname());
        set("iocn_url", bean.getIocn_url());
        set("is_all_lift_vip", bean.getIs_all_lift_vip());
        set("vip_end_time", bean.getVip_end_time());
    }
}
