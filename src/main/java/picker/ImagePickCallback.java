package picker;

/**
 * Receives the files picked through ImagePicker (the same as a SelectResultListener).
 */
public interface ImagePickCallback extends SelectResultListener {
}
