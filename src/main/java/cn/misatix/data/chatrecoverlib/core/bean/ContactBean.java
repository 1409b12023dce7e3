/*
 * Friend record set in the constructor. The selected flag is the only field that can change
 * afterwards. Alias, nickname and remark turn from null into empty strings, while username is
 * stored as given. It implements Serializable, so it can be put into a Bundle.
 */
package cn.misatix.data.chatrecoverlib.core.bean;

import java.io.Serializable;

/** One friend of a WeChat account. */
public class ContactBean implements Serializable {
    private String username;
    private String alias;
    private String nickname;
    private String conRemark;
    /**
     * Starts false for every new contact.
     */
    private boolean selected;

    public ContactBean(String username, String alias, String nickname, String conRemark) {
        this.username = username;
        this.alias = alias == null ? "" : alias;
        this.nickname = nickname == null ? "" : nickname;
        this.conRemark = conRemark == null ? "" : conRemark;
    }

    public String getUsername() {
        return username;
    }

    public String getAlias() {
        return alias;
    }

    public String getNickname() {
        return nickname;
    }

    public String getConRemark() {
        return conRemark;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
