/*
 * Wraps one integer fixed at construction; receivers read it through getBackResult and cannot
 * change it.
 */
package cn.misatix.data.http.core.event;

/** A WeChat payment's result code. */
public class WXPayEvent {
    private final int backResult;

    public WXPayEvent(int backResult) {
        this.backResult = backResult;
    }

    public int getBackResult() {
        return backResult;
    }
}
