/*
 * Immutable holder; the callback is fixed at construction and is not checked for null.
 */
package app.preview.data;

/**
 * Carries a RitSaveCallback to the SDK with a rit config save.
 */
public class RitSaveRequest {

    public final RitSaveCallback callback;

    public RitSaveRequest(RitSaveCallback callback) {
        this.callback = callback;
    }
}
