package callback;

/**
 * Hands one result back to whoever asked for it (a picked item, a changed entity).
 */
public interface DataCallback<T> {

    void getData(T data);
}
