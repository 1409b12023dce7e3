/*
 * Read-only profile values. Multiply vip_end_time by 1000 to get a Java date; for example, 1500
 * seconds becomes 1,500,000 milliseconds.
 */
package cn.misatix.data.http.core.bean.auth;

/** The backend's user details; vip_end_time is in seconds. */
public class UserDetailBean {
    private String nickname;
    private String iocn_url;
    private int is_all_lift_vip;
    private long vip_end_time;

    public String getNickname() {
        return nickname;
    }

    public String getIocn_url() {
        return iocn_url;
    }

    public int getIs_all_lift_vip() {
        return is_all_lift_vip;
    }

    public long getVip_end_time() {
        return vip_end_time;
    }
}
