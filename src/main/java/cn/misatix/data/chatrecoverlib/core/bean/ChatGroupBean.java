package cn.misatix.data.chatrecoverlib.core.bean;

/** One chat of an account: who it is with, its title and its latest message. */
public class ChatGroupBean {
    private String talker;
    private String title;
    private String lastContent;
    private long lastTime;

    public ChatGroupBean(String talker, String title, String lastContent, long lastTime) {
        this.talker = talker;
        this.title = title;
        this.lastContent = lastContent == null ? "" : lastContent;
        this.lastTime = lastTime;
    }

    public String getTalker() {
        return talker;
    }

    public String getTitle() {
        return title;
    }

    public String getLastContent() {
        return lastContent;
    }

    public long getLastTime() {
        return lastTime;
    }
}
