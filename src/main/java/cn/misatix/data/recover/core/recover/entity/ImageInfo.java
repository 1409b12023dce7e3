/*
 * A plain data object serialized with Gson: RecoverFileListActivity builds one and passes it to
 * the preview as JSON. The constructor sets only path, size and type, so headIndex and tailIndex
 * stay 0 unless deserialization fills them.
 */
package cn.misatix.data.recover.core.recover.entity;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * A found image as the preview receives it (JSON): its file, its size in bytes, its kind
 * (ImageType) and, for an image inside a cache file, the byte range it takes there.
 */
public class ImageInfo {
    private String imgPath;
    private long imgSize;
    private int imageType;
    private long headIndex;
    private long tailIndex;

    public ImageInfo(String imgPath, long imgSize, int imageType) {
        this.imgPath = imgPath;
        this.imgSize = imgSize;
        this.imageType = imageType;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getImgSizeStr() {
        // Size as text with two decimals in the library's format, so 1536 bytes shows as 1.50 KB.
        return ConvertUtils.byte2FitMemorySize(imgSize, 2);
    }

    public int getImageType() {
        return imageType;
    }

    public long getHeadIndex() {
        return headIndex;
    }

    public long getTailIndex() {
        return tailIndex;
    }
}
