/*
 * Plain holder for a title, its list of AudioItem entries and a selection flag, all written
 * through setters.
 */
package cn.misatix.data.chatrecoverlib.core.bean;

import java.util.List;

import model.AudioItem;

/** The voices of one day or one source, under its title. */
public class AudioGroupBean {
    private boolean selected;
    private String title;
    private List<AudioItem> data;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<AudioItem> getData() {
        return data;
    }

    public void setData(List<AudioItem> data) {
        // The list is stored as given, not copied, so later changes to it show through.
        this.data = data;
    }
}
