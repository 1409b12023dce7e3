/*
 * Serializable, so it can travel in a Bundle. It has only setters, so its fields stay at 0 or null
 * until set, and nothing here reads them back.
 */
package cn.misatix.data.http.core.bean.other;

import java.io.Serializable;

/** A picked picture handed to the PDF page: its copied file, filter, date added and title. */
public class FileBean implements Serializable {
    private String srcImgPath;
    private int filter;
    private long createTime;
    private String fileTitle;

    public void setSrcImgPath(String srcImgPath) {
        this.srcImgPath = srcImgPath;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFileTitle(String fileTitle) {
        this.fileTitle = fileTitle;
    }
}
