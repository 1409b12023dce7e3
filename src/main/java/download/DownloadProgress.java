/*
 * An immutable progress snapshot from DownloadApi. Total is -1 while the size is unknown, and in
 * that case it equals current in the final event.
 */
package download;

/** Bytes written so far and the whole size. */
public class DownloadProgress {
    private final long current;
    private final long total;

    public DownloadProgress(long current, long total) {
        this.current = current;
        this.total = total;
    }

    public long getCurrent() {
        return current;
    }

    public long getTotal() {
        return total;
    }
}
