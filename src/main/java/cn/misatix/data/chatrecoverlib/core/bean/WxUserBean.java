/*
 * Account record whose three fields are filled through setters after construction, so any of them
 * may still be null when read. It implements Serializable, so it can travel in a Bundle.
 */
package cn.misatix.data.chatrecoverlib.core.bean;

import java.io.Serializable;

/**
 * One WeChat account found in extracted data: its id, its nickname and the database that holds
 * its contacts and messages.
 */
public class WxUserBean implements Serializable {
    private String username;
    private String nickname;
    private String dbPath;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDbPath() {
        return dbPath;
    }

    public void setDbPath(String dbPath) {
        this.dbPath = dbPath;
    }
}
