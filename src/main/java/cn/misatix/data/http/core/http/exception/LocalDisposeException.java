/*
 * Its message reaches the user as is: BaseObserver shows it in a toast instead of the generic
 * text.
 */
package cn.misatix.data.http.core.http.exception;

/** A failure whose message is meant for the user: a refused backend reply or a local step. */
public class LocalDisposeException extends Exception {
    public LocalDisposeException(String message) {
        super(message);
    }
}
