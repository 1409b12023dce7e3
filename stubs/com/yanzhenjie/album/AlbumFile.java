// Stand-in for the album picker library's picked file (com.yanzhenjie:album, built on the old support library): path, date added, folder.
package com.yanzhenjie.album;

public class AlbumFile {
    private final String path;
    private final long addDate;
    private final String bucketName;

    public AlbumFile(String path, long addDate, String bucketName) {
        this.path = path;
        this.addDate = addDate;
        this.bucketName = bucketName;
    }

    public String getPath() {
        return path;
    }

    public long getAddDate() {
        return addDate;
    }

    public String getBucketName() {
        return bucketName;
    }
}
