package callback;

/**
 * Hands the result of a screen opened for it (such as a place picked on the map) back to the one
 * who opened it.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
