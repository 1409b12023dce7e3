/*
 * One integer flag, filled from the reply and only read back.
 */
package cn.misatix.data.http.core.bean.other;

/** The VIP card's setting: is_show 1 shows it. */
public class VipGuideConfigBean {
    private int is_show;

    public int getIs_show() {
        return is_show;
    }
}
