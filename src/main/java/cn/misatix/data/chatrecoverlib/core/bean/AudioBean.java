/*
 * Holds one file read through getFile; the class takes it through no setter or constructor.
 */
package cn.misatix.data.chatrecoverlib.core.bean;

import java.io.File;

/** A voice file, as the size comparators see it. */
public class AudioBean {
    private File file;

    public File getFile() {
        return file;
    }
}
