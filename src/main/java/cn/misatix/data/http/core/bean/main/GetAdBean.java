/*
 * Read-only: the picture to show, the link that a tap uses, and the number that picks the tap's
 * action.
 */
package cn.misatix.data.http.core.bean.main;

/** A banner ad: its picture, and what a tap does (type 2 opens jump_url, 3 downloads it, 4 opens VIP). */
public class GetAdBean {
    private String pic_url;
    private String jump_url;
    private int type;

    public String getPic_url() {
        return pic_url;
    }

    public String getJump_url() {
        return jump_url;
    }

    public int getType() {
        return type;
    }
}
