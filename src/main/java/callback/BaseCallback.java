package callback;

/**
 * The same callback as ApiCallback, under the name some callers use.
 */
public abstract class BaseCallback<T> extends ApiCallback<T> {
}
