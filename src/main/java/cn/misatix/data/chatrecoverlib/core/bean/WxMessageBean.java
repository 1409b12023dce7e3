/*
 * Message record fixed at construction apart from a selected flag. Null content becomes an empty
 * string, while sender is kept as passed.
 */
package cn.misatix.data.chatrecoverlib.core.bean;

/** One message of a chat. */
public class WxMessageBean {
    private String content;
    /**
     * Stored as passed; this class sets no unit for it.
     */
    private long createTime;
    private boolean isSend;
    private String sender;
    /**
     * Starts false, and is the only field with a setter.
     */
    private boolean selected;

    public WxMessageBean(String content, long createTime, boolean isSend, String sender) {
        this.content = content == null ? "" : content;
        this.createTime = createTime;
        this.isSend = isSend;
        this.sender = sender;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isSend() {
        return isSend;
    }

    /** Who sent a received group message; empty otherwise. */
    public String getSender() {
        return sender;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
