package cn.misatix.data.chatrecoverlib.core.bean;

/** One message of a chat. */
public class WxMessageBean {
    private String content;
    private long createTime;
    private boolean isSend;
    private boolean selected;

    public WxMessageBean(String content, long createTime, boolean isSend) {
        this.content = content == null ? "" : content;
        this.createTime = createTime;
        this.isSend = isSend;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
