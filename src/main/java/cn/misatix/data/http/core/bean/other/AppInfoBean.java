/*
 * Describes one installed app for a selectable list. Everything except the selection is fixed at
 * construction, and selected starts false until the list toggles it.
 */
package cn.misatix.data.http.core.bean.other;

import android.graphics.drawable.Drawable;

/** An installed app in the uninstall list: icon, name, version, size in bytes and selection. */
public class AppInfoBean {
    private final Drawable icon;
    private final String name;
    private final String versionName;
    /**
     * Passed in by whoever builds the list; this class does not compute it.
     */
    private final long size;
    /**
     * The only mutable field.
     */
    private boolean selected;

    public AppInfoBean(Drawable icon, String name, String versionName, long size) {
        this.icon = icon;
        this.name = name;
        this.versionName = versionName;
        this.size = size;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getVersionName() {
        return versionName;
    }

    public long getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
