/*
 * Read-only chat summary set in the constructor. A null last message becomes an empty string,
 * while talker and title are kept as given, null included.
 */
package cn.misatix.data.chatrecoverlib.core.bean;

/** One chat of an account: who it is with, its title and its latest message. */
public class ChatGroupBean {
    private String talker;
    private String title;
    private String lastContent;

    public ChatGroupBean(String talker, String title, String lastContent) {
        this.talker = talker;
        this.title = title;
        this.lastContent = lastContent == null ? "" : lastContent;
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
}
