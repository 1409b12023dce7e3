/*
 * Holds a Context and a count, both fixed at construction and never checked, so a receiver gets
 * exactly what the sender passed, including null or zero.
 */
package cn.misatix.data.http.core.event.adevent;

import android.content.Context;

/** A reward ad was watched: it granted watchAdFreeExportNum free exports. */
public class AwardEvent {
    private final Context context;
    private final int watchAdFreeExportNum;

    public AwardEvent(Context context, int watchAdFreeExportNum) {
        this.context = context;
        this.watchAdFreeExportNum = watchAdFreeExportNum;
    }

    public Context getContext() {
        return context;
    }

    public int getWatchAdFreeExportNum() {
        return watchAdFreeExportNum;
    }
}
