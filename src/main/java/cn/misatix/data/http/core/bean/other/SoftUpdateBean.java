/*
 * The reply's status and notes are returned exactly as the server sent them, and callers decide
 * what each status means.
 */
package cn.misatix.data.http.core.bean.other;

/** The app update check: status 2, 3 or 4 is a newer version (4 forced), remark its notes. */
public class SoftUpdateBean {
    private int status;
    private String remark;

    public int getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }
}
