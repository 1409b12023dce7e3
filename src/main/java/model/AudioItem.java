/*
 * Holds one voice file's fixed facts, set at construction: its path, modification time and source
 * folder. Three fields can change later: the user's name for the source, the converted mp3's path
 * and a selection flag. AudioRepository builds these items and fills the changeable parts.
 */
package model;

/**
 * One WeChat voice file: where it is, when it was recorded, the source (account folder) it came
 * from with the name the user gave that source, and its converted mp3 once there is one.
 */
public class AudioItem {
    private final String path;
    private final long time;
    private final String groupName;
    /**
     * Filled by AudioRepository with the name saved for groupName, so every voice from one source
     * shows the same name.
     */
    private String name;
    /**
     * Null until AudioRepository has a conversion recorded for this path.
     */
    private String mp3Path;
    private boolean selected;

    public AudioItem(String path, long time, String groupName) {
        this.path = path;
        this.time = time;
        this.groupName = groupName;
    }

    public String getPath() {
        return path;
    }

    public long getTime() {
        return time;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMp3Path() {
        return mp3Path;
    }

    public void setMp3Path(String mp3Path) {
        this.mp3Path = mp3Path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
