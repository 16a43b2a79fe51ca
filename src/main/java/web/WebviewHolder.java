package web;

/**
 * Holds the web view of a post page while it is reused.
 */
public class WebviewHolder {
}
