/*
 * Pairs a fixed file with a tick that starts false. FileDelActivity wraps every scanned file in a
 * new bean, so a rescan clears all ticks.
 */
package cn.misatix.data.http.core.bean.other;

import java.io.File;

/** A file in a cleanup list and whether the user has ticked it. */
public class FileSelectBean {
    private final File file;
    private boolean selected;

    public FileSelectBean(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
