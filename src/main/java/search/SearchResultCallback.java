package search;

/**
 * Receives what a search screen picked.
 */
public interface SearchResultCallback<T> {
}
