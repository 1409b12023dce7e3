package app.preview.data;

/**
 * The caller's side of a rit config save (op 10006); the SDK gets it wrapped in RitSaveRequest.
 */
public interface RitSaveCallback {
}
