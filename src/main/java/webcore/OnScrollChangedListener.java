package webcore;

/**
 * Told each time the web view scrolls.
 */
public interface OnScrollChangedListener {
    void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
