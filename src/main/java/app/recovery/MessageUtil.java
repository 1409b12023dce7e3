package app.recovery;

public final class MessageUtil {

    /** Guards the lazy creation of the messages' shared empty arrays. */
    public static final Object lock = new Object();
}
