/*
 * A read-only holder: Gson fills the fields from the server reply and the getters return them
 * unchanged, with nothing checked or defaulted.
 */
package cn.misatix.data.http.core.bean.other;

/** The refund entry: its page, title and whether it shows (is_show 0 hides it). */
public class RefundConfigBean {
    private String url;
    private String title;
    private int is_show;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public int getIs_show() {
        return is_show;
    }
}
