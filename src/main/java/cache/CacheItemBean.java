/*
 * Immutable entry: all three fields are final and set once by the constructor, and there are no
 * setters.
 */
package cache;

/** One cache entry: the image path shown as its icon, its name and its size in bytes. */
public class CacheItemBean {
    private final String path;
    private final String name;
    /**
     * A raw byte count; any formatting for display is left to the caller.
     */
    private final long size;

    public CacheItemBean(String path, String name, long size) {
        this.path = path;
        this.name = name;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }
}
