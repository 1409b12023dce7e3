/*
 * Immutable event; the flag is public and final, so receivers read light directly.
 */
package cn.misatix.data.http.core.bean.main;

/** A tab came into view and wants light (true) or dark (false) status-bar icons. */
public class StatusBarIconEvent {
    public final boolean light;

    public StatusBarIconEvent(boolean light) {
        this.light = light;
    }
}
