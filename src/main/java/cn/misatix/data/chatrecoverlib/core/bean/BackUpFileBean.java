/*
 * Plain holder with getters and setters. Every field is a String, so the size is held as text, not
 * as a byte count.
 */
package cn.misatix.data.chatrecoverlib.core.bean;

/** One phone backup of WeChat: its file, size text and the name of its backup folder. */
public class BackUpFileBean {
    private String path;
    private String size;
    private String name;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
