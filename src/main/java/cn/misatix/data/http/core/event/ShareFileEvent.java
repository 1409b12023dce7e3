/*
 * An immutable message whose two public final fields are set once in the constructor and read
 * directly by receivers.
 */
package cn.misatix.data.http.core.event;

import android.content.Context;

/** Asks for the file at path to be shared from context. */
public class ShareFileEvent {
    public final Context context;
    public final String path;

    public ShareFileEvent(Context context, String path) {
        this.context = context;
        this.path = path;
    }
}
