// Stand-in for the Umeng share SDK's image: a file or a drawable resource, with a thumbnail.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {
    private final File file;
    private UMImage thumb;

    public UMImage(Context context, File file) {
        this.file = file;
    }

    public UMImage(Context context, int resId) {
        // Drops the resource; Umeng would share it.
        this.file = null;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public File getFile() {
        return file;
    }
}
