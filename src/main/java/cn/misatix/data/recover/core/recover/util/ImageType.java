/*
 * Two int codes, 0 and 1, used as image kinds; nothing here checks that a value is one of them.
 */
package cn.misatix.data.recover.core.recover.util;

/** Kinds of found image: a plain image file, or an image stored inside a cache file. */
public class ImageType {
    public static final int IMAGE = 0;
    public static final int IMAGECACHE = 1;
}
