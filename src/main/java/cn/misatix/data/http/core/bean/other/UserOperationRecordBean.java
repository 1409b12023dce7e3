/*
 * Holds one text line, content, read back unchanged for display.
 */
package cn.misatix.data.http.core.bean.other;

/** One record of what a user did (bought), as the marquee shows it. */
public class UserOperationRecordBean {
    private String content;

    public String getContent() {
        return content;
    }
}
